/*
 * Decodes an order-cancel event from a binary buffer into a reusable MutableOrderCancelEvent. Each
 * message begins with a fixed root block of longs, one int, signed 16-bit lengths and one-byte
 * enum codes. A variable section follows, where string fields are packed back to back in the order
 * of their length fields and custom attributes come after them, each aligned and read by a nested
 * CustomAttributeDecoder. One decode method assumes the current layout, with a 182-byte root
 * block. The other rebuilds the field offsets from a journal version, so records written before
 * version 21 or 22, which lack some fields, can still be read. The string results come from
 * flyweights held by the decoder and rewrapped on every call, and the attribute list and decoder
 * factory are reused across calls in the same way.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Holds one flyweight per string field plus one attribute list and one decoder factory, so a
 * single instance carries state from call to call and each decode overwrites what the previous one
 * set up in these members; two concurrent calls on one instance would rewrap the same flyweights.
 */
public final
class OrderCancelEventDecoder extends MonoDecoder<MutableOrderCancelEvent> {
    /**
     * Each flyweight is rewrapped with the buffer, start and length of its field on every decode
     * where that field is present; when the field is absent the flyweight keeps its earlier wrap
     * but is not handed to the event.
     */
    protected final AsciiStringFlyweight          account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight  clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight   clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight          eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight  externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight        moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight          orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight     portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight           reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight        requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight           symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight         traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight         userData = new AsciiStringFlyweight();
    /**
     * Cleared and refilled on each decode with the elements produced by the attribute decoders;
     * the same list instance is handed to the event whenever the attribute count is non-negative.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Supplies the CustomAttributeDecoder instances for attributes; reuse() is called once per
     * decode before any create(), and each element added to the list is the object returned by
     * getObject of the decoder that decoded it.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Builds its own event object, an attribute list with initial capacity 16, and a factory of
     * capacity 16 whose supplier is CustomAttributeDecoder::new.
     */
    public
    OrderCancelEventDecoder() {
        this(
            new MutableOrderCancelEvent(), 
            new ObjectArrayList<CustomAttribute>(16), 
            new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new)
        );
    }

    /**
     * Takes the attribute list and decoder factory from the caller, while a fresh event object is
     * still created here.
     */
    public
    OrderCancelEventDecoder(ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory) 
    {
        this(new MutableOrderCancelEvent(), attributes, attributesFactory);
    }

    /**
     * Stores the list and factory as given, without clearing them; clearing and reset happen at
     * the start of each attribute decode instead. The event object and the fixed value 1015 go to
     * MonoDecoder.
     */
    public
    OrderCancelEventDecoder(
        MutableOrderCancelEvent             object,
        ObjectArrayList<CustomAttribute>       attributes,
        CachedFactory<CustomAttributeDecoder>  attributesFactory) 
    {
        super(1015, object);
        this.attributes        = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a new event on each call, separate from the instance passed to the superclass
     * constructor.
     */
    @Override
    public MutableOrderCancelEvent newObject() {
        return new MutableOrderCancelEvent ();
    }

    /**
     * Uses hard-coded offsets that match the layout the versioned decode builds for journal
     * version 22 or later. It reads the whole root block first, then walks the variable section.
     * It returns the absolute buffer position just past the last byte read, not a length. Example:
     * at offset 1000, with an account of 5 bytes and every other length, including the attribute
     * count, at -1, it returns 1000 + 182 + 5 = 1187.
     */
    @Override
    public int
    decode(MutableOrderCancelEvent object, Buffer buffer, int offset) {
        // Seventeen 8-byte longs fill bytes 0 to 135 of the root block; all multi-byte reads use
        // the encoder's BYTE_ORDER, so the writer and the reader agree on byte order.
        object.setCurrency(buffer.getLong(offset + 0, OrderCancelEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderCancelEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderCancelEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderCancelEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderCancelEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderCancelEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, OrderCancelEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderCancelEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderCancelEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderCancelEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderCancelEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderCancelEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderCancelEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderCancelEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 112, OrderCancelEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderCancelEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderCancelEventEncoder.BYTE_ORDER));
        // The 4-byte int at 136 ends at 140, where eighteen 2-byte length fields begin; they run
        // to byte 175 and are read further down, each next to the string it describes.
        object.setSequenceNumber(buffer.getInt(offset + 136, OrderCancelEventEncoder.BYTE_ORDER));
        // The six enum codes are single bytes at 176 to 181, so they need no byte order; each
        // codec maps its byte to an enum value.
        object.setCancelType(CancelTypeCodec.decode(buffer.getByte(offset + 176)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 177)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 178)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 179)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 180)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 181)));
        // Variable data starts right after the 182-byte root block; resultingOffset is the cursor
        // that each present field advances by its length.
        int resultingOffset = offset + 182;
        AsciiStringFlyweight tmpAccount = null;
        // Lengths are signed shorts, so one field holds at most 32767 bytes, and a negative length
        // marks the field as absent.
        final short accountLength = buffer.getShort(offset + 140, OrderCancelEventEncoder.BYTE_ORDER);
        // Only a non-negative length wraps and advances; a zero length gives an empty wrap and
        // leaves the cursor in place. With a negative length the event gets null and the next
        // field starts where this one would have. Example: an account length of 5 at offset 1000
        // wraps bytes 1182 to 1186 and moves the cursor to 1187; a clearing account length of -1
        // then leaves 1187 for the clearing broker.
        if (accountLength >= 0) {
            tmpAccount = this.account;
            tmpAccount.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        // The strings must be read in exactly this order, because each one starts where the sum of
        // the earlier present lengths ends; reordering these blocks would misplace every later
        // field.
        object.setAccount(tmpAccount);
        AsciiStringFlyweight tmpClearingAccount = null;
        final short clearingAccountLength = buffer.getShort(offset + 142, OrderCancelEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            tmpClearingAccount = this.clearingAccount;
            tmpClearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount(tmpClearingAccount);
        AsciiStringFlyweight tmpClearingBroker = null;
        final short clearingBrokerLength = buffer.getShort(offset + 144, OrderCancelEventEncoder.BYTE_ORDER);
        if (clearingBrokerLength >= 0) {
            tmpClearingBroker = this.clearingBroker;
            tmpClearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
            resultingOffset += clearingBrokerLength;
        }
        object.setClearingBroker(tmpClearingBroker);
        AsciiStringFlyweight tmpCorrelationOrderId = null;
        final short correlationOrderIdLength = buffer.getShort(offset + 146, OrderCancelEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            tmpCorrelationOrderId = this.correlationOrderId;
            tmpCorrelationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(tmpCorrelationOrderId);
        AsciiStringFlyweight tmpEventId = null;
        final short eventIdLength = buffer.getShort(offset + 148, OrderCancelEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            tmpEventId = this.eventId;
            tmpEventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }
        object.setEventId(tmpEventId);
        AsciiStringFlyweight tmpExternalOrderId = null;
        final short externalOrderIdLength = buffer.getShort(offset + 150, OrderCancelEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            tmpExternalOrderId = this.externalOrderId;
            tmpExternalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId(tmpExternalOrderId);
        AsciiStringFlyweight tmpModuleKey = null;
        final short moduleKeyLength = buffer.getShort(offset + 152, OrderCancelEventEncoder.BYTE_ORDER);
        if (moduleKeyLength >= 0) {
            tmpModuleKey = this.moduleKey;
            tmpModuleKey.wrap(buffer, resultingOffset, moduleKeyLength);
            resultingOffset += moduleKeyLength;
        }
        object.setModuleKey(tmpModuleKey);
        AsciiStringFlyweight tmpOrderId = null;
        final short orderIdLength = buffer.getShort(offset + 154, OrderCancelEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            tmpOrderId = this.orderId;
            tmpOrderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }
        object.setOrderId(tmpOrderId);
        AsciiStringFlyweight tmpParentOrderId = null;
        final short parentOrderIdLength = buffer.getShort(offset + 156, OrderCancelEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            tmpParentOrderId = this.parentOrderId;
            tmpParentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId(tmpParentOrderId);
        AsciiStringFlyweight tmpParty = null;
        final short partyLength = buffer.getShort(offset + 158, OrderCancelEventEncoder.BYTE_ORDER);
        if (partyLength >= 0) {
            tmpParty = this.party;
            tmpParty.wrap(buffer, resultingOffset, partyLength);
            resultingOffset += partyLength;
        }
        object.setParty(tmpParty);
        AsciiStringFlyweight tmpPortfolioKey = null;
        final short portfolioKeyLength = buffer.getShort(offset + 160, OrderCancelEventEncoder.BYTE_ORDER);
        if (portfolioKeyLength >= 0) {
            tmpPortfolioKey = this.portfolioKey;
            tmpPortfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
            resultingOffset += portfolioKeyLength;
        }
        object.setPortfolioKey(tmpPortfolioKey);
        AsciiStringFlyweight tmpReason = null;
        final short reasonLength = buffer.getShort(offset + 162, OrderCancelEventEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            tmpReason = this.reason;
            tmpReason.wrap(buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason(tmpReason);
        AsciiStringFlyweight tmpRequestId = null;
        final short requestIdLength = buffer.getShort(offset + 164, OrderCancelEventEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            tmpRequestId = this.requestId;
            tmpRequestId.wrap(buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId(tmpRequestId);
        AsciiStringFlyweight tmpSymbol = null;
        final short symbolLength = buffer.getShort(offset + 166, OrderCancelEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            tmpSymbol = this.symbol;
            tmpSymbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(tmpSymbol);
        AsciiStringFlyweight tmpTraderGroup = null;
        final short traderGroupLength = buffer.getShort(offset + 168, OrderCancelEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            tmpTraderGroup = this.traderGroup;
            tmpTraderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup(tmpTraderGroup);
        AsciiStringFlyweight tmpTraderId = null;
        final short traderIdLength = buffer.getShort(offset + 170, OrderCancelEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            tmpTraderId = this.traderId;
            tmpTraderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId(tmpTraderId);
        AsciiStringFlyweight tmpUserData = null;
        final short userDataLength = buffer.getShort(offset + 172, OrderCancelEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            tmpUserData = this.userData;
            tmpUserData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }
        object.setUserData(tmpUserData);
        ObjectArrayList<CustomAttribute> tmpAttributes = null;
        // This length field holds the number of attributes, not a byte count; a negative count
        // sets the event's attributes to null without touching the list or the factory.
        final short attributesLength = buffer.getShort(offset + 174, OrderCancelEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            tmpAttributes = this.attributes;
            // Clearing before the loop means a message with zero attributes yields an empty list
            // rather than the elements left over from the previous decode.
            tmpAttributes.clear();
            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // reuse() runs once per message, before the first create() of the loop.
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                // Each iteration takes a decoder from the factory and decodes straight into the
                // object that decoder owns, and that object is then added to the list.
                final CustomAttributeDecoder decoder = factory.create();
                final MutableCustomAttribute element = decoder.getObject();
                // Unlike the strings, attributes start on a 4-byte boundary, so padding may sit
                // between the last string and the first attribute and between attributes; for
                // example, a cursor at 1187 moves to 1188 first.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                // The nested decoder returns the position after its attribute, which is the
                // starting point, before alignment, for the next one.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                tmpAttributes.add(element);
            }
        }
        object.setAttributes(tmpAttributes);
        // No alignment is applied after the last field, so the result can be any position.
        return resultingOffset;
    }

    /**
     * Reports 8 for every journal version; the parameter does not affect the result.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Decodes a record written with the given journal version by first computing each field's
     * offset within the root block, then reading the fields the same way the unversioned decode
     * does. Fields that appear only from version 21 (original timestamp, module key, portfolio
     * key) or version 22 (clearing broker, party) take no space in older records, so every later
     * offset shifts down. For version 22 and above every offset equals the hard-coded one, and the
     * root block is 182 bytes.
     */
    @Override
    public int
    decode(MutableOrderCancelEvent object, Buffer buffer, int offset, int journalVersion) {
        // Field offsets depend on the journal version the message was written with.
        int fieldsOffset = 0;
        // Each constant is the running total before its own field is added. A field absent in this
        // version still gets a constant, equal to the next field's offset, but the reads below are
        // guarded so that constant is never read from.
        final int CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int PARENT_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int AVERAGE_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int CUMULATIVE_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int REMAINING_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset;
        // Below version 21 the original timestamp takes no bytes, so TIMESTAMP_OFFSET is 120
        // instead of 128 and everything after it moves back by 8.
        if (journalVersion >= 21) {
            fieldsOffset += 8;
        }
        final int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset;
        fieldsOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        // The clearing broker's length slot exists only from version 22; below that,
        // CLEARING_BROKER_LENGTH_OFFSET and CORRELATION_ORDER_ID_LENGTH_OFFSET are the same value.
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        // The module key's length slot exists only from version 21; below that, its offset
        // coincides with the order id's length slot.
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset;
        // The party's length slot exists only from version 22; at version 21 its offset equals the
        // portfolio key's (156), and below 21 it equals the reason's.
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        // The portfolio key's length slot exists only from version 21; below that, its offset
        // coincides with the reason's length slot.
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int REASON_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int CANCEL_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int ORDER_STATUS_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // The total of all field sizes is 182 for version 22 or later, 178 for version 21 (no
        // clearing broker or party slot), and 166 below 21 (also no original timestamp, module key
        // or portfolio key slot). In that last case, the timestamp is at 120, the sequence number
        // at 128, the account length at 132 and the enum bytes at 160 to 165.
        final int ROOT_BLOCK_SIZE = fieldsOffset;
        // Fields present in every version are read at their computed offsets, just as the
        // unversioned decode reads them.
        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        // ORIGINAL_TIMESTAMP field is absent for version < 21
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        } else {
            // Older records get Long.MIN_VALUE instead of a read, because in those records the 8
            // bytes at ORIGINAL_TIMESTAMP_OFFSET hold the timestamp.
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderCancelEventEncoder.BYTE_ORDER));
        object.setCancelType(CancelTypeCodec.decode(buffer.getByte(offset + CANCEL_TYPE_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));
        // The variable section begins after this version's root block, for example at offset + 166
        // for records older than version 21.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        AsciiStringFlyweight tmpAccount = null;
        final short accountLength = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            tmpAccount = this.account;
            tmpAccount.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        object.setAccount(tmpAccount);
        AsciiStringFlyweight tmpClearingAccount = null;
        final short clearingAccountLength = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            tmpClearingAccount = this.clearingAccount;
            tmpClearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount(tmpClearingAccount);
        // skip CLEARING_BROKER field for version < 22
        AsciiStringFlyweight tmpClearingBroker = null;
        // Below version 22 the length slot is not read at all, since its computed offset points at
        // the correlation order id's length; the clearing broker is set to null and the cursor
        // stays put, the same outcome as a negative length.
        if (journalVersion >= 22) {
            final short clearingBrokerLength = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
            if (clearingBrokerLength >= 0) {
                tmpClearingBroker = this.clearingBroker;
                tmpClearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
                resultingOffset += clearingBrokerLength;
            }
        }
        object.setClearingBroker(tmpClearingBroker);
        AsciiStringFlyweight tmpCorrelationOrderId = null;
        final short correlationOrderIdLength = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            tmpCorrelationOrderId = this.correlationOrderId;
            tmpCorrelationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(tmpCorrelationOrderId);
        AsciiStringFlyweight tmpEventId = null;
        final short eventIdLength = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            tmpEventId = this.eventId;
            tmpEventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }
        object.setEventId(tmpEventId);
        AsciiStringFlyweight tmpExternalOrderId = null;
        final short externalOrderIdLength = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            tmpExternalOrderId = this.externalOrderId;
            tmpExternalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId(tmpExternalOrderId);
        // skip MODULE_KEY field for version < 21
        AsciiStringFlyweight tmpModuleKey = null;
        // Below version 21 the module key gets null and consumes no bytes, so the order id's
        // string starts where the external order id's ended.
        if (journalVersion >= 21) {
            final short moduleKeyLength = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
            if (moduleKeyLength >= 0) {
                tmpModuleKey = this.moduleKey;
                tmpModuleKey.wrap(buffer, resultingOffset, moduleKeyLength);
                resultingOffset += moduleKeyLength;
            }
        }
        object.setModuleKey(tmpModuleKey);
        AsciiStringFlyweight tmpOrderId = null;
        final short orderIdLength = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            tmpOrderId = this.orderId;
            tmpOrderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }
        object.setOrderId(tmpOrderId);
        AsciiStringFlyweight tmpParentOrderId = null;
        final short parentOrderIdLength = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            tmpParentOrderId = this.parentOrderId;
            tmpParentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId(tmpParentOrderId);
        // skip PARTY field for version < 22
        AsciiStringFlyweight tmpParty = null;
        // Below version 22 the party's computed offset points at the next present length slot, so
        // it must not be read; the party becomes null and the cursor does not move.
        if (journalVersion >= 22) {
            final short partyLength = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
            if (partyLength >= 0) {
                tmpParty = this.party;
                tmpParty.wrap(buffer, resultingOffset, partyLength);
                resultingOffset += partyLength;
            }
        }
        object.setParty(tmpParty);
        // skip PORTFOLIO_KEY field for version < 21
        AsciiStringFlyweight tmpPortfolioKey = null;
        // Below version 21 the portfolio key becomes null with no bytes consumed, and the reason
        // string follows directly after whatever came before it.
        if (journalVersion >= 21) {
            final short portfolioKeyLength = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
            if (portfolioKeyLength >= 0) {
                tmpPortfolioKey = this.portfolioKey;
                tmpPortfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
                resultingOffset += portfolioKeyLength;
            }
        }
        object.setPortfolioKey(tmpPortfolioKey);
        AsciiStringFlyweight tmpReason = null;
        final short reasonLength = buffer.getShort(offset + REASON_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            tmpReason = this.reason;
            tmpReason.wrap(buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason(tmpReason);
        AsciiStringFlyweight tmpRequestId = null;
        final short requestIdLength = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            tmpRequestId = this.requestId;
            tmpRequestId.wrap(buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId(tmpRequestId);
        AsciiStringFlyweight tmpSymbol = null;
        final short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            tmpSymbol = this.symbol;
            tmpSymbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(tmpSymbol);
        AsciiStringFlyweight tmpTraderGroup = null;
        final short traderGroupLength = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            tmpTraderGroup = this.traderGroup;
            tmpTraderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup(tmpTraderGroup);
        AsciiStringFlyweight tmpTraderId = null;
        final short traderIdLength = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            tmpTraderId = this.traderId;
            tmpTraderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId(tmpTraderId);
        AsciiStringFlyweight tmpUserData = null;
        final short userDataLength = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            tmpUserData = this.userData;
            tmpUserData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }
        object.setUserData(tmpUserData);
        ObjectArrayList<CustomAttribute> tmpAttributes = null;
        // As in the unversioned decode, this slot holds an attribute count, and a negative count
        // leaves the event's attributes null.
        final short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderCancelEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            tmpAttributes = this.attributes;
            tmpAttributes.clear();
            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = factory.create();
                final MutableCustomAttribute element = decoder.getObject();
                // Here the padding before each attribute comes from the nested decoder's
                // getAlignment for this journal version, and the version is passed down so each
                // attribute is read with its own versioned layout.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                tmpAttributes.add(element);
            }
        }
        object.setAttributes(tmpAttributes);
        // As in the unversioned decode, this is the absolute position after the last attribute or
        // string, with no trailing alignment.
        return resultingOffset;
    }
}
