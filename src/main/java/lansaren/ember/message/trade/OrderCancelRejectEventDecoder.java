/*
 * Decodes one order-cancel-reject event from a binary buffer into a reusable
 * MutableOrderCancelRejectEvent. The message is a fixed root block of longs, ints, 2-byte length
 * fields and single-byte enum codes. Variable-length strings follow it back to back in the same
 * order as their length fields, and then a list of custom attributes. One decode reads the current
 * layout at fixed offsets. The other rebuilds the offsets from a journal version, so older
 * messages that lack some fields still decode. Both methods reuse this decoder's flyweights, list
 * and attribute factory on every call, so each result stays valid only until the next decode.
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
 * Field order in this decoder sets the wire layout. Within the root block, fields are grouped by
 * width: seventeen 8-byte longs, three 4-byte ints, eighteen 2-byte lengths, then five 1-byte enum
 * codes. That makes the current root block 136 + 12 + 36 + 5 = 189 bytes.
 */
public final class OrderCancelRejectEventDecoder extends MonoDecoder<MutableOrderCancelRejectEvent> {
    /**
     * Each string field has its own flyweight that every decode rewraps over the buffer. A caller
     * that keeps one of these instances sees it point at the next message once decode runs again.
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
    protected final AsciiStringFlyweight reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();
    /**
     * The decoder owns this list: each decode clears it and refills it, and the same instance is
     * passed to the event, so earlier contents do not survive the next call.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Supplies one CustomAttributeDecoder per attribute element; reuse() is called once per decode
     * before any create() call.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Creates its own event object, attribute list and attribute decoder factory, so nothing is
     * shared with other decoders.
     */
    public OrderCancelRejectEventDecoder() {
        this(new MutableOrderCancelRejectEvent(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new));
    }

    /**
     * The supplied list and factory become working state of this decoder: every decode clears the
     * list and calls reuse on the factory, so any other holder of them sees those changes.
     */
    public OrderCancelRejectEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderCancelRejectEvent(), attributes, attributesFactory);
    }

    public OrderCancelRejectEventDecoder(MutableOrderCancelRejectEvent object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        // The number passed up is handed over unchanged, together with the object supplied to the
        // base class.
        super(1016, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderCancelRejectEvent newObject() {
        return new MutableOrderCancelRejectEvent();
    }

    @Override
    public int decode(MutableOrderCancelRejectEvent object, Buffer buffer, int offset) {
        // Every multi-byte read uses the encoder's BYTE_ORDER, so this decoder only matches data
        // that encoder wrote. A different byte order would scramble every number.
        object.setCurrency(buffer.getLong(offset + 0, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 112, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderCancelRejectEventEncoder.BYTE_ORDER));
        // The three ints start at 136, right after the 17 longs (17 × 8 = 136), and end at 148,
        // where the length fields begin.
        object.setLansarenRejectCode(buffer.getInt(offset + 136, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + 140, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setVendorRejectCode(buffer.getInt(offset + 144, OrderCancelRejectEventEncoder.BYTE_ORDER));
        // The enum bytes sit at the end of the root block, after the length fields (148 + 18 × 2 =
        // 184). Single bytes need no byte order.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 184)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 185)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 186)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 187)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 188)));

        // Variable-length data starts right after the 189-byte root block, and each present string
        // moves this cursor by its length.
        int resultingOffset = offset + 189;

        AsciiStringFlyweight account = null;
        // A negative length marks the field as absent and gives null; zero gives a non-null empty
        // flyweight. For example, with account length 3, clearingAccount −1 and clearingBroker 5,
        // account covers offset+189..191, clearingAccount is null, and clearingBroker starts at
        // offset+192.
        short accountLength = buffer.getShort(offset + 148, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            account = this.account;
            // The strings must be read in the same order as their length fields. Each one's start
            // is the running sum of the lengths before it, so reordering these blocks would
            // misplace every later string.
            account.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountLength = buffer.getShort(offset + 150, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        short clearingBrokerLength = buffer.getShort(offset + 152, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (clearingBrokerLength >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
            resultingOffset += clearingBrokerLength;
        }
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdLength = buffer.getShort(offset + 154, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(correlationOrderId);

        AsciiStringFlyweight eventId = null;
        short eventIdLength = buffer.getShort(offset + 156, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }
        object.setEventId(eventId);

        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdLength = buffer.getShort(offset + 158, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId(externalOrderId);

        AsciiStringFlyweight moduleKey = null;
        short moduleKeyLength = buffer.getShort(offset + 160, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (moduleKeyLength >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, moduleKeyLength);
            resultingOffset += moduleKeyLength;
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        short orderIdLength = buffer.getShort(offset + 162, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdLength = buffer.getShort(offset + 164, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        short partyLength = buffer.getShort(offset + 166, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (partyLength >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, partyLength);
            resultingOffset += partyLength;
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        short portfolioKeyLength = buffer.getShort(offset + 168, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (portfolioKeyLength >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
            resultingOffset += portfolioKeyLength;
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight reason = null;
        short reasonLength = buffer.getShort(offset + 170, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            reason = this.reason;
            reason.wrap(buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason(reason);

        AsciiStringFlyweight requestId = null;
        short requestIdLength = buffer.getShort(offset + 172, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + 174, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        short traderGroupLength = buffer.getShort(offset + 176, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        short traderIdLength = buffer.getShort(offset + 178, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        short userDataLength = buffer.getShort(offset + 180, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        // The attribute length field holds an element count, not a byte count. A negative value
        // gives a null list, while zero gives the cleared, empty list.
        short attributesLength = buffer.getShort(offset + 182, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            // Clearing first keeps elements from the previous message out of this one, because the
            // same list instance is reused.
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // reuse() runs once, before the loop, so the create() calls below are paired with this
            // message's elements.
            factory.reuse();

            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create();
                // The list holds each decoder's own object rather than a copy made here. Elements
                // therefore stay tied to the factory's decoders and change when those are used
                // again.
                MutableCustomAttribute element = decoder.getObject();
                // Each element's start is aligned with a fixed value of 4 before decoding. Writer
                // and reader must agree on this padding, or every later element is read from the
                // wrong place.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                // The element decoder returns the offset past its own data, which becomes the
                // start for the next element.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // The returned offset is the end of this message, including attribute padding, so a caller
        // can use it to find whatever follows.
        return resultingOffset;
    }

    /**
     * Always returns 8, whatever the journal version passed in.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableOrderCancelRejectEvent object, Buffer buffer, int offset, int journalVersion) {
        // Offsets are accumulated in field order, so each field's position depends on which
        // earlier fields exist in this version. Adding or removing a step shifts everything after
        // it.
        int fieldsOffset = 0;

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

        // Before version 21 the field takes no space, so its offset equals TIMESTAMP_OFFSET. That
        // is harmless only because the read below is guarded by the same version check. For
        // version 20, ORIGINAL_TIMESTAMP_OFFSET and TIMESTAMP_OFFSET are both 120.
        int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 8;
        }

        int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        int LANSAREN_REJECT_CODE_OFFSET = fieldsOffset;
        fieldsOffset += 4;

        int SEQUENCE_NUMBER_OFFSET = fieldsOffset;
        fieldsOffset += 4;

        int VENDOR_REJECT_CODE_OFFSET = fieldsOffset;
        fieldsOffset += 4;

        int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        // clearingBroker's length field exists only from version 22. Below that, this offset
        // aliases the next field's offset and is never read.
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

        // moduleKey's length field exists only from version 21. Together with originalTimestamp
        // and portfolioKey, this shrinks the pre-21 root block by 8 + 2 + 2 = 12 bytes.
        int MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }

        int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        // party's length field exists only from version 22. Together with clearingBroker, this
        // shrinks the version-21 root block by 4 bytes.
        int PARTY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }

        int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }

        int REASON_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        int REQUEST_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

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

        int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        int ORDER_STATUS_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        int SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        // The total is 189 for version 22 and above, 185 for version 21, and 173 below 21. For
        // version 20, the enum bytes fall at 168..172, so variable data starts at offset+173.
        int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        // Older messages carry no originalTimestamp, so Long.MIN_VALUE is stored instead. Code
        // reading the event must treat that value as absent rather than as a real time.
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        } else {
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setLansarenRejectCode(buffer.getInt(offset + LANSAREN_REJECT_CODE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setVendorRejectCode(buffer.getInt(offset + VENDOR_REJECT_CODE_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // Variable data starts after the version's own root block size, not the fixed 189 used by
        // the other decode. Using 189 for an old message would skip real string bytes.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight account = null;
        short accountLength = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountLength = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountLength);
            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        // Both the length read and the cursor advance are skipped for older versions. Moving only
        // one of them would shift every following string.
        if (journalVersion >= 22) {
            short clearingBrokerLength = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
            if (clearingBrokerLength >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, clearingBrokerLength);
                resultingOffset += clearingBrokerLength;
            }
        }
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdLength = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdLength);
            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId(correlationOrderId);

        AsciiStringFlyweight eventId = null;
        short eventIdLength = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (eventIdLength >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdLength);
            resultingOffset += eventIdLength;
        }
        object.setEventId(eventId);

        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdLength = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdLength);
            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId(externalOrderId);

        // Below version 21, moduleKey is null and takes no bytes from the variable data.
        AsciiStringFlyweight moduleKey = null;
        if (journalVersion >= 21) {
            short moduleKeyLength = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
            if (moduleKeyLength >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, moduleKeyLength);
                resultingOffset += moduleKeyLength;
            }
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        short orderIdLength = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdLength);
            resultingOffset += orderIdLength;
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdLength = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdLength);
            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId(parentOrderId);

        // Below version 22, party is null and takes no bytes, the same as clearingBroker.
        AsciiStringFlyweight party = null;
        if (journalVersion >= 22) {
            short partyLength = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
            if (partyLength >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, partyLength);
                resultingOffset += partyLength;
            }
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        // Below version 21, portfolioKey is null and takes no bytes.
        if (journalVersion >= 21) {
            short portfolioKeyLength = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
            if (portfolioKeyLength >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, portfolioKeyLength);
                resultingOffset += portfolioKeyLength;
            }
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight reason = null;
        short reasonLength = buffer.getShort(offset + REASON_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            reason = this.reason;
            reason.wrap(buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason(reason);

        AsciiStringFlyweight requestId = null;
        short requestIdLength = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        short traderGroupLength = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupLength);
            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        short traderIdLength = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        short userDataLength = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataLength);
            resultingOffset += userDataLength;
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        // This read has no version guard, so every supported version carries an attribute count.
        // Its offset moves with the version, for example 182 in current messages and 166 below
        // version 21.
        short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderCancelRejectEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Unlike the unversioned decode, the padding comes from the element decoder for
                // this journal version. The version is also passed down, so nested attributes
                // follow the same layout rules.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // The return value is the offset past the last attribute or string, computed against this
        // version's layout.
        return resultingOffset;
    }
}
