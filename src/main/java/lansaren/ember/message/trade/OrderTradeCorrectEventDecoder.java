/*
 * Decodes one trade-correction order event from a byte buffer into a reusable
 * MutableOrderTradeCorrectEvent. Each message starts with a fixed root block: longs, one int, a
 * table of signed short lengths and seven enum bytes. Variable-length ASCII strings follow, then
 * custom attributes, each aligned and handed to a CustomAttributeDecoder. The four-argument decode
 * reads the 229-byte root block at fixed offsets. The five-argument decode rebuilds the offsets
 * from a journal version, so older layouts that lack some fields still decode. Both return the
 * offset just past the last byte read.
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
 * Every decode call passes the same flyweight instances and the same attribute list to the
 * target's setters, re-wrapping them at new positions. Decoding a second message therefore changes
 * what those instances show through any object that kept them from the first decode.
 */
public final class OrderTradeCorrectEventDecoder extends MonoDecoder<MutableOrderTradeCorrectEvent> {
    /**
     * One flyweight per string field, all created once with the decoder. A field is set to null
     * when its length is negative. A length of zero sets a flyweight wrapping zero bytes.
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
    protected final AsciiStringFlyweight referenceEventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();

    /**
     * List that receives decoded attributes. It is cleared at the start of each decode whose
     * attribute count is non-negative, so earlier entries do not carry over. A negative count
     * leaves it untouched and sets the event's attributes to null.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Pool of attribute decoders. reuse() is called before the loop and create() once per element,
     * so each element in a message gets its own decoder and its own MutableCustomAttribute from
     * getObject().
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Builds a private target event, an attribute list with initial capacity 16, and a decoder
     * pool of 16 that creates a new CustomAttributeDecoder on demand.
     */
    public OrderTradeCorrectEventDecoder() {
        this(new MutableOrderTradeCorrectEvent(), new ObjectArrayList<CustomAttribute>(16),
            new CachedFactory<CustomAttributeDecoder>(16, () -> new CustomAttributeDecoder()));
    }

    /**
     * The list and factory are used as given. If two decoders share one list, each decode with a
     * non-negative attribute count clears the entries the other decoder added.
     */
    public OrderTradeCorrectEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderTradeCorrectEvent(), attributes, attributesFactory);
    }

    /**
     * Stores the target object in the base decoder and keeps the attribute list and pool for every
     * later decode.
     */
    public OrderTradeCorrectEventDecoder(MutableOrderTradeCorrectEvent object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1023, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderTradeCorrectEvent newObject() {
        return new MutableOrderTradeCorrectEvent();
    }

    @Override
    public int decode(MutableOrderTradeCorrectEvent object, Buffer buffer, int offset) {
        object.setCommissionCurrency(buffer.getLong(offset +   0, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setCurrency(buffer.getLong(offset +   8, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset +   16, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset +   24, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset +   32, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset +   40, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset +   48, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset +   56, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setCommission(buffer.getLong(offset +   64, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset +   72, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset +   80, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset +   88, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset +   96, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset +   104, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset +   112, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset +   120, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset +   128, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset +   136, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset +   144, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset +   152, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSettlementDate(buffer.getLong(offset +   160, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset +   168, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset +   176, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset +   184, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        // The seven enum bytes sit after the length table, at 222 through 228. Each byte is turned
        // into its enum by the matching codec.
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + 222)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 223)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + 224)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 225)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 226)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 227)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 228)));

        // The variable section starts right after the root block: 23×8 + 4 + 17×2 + 7 = 229 bytes.
        int resultingOffset = offset + 229;

        // The strings are laid out back to back in the same order as their length slots, so each
        // wrap must happen in this order. For example, with account length 5 and clearingAccount
        // length 3, account covers offset+229 to offset+233 and clearingAccount starts at
        // offset+234. A negative length gives null and consumes no bytes.
        AsciiStringFlyweight account = null;
        short accountSize = buffer.getShort(offset + 188,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }
        object.setAccount(account);
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + 190,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }
        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        short clearingBrokerSize = buffer.getShort(offset + 192,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (clearingBrokerSize >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
            resultingOffset += clearingBrokerSize;
        }
        object.setClearingBroker(clearingBroker);
        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdSize = buffer.getShort(offset + 194,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }
        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + 196,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }
        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + 198,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }
        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        short moduleKeySize = buffer.getShort(offset + 200,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (moduleKeySize >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
            resultingOffset += moduleKeySize;
        }
        object.setModuleKey(moduleKey);
        AsciiStringFlyweight orderId = null;
        short orderIdSize = buffer.getShort(offset + 202,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + 204,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }
        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        short partySize = buffer.getShort(offset + 206,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (partySize >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, partySize);
            resultingOffset += partySize;
        }
        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        short portfolioKeySize = buffer.getShort(offset + 208,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (portfolioKeySize >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
            resultingOffset += portfolioKeySize;
        }
        object.setPortfolioKey(portfolioKey);
        AsciiStringFlyweight referenceEventId = null;
        short referenceEventIdSize = buffer.getShort(offset + 210,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (referenceEventIdSize >= 0) {
            referenceEventId = this.referenceEventId;
            referenceEventId.wrap(buffer, resultingOffset, referenceEventIdSize);
            resultingOffset += referenceEventIdSize;
        }
        object.setReferenceEventId(referenceEventId);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + 212,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + 214,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }
        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + 216,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }
        object.setTraderId(traderId);
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + 218,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }
        object.setUserData(userData);
        // The short at 220 is an element count, not a byte length. A count of 0 still clears the
        // list and sets an empty list, while a negative count sets null.
        ObjectArrayList<CustomAttribute> attributes = null;
        short attributesSize = buffer.getShort(offset + 220,OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // Marks the pooled decoders as free again, so the create() calls below can hand them
            // out for this message.
            factory.reuse();

            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Each attribute starts on a 4-byte boundary in this layout. decode returns the
                // offset just after the element, and the next element is aligned from there.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // This is an absolute offset into the buffer, not a length. The caller can use it as the
        // start of whatever follows this message.
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version. The version-21 branch gives the same value as the
     * fallback.
     */
    public int getAlignment(int journalVersion) {
        if (journalVersion >= 21) return 8;
        return 8;
    }

    @Override
    public int decode(MutableOrderTradeCorrectEvent object, Buffer buffer, int offset, int journalVersion) {
        // Running position inside the root block. Each constant captures the current value, then
        // the position advances by the field's width. A field's width counts only when the version
        // contains it, so an absent field shares its offset with the next one.
        int fieldsOffset = 0;
        // Example for version 20: this offset is 0 and the position does not advance, so
        // CURRENCY_OFFSET is also 0. Currency is therefore read from the first 8 bytes, and this
        // slot is never read.
        final int COMMISSION_CURRENCY_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 8;
        final int CURRENCY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int PARENT_SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int AVERAGE_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        // Like commission currency, this long exists only from version 21. Below that, cumulative
        // quantity takes its offset.
        final int COMMISSION_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 8;
        final int CUMULATIVE_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int LIMIT_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int MIN_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int REMAINING_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int STOP_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TRADE_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TRADE_QUANTITY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXPIRE_TIME_OFFSET = fieldsOffset; fieldsOffset += 8;
        // Original timestamp exists only from version 21. Below that, settlement date moves up
        // into its place.
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 8;
        final int SETTLEMENT_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TRADE_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        // The sequence number is the only int in the root block, so the position advances by 4
        // here.
        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset; fieldsOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // The clearing-broker length slot exists only from version 22. Below that, this offset
        // equals the correlation-order-id slot, which is why the read below is guarded by the
        // version.
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 22) fieldsOffset += 2;
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // The module-key length slot exists only from version 21.
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 2;
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // The party length slot exists only from version 22, and the portfolio-key slot on the
        // next line only from version 21.
        final int PARTY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 22) fieldsOffset += 2;
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 2;
        final int REFERENCE_EVENT_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // The enum bytes always close the root block, one byte each, whatever the version.
        final int AGGRESSOR_SIDE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int MULTI_LEG_REPORTING_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ORDER_STATUS_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ORDER_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int TIME_IN_FORCE_OFFSET = fieldsOffset; fieldsOffset += 1;
        // Root block size by version: 229 from version 22; 225 for version 21, which lacks two
        // shorts; and 197 below 21, which also lacks three longs and two more shorts (229 − 4 − 24
        // − 4).
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        // Before version 21 there is no commission-currency slot, so Long.MIN_VALUE is set instead
        // of reading the bytes that now belong to currency.
        if (journalVersion >= 21) {
            object.setCommissionCurrency(buffer.getLong(offset + COMMISSION_CURRENCY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        } else {
            object.setCommissionCurrency(Long.MIN_VALUE);
        }
        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        if (journalVersion >= 21) {
            object.setCommission(buffer.getLong(offset + COMMISSION_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        } else {
            // Older journals have no commission slot, and the field is set to -128L rather than
            // read from the buffer.
            object.setCommission(-128L);
        }
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset + TRADE_PRICE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset + TRADE_QUANTITY_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        } else {
            // Without this guard, versions below 21 would read settlement date into original
            // timestamp, because both offsets are equal there. Long.MIN_VALUE is set instead.
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setSettlementDate(buffer.getLong(offset + SETTLEMENT_DATE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset + TRADE_DATE_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER));
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + AGGRESSOR_SIDE_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + MULTI_LEG_REPORTING_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // The strings start after the version-specific root block, not at a fixed 229.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        // Same pattern as the fixed-offset decode: a negative length gives null and consumes
        // nothing, and a non-negative length wraps that many bytes and moves the cursor past them.
        AsciiStringFlyweight account = null;
        short accountSize = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }

        object.setAccount(account);
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }

        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        // Before version 22 the message has neither a length slot nor bytes for the clearing
        // broker. It is set to null and the cursor stays put, so the correlation order id begins
        // where the clearing account ended.
        if (journalVersion >= 22) {
            short clearingBrokerSize = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
            if (clearingBrokerSize >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
                resultingOffset += clearingBrokerSize;
            }
        }

        object.setClearingBroker(clearingBroker);
        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdSize = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }

        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }

        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }

        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        // Module key is read only from version 21. Otherwise it is null and consumes no bytes of
        // the variable section.
        if (journalVersion >= 21) {
            short moduleKeySize = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
            if (moduleKeySize >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
                resultingOffset += moduleKeySize;
            }
        }

        object.setModuleKey(moduleKey);
        AsciiStringFlyweight orderId = null;
        short orderIdSize = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }

        object.setOrderId(orderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }

        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        // Party follows the same version-22 rule as the clearing broker. Reading it unguarded
        // would pick up the portfolio-key or reference-event-id length instead, depending on the
        // version.
        if (journalVersion >= 22) {
            short partySize = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
            if (partySize >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, partySize);
                resultingOffset += partySize;
            }
        }

        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        // Portfolio key exists only from version 21. Older messages go straight from party to
        // reference event id.
        if (journalVersion >= 21) {
            short portfolioKeySize = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
            if (portfolioKeySize >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
                resultingOffset += portfolioKeySize;
            }
        }

        object.setPortfolioKey(portfolioKey);
        AsciiStringFlyweight referenceEventId = null;
        short referenceEventIdSize = buffer.getShort(offset + REFERENCE_EVENT_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (referenceEventIdSize >= 0) {
            referenceEventId = this.referenceEventId;
            referenceEventId.wrap(buffer, resultingOffset, referenceEventIdSize);
            resultingOffset += referenceEventIdSize;
        }

        object.setReferenceEventId(referenceEventId);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }

        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }

        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }

        object.setTraderId(traderId);
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }

        object.setUserData(userData);
        ObjectArrayList<CustomAttribute> attributes = null;
        // The attribute count uses the version-specific slot. The list and pool are reset exactly
        // as in the fixed-offset decode.
        short attributesSize = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderTradeCorrectEventEncoder.BYTE_ORDER);
        if (attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Here the alignment comes from the element decoder for this journal version,
                // while the fixed-offset decode always uses 4. The version is also passed to the
                // element's decode so nested fields follow the same layout rules.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }

        object.setAttributes(attributes);
        // Returns the absolute offset after the last string or attribute. For a message with no
        // strings, a negative attribute count and version 20, this is offset + 197.
        return resultingOffset;
    }
}
