/*
 * Decodes an order trade cancel event from a buffer into a reusable MutableOrderTradeCancelEvent.
 * It reads a fixed root block of longs, one int, a table of short lengths and one-byte enum codes,
 * then the variable-length strings and custom attribute list that follow it in a fixed order. One
 * decode overload assumes the current 213-byte root block with literal offsets; the other rebuilds
 * the offsets from a journal version, so records written without some fields still parse. String
 * values are handed out as flyweights held in this decoder's fields, and attributes go into a list
 * and factory supplied at construction, so every decode call rewrites the same instances that
 * earlier results point to. Both overloads return the offset just past the last byte consumed.
 */
package lansaren.ember.message.trade;

import static lansaren.ember.message.trade.OrderTradeCancelEventEncoder.BYTE_ORDER;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Holds one set of string flyweights and one attribute list per instance, so the results of two
 * decodes on the same instance share those objects.
 */
public final class OrderTradeCancelEventDecoder extends MonoDecoder<MutableOrderTradeCancelEvent> {

    /**
     * Creates its own result object, plus an attribute list and decoder factory that are each
     * created with 16 as their size argument.
     */
    public OrderTradeCancelEventDecoder() {
        this(new MutableOrderTradeCancelEvent(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets the caller supply the attribute list and decoder factory, for example to share them
     * between decoders. Decoding clears that list, so any other holder of it sees its contents
     * replaced.
     */
    public OrderTradeCancelEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderTradeCancelEvent(), attributes, attributesFactory);
    }

    /**
     * Every constructor ends here. The list and factory are stored as given, with no null checks,
     * so a null list only fails once a record with a non-negative attribute count is decoded.
     */
    public OrderTradeCancelEventDecoder(MutableOrderTradeCancelEvent object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1022, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a fresh event that shares no state with the object given to the constructor, though
     * decoding into it still reuses this decoder's flyweights and attribute list.
     */
    @Override
    public MutableOrderTradeCancelEvent newObject() {
        return new MutableOrderTradeCancelEvent();
    }

    /**
     * Reads the current layout at literal offsets: longs from 0 to 160, the int sequence number at
     * 168, seventeen length shorts at 172 to 204 and seven enum codes at 206 to 212, giving a
     * 213-byte root block. These values must agree with the version-aware overload when
     * journalVersion is 22 or more.
     */
    @Override
    public int decode(MutableOrderTradeCancelEvent object, Buffer buffer, int offset) {
        // Every multi-byte read uses the encoder's BYTE_ORDER, so changing it there also changes
        // how stored records are read here.
        object.setCurrency(buffer.getLong(offset + 0, BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset + 112, BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset + 120, BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 128, BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 136, BYTE_ORDER));
        object.setSettlementDate(buffer.getLong(offset + 144, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 152, BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset + 160, BYTE_ORDER));
        // The 4-byte sequence number fills 168 to 171 and ends the numeric fields, which is why
        // the first length short sits at 172.
        object.setSequenceNumber(buffer.getInt(offset + 168, BYTE_ORDER));
        // The enum codes come after the length table even though the lengths are used later. Each
        // codec turns a single byte into its enum value.
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + 206)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 207)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + 208)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 209)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 210)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 211)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 212)));

        // variable-length fields follow the fixed root block; a negative length means null
        int resultingOffset = offset + 213;

        // Each string block follows the same steps. A negative length leaves the field null and
        // consumes nothing. Zero yields an empty, non-null flyweight. A positive length wraps that
        // many bytes at resultingOffset and advances it. For example, with an account length of 5
        // and a clearing account length of -1, the clearing broker bytes start at offset + 218.
        AsciiStringFlyweight account = null;
        {
            // Strings are consumed in this fixed order from one running offset, so their bytes
            // must appear in the buffer in the same order as these blocks.
            short size = buffer.getShort(offset + 172, BYTE_ORDER);
            if (size >= 0) {
                // The same final field is passed to the object on every call, so a later decode
                // rewraps the instance that an earlier result may still reference.
                account = this.account;
                account.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        // Called even when the value is null, which replaces whatever a previous decode left on
        // the object.
        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        {
            short size = buffer.getShort(offset + 174, BYTE_ORDER);
            if (size >= 0) {
                clearingAccount = this.clearingAccount;
                clearingAccount.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        {
            short size = buffer.getShort(offset + 176, BYTE_ORDER);
            if (size >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight correlationOrderId = null;
        {
            short size = buffer.getShort(offset + 178, BYTE_ORDER);
            if (size >= 0) {
                correlationOrderId = this.correlationOrderId;
                correlationOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setCorrelationOrderId(correlationOrderId);

        AsciiStringFlyweight eventId = null;
        {
            short size = buffer.getShort(offset + 180, BYTE_ORDER);
            if (size >= 0) {
                eventId = this.eventId;
                eventId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setEventId(eventId);

        AsciiStringFlyweight externalOrderId = null;
        {
            short size = buffer.getShort(offset + 182, BYTE_ORDER);
            if (size >= 0) {
                externalOrderId = this.externalOrderId;
                externalOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setExternalOrderId(externalOrderId);

        AsciiStringFlyweight moduleKey = null;
        {
            short size = buffer.getShort(offset + 184, BYTE_ORDER);
            if (size >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        {
            short size = buffer.getShort(offset + 186, BYTE_ORDER);
            if (size >= 0) {
                orderId = this.orderId;
                orderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        {
            short size = buffer.getShort(offset + 188, BYTE_ORDER);
            if (size >= 0) {
                parentOrderId = this.parentOrderId;
                parentOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        {
            short size = buffer.getShort(offset + 190, BYTE_ORDER);
            if (size >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        {
            short size = buffer.getShort(offset + 192, BYTE_ORDER);
            if (size >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight referenceEventId = null;
        {
            short size = buffer.getShort(offset + 194, BYTE_ORDER);
            if (size >= 0) {
                referenceEventId = this.referenceEventId;
                referenceEventId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setReferenceEventId(referenceEventId);

        AsciiStringFlyweight symbol = null;
        {
            short size = buffer.getShort(offset + 196, BYTE_ORDER);
            if (size >= 0) {
                symbol = this.symbol;
                symbol.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        {
            short size = buffer.getShort(offset + 198, BYTE_ORDER);
            if (size >= 0) {
                traderGroup = this.traderGroup;
                traderGroup.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        {
            short size = buffer.getShort(offset + 200, BYTE_ORDER);
            if (size >= 0) {
                traderId = this.traderId;
                traderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        {
            short size = buffer.getShort(offset + 202, BYTE_ORDER);
            if (size >= 0) {
                userData = this.userData;
                userData.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setUserData(userData);

        // This length is an element count, not a byte size. A negative count leaves attributes
        // null, while zero yields the shared list emptied.
        ObjectArrayList<CustomAttribute> attributes = null;
        {
            short size = buffer.getShort(offset + 204, BYTE_ORDER);
            if (size >= 0) {
                attributes = this.attributes;
                // The list is reused across decodes, so without this clear the elements of the
                // previous record would remain ahead of the new ones.
                attributes.clear();
                // reuse() is called once per record before any create(), and each list entry is
                // the object returned by its decoder's getObject(), so the entries belong to
                // decoders held by the factory.
                CachedFactory<CustomAttributeDecoder> factory = attributesFactory; factory.reuse();
                for (int i = 0; i < size; i++) {
                    CustomAttributeDecoder decoder = factory.create();
                    MutableCustomAttribute element = decoder.getObject();
                    // Each element starts on a 4-byte boundary. With offset 0 and no strings,
                    // resultingOffset is 213, so the first element is read from 216 and the three
                    // bytes in between are skipped.
                    resultingOffset = BitUtil.align(resultingOffset, 4);
                    // The element decoder returns the offset just past its own bytes, which
                    // becomes the base for aligning the next element.
                    resultingOffset = decoder.decode(element, buffer, resultingOffset);
                    attributes.add(element);
                }
            }
        }
        object.setAttributes(attributes);

        // The result is not rounded up after the last string or element.
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version and ignores its argument. The versioned decode below
     * calls the same method on CustomAttributeDecoder to align each attribute element, so this is
     * the matching answer for this event type.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Below version 21 there is no original timestamp and no module key or portfolio key length
     * slot. Below version 22 there is no clearing broker or party length slot. That gives a root
     * block of 213 bytes from version 22 on, 209 at version 21 and 197 below 21. Strings missing
     * from a version are never read and come back null.
     */
    @Override
    public int decode(MutableOrderTradeCancelEvent object, Buffer buffer, int offset, int journalVersion) {
        // root block layout depends on the journal version: fields absent in older versions take no space
        int currentOffset = 0;
        // Offsets are relative to the record start and are rebuilt on every call, in the same
        // field order as the literal offsets of the other overload.
        final int CURRENCY_OFFSET = currentOffset;
        currentOffset += 8;
        final int DESTINATION_ID_OFFSET = currentOffset;
        currentOffset += 8;
        final int EXCHANGE_ID_OFFSET = currentOffset;
        currentOffset += 8;
        final int PARENT_SOURCE_ID_OFFSET = currentOffset;
        currentOffset += 8;
        final int SEQUENCE_OFFSET = currentOffset;
        currentOffset += 8;
        final int SOURCE_ID_OFFSET = currentOffset;
        currentOffset += 8;
        final int AVERAGE_PRICE_OFFSET = currentOffset;
        currentOffset += 8;
        final int CUMULATIVE_QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int DISPLAY_QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int LIMIT_PRICE_OFFSET = currentOffset;
        currentOffset += 8;
        final int MIN_QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int REMAINING_QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int STOP_PRICE_OFFSET = currentOffset;
        currentOffset += 8;
        final int TRADE_PRICE_OFFSET = currentOffset;
        currentOffset += 8;
        final int TRADE_QUANTITY_OFFSET = currentOffset;
        currentOffset += 8;
        final int EXPIRE_TIME_OFFSET = currentOffset;
        currentOffset += 8;
        // Below version 21 this offset is recorded but not advanced, so SETTLEMENT_DATE_OFFSET
        // equals it. For version 20 the settlement date is read at 136 instead of 144, and every
        // later field moves back 8 bytes.
        final int ORIGINAL_TIMESTAMP_OFFSET = currentOffset;
        if (journalVersion >= 21) {
            currentOffset += 8;
        }
        final int SETTLEMENT_DATE_OFFSET = currentOffset;
        currentOffset += 8;
        final int TIMESTAMP_OFFSET = currentOffset;
        currentOffset += 8;
        final int TRADE_DATE_OFFSET = currentOffset;
        currentOffset += 8;
        // At version 22 this lands on 168 and the first length slot on 172, the same values the
        // other overload uses as literals.
        final int SEQUENCE_NUMBER_OFFSET = currentOffset;
        currentOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        // Below version 22 this 2-byte slot is not reserved, so CORRELATION_ORDER_ID_LENGTH_OFFSET
        // gets the same value.
        final int CLEARING_BROKER_LENGTH_OFFSET = currentOffset;
        if (journalVersion >= 22) {
            currentOffset += 2;
        }
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = currentOffset;
        if (journalVersion >= 21) {
            currentOffset += 2;
        }
        final int ORDER_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        // Party and portfolio key slots are dropped independently. The reference event id length
        // therefore sits 4 bytes after this slot at version 22, 2 bytes after it at version 21,
        // and at the same offset below 21.
        final int PARTY_LENGTH_OFFSET = currentOffset;
        if (journalVersion >= 22) {
            currentOffset += 2;
        }
        final int PORTFOLIO_KEY_LENGTH_OFFSET = currentOffset;
        if (journalVersion >= 21) {
            currentOffset += 2;
        }
        final int REFERENCE_EVENT_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = currentOffset;
        currentOffset += 2;
        // The seven enum codes always close the root block, so they also move when earlier slots
        // are dropped: at version 20 the aggressor side is at 190 instead of 206.
        final int AGGRESSOR_SIDE_OFFSET = currentOffset;
        currentOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = currentOffset;
        currentOffset += 1;
        final int MULTI_LEG_REPORTING_TYPE_OFFSET = currentOffset;
        currentOffset += 1;
        final int ORDER_STATUS_OFFSET = currentOffset;
        currentOffset += 1;
        final int ORDER_TYPE_OFFSET = currentOffset;
        currentOffset += 1;
        final int SIDE_OFFSET = currentOffset;
        currentOffset += 1;
        final int TIME_IN_FORCE_OFFSET = currentOffset;
        currentOffset += 1;

        // Variable-length data for this version begins here, and the value is 213 from version 22
        // on, matching the literal in the other overload.
        final int ROOT_BLOCK_SIZE = currentOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, BYTE_ORDER));
        object.setTradePrice(buffer.getLong(offset + TRADE_PRICE_OFFSET, BYTE_ORDER));
        object.setTradeQuantity(buffer.getLong(offset + TRADE_QUANTITY_OFFSET, BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, BYTE_ORDER));
        // Before version 21 nothing is stored for this field, and the bytes at its offset belong
        // to the settlement date, so Long.MIN_VALUE is set instead of reading them.
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, BYTE_ORDER));
        }
        else {
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setSettlementDate(buffer.getLong(offset + SETTLEMENT_DATE_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        object.setTradeDate(buffer.getLong(offset + TRADE_DATE_OFFSET, BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, BYTE_ORDER));
        object.setAggressorSide(AggressorIndicatorCodec.decode(buffer.getByte(offset + AGGRESSOR_SIDE_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setMultiLegReportingType(MultiLegReportingTypeCodec.decode(buffer.getByte(offset + MULTI_LEG_REPORTING_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // Strings start right after the root block sized for this version, for example at offset +
        // 197 for a version 20 record.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight account = null;
        {
            short size = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                account = this.account;
                account.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        {
            short size = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                clearingAccount = this.clearingAccount;
                clearingAccount.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        // The version gate matters as well as the length check. In an older record this slot holds
        // the correlation order id length, so reading it would wrap those bytes as the clearing
        // broker, and every later string would then be misplaced.
        if (journalVersion >= 22) {
            short size = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }

        // Null for records before version 22, as is party. Module key and portfolio key are
        // likewise null before version 21.
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight correlationOrderId = null;
        {
            short size = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                correlationOrderId = this.correlationOrderId;
                correlationOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setCorrelationOrderId(correlationOrderId);

        AsciiStringFlyweight eventId = null;
        {
            short size = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                eventId = this.eventId;
                eventId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setEventId(eventId);

        AsciiStringFlyweight externalOrderId = null;
        {
            short size = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                externalOrderId = this.externalOrderId;
                externalOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setExternalOrderId(externalOrderId);

        AsciiStringFlyweight moduleKey = null;
        // Skipped below version 21 for the same reason as clearing broker, because
        // MODULE_KEY_LENGTH_OFFSET then names the order id length slot.
        if (journalVersion >= 21) {
            short size = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        {
            short size = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                orderId = this.orderId;
                orderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        {
            short size = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                parentOrderId = this.parentOrderId;
                parentOrderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        // Before version 22 this offset is the portfolio key length slot at version 21, and the
        // reference event id length slot below 21, hence the gate.
        if (journalVersion >= 22) {
            short size = buffer.getShort(offset + PARTY_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        if (journalVersion >= 21) {
            short size = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight referenceEventId = null;
        {
            short size = buffer.getShort(offset + REFERENCE_EVENT_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                referenceEventId = this.referenceEventId;
                referenceEventId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setReferenceEventId(referenceEventId);

        AsciiStringFlyweight symbol = null;
        {
            short size = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                symbol = this.symbol;
                symbol.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        {
            short size = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                traderGroup = this.traderGroup;
                traderGroup.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        {
            short size = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                traderId = this.traderId;
                traderId.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        {
            short size = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                userData = this.userData;
                userData.wrap(buffer, resultingOffset, size);
                resultingOffset += size;
            }
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        {
            // Attributes exist in every version, so only the count decides between null and a
            // refilled list.
            short size = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, BYTE_ORDER);
            if (size >= 0) {
                attributes = this.attributes;
                attributes.clear();
                CachedFactory<CustomAttributeDecoder> factory = attributesFactory; factory.reuse();
                for (int i = 0; i < size; i++) {
                    CustomAttributeDecoder decoder = factory.create();
                    MutableCustomAttribute element = decoder.getObject();
                    // Unlike the current-layout overload, the padding comes from the element
                    // decoder for this journal version rather than a fixed 4. The element is also
                    // decoded with the same version, so its own layout can vary too.
                    resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                    resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                    attributes.add(element);
                }
            }
        }
        object.setAttributes(attributes);

        // Same contract as the other overload: the offset just past the last string or attribute
        // consumed, without trailing padding.
        return resultingOffset;
    }

    /**
     * One flyweight per string field, created once and used by both decode overloads. Each decode
     * passes these same instances to the event's setters, so a setter that keeps the reference
     * sees later decodes rewrap it.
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
     * Supplied by the constructor and possibly shared. It is cleared and refilled by every decode
     * that finds a non-negative attribute count.
     */
    protected final lansaren.util.collections.generated.ObjectArrayList<CustomAttribute> attributes;
    /**
     * Supplies one CustomAttributeDecoder per attribute element. reuse() is called on it at the
     * start of every non-null attribute section.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;
}
