/*
 * Decodes an order-replace event from a byte buffer into a reusable MutableOrderReplaceEvent. Each
 * record has a fixed root block of longs, one int, seventeen short length or count fields and five
 * enum bytes. Variable-length strings follow it, then a list of custom attributes, which are
 * delegated to CustomAttributeDecoder. One decode method reads the current layout at fixed
 * offsets. The other computes the offsets from a journal version, so that records written before
 * some fields existed still decode. All string flyweights, the attribute list and the attribute
 * decoders are decoder-owned and reused on every call, so a decoded event stays valid only until
 * the next decode.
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
 * A single-message decoder, so one instance fills the same target event again and again; it is not
 * meant to be shared between threads because its fields are overwritten on each decode.
 */
public final class OrderReplaceEventDecoder extends MonoDecoder<MutableOrderReplaceEvent> {

    /**
     * One flyweight per string field, created once and re-wrapped on every decode; the event
     * receives these very instances, so an event from an earlier decode sees them change when this
     * decoder runs again.
     */
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight originalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();
    /**
     * Shared list handed to every decoded event as its attributes; it is cleared at the start of
     * each attribute section, so callers must copy entries they need to keep past the next decode.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;

    /**
     * Supplies the per-element CustomAttributeDecoder instances; each decoded attribute is the
     * object owned by one of these decoders, so the list entries are recycled along with the
     * decoders.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Default wiring starts with room for 16 attributes in both the list and the decoder cache.
     */
    public OrderReplaceEventDecoder() {
        this(
                new MutableOrderReplaceEvent(),
                new ObjectArrayList<CustomAttribute>(16),
                new CachedFactory<>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets callers supply their own attribute list and decoder cache, for example to share or
     * pre-size them, while still creating a fresh target event.
     */
    public OrderReplaceEventDecoder(
            ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory
    ) {
        this(
                new MutableOrderReplaceEvent(),
                attributes,
                attributesFactory
        );
    }

    /**
     * Full constructor; the given event becomes the decoder's reusable object and the list and
     * factory are stored as is, so they must not be null when a record carries attributes.
     */
    public OrderReplaceEventDecoder(
            MutableOrderReplaceEvent object,
            ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory
    ) {
        // The numeric argument and the reusable object go to MonoDecoder unchanged; this class
        // never reads either back directly.
        super(1018, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderReplaceEvent newObject() {
        return new MutableOrderReplaceEvent();
    }

    @Override
    public int decode(MutableOrderReplaceEvent object, Buffer buffer, int offset) {
        // Seventeen 8-byte longs fill offsets 0 to 135, in encoder order, using the encoder's byte
        // order so both sides agree.
        object.setCurrency(buffer.getLong(offset + 0, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 112, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderReplaceEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderReplaceEventEncoder.BYTE_ORDER));
        // The sequence number is a 4-byte int at 136..139, which is why the first length field
        // starts at 140 rather than 144.
        object.setSequenceNumber(buffer.getInt(offset + 136, OrderReplaceEventEncoder.BYTE_ORDER));
        // The five enum fields are single bytes at 174..178, after the seventeen 2-byte length
        // fields that run from 140 to 173; each codec maps the byte to its enum value.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 174)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 175)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 176)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 177)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 178)));
        // Variable data starts right after the 179-byte root block, and each present string moves
        // this cursor forward by its length.
        int resultingOffset = offset + 179;

        // a negative length marks a null string
        AsciiStringFlyweight account = null;
        // Lengths live in the root block but the bytes are packed in field order after it, so the
        // strings must be read in exactly this order; reading one out of order would wrap the
        // wrong bytes.
        short accountSize = buffer.getShort(offset + 140, OrderReplaceEventEncoder.BYTE_ORDER);
        // A length of zero still takes this branch and yields an empty, non-null string that
        // consumes no bytes, unlike a negative length which yields null.
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }
        object.setAccount(account);
        // Example: account length 3 and clearingAccount length 5 put account at 179..181 and
        // clearingAccount at 182..186, leaving the cursor at 187.
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + 142, OrderReplaceEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }
        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        short clearingBrokerSize = buffer.getShort(offset + 144, OrderReplaceEventEncoder.BYTE_ORDER);
        if (clearingBrokerSize >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
            resultingOffset += clearingBrokerSize;
        }
        object.setClearingBroker(clearingBroker);
        // A null string (negative length) does not move the cursor, so the next present string
        // starts where the last present one ended.
        AsciiStringFlyweight correlationOrderId = null;
        short correlationOrderIdSize = buffer.getShort(offset + 146, OrderReplaceEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }
        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + 148, OrderReplaceEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }
        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + 150, OrderReplaceEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }
        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        short moduleKeySize = buffer.getShort(offset + 152, OrderReplaceEventEncoder.BYTE_ORDER);
        if (moduleKeySize >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
            resultingOffset += moduleKeySize;
        }
        object.setModuleKey(moduleKey);
        AsciiStringFlyweight orderId = null;
        short orderIdSize = buffer.getShort(offset + 154, OrderReplaceEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight originalOrderId = null;
        short originalOrderIdSize = buffer.getShort(offset + 156, OrderReplaceEventEncoder.BYTE_ORDER);
        if (originalOrderIdSize >= 0) {
            originalOrderId = this.originalOrderId;
            originalOrderId.wrap(buffer, resultingOffset, originalOrderIdSize);
            resultingOffset += originalOrderIdSize;
        }
        object.setOriginalOrderId(originalOrderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + 158, OrderReplaceEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }
        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        short partySize = buffer.getShort(offset + 160, OrderReplaceEventEncoder.BYTE_ORDER);
        if (partySize >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, partySize);
            resultingOffset += partySize;
        }
        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        short portfolioKeySize = buffer.getShort(offset + 162, OrderReplaceEventEncoder.BYTE_ORDER);
        if (portfolioKeySize >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
            resultingOffset += portfolioKeySize;
        }
        object.setPortfolioKey(portfolioKey);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + 164, OrderReplaceEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + 166, OrderReplaceEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }
        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + 168, OrderReplaceEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }
        object.setTraderId(traderId);
        // userData is the last string; after it the cursor points at the start of the attribute
        // section.
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + 170, OrderReplaceEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        // This short is an element count, not a byte length; a negative value gives a null
        // attribute list and leaves the shared list as it was.
        short attributesSize = buffer.getShort(offset + 172, OrderReplaceEventEncoder.BYTE_ORDER);
        if (attributesSize >= 0) {
            attributes = this.attributes;
            // Clearing before adding is needed because the same list carries the previous record's
            // attributes; a count of zero therefore gives an empty, non-null list.
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // The cache is reset once per record so the loop can draw its decoders again from the
            // start, and each create() supplies the decoder whose object becomes the next list
            // element.
            factory.reuse();
            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Each attribute begins on a 4-byte boundary in this layout, so the cursor is
                // rounded up first; for example a cursor of 187 becomes 188.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                // The attribute decoder returns the offset after its own data, which becomes the
                // start for the next element's alignment.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        // Set after the loop so the event sees either null or the fully populated shared list.
        object.setAttributes(attributes);
        // Points just past the last attribute, or past the last string when there are no
        // attributes; no padding is added after the final element.
        return resultingOffset;
    }

    /**
     * The record alignment is 8 for every journal version; the version parameter is accepted but
     * not used here.
     */
    public int getAlignment(int journalVersion) {
      return 8;
    }

    @Override
    public int decode(MutableOrderReplaceEvent object, Buffer buffer, int offset, int journalVersion) {

        // Each constant below takes the running offset after adding the size of the field before
        // it. A conditional increment therefore means the preceding field exists only from that
        // version on; otherwise the next field shares its offset and the absent field takes no
        // space.
        int fieldsOffset = 0;

        // fields added in later journal versions take no space in older layouts
        final int 
        CURRENCY_OFFSET = fieldsOffset,
        DESTINATION_ID_OFFSET = fieldsOffset += 8,
        EXCHANGE_ID_OFFSET = fieldsOffset += 8,
        PARENT_SOURCE_ID_OFFSET = fieldsOffset += 8,
        SEQUENCE_OFFSET = fieldsOffset += 8,
        SOURCE_ID_OFFSET = fieldsOffset += 8,
        AVERAGE_PRICE_OFFSET = fieldsOffset += 8,
        CUMULATIVE_QUANTITY_OFFSET = fieldsOffset += 8,
        DISPLAY_QUANTITY_OFFSET = fieldsOffset += 8,
        LIMIT_PRICE_OFFSET = fieldsOffset += 8,
        MIN_QUANTITY_OFFSET = fieldsOffset += 8,
        QUANTITY_OFFSET = fieldsOffset += 8,
        REMAINING_QUANTITY_OFFSET = fieldsOffset += 8,
        STOP_PRICE_OFFSET = fieldsOffset += 8,
        EXPIRE_TIME_OFFSET = fieldsOffset += 8,
        ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset += 8,
        TIMESTAMP_OFFSET = journalVersion >= 21 ? (fieldsOffset += 8) : fieldsOffset,
        SEQUENCE_NUMBER_OFFSET = fieldsOffset += 8,
        ACCOUNT_LENGTH_OFFSET = fieldsOffset += 4,
        CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset += 2,
        CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset += 2,
        CORRELATION_ORDER_ID_LENGTH_OFFSET = journalVersion >= 22 ? (fieldsOffset += 2) : fieldsOffset,
        EVENT_ID_LENGTH_OFFSET = fieldsOffset += 2,
        EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset += 2,
        MODULE_KEY_LENGTH_OFFSET = fieldsOffset += 2,
        ORDER_ID_LENGTH_OFFSET = journalVersion >= 21 ? (fieldsOffset += 2) : fieldsOffset,
        ORIGINAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset += 2,
        PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset += 2,
        PARTY_LENGTH_OFFSET = fieldsOffset += 2,
        PORTFOLIO_KEY_LENGTH_OFFSET = journalVersion >= 22 ? (fieldsOffset += 2) : fieldsOffset,
        SYMBOL_LENGTH_OFFSET = journalVersion >= 21 ? (fieldsOffset += 2) : fieldsOffset,
        TRADER_GROUP_LENGTH_OFFSET = fieldsOffset += 2,
        TRADER_ID_LENGTH_OFFSET = fieldsOffset += 2,
        USER_DATA_LENGTH_OFFSET = fieldsOffset += 2,
        ATTRIBUTES_LENGTH_OFFSET = fieldsOffset += 2,
        INSTRUMENT_TYPE_OFFSET = fieldsOffset += 2,
        ORDER_STATUS_OFFSET = fieldsOffset += 1,
        ORDER_TYPE_OFFSET = fieldsOffset += 1,
        SIDE_OFFSET = fieldsOffset += 1,
        TIME_IN_FORCE_OFFSET = fieldsOffset += 1,
        ROOT_BLOCK_SIZE = fieldsOffset += 1;

            // Worked sizes: at version 22 or later the offsets match the fixed layout and the root
            // block is 179 bytes. At version 21 clearingBroker and party lengths are absent,
            // giving 175. Below 21, originalTimestamp, moduleKey and portfolioKey are also absent,
            // giving 163.
            object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            // Below version 21 the originalTimestamp slot is not in the layout; its offset then
            // equals the timestamp offset, so reading it would return the timestamp.
            if (journalVersion >= 21) {
                object.setOriginalTimestamp(buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            } else {
                // Long.MIN_VALUE is the placeholder for a timestamp the old layout never carried.
                object.setOriginalTimestamp(Long.MIN_VALUE);
            }
            // At version 20 this reads offset 120, the slot that holds originalTimestamp in newer
            // layouts, because the 8 bytes for originalTimestamp were not counted.
            object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER));
            object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
            object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
            object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
            object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
            object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));
        // The cursor starts past the version-specific root block, 163, 175 or 179 bytes for the
        // three layouts traced above.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        // a negative length marks a null string
        AsciiStringFlyweight account = null;
        // String order in the variable section is the same across versions; only absent fields are
        // skipped, and they neither read a length nor move the cursor.
        short accountSize = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (accountSize >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, accountSize);
            resultingOffset += accountSize;
        }
        object.setAccount(account);
        AsciiStringFlyweight clearingAccount = null;
        short clearingAccountSize = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (clearingAccountSize >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, clearingAccountSize);
            resultingOffset += clearingAccountSize;
        }
        object.setClearingAccount(clearingAccount);
        AsciiStringFlyweight clearingBroker = null;
        // The clearingBroker length field exists only from version 22. Below that its offset
        // coincides with the correlationOrderId length, so it must not be read and the field stays
        // null.
        if (journalVersion >= 22) {
            short clearingBrokerSize = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
            if (clearingBrokerSize >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, clearingBrokerSize);
                resultingOffset += clearingBrokerSize;
            }
        }
        object.setClearingBroker(clearingBroker);
        AsciiStringFlyweight correlationOrderId = null;
        // At version 21 this reads offset 144, the slot that holds clearingBroker's length in a
        // version 22 record.
        short correlationOrderIdSize = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (correlationOrderIdSize >= 0) {
            correlationOrderId = this.correlationOrderId;
            correlationOrderId.wrap(buffer, resultingOffset, correlationOrderIdSize);
            resultingOffset += correlationOrderIdSize;
        }
        object.setCorrelationOrderId(correlationOrderId);
        AsciiStringFlyweight eventId = null;
        short eventIdSize = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (eventIdSize >= 0) {
            eventId = this.eventId;
            eventId.wrap(buffer, resultingOffset, eventIdSize);
            resultingOffset += eventIdSize;
        }
        object.setEventId(eventId);
        AsciiStringFlyweight externalOrderId = null;
        short externalOrderIdSize = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (externalOrderIdSize >= 0) {
            externalOrderId = this.externalOrderId;
            externalOrderId.wrap(buffer, resultingOffset, externalOrderIdSize);
            resultingOffset += externalOrderIdSize;
        }
        object.setExternalOrderId(externalOrderId);
        AsciiStringFlyweight moduleKey = null;
        // The moduleKey length exists only from version 21; an older record gives a null moduleKey
        // and no bytes are skipped for it.
        if (journalVersion >= 21) {
            short moduleKeySize = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
            if (moduleKeySize >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, moduleKeySize);
                resultingOffset += moduleKeySize;
            }
        }
        object.setModuleKey(moduleKey);
        AsciiStringFlyweight orderId = null;
        // Below version 21 this offset equals where moduleKey's length would be, 142 in a version
        // 20 record, because moduleKey added no space.
        short orderIdSize = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (orderIdSize >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, orderIdSize);
            resultingOffset += orderIdSize;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight originalOrderId = null;
        short originalOrderIdSize = buffer.getShort(offset + ORIGINAL_ORDER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (originalOrderIdSize >= 0) {
            originalOrderId = this.originalOrderId;
            originalOrderId.wrap(buffer, resultingOffset, originalOrderIdSize);
            resultingOffset += originalOrderIdSize;
        }
        object.setOriginalOrderId(originalOrderId);
        AsciiStringFlyweight parentOrderId = null;
        short parentOrderIdSize = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (parentOrderIdSize >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, parentOrderIdSize);
            resultingOffset += parentOrderIdSize;
        }
        object.setParentOrderId(parentOrderId);
        AsciiStringFlyweight party = null;
        // The party length exists only from version 22; at version 21 its offset equals
        // portfolioKey's length offset, 158, so reading it would pick up the wrong field.
        if (journalVersion >= 22) {
            short partySize = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
            if (partySize >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, partySize);
                resultingOffset += partySize;
            }
        }
        object.setParty(party);
        AsciiStringFlyweight portfolioKey = null;
        // The portfolioKey length exists only from version 21; below that its offset coincides
        // with the symbol length.
        if (journalVersion >= 21) {
            short portfolioKeySize = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
            if (portfolioKeySize >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, portfolioKeySize);
                resultingOffset += portfolioKeySize;
            }
        }
        object.setPortfolioKey(portfolioKey);
        AsciiStringFlyweight symbol = null;
        // The symbol offset shifts with portfolioKey: 148 at version 20, 160 at version 21 and 164
        // at version 22 or later.
        short symbolSize = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderGroup = null;
        short traderGroupSize = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (traderGroupSize >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, traderGroupSize);
            resultingOffset += traderGroupSize;
        }
        object.setTraderGroup(traderGroup);
        AsciiStringFlyweight traderId = null;
        short traderIdSize = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (traderIdSize >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, traderIdSize);
            resultingOffset += traderIdSize;
        }
        object.setTraderId(traderId);
        AsciiStringFlyweight userData = null;
        short userDataSize = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (userDataSize >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, userDataSize);
            resultingOffset += userDataSize;
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        // Same rules as the fixed layout: a negative count gives null and keeps the shared list
        // untouched, and zero gives an empty list.
        short attributesSize = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderReplaceEventEncoder.BYTE_ORDER);
        if (attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // The cache is reset once per record, so attribute decoders and their objects from the
            // previous call are handed out again.
            factory.reuse();
            for (int i = 0; i < attributesSize; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();
                // Alignment comes from the attribute decoder for this journal version rather than
                // a fixed 4, so an attribute's boundary can vary by version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                // The journal version is passed down so each attribute is read with the same
                // layout rules as its enclosing record.
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // Points just past the last attribute or string, which a caller can use as the start of
        // the following record.
        return resultingOffset;
    }
}
