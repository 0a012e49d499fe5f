/*
 * Turns a binary order-reject record into a MutableOrderRejectEvent, working out the fixed-block
 * layout for the requested version before reading anything. The fixed block holds 8-byte numbers,
 * then 4-byte codes, then a 2-byte slot for each string and one for the attribute count, then one
 * byte per enum. The string bytes and the attribute elements follow the block in slot order.
 * decode reads the block, then walks a running offset through the variable part and returns where
 * the record ends. The string flyweights, the attribute list and its decoder factory are fields of
 * the decoder and are handed to every call.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

import static lansaren.ember.message.common.CodecUtil.*;

public final class OrderRejectEventDecoder extends MonoDecoder<MutableOrderRejectEvent> {

    /**
     * Each string field has its own flyweight, which is passed to getString on every call.
     * clearingBroker, moduleKey, party and portfolioKey are allocated even when the version means
     * they are never read.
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
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();
    /**
     * Reusable attribute list and element-decoder factory. The two- and three-argument
     * constructors let a caller supply them; the default constructor creates both with capacity
     * 16.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Creates its own event object, list and factory; the factory builds CustomAttributeDecoder
     * instances through the constructor reference.
     */
    public OrderRejectEventDecoder() {
        this(new MutableOrderRejectEvent(), new ObjectArrayList<>(16), new CachedFactory<>(16,
                CustomAttributeDecoder::new));
    }

    public OrderRejectEventDecoder(ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderRejectEvent(), attributes, attributesFactory);
    }

    /**
     * The supplied event object goes to MonoDecoder, and the list and factory are stored for
     * decode to reuse.
     */
    public OrderRejectEventDecoder(MutableOrderRejectEvent object, ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1013, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a fresh event, unlike the decode methods, which fill whatever object they are given.
     */
    @Override
    public MutableOrderRejectEvent newObject() {
        return new MutableOrderRejectEvent();
    }

    /**
     * Uses the VERSION constant as the layout version; a record written with an older layout must
     * go through the four-argument overload with its real version.
     */
    @Override
    public int decode(MutableOrderRejectEvent object, Buffer buffer, int offset) {
        return decode(object, buffer, offset, VERSION);
    }

    /**
     * The version argument is ignored; the alignment always comes from the encoder's constant.
     */
    public int getAlignment(int version) {
        return OrderRejectEventEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableOrderRejectEvent object, Buffer buffer, int offset, int version) {
        // Offsets are rebuilt on each call because the version changes the layout: version 21 adds
        // the original timestamp and the module-key and portfolio-key slots, and version 22 adds
        // the clearing-broker and party slots. When a gated slot is absent, its offset equals the
        // next field's, but it is never read, because each read repeats the same version test.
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
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset; if (version >= 21) fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int LANSAREN_REJECT_CODE_OFFSET = fieldsOffset; fieldsOffset += 4;
        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset; fieldsOffset += 4;
        final int VENDOR_REJECT_CODE_OFFSET = fieldsOffset; fieldsOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset; if (version >= 22) fieldsOffset += 2;
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset; if (version >= 21) fieldsOffset += 2;
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset; if (version >= 22) fieldsOffset += 2;
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset; if (version >= 21) fieldsOffset += 2;
        final int REASON_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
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
        // Root block size by version: from version 22 it is 17 longs (136) + 12 + 17 slots (34) +
        // 5 = 187; version 21 lacks two slots, giving 183; below 21, 128 + 12 + 13 slots (26) + 5
        // = 171.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + AVERAGE_PRICE_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + CUMULATIVE_QUANTITY_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + REMAINING_QUANTITY_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        // Without the slot, the original timestamp is set to Long.MIN_VALUE instead of reading the
        // neighbouring timestamp field.
        object.setOriginalTimestamp(version >= 21 ? buffer.getLong(offset + ORIGINAL_TIMESTAMP_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER) : Long.MIN_VALUE);
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setLansarenRejectCode(buffer.getInt(offset + LANSAREN_REJECT_CODE_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + SEQUENCE_NUMBER_OFFSET, OrderRejectEventEncoder.BYTE_ORDER));
        object.setVendorRejectCode(buffer.getInt(offset + VENDOR_REJECT_CODE_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER));
        // Enum bytes go through the ordinal codecs, so -1 gives null and any other byte must be a
        // valid index into that enum's constants.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + ORDER_STATUS_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // Variable data starts right after the root block. Each string is read at the running
        // offset, and the offset then moves past it. The strings must therefore be read in the
        // writer's slot order, or every later string shifts.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setAccount(getString(buffer, offset + ACCOUNT_LENGTH_OFFSET, account, resultingOffset));
        resultingOffset += length(object.getAccount());
        object.setClearingAccount(getString(buffer, offset + CLEARING_ACCOUNT_LENGTH_OFFSET, clearingAccount,
                resultingOffset));
        resultingOffset += length(object.getClearingAccount());
        // Before version 22 no clearing-broker bytes exist, so the field is set to null and
        // getString is not called for it; the same holds for moduleKey, party and portfolioKey
        // below their versions.
        object.setClearingBroker(version >= 22 ? getString(buffer, offset + CLEARING_BROKER_LENGTH_OFFSET,
                clearingBroker, resultingOffset) : null);
        resultingOffset += length(object.getClearingBroker());
        object.setCorrelationOrderId(getString(buffer, offset + CORRELATION_ORDER_ID_LENGTH_OFFSET,
                correlationOrderId, resultingOffset));
        resultingOffset += length(object.getCorrelationOrderId());
        object.setEventId(getString(buffer, offset + EVENT_ID_LENGTH_OFFSET, eventId, resultingOffset));
        resultingOffset += length(object.getEventId());
        object.setExternalOrderId(getString(buffer, offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, externalOrderId,
                resultingOffset));
        resultingOffset += length(object.getExternalOrderId());
        object.setModuleKey(version >= 21 ? getString(buffer, offset + MODULE_KEY_LENGTH_OFFSET, moduleKey,
                resultingOffset) : null);
        resultingOffset += length(object.getModuleKey());
        object.setOrderId(getString(buffer, offset + ORDER_ID_LENGTH_OFFSET, orderId, resultingOffset));
        resultingOffset += length(object.getOrderId());
        object.setParentOrderId(getString(buffer, offset + PARENT_ORDER_ID_LENGTH_OFFSET, parentOrderId,
                resultingOffset));
        resultingOffset += length(object.getParentOrderId());
        object.setParty(version >= 22 ? getString(buffer, offset + PARTY_LENGTH_OFFSET, party, resultingOffset) : null);
        resultingOffset += length(object.getParty());
        object.setPortfolioKey(version >= 21 ? getString(buffer, offset + PORTFOLIO_KEY_LENGTH_OFFSET, portfolioKey,
                resultingOffset) : null);
        resultingOffset += length(object.getPortfolioKey());
        object.setReason(getString(buffer, offset + REASON_LENGTH_OFFSET, reason, resultingOffset));
        resultingOffset += length(object.getReason());
        object.setSymbol(getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        object.setTraderGroup(getString(buffer, offset + TRADER_GROUP_LENGTH_OFFSET, traderGroup, resultingOffset));
        resultingOffset += length(object.getTraderGroup());
        object.setTraderId(getString(buffer, offset + TRADER_ID_LENGTH_OFFSET, traderId, resultingOffset));
        resultingOffset += length(object.getTraderId());
        object.setUserData(getString(buffer, offset + USER_DATA_LENGTH_OFFSET, userData, resultingOffset));
        resultingOffset += length(object.getUserData());

        // A negative count leaves the event's attributes null. A count of zero or more clears the
        // shared list, calls reuse on the factory and decodes that many elements. The same list
        // instance is therefore passed to setAttributes on every such call.
        ObjectArrayList<CustomAttribute> attributes = null;
        final short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET,
                OrderRejectEventEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            attributesFactory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = attributesFactory.create();
                // Each element starts at the running offset aligned to what the element decoder
                // reports for this version. The element's decode returns the offset after it,
                // which becomes the start for the next element.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(version));
                resultingOffset = decoder.decode(decoder.getObject(), buffer, resultingOffset, version);
                attributes.add(decoder.getObject());
            }
        }
        object.setAttributes(attributes);
        // The returned value is an absolute offset just past the last string or attribute, not a
        // length.
        return resultingOffset;
    }
}
