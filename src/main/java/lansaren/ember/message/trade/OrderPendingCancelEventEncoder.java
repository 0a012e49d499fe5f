/*
 * Writes an OrderPendingCancelEvent in a layout that depends on the version passed to encode. The
 * root block holds longs, the sequence number, two-byte string length slots, the attribute count
 * and five enum bytes, and fields added in later versions take up room only when the version
 * allows them. After the block, up to seventeen strings and then the attribute list are appended
 * in slot order. size() takes no version and counts the fullest layout.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class OrderPendingCancelEventEncoder extends MonoEncoder<OrderPendingCancelEvent> {

    public static final OrderPendingCancelEventEncoder INSTANCE = new OrderPendingCancelEventEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Size of the fullest root block, with every version-gated field present: fifteen longs (120),
     * original timestamp and timestamp (16), the int sequence number (4), eighteen two-byte slots
     * (36) and five enum bytes (5).
     */
    public static final int ROOT_BLOCK_SIZE = 181;

    private OrderPendingCancelEventEncoder() {
        // Passes the id 1014 to MonoEncoder. The constructor is private, so INSTANCE is the only
        // encoder.
        super(1014);
    }

    @Override
    public int size(OrderPendingCancelEvent object, int offset) {
        // Counts the 181-byte block and all seventeen strings whatever version encode will use.
        // For version 20, for example, the block alone is 16 bytes more than encode writes.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getAccount()) + length(object.getClearingAccount())
                + length(object.getClearingBroker()) + length(object.getCorrelationOrderId())
                + length(object.getEventId()) + length(object.getExternalOrderId()) + length(object.getModuleKey())
                + length(object.getOrderId()) + length(object.getParentOrderId()) + length(object.getParty())
                + length(object.getPortfolioKey()) + length(object.getReason()) + length(object.getRequestId())
                + length(object.getSymbol()) + length(object.getTraderGroup()) + length(object.getTraderId())
                + length(object.getUserData());
        size = sizeOfList(object.getAttributes(), CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT,
                size);
        return size;
    }

    @Override
    public int encode(OrderPendingCancelEvent object, MutableBuffer buffer, int offset) {
        // Uses the base class's VERSION, so callers that give no version get that layout.
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(OrderPendingCancelEvent object, MutableBuffer buffer, int offset, int version) {
        // A gated field takes its offset before the guarded increment. When the version is too
        // low, it shares the next field's offset and adds no width, and the write below is skipped
        // by the same test, so nothing collides.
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
        // The original timestamp exists from version 21. Below that version, the timestamp moves
        // from 128 to 120 and the sequence number from 136 to 128.
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset; if (version >= 21) fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset; fieldsOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // Clearing broker and party slots appear from version 22, and module and portfolio key
        // slots from version 21; each missing slot shifts every later slot down by two bytes.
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
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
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
        // Shadows the static constant. It is 181 for version 22 and up, 177 for version 21 (no
        // clearing broker or party slot), and 165 below 21 (also no original timestamp, module key
        // or portfolio key).
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        // With all fields present, the root reads: longs at 0 to 112, original timestamp at 120,
        // timestamp at 128, sequence number at 136, string slots 140 through 172, attribute count
        // at 174, and enum bytes 176 through 180.
        buffer.putLong(offset + CURRENCY_OFFSET, object.getCurrency(), BYTE_ORDER);
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + EXCHANGE_ID_OFFSET, object.getExchangeId(), BYTE_ORDER);
        buffer.putLong(offset + PARENT_SOURCE_ID_OFFSET, object.getParentSourceId(), BYTE_ORDER);
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + AVERAGE_PRICE_OFFSET, object.getAveragePrice(), BYTE_ORDER);
        buffer.putLong(offset + CUMULATIVE_QUANTITY_OFFSET, object.getCumulativeQuantity(), BYTE_ORDER);
        buffer.putLong(offset + DISPLAY_QUANTITY_OFFSET, object.getDisplayQuantity(), BYTE_ORDER);
        buffer.putLong(offset + LIMIT_PRICE_OFFSET, object.getLimitPrice(), BYTE_ORDER);
        buffer.putLong(offset + MIN_QUANTITY_OFFSET, object.getMinQuantity(), BYTE_ORDER);
        buffer.putLong(offset + QUANTITY_OFFSET, object.getQuantity(), BYTE_ORDER);
        buffer.putLong(offset + REMAINING_QUANTITY_OFFSET, object.getRemainingQuantity(), BYTE_ORDER);
        buffer.putLong(offset + STOP_PRICE_OFFSET, object.getStopPrice(), BYTE_ORDER);
        buffer.putLong(offset + EXPIRE_TIME_OFFSET, object.getExpireTime(), BYTE_ORDER);
        // Each gated write repeats the test that gated its offset, since at the shared offset it
        // would land on the next field's bytes.
        if (version >= 21)
            buffer.putLong(offset + ORIGINAL_TIMESTAMP_OFFSET, object.getOriginalTimestamp(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putInt(offset + SEQUENCE_NUMBER_OFFSET, object.getSequenceNumber(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));
        buffer.putByte(offset + ORDER_STATUS_OFFSET, OrderStatusCodec.encode(object.getOrderStatus()));
        buffer.putByte(offset + ORDER_TYPE_OFFSET, OrderTypeCodec.encode(object.getOrderType()));
        buffer.putByte(offset + SIDE_OFFSET, SideCodec.encode(object.getSide()));
        buffer.putByte(offset + TIME_IN_FORCE_OFFSET, TimeInForceCodec.encode(object.getTimeInForce()));

        // Strings follow the block in slot order. Each putString is given its length slot and the
        // current data offset, and returns the offset after its data. A decoder must read them in
        // this order, skipping the same version-gated ones.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ACCOUNT_LENGTH_OFFSET, object.getAccount(), resultingOffset);
        resultingOffset = putString(buffer, offset + CLEARING_ACCOUNT_LENGTH_OFFSET, object.getClearingAccount(),
                resultingOffset);
        // Below version 22, no clearing broker bytes are written and its slot does not exist, so
        // the value is left out of the encoding.
        if (version >= 22)
            resultingOffset = putString(buffer, offset + CLEARING_BROKER_LENGTH_OFFSET, object.getClearingBroker(),
                    resultingOffset);
        resultingOffset = putString(buffer, offset + CORRELATION_ORDER_ID_LENGTH_OFFSET,
                object.getCorrelationOrderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + EVENT_ID_LENGTH_OFFSET, object.getEventId(), resultingOffset);
        resultingOffset = putString(buffer, offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, object.getExternalOrderId(),
                resultingOffset);
        // The module key, like the portfolio key below, is kept only from version 21.
        if (version >= 21)
            resultingOffset = putString(buffer, offset + MODULE_KEY_LENGTH_OFFSET, object.getModuleKey(),
                    resultingOffset);
        resultingOffset = putString(buffer, offset + ORDER_ID_LENGTH_OFFSET, object.getOrderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + PARENT_ORDER_ID_LENGTH_OFFSET, object.getParentOrderId(),
                resultingOffset);
        if (version >= 22)
            resultingOffset = putString(buffer, offset + PARTY_LENGTH_OFFSET, object.getParty(), resultingOffset);
        if (version >= 21)
            resultingOffset = putString(buffer, offset + PORTFOLIO_KEY_LENGTH_OFFSET, object.getPortfolioKey(),
                    resultingOffset);
        resultingOffset = putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), resultingOffset);
        resultingOffset = putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_GROUP_LENGTH_OFFSET, object.getTraderGroup(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_ID_LENGTH_OFFSET, object.getTraderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + USER_DATA_LENGTH_OFFSET, object.getUserData(), resultingOffset);
        // Attributes come last. The version is passed so each CustomAttribute is written at the
        // same layout version.
        resultingOffset = putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT, resultingOffset, version);
        // End offset after the last attribute; when encoding starts at 0, it equals the number of
        // bytes written.
        return resultingOffset;
    }
}
