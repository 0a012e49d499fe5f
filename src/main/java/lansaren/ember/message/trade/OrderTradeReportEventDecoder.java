/*
 * Decodes one order trade report event from a binary buffer into a reusable mutable event object
 * and returns the offset just past the bytes it consumed. Each decode first reads a fixed root
 * block of 24 longs, one int, seventeen signed 16-bit length prefixes and seven one-byte codes. It
 * then walks the variable section that follows in field order: sixteen optional ASCII strings and
 * a count-prefixed list of custom attributes, with each element aligned and handed to a
 * per-element decoder. The two-argument decode assumes the newest layout with a 237-byte root
 * block, while the journal-version decode recomputes every offset so older layouts that lack some
 * fields still decode. Strings and attribute elements are held in decoder-owned instances that
 * every call re-points, so each decode overwrites what a previously decoded event's string and
 * attribute fields show.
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
 * Fills a MutableOrderTradeReportEvent from buffer bytes, reusing the same per-field flyweights,
 * attribute list and element-decoder cache on every call instead of building new holders per
 * message.
 */
@SuppressWarnings("unused")
public final class OrderTradeReportEventDecoder extends MonoDecoder<MutableOrderTradeReportEvent> {
    // optional
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    /**
     * Each string field has its own flyweight; decode re-points it at the message bytes and gives
     * that same instance to the event, or gives null when the field's length prefix is negative.
     */
    protected final AsciiStringFlyweight clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight counterPartyOrderId = new AsciiStringFlyweight();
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
     * Receives the decoded attributes; decode clears and refills this very list for every message
     * whose attribute count is non-negative, so the event's attribute list is this decoder's list,
     * not a copy.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Source of per-element attribute decoders; decode calls reuse() once per message and then
     * create() once per element.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * The list and the factory both get a capacity argument of 16, and the factory's supplier
     * builds a fresh CustomAttributeDecoder whenever it needs one.
     */
    public OrderTradeReportEventDecoder() {
        this(new MutableOrderTradeReportEvent(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<CustomAttributeDecoder>(16, () -> new CustomAttributeDecoder()));
    }

    /**
     * Lets a caller supply the attribute list and decoder cache, while a new target event object
     * is created here.
     */
    public OrderTradeReportEventDecoder(final ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderTradeReportEvent(), attributes, attributesFactory);
    }

    /**
     * Stores the list and factory as given, with no null check; both decode methods use them
     * whenever the attribute count is non-negative.
     */
    public OrderTradeReportEventDecoder(final MutableOrderTradeReportEvent object, final ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        // Hands the target event object to MonoDecoder together with the fixed number; nothing in
        // this class reads that number again.
        super(1021, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a new event object on each call, separate from the one passed to the constructor.
     */
    @Override
    public final MutableOrderTradeReportEvent newObject() {
        return new MutableOrderTradeReportEvent();
    }

    /**
     * Uses hard-coded offsets equal to those the versioned decode computes for journal version 22
     * or later: longs at 0 to 184, the int at 192, length prefixes at 196 to 228 and codes at 230
     * to 236, 237 bytes in all. String bytes follow back to back, and the return value is the
     * offset after the last string or attribute.
     */
    @Override
    public final int decode(MutableOrderTradeReportEvent object, Buffer buffer, int offset) {
        // Every multi-byte read uses the encoder's byte order, so the decoder and the encoder
        // agree on how each value is laid out in the buffer.
        object.setCommissionCurrency(buffer.getLong(offset + 0, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCounterPartySourceId(buffer.getLong(offset + 8, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCurrency(buffer.getLong(offset + 16, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 24, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 32, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 40, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 48, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 56, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 64, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCommission(buffer.getLong(offset + 72, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 80, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 88, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 96, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 104, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 112, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 120, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 128, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset + 136, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset + 144, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 152, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 160, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSettlementDate(buffer.getLong(offset + 168, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 176, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset + 184, OrderTradeReportEventEncoder.BYTE_ORDER));
        // sequenceNumber is the only 4-byte field, and the length prefixes start right after it at
        // 196.
        object.setSequenceNumber(buffer.getInt(offset + 192, OrderTradeReportEventEncoder.BYTE_ORDER));
        // Each one-byte code is turned into its value by the matching codec. These bytes sit after
        // the length prefixes, not next to the other scalars.
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + 230)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 231)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + 232)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 233)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 234)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 235)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 236)));

        // Variable data starts immediately after the 237-byte root block, with no padding before
        // the first string.
        int resultingOffset = offset + 237;

        AsciiStringFlyweight account = null;
        // Length prefixes are read from fixed slots in the root block, while string bytes are read
        // from the running cursor, so the strings must lie in the buffer in the same order as
        // these blocks run.
        final short accountLength = buffer.getShort(offset + 196, OrderTradeReportEventEncoder.BYTE_ORDER);

        // A negative length marks the field absent: the event gets null and the cursor stays put.
        // Zero wraps no bytes, which gives a present but empty value. A length of 5 wraps the five
        // bytes at the cursor and moves the cursor on by 5.
        if (accountLength >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }

        // The event receives this decoder's own flyweight, so decoding another message re-points
        // the string the event shows.
        object.setAccount(account);


        AsciiStringFlyweight clearingAccount = null;
        final short clearingAccountLength = buffer.getShort(offset + 198, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (clearingAccountLength >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }

        object.setClearingAccount(clearingAccount);


        AsciiStringFlyweight clearingBroker = null;
        // Read unconditionally here; only the versioned decode skips this field, for journals
        // older than 22.
        final short clearingBrokerLength = buffer.getShort(offset + 200, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (clearingBrokerLength >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
            resultingOffset += clearingBrokerLength;
        }

        object.setClearingBroker(clearingBroker);


        AsciiStringFlyweight correlationOrderId = null;
        final short correlationOrderIdLength = buffer.getShort(offset + 202, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (correlationOrderIdLength >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }

        object.setCorrelationOrderId(correlationOrderId);


        AsciiStringFlyweight counterPartyOrderId = null;
        final short counterPartyOrderIdLength = buffer.getShort(offset + 204, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (counterPartyOrderIdLength >= 0) {
            counterPartyOrderId = this.counterPartyOrderId;
            counterPartyOrderId.wrap(buffer, resultingOffset, counterPartyOrderIdLength);
            resultingOffset += counterPartyOrderIdLength;
        }

        object.setCounterPartyOrderId(counterPartyOrderId);


        AsciiStringFlyweight eventId = null;
        final short eventIdLength = buffer.getShort(offset + 206, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (eventIdLength >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }

        object.setEventId(eventId);


        AsciiStringFlyweight externalOrderId = null;
        final short externalOrderIdLength = buffer.getShort(offset + 208, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (externalOrderIdLength >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }

        object.setExternalOrderId(externalOrderId);


        AsciiStringFlyweight moduleKey = null;
        // Read unconditionally here; the versioned decode skips moduleKey for journals older than
        // 21.
        final short moduleKeyLength = buffer.getShort(offset + 210, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (moduleKeyLength >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, moduleKeyLength);
            resultingOffset += moduleKeyLength;
        }

        object.setModuleKey(moduleKey);


        AsciiStringFlyweight orderId = null;
        final short orderIdLength = buffer.getShort(offset + 212, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (orderIdLength >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }

        object.setOrderId(orderId);


        AsciiStringFlyweight parentOrderId = null;
        final short parentOrderIdLength = buffer.getShort(offset + 214, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (parentOrderIdLength >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }

        object.setParentOrderId(parentOrderId);


        AsciiStringFlyweight party = null;
        final short partyLength = buffer.getShort(offset + 216, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (partyLength >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, partyLength);
            resultingOffset += partyLength;
        }

        object.setParty(party);


        AsciiStringFlyweight portfolioKey = null;
        final short portfolioKeyLength = buffer.getShort(offset + 218, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (portfolioKeyLength >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
            resultingOffset += portfolioKeyLength;
        }

        object.setPortfolioKey(portfolioKey);


        AsciiStringFlyweight symbol = null;
        final short symbolLength = buffer.getShort(offset + 220, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }

        object.setSymbol(symbol);


        AsciiStringFlyweight traderGroup = null;
        final short traderGroupLength = buffer.getShort(offset + 222, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (traderGroupLength >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }

        object.setTraderGroup(traderGroup);


        AsciiStringFlyweight traderId = null;
        final short traderIdLength = buffer.getShort(offset + 224, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }

        object.setTraderId(traderId);


        AsciiStringFlyweight userData = null;
        final short userDataLength = buffer.getShort(offset + 226, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (userDataLength >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }

        object.setUserData(userData);


        // A negative count leaves the event's attribute list null, while a count of zero gives it
        // the cleared, empty shared list.
        ObjectArrayList<CustomAttribute> attributes = null;
        final short attributesLength = buffer.getShort(offset + 228, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (attributesLength >= 0) {
            attributes = this.attributes;
            // Clearing drops the elements of the previous decode, because the same list is used on
            // every call.
            attributes.clear();
            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // The factory is reset with reuse() before the first create() of this message. Each
            // element added below is the object obtained from that decoder's getObject(), not a
            // copy.
            factory.reuse();

            // Runs attributesLength times, so the count alone decides how many elements are read;
            // each element advances the cursor by whatever its decoder returns.
            for (int i = 0; i < attributesLength; ++i) {
                final CustomAttributeDecoder decoder = factory.create();
                final MutableCustomAttribute element = decoder.getObject();
                // Rounds the cursor up to a multiple of 4 before each element: strings ending at
                // 250 put the element at 252, while a cursor of 252 stays at 252.
                resultingOffset = BitUtil.align(resultingOffset, 4); // the first element should be aligned too
                // The element decoder returns the offset after its own bytes, which is the base
                // for aligning the next element.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }

        object.setAttributes(attributes);


        // When the attribute count is zero or negative, this is the offset right after the last
        // string, with no alignment padding added.
        return resultingOffset;
    }

    /**
     * Reports 8 for every journal version. The 24 longs sit at multiples of 8 from the block
     * start, so a start on an 8-byte boundary keeps each of them 8-aligned.
     */
    public int getAlignment(int journalVersion) {return 8;}

    /**
     * First recomputes every root-block offset for the given journal version, then reads fields as
     * the two-argument decode does, except that fields the version lacks are set to null or a
     * sentinel. Version 22 or later gives the hard-coded offsets and a 237-byte root block.
     * Version 21 lacks two length prefixes, giving 233 bytes, and versions below 21 also lack
     * originalTimestamp and two more prefixes, giving 221 bytes.
     */
    @Override
    public final int decode(MutableOrderTradeReportEvent object, Buffer buffer, int offset, int journalVersion) {
        // required
        int COMMISSION_CURRENCY_OFFSET;
        // These offsets are locals recomputed from journalVersion on every call, not constants.
        int COUNTER_PARTY_SOURCE_ID_OFFSET;
        int CURRENCY_OFFSET;
        int DESTINATION_ID_OFFSET;
        int EXCHANGE_ID_OFFSET;
        int PARENT_SOURCE_ID_OFFSET;
        int SEQUENCE_OFFSET;
        int SOURCE_ID_OFFSET;
        int AVERAGE_PRICE_OFFSET;
        int COMMISSION_OFFSET;
        int CUMULATIVE_QUANTITY_OFFSET;
        int DISPLAY_QUANTITY_OFFSET;
        int LIMIT_PRICE_OFFSET;
        int MIN_QUANTITY_OFFSET;
        int QUANTITY_OFFSET;
        int REMAINING_QUANTITY_OFFSET;
        int STOP_PRICE_OFFSET;
        int TRADE_PRICE_OFFSET;
        int TRADE_QUANTITY_OFFSET;
        int EXPIRE_TIME_OFFSET;
        int ORIGINAL_TIMESTAMP_OFFSET;
        int SETTLEMENT_DATE_OFFSET;
        int TIMESTAMP_OFFSET;
        int TRADE_DATE_OFFSET;
        int SEQUENCE_NUMBER_OFFSET;
        // optional
        int ACCOUNT_LENGTH_OFFSET;
        int CLEARING_ACCOUNT_LENGTH_OFFSET;
        int CLEARING_BROKER_LENGTH_OFFSET;
        int CORRELATION_ORDER_ID_LENGTH_OFFSET;
        int COUNTER_PARTY_ORDER_ID_LENGTH_OFFSET;
        int EVENT_ID_LENGTH_OFFSET;
        int EXTERNAL_ORDER_ID_LENGTH_OFFSET;
        int MODULE_KEY_LENGTH_OFFSET;
        int ORDER_ID_LENGTH_OFFSET;
        int PARENT_ORDER_ID_LENGTH_OFFSET;
        int PARTY_LENGTH_OFFSET;
        int PORTFOLIO_KEY_LENGTH_OFFSET;
        int SYMBOL_LENGTH_OFFSET;
        int TRADER_GROUP_LENGTH_OFFSET;
        int TRADER_ID_LENGTH_OFFSET;
        int USER_DATA_LENGTH_OFFSET;
        int ATTRIBUTES_LENGTH_OFFSET;
        int AGGRESSOR_SIDE_OFFSET;
        int INSTRUMENT_TYPE_OFFSET;
        int MULTI_LEG_REPORTING_TYPE_OFFSET;
        int ORDER_STATUS_OFFSET;
        int ORDER_TYPE_OFFSET;
        int SIDE_OFFSET;
        int TIME_IN_FORCE_OFFSET;
        int ROOT_BLOCK_SIZE;

        // Running cursor: each field takes the current value as its offset, then the cursor
        // advances by the field's size only if the version has that field. A missing field
        // therefore shares its offset with the next one and must not be read.
        int fieldsOffset = 0;
        // required
        COMMISSION_CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        COUNTER_PARTY_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        PARENT_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        AVERAGE_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        COMMISSION_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        CUMULATIVE_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        REMAINING_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        TRADE_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        TRADE_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset;
        // originalTimestamp exists from version 21 on. Below that, settlementDate and every later
        // field shift 8 bytes earlier, so settlementDate sits at 160 instead of 168.
        if (journalVersion >= 21)
            fieldsOffset += 8;
        SETTLEMENT_DATE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        TRADE_DATE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        SEQUENCE_NUMBER_OFFSET = fieldsOffset;
        fieldsOffset += 4;
        // optional
        ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        // The clearingBroker and party prefixes exist from version 22 on; the moduleKey and
        // portfolioKey prefixes exist from version 21 on.
        if (journalVersion >= 22)
            fieldsOffset += 2;
        CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        COUNTER_PARTY_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        EVENT_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21)
            fieldsOffset += 2;
        ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        PARTY_LENGTH_OFFSET = fieldsOffset;
        // The party and portfolioKey prefixes are adjacent, so in version 20 party, portfolioKey
        // and symbol all resolve to 204, and only symbol's slot holds real data.
        if (journalVersion >= 22)
            fieldsOffset += 2;
        PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21)
            fieldsOffset += 2;
        SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        TRADER_GROUP_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        USER_DATA_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The attribute count is the last prefix, and the seven one-byte codes follow it directly.
        ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // required
        AGGRESSOR_SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        MULTI_LEG_REPORTING_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        ORDER_STATUS_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // Root block size for this version: 237, 233 or 221 bytes, as traced above.
        ROOT_BLOCK_SIZE = fieldsOffset;


        // Fields present in every version are read at the computed offsets, just as in the
        // two-argument decode.
        object.setCommissionCurrency(buffer.getLong(offset + COMMISSION_CURRENCY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCounterPartySourceId(buffer.getLong(offset + COUNTER_PARTY_SOURCE_ID_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCommission(buffer.getLong(offset + COMMISSION_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset + TRADE_PRICE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset + TRADE_QUANTITY_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        }
        else {
            // Journals older than 21 carry no originalTimestamp, so Long.MIN_VALUE is stored
            // instead. The computed offset would point at settlementDate's bytes.
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }

        object.setSettlementDate(buffer.getLong(offset + SETTLEMENT_DATE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset + TRADE_DATE_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER));
        // The codes come after the last length prefix, so their offsets also move with the
        // version; aggressorSide is at 226 in version 21 and at 214 in version 20.
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + AGGRESSOR_SIDE_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + MULTI_LEG_REPORTING_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // String bytes start right after this version's root block.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight account = null;
        final short accountLength = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (accountLength >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }

        object.setAccount(account);


        AsciiStringFlyweight clearingAccount = null;
        final short clearingAccountLength = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (clearingAccountLength >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }

        object.setClearingAccount(clearingAccount);


        AsciiStringFlyweight clearingBroker = null;

        // Before version 22 this prefix is not read at all, because its offset equals the
        // correlationOrderId prefix's offset. The event gets null and no bytes are consumed.
        if (journalVersion >= 22) {
            final short clearingBrokerLength = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

            if (clearingBrokerLength >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
                resultingOffset += clearingBrokerLength;
            }
        }

        object.setClearingBroker(clearingBroker);


        AsciiStringFlyweight correlationOrderId = null;
        final short correlationOrderIdLength = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (correlationOrderIdLength >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }

        object.setCorrelationOrderId(correlationOrderId);


        AsciiStringFlyweight counterPartyOrderId = null;
        final short counterPartyOrderIdLength = buffer.getShort(offset + COUNTER_PARTY_ORDER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (counterPartyOrderIdLength >= 0) {
            counterPartyOrderId = this.counterPartyOrderId;
            counterPartyOrderId.wrap(buffer, resultingOffset, counterPartyOrderIdLength);
            resultingOffset += counterPartyOrderIdLength;
        }

        object.setCounterPartyOrderId(counterPartyOrderId);


        AsciiStringFlyweight eventId = null;
        final short eventIdLength = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (eventIdLength >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }

        object.setEventId(eventId);


        AsciiStringFlyweight externalOrderId = null;
        final short externalOrderIdLength = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (externalOrderIdLength >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }

        object.setExternalOrderId(externalOrderId);


        AsciiStringFlyweight moduleKey = null;

        // Before version 21 the moduleKey offset equals the orderId prefix's offset, so the field
        // is skipped and set to null.
        if (journalVersion >= 21) {
            final short moduleKeyLength = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

            if (moduleKeyLength >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, moduleKeyLength);
                resultingOffset += moduleKeyLength;
            }
        }

        object.setModuleKey(moduleKey);


        AsciiStringFlyweight orderId = null;
        final short orderIdLength = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (orderIdLength >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }

        object.setOrderId(orderId);


        AsciiStringFlyweight parentOrderId = null;
        final short parentOrderIdLength = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (parentOrderIdLength >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }

        object.setParentOrderId(parentOrderId);


        AsciiStringFlyweight party = null;

        // Before version 22 the party offset equals the next present prefix (portfolioKey in
        // version 21, symbol below that), so the field is skipped and set to null.
        if (journalVersion >= 22) {
            final short partyLength = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

            if (partyLength >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, partyLength);
                resultingOffset += partyLength;
            }
        }

        object.setParty(party);


        AsciiStringFlyweight portfolioKey = null;

        // Before version 21 the portfolioKey offset equals the symbol prefix's offset, so the
        // field is skipped and set to null.
        if (journalVersion >= 21) {
            final short portfolioKeyLength = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

            if (portfolioKeyLength >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
                resultingOffset += portfolioKeyLength;
            }
        }

        object.setPortfolioKey(portfolioKey);


        AsciiStringFlyweight symbol = null;
        final short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }

        object.setSymbol(symbol);


        AsciiStringFlyweight traderGroup = null;
        final short traderGroupLength = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (traderGroupLength >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }

        object.setTraderGroup(traderGroup);


        AsciiStringFlyweight traderId = null;
        final short traderIdLength = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }

        object.setTraderId(traderId);


        AsciiStringFlyweight userData = null;
        final short userDataLength = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (userDataLength >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }

        object.setUserData(userData);


        // Attributes decode as in the two-argument method, except that element alignment and
        // layout also depend on journalVersion.
        ObjectArrayList<CustomAttribute> attributes = null;
        final short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderTradeReportEventEncoder.BYTE_ORDER);

        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            final CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < attributesLength; ++i) {
                final CustomAttributeDecoder decoder = factory.create();
                final MutableCustomAttribute element = decoder.getObject();
                // Alignment comes from the element decoder for this version, instead of the fixed
                // 4 used by the two-argument decode.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion)); // the first element should be aligned too
                // The version is passed on, so each element is read with the layout of the same
                // journal.
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }

        object.setAttributes(attributes);


        // Offset after the last consumed byte. For a version-20 message in which every length
        // prefix and the attribute count are negative, this is offset + 221.
        return resultingOffset;
    }

}
