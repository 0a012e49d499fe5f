/*
 * Decodes an order-restate event from a Buffer into a MutableOrderRestateEvent, either with fixed
 * offsets or with offsets worked out from a journal version. A record starts with a fixed-width
 * root block: seventeen longs, one int, sixteen shorts (fifteen string lengths plus an attribute
 * count) and six single-byte enum codes. After it come the variable-length strings in a fixed
 * order, then the custom attributes. The decoder owns one AsciiStringFlyweight per string field,
 * one attribute list and one CachedFactory, and every decode rewraps or clears those same
 * instances and stores them into the target. Both decode methods return the offset just past the
 * last byte they read.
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
 * Keeps shared state across calls, so one instance should decode one record at a time, and a
 * result's strings and attributes are the same objects the next decode on this instance reuses.
 */
public final class OrderRestateEventDecoder extends MonoDecoder<MutableOrderRestateEvent> {
    /**
     * Supplies the CustomAttributeDecoder for each attribute element; reuse() is called on it once
     * per record, before that record's create() calls.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;
    /**
     * One flyweight per string field. It is handed to the target by reference on every decode, so
     * an earlier result's field points at the instance a later decode wraps over new bytes.
     */
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();
    /**
     * Shared list that receives the decoded attributes; it is cleared at the start of every
     * attribute section rather than replaced.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;

    /**
     * Builds a private target event, attribute list and factory, so nothing here is shared with
     * another decoder.
     */
    public OrderRestateEventDecoder() {
        this(new MutableOrderRestateEvent(), new ObjectArrayList<CustomAttribute>(16),
                new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets the caller supply the list and factory. Two decoders given the same ones would clear
     * and refill each other's attribute results.
     */
    public OrderRestateEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderRestateEvent(), attributes, attributesFactory);
    }

    /**
     * All constructors end here. The list and factory are stored as given, so the caller keeps
     * references to the same instances the decoder mutates.
     */
    public OrderRestateEventDecoder(MutableOrderRestateEvent object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1027, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a fresh event without touching this decoder's flyweights or list. Decoding into it
     * still installs the shared instances.
     */
    @Override
    public MutableOrderRestateEvent newObject() {
        return new MutableOrderRestateEvent();
    }

    /**
     * Decodes using hard-coded offsets. They equal those the versioned decode computes for journal
     * version 22 and above: longs at 0 to 128, the int at 136, length shorts at 140 to 170, enum
     * bytes at 172 to 177, and variable data from 178.
     */
    @Override
    public int decode(MutableOrderRestateEvent object, Buffer buffer, int offset) {
        // Every multi-byte read uses the encoder's BYTE_ORDER, so these reads only give correct
        // values while that constant matches what the encoder wrote.
        object.setCurrency(buffer.getLong(offset + 0, OrderRestateEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderRestateEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderRestateEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderRestateEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderRestateEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderRestateEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, OrderRestateEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderRestateEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderRestateEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderRestateEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderRestateEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderRestateEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderRestateEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderRestateEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 112, OrderRestateEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderRestateEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderRestateEventEncoder.BYTE_ORDER));
        // The int fills 136 to 139, which is why the first length short is at 140.
        object.setSequenceNumber(buffer.getInt(offset + 136, OrderRestateEventEncoder.BYTE_ORDER));
        // Single bytes need no byte order. Each code is turned into its enum by the matching
        // codec, even though these bytes sit at the end of the root block, after the lengths.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 172)));
        object.setExecRestatementReason(OrderRestateReasonTypeCodec.decode(buffer.getByte(offset + 173)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 174)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 175)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 176)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 177)));
        // 178 is the root block size: 17 longs (136 bytes) + 1 int (4) + 16 shorts (32) + 6 bytes
        // = 178. Variable data begins right after it.
        int resultingOffset = offset + 178;
        AsciiStringFlyweight account = null;
        // A negative length means the field is absent: it is set to null and uses no bytes. Zero
        // gives a non-null, empty flyweight. Example: lengths 3, -1 and 5 for account,
        // clearingAccount and clearingBroker put account at 178–180, clearingAccount null and
        // clearingBroker at 181–185.
        short accountSize = buffer.getShort(offset + 140, OrderRestateEventEncoder.BYTE_ORDER);
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }
        object.setAccount(account);
        // Each string starts where the previous present one ended, so the fields must be read in
        // exactly this order. Reordering any block would shift every later field.
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + 142, OrderRestateEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }
        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        short clearingBrokerSize = buffer.getShort(offset + 144, OrderRestateEventEncoder.BYTE_ORDER);
        if (clearingBrokerSize >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
            resultingOffset += clearingBrokerSize;
        }
        object.setClearingBroker(clearingBroker);
        // Only the length slot is read at a fixed position. The bytes come from the running
        // resultingOffset, never from a computed absolute offset.
        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdSize = buffer.getShort(offset + 146, OrderRestateEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }
        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + 148, OrderRestateEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }
        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + 150, OrderRestateEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }
        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        short moduleKeySize = buffer.getShort(offset + 152, OrderRestateEventEncoder.BYTE_ORDER);
        if (moduleKeySize >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
            resultingOffset += moduleKeySize;
        }
        object.setModuleKey(moduleKey);
        // orderId, like every string here, may be null when its length is negative; this decoder
        // does not treat it as required.
        AsciiStringFlyweight orderId = null;
        short orderIdSize = buffer.getShort(offset + 154, OrderRestateEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + 156, OrderRestateEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }
        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        short partySize = buffer.getShort(offset + 158, OrderRestateEventEncoder.BYTE_ORDER);
        if (partySize >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, partySize);
            resultingOffset += partySize;
        }
        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        short portfolioKeySize = buffer.getShort(offset + 160, OrderRestateEventEncoder.BYTE_ORDER);
        if (portfolioKeySize >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
            resultingOffset += portfolioKeySize;
        }
        object.setPortfolioKey(portfolioKey);
        // The target always receives either null or this decoder's own symbol flyweight, never a
        // new object.
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + 162, OrderRestateEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + 164, OrderRestateEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }
        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + 166, OrderRestateEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }
        object.setTraderId(traderId);
        // userData is the last string, so resultingOffset here marks where the attribute section
        // begins.
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + 168, OrderRestateEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }
        object.setUserData(userData);
        // A negative count at 170 leaves the target's attributes null. A count of 0 still yields
        // the shared list, cleared and empty.
        ObjectArrayList<CustomAttribute> attributes = null;
        short attributesSize = buffer.getShort(offset + 170, OrderRestateEventEncoder.BYTE_ORDER);
        if (attributesSize >= 0) {
            attributes = this.attributes;
            // Clearing here also empties the list any earlier result still refers to.
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                // The element is the decoder's own object and is filled in place, so the list
                // holds objects owned by the factory's decoders.
                MutableCustomAttribute element = decoder.getObject();
                // Each element starts on a 4-byte boundary. Bytes skipped between the end of the
                // previous data and that boundary are padding and are not read.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                // The returned offset is the end of this element, and the next element's alignment
                // is computed from it.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // The result is the end of the last attribute, or of the last present string when there
        // are no attributes. No trailing alignment is applied.
        return resultingOffset;
    }

    /**
     * Returns 8 whatever the journalVersion. The attribute loops instead ask each
     * CustomAttributeDecoder for its own alignment.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Same steps as the fixed decode, but fields missing from older journal versions take no space
     * in the root block and decode as null or Long.MIN_VALUE. The root block is 178 bytes for
     * version 22 and above, 174 for 21, and 162 below 21.
     */
    @Override
    public int decode(MutableOrderRestateEvent object, Buffer buffer, int offset, int journalVersion) {
        // field offsets depend on which optional fields exist in the given journal version
        int fieldsOffset = 0;
        // Each *_OFFSET takes the running position, which then grows by the field's width.
        // Skipping a growth step makes that field share its offset with the next one.
        int CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int PARENT_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int AVERAGE_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int CUMULATIVE_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int REMAINING_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        // The original timestamp occupies 8 bytes only from version 21. Below that the step is
        // skipped, so ORIGINAL_TIMESTAMP_OFFSET equals TIMESTAMP_OFFSET, both 120 in version 20,
        // and the original timestamp is never read from it.
        int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 8;
        }
        int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SEQUENCE_NUMBER_OFFSET = fieldsOffset;
        fieldsOffset += 4;
        int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The clearing broker length slot exists from version 22. In version 21 its offset equals
        // CORRELATION_ORDER_ID_LENGTH_OFFSET (both 144), but the read further down is guarded by
        // the same version check.
        int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int EVENT_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The module key length slot exists only from version 21. In version 20 the order id
        // length therefore sits at 142, not 144.
        int MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // Party has a length slot only from version 22, and portfolio key only from 21, so version
        // 21 places symbol's length at 158 and version 20 at 146.
        int PARTY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int USER_DATA_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The enum bytes follow the attribute count. Worked through: version 20 puts them at
        // 156–161 and version 21 at 168–173.
        int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset++;
        int EXEC_RESTATEMENT_REASON_OFFSET = fieldsOffset;
        fieldsOffset++;
        int ORDER_STATUS_OFFSET = fieldsOffset;
        fieldsOffset++;
        int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset++;
        int SIDE_OFFSET = fieldsOffset;
        fieldsOffset++;
        int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset++;
        // Equals the end of the last enum byte: 162, 174 or 178 depending on the version, as
        // traced above.
        int ROOT_BLOCK_SIZE = fieldsOffset;
        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        // For versions before 21 the field is absent, and Long.MIN_VALUE is stored so the target
        // never keeps a value from an earlier decode.
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        } else {
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderRestateEventEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setExecRestatementReason(OrderRestateReasonTypeCodec.decode(buffer.getByte(offset + EXEC_RESTATEMENT_REASON_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));
        AsciiStringFlyweight account = null;
        // Variable data starts right after this version's root block, e.g. offset + 162 for
        // version 20.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        short accountSize = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }
        object.setAccount(account);
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }
        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        // For versions below 22 no length is read and no bytes are consumed, and the field is set
        // to null rather than left holding the shared flyweight's previous contents.
        if (journalVersion >= 22) {
            short clearingBrokerSize = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
            if (clearingBrokerSize >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
                resultingOffset += clearingBrokerSize;
            }
        }
        object.setClearingBroker(clearingBroker);
        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdSize = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }
        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }
        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }
        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        // Module key data is present only from version 21. Older records jump straight from
        // external order id data to order id data.
        if (journalVersion >= 21) {
            short moduleKeySize = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
            if (moduleKeySize >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
                resultingOffset += moduleKeySize;
            }
        }
        object.setModuleKey(moduleKey);
        AsciiStringFlyweight orderId = null;
        short orderIdSize = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }
        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        // Party is guarded like clearing broker: read only from version 22, null otherwise.
        if (journalVersion >= 22) {
            short partySize = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
            if (partySize >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, partySize);
                resultingOffset += partySize;
            }
        }
        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        // Portfolio key is read only from version 21, null for older records.
        if (journalVersion >= 21) {
            short portfolioKeySize = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
            if (portfolioKeySize >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
                resultingOffset += portfolioKeySize;
            }
        }
        object.setPortfolioKey(portfolioKey);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }
        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }
        object.setTraderId(traderId);
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }
        object.setUserData(userData);
        ObjectArrayList<CustomAttribute> attributes = null;
        short attributesSize = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderRestateEventEncoder.BYTE_ORDER);
        // Same count rule as the fixed decode: negative gives null, zero gives the cleared empty
        // list.
        if (attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Alignment comes from the element decoder for this journal version rather than
                // the fixed 4 used by the unversioned decode.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                // The versioned element decode is used, so attributes are laid out according to
                // the same journal version as the root record.
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // Returns the end of the record for this version's layout. For the same version-22 bytes
        // it matches the unversioned decode only if the attribute decoder's alignment for that
        // version is 4 and its versioned and unversioned decodes consume the same bytes.
        return resultingOffset;
    }
}
