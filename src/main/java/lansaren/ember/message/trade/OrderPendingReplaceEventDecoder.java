/*
 * Decodes one order-pending-replace event from a buffer into a reusable
 * MutableOrderPendingReplaceEvent. Each message has a fixed root block of longs, one int, a table
 * of short lengths and single-byte enum codes. After it come the variable-length strings in field
 * order, then a list of custom attributes. The unversioned decode reads the current layout at
 * literal offsets, while the versioned decode rebuilds every offset from the journal version and
 * skips fields that older journals lack. String fields are decoder-owned flyweights that are
 * rewrapped on each call, and attributes are decoded by pooled element decoders into one shared
 * list, so each decode overwrites what the previous one produced.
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
 * One instance holds one set of flyweights, one attribute list and one factory, so a decode on it
 * rewraps and refills the views handed out by its previous decode.
 */
public final class OrderPendingReplaceEventDecoder extends MonoDecoder<MutableOrderPendingReplaceEvent> {

    /**
     * One flyweight per string field. Decode wraps it over that field's bytes in the buffer rather
     * than copying them, and passes the same instance to the object on every call, or null when
     * the encoded length is negative.
     */
    protected final AsciiStringFlyweight      account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      originalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight      userData = new AsciiStringFlyweight();

    /**
     * List that decode fills with attribute objects. It is cleared at the start of every decode
     * whose attribute count is non-negative, and it is supplied by the caller in two of the
     * constructors.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Pool of element decoders. Each attribute takes one through create(), and the object added to
     * the list is that decoder's own object.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Default setup: a fresh event object, a list sized with 16, and a factory built from 16 and
     * CustomAttributeDecoder::new.
     */
    public OrderPendingReplaceEventDecoder() {
        this(new MutableOrderPendingReplaceEvent(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<>(16, CustomAttributeDecoder::new));
    }

    /**
     * Takes the caller's attribute list and factory and creates a new event object.
     */
    public OrderPendingReplaceEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderPendingReplaceEvent(), attributes, attributesFactory);
    }

    /**
     * Full constructor. It hands the object and 1017 to MonoDecoder and stores the list and
     * factory, which both decode methods use.
     */
    public OrderPendingReplaceEventDecoder(MutableOrderPendingReplaceEvent object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1017, object);

        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Builds a fresh, independent event each time instead of returning the object passed to the
     * constructor.
     */
    @Override
    public MutableOrderPendingReplaceEvent newObject() {
        return new MutableOrderPendingReplaceEvent();
    }

    /**
     * Reads the current layout at fixed offsets and returns the offset just past the last byte
     * consumed. The root block is 179 bytes: bytes 0–135 hold seventeen longs, 136–139 the
     * sequence number, 140–173 seventeen short lengths, and 174–178 five enum bytes. Any change to
     * the encoder's layout needs these literal offsets changed to match.
     */
    @Override
    public int decode(MutableOrderPendingReplaceEvent object, Buffer buffer, int offset) {
        AsciiStringFlyweight field;

        // Every multi-byte read uses the encoder's byte order, so values written by
        // OrderPendingReplaceEventEncoder read back unchanged.
        object.setCurrency(buffer.getLong(offset + 0, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        object.setAveragePrice(buffer.getLong(offset + 48, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        // Bytes 112–135 hold expireTime, originalTimestamp and timestamp. In the versioned decode,
        // originalTimestamp is the one that older journals leave out.
        object.setExpireTime(buffer.getLong(offset + 112, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        // The sequence number is a 4-byte int. Bytes 140–173 hold the string and attribute
        // lengths, which are read further down relative to blockOffset.
        object.setSequenceNumber(buffer.getInt(offset + 136, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        // Enum codes are single bytes placed after the length table, and each codec maps its byte
        // to an enum value.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 174)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 175)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 176)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 177)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 178)));

        // variable-length data follows the fixed root block; lengths are read relative to its start
        final int blockOffset = offset;
        // offset now points at the first variable-length byte. For example, decoding at offset 0
        // puts the account string at 179.
        offset += 179;

        field = null;
        // A negative length marks the field absent and sets null; a zero length gives an empty
        // flyweight. offset advances only by non-negative lengths, so strings sit back to back:
        // with account length 5 at offset 179, clearingAccount starts at 184. Because the length
        // is a short, a string holds at most 32767 bytes.
        final short accountLength = buffer.getShort(blockOffset + 140, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            field = account;
            field.wrap(buffer, offset, accountLength);
            offset += accountLength;
        }
        // The setter receives the decoder-owned flyweight itself, so what it views changes when
        // this flyweight is wrapped again by a later decode.
        object.setAccount(field);

        // field is reset to null before each string, so an absent field never inherits the
        // previous field's flyweight.
        field = null;
        final short clearingAccountLength = buffer.getShort(blockOffset + 142, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            field = clearingAccount;
            field.wrap(buffer, offset, clearingAccountLength);
            offset += clearingAccountLength;
        }
        object.setClearingAccount(field);

        field = null;
        final short clearingBrokerLength = buffer.getShort(blockOffset + 144, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (clearingBrokerLength >= 0) {
            field = clearingBroker;
            field.wrap(buffer, offset, clearingBrokerLength);
            offset += clearingBrokerLength;
        }
        object.setClearingBroker(field);

        field = null;
        final short correlationOrderIdLength = buffer.getShort(blockOffset + 146, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            field = correlationOrderId;
            field.wrap(buffer, offset, correlationOrderIdLength);
            offset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(field);

        field = null;
        final short eventIdLength = buffer.getShort(blockOffset + 148, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            field = eventId;
            field.wrap(buffer, offset, eventIdLength);
            offset += eventIdLength;
        }
        object.setEventId(field);

        field = null;
        final short externalOrderIdLength = buffer.getShort(blockOffset + 150, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            field = externalOrderId;
            field.wrap(buffer, offset, externalOrderIdLength);
            offset += externalOrderIdLength;
        }
        object.setExternalOrderId(field);

        field = null;
        final short moduleKeyLength = buffer.getShort(blockOffset + 152, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (moduleKeyLength >= 0) {
            field = moduleKey;
            field.wrap(buffer, offset, moduleKeyLength);
            offset += moduleKeyLength;
        }
        object.setModuleKey(field);

        field = null;
        final short orderIdLength = buffer.getShort(blockOffset + 154, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            field = orderId;
            field.wrap(buffer, offset, orderIdLength);
            offset += orderIdLength;
        }
        object.setOrderId(field);

        field = null;
        final short originalOrderIdLength = buffer.getShort(blockOffset + 156, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (originalOrderIdLength >= 0) {
            field = originalOrderId;
            field.wrap(buffer, offset, originalOrderIdLength);
            offset += originalOrderIdLength;
        }
        object.setOriginalOrderId(field);

        field = null;
        final short parentOrderIdLength = buffer.getShort(blockOffset + 158, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            field = parentOrderId;
            field.wrap(buffer, offset, parentOrderIdLength);
            offset += parentOrderIdLength;
        }
        object.setParentOrderId(field);

        field = null;
        final short partyLength = buffer.getShort(blockOffset + 160, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (partyLength >= 0) {
            field = party;
            field.wrap(buffer, offset, partyLength);
            offset += partyLength;
        }
        object.setParty(field);

        field = null;
        final short portfolioKeyLength = buffer.getShort(blockOffset + 162, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (portfolioKeyLength >= 0) {
            field = portfolioKey;
            field.wrap(buffer, offset, portfolioKeyLength);
            offset += portfolioKeyLength;
        }
        object.setPortfolioKey(field);

        field = null;
        final short symbolLength = buffer.getShort(blockOffset + 164, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            field = symbol;
            field.wrap(buffer, offset, symbolLength);
            offset += symbolLength;
        }
        object.setSymbol(field);

        field = null;
        final short traderGroupLength = buffer.getShort(blockOffset + 166, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            field = traderGroup;
            field.wrap(buffer, offset, traderGroupLength);
            offset += traderGroupLength;
        }
        object.setTraderGroup(field);

        field = null;
        final short traderIdLength = buffer.getShort(blockOffset + 168, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            field = traderId;
            field.wrap(buffer, offset, traderIdLength);
            offset += traderIdLength;
        }
        object.setTraderId(field);

        field = null;
        final short userDataLength = buffer.getShort(blockOffset + 170, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            field = userData;
            field.wrap(buffer, offset, userDataLength);
            offset += userDataLength;
        }
        object.setUserData(field);

        // The attributes length is an element count, not a byte count. A negative count gives a
        // null list; zero gives the shared list, cleared and empty.
        ObjectArrayList<CustomAttribute> list = null;
        final short attributesLength = buffer.getShort(blockOffset + 172, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            list = attributes;
            list.clear();

            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // reuse is called once per decode, before any create in the loop below.
            factory.reuse();

            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder elementDecoder = factory.create();
                final MutableCustomAttribute element = elementDecoder.getObject();

                // Each attribute starts at an offset aligned with 4. The element decoder returns
                // the offset past its own bytes, and that offset feeds the next element.
                offset = BitUtil.align(offset, 4);
                offset = elementDecoder.decode(element, buffer, offset);

                // The list holds each element decoder's own object, not a copy made here.
                list.add(element);
            }
        }
        object.setAttributes(list);

        // The result points past the last attribute, or past userData when there are no
        // attributes; no trailing padding is added.
        return offset;
    }

    /**
     * Returns 8 for every journal version.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Decodes like the unversioned method, but builds offsets field by field so journals written
     * before some fields existed can still be read. A field added in a later version takes no
     * space in older root blocks. Its offset then equals the next field's offset, and its read is
     * guarded by the same version test.
     */
    @Override
    public int decode(MutableOrderPendingReplaceEvent object, Buffer buffer, int offset, int journalVersion) {
        AsciiStringFlyweight field;

        // fieldsOffset is a running size: each constant takes its current value, then the running
        // size advances by that field's width.
        int fieldsOffset = 0;
        final int CURRENCY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int PARENT_SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;

        final int AVERAGE_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int CUMULATIVE_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int LIMIT_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int MIN_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int REMAINING_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int STOP_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;

        final int EXPIRE_TIME_OFFSET = fieldsOffset; fieldsOffset += 8;
        // originalTimestamp takes 8 bytes only from version 21. For older versions
        // ORIGINAL_TIMESTAMP_OFFSET equals TIMESTAMP_OFFSET, but that offset is then never read as
        // originalTimestamp.
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset; if (journalVersion >= 21) { fieldsOffset += 8; }
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;

        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset; fieldsOffset += 4;

        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // The clearingBroker and party lengths exist from version 22, and moduleKey and
        // portfolioKey from version 21. Each must be guarded both here and at its read below;
        // changing one without the other shifts every later field.
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 22) { fieldsOffset += 2; }
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 21) { fieldsOffset += 2; }
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ORIGINAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 22) { fieldsOffset += 2; }
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 21) { fieldsOffset += 2; }
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;

        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ORDER_STATUS_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ORDER_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int TIME_IN_FORCE_OFFSET = fieldsOffset; fieldsOffset += 1;

        // Worked sizes: version 22 or later gives 179, the same as the fixed decode. Version 21
        // drops two shorts for 175. Versions below 21 also drop originalTimestamp and two more
        // shorts, for 163.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));
        } else {
            // Journals before version 21 carry no original timestamp, so Long.MIN_VALUE is set
            // rather than leaving a value from an earlier decode of the same object.
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER));

        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // variable-length data follows the fixed root block; lengths are read relative to its start
        final int blockOffset = offset;
        // Adding the version-dependent root size puts offset at the first string byte, for example
        // 163 past the start for a version-20 message.
        offset += ROOT_BLOCK_SIZE;

        field = null;
        final short accountLength = buffer.getShort(blockOffset + ACCOUNT_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            field = account;
            field.wrap(buffer, offset, accountLength);
            offset += accountLength;
        }
        object.setAccount(field);

        field = null;
        final short clearingAccountLength = buffer.getShort(blockOffset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            field = clearingAccount;
            field.wrap(buffer, offset, clearingAccountLength);
            offset += clearingAccountLength;
        }
        object.setClearingAccount(field);

        field = null;
        // Before version 22, clearingBroker is missing from both the length table and the data, so
        // null is set and offset does not move.
        if (journalVersion >= 22) {
                final short clearingBrokerLength = buffer.getShort(blockOffset + CLEARING_BROKER_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
                if (clearingBrokerLength >= 0) {
                    field = clearingBroker;
                    field.wrap(buffer, offset, clearingBrokerLength);
                    offset += clearingBrokerLength;
                }
        }
        object.setClearingBroker(field);

        field = null;
        final short correlationOrderIdLength = buffer.getShort(blockOffset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            field = correlationOrderId;
            field.wrap(buffer, offset, correlationOrderIdLength);
            offset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(field);

        field = null;
        final short eventIdLength = buffer.getShort(blockOffset + EVENT_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            field = eventId;
            field.wrap(buffer, offset, eventIdLength);
            offset += eventIdLength;
        }
        object.setEventId(field);

        field = null;
        final short externalOrderIdLength = buffer.getShort(blockOffset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            field = externalOrderId;
            field.wrap(buffer, offset, externalOrderIdLength);
            offset += externalOrderIdLength;
        }
        object.setExternalOrderId(field);

        field = null;
        // moduleKey appears from version 21. In older data, externalOrderId's bytes are followed
        // directly by orderId's.
        if (journalVersion >= 21) {
            final short moduleKeyLength = buffer.getShort(blockOffset + MODULE_KEY_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
            if (moduleKeyLength >= 0) {
                field = moduleKey;
                field.wrap(buffer, offset, moduleKeyLength);
                offset += moduleKeyLength;
            }
        }
        object.setModuleKey(field);

        field = null;
        final short orderIdLength = buffer.getShort(blockOffset + ORDER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            field = orderId;
            field.wrap(buffer, offset, orderIdLength);
            offset += orderIdLength;
        }
        object.setOrderId(field);

        field = null;
        final short originalOrderIdLength = buffer.getShort(blockOffset + ORIGINAL_ORDER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (originalOrderIdLength >= 0) {
            field = originalOrderId;
            field.wrap(buffer, offset, originalOrderIdLength);
            offset += originalOrderIdLength;
        }
        object.setOriginalOrderId(field);

        field = null;
        final short parentOrderIdLength = buffer.getShort(blockOffset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            field = parentOrderId;
            field.wrap(buffer, offset, parentOrderIdLength);
            offset += parentOrderIdLength;
        }
        object.setParentOrderId(field);

        field = null;
        // party exists only from version 22, so older journals get null here and keep the same
        // offset.
        if (journalVersion >= 22) {
            final short partyLength = buffer.getShort(blockOffset + PARTY_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
            if (partyLength >= 0) {
                field = party;
                field.wrap(buffer, offset, partyLength);
                offset += partyLength;
            }
        }
        object.setParty(field);

        field = null;
        // portfolioKey is read only from version 21. In older data, parentOrderId's bytes are
        // followed directly by symbol's.
        if (journalVersion >= 21) {
            final short portfolioKeyLength = buffer.getShort(blockOffset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
            if (portfolioKeyLength >= 0) {
                field = portfolioKey;
                field.wrap(buffer, offset, portfolioKeyLength);
                offset += portfolioKeyLength;
            }
        }
        object.setPortfolioKey(field);

        field = null;
        final short symbolLength = buffer.getShort(blockOffset + SYMBOL_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            field = symbol;
            field.wrap(buffer, offset, symbolLength);
            offset += symbolLength;
        }
        object.setSymbol(field);

        field = null;
        final short traderGroupLength = buffer.getShort(blockOffset + TRADER_GROUP_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            field = traderGroup;
            field.wrap(buffer, offset, traderGroupLength);
            offset += traderGroupLength;
        }
        object.setTraderGroup(field);

        field = null;
        final short traderIdLength = buffer.getShort(blockOffset + TRADER_ID_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            field = traderId;
            field.wrap(buffer, offset, traderIdLength);
            offset += traderIdLength;
        }
        object.setTraderId(field);

        field = null;
        final short userDataLength = buffer.getShort(blockOffset + USER_DATA_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            field = userData;
            field.wrap(buffer, offset, userDataLength);
            offset += userDataLength;
        }
        object.setUserData(field);

        // Attributes follow userData and use the same negative-count-means-null rule as the
        // unversioned decode.
        ObjectArrayList<CustomAttribute> list = null;
        final short attributesLength = buffer.getShort(blockOffset + ATTRIBUTES_LENGTH_OFFSET, OrderPendingReplaceEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            list = attributes;
            list.clear();

            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder elementDecoder = factory.create();
                final MutableCustomAttribute element = elementDecoder.getObject();

                // Alignment comes from the element decoder for this journal version, and the
                // version is passed on so each attribute is read with its own matching layout.
                offset = BitUtil.align(offset, elementDecoder.getAlignment(journalVersion));
                offset = elementDecoder.decode(element, buffer, offset, journalVersion);

                list.add(element);
            }
        }
        object.setAttributes(list);

        // The returned offset is past the last attribute, or past userData when there are no
        // attributes.
        return offset;
    }
}
