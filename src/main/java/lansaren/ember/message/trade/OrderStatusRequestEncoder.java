/*
 * Writes an OrderStatusRequest into a buffer as a 50-byte fixed block followed by its strings and
 * attribute elements, and reports how far such a record would reach. encode stores the longs and
 * enum bytes at fixed offsets, then chains putString and putList calls, each returning the next
 * offset, in the order the decoder reads them. size adds up the same parts from a given starting
 * offset.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Type id 1004: the lowest free one among the requests (1001 new ... 1007 list). */
public final class OrderStatusRequestEncoder extends MonoEncoder<OrderStatusRequest> {

    /**
     * The class has no fields of its own beyond these constants, so the one instance serves every
     * caller.
     */
    public static final OrderStatusRequestEncoder INSTANCE = new OrderStatusRequestEncoder();

    /**
     * Returned by getAlignment for every version.
     */
    public static final int ALIGNMENT = 8;

    /**
     * 4 longs (32) + 8 two-byte slots (16) + 2 enum bytes = 50. OrderStatusRequestDecoder uses
     * this constant to find the first string, so it must equal the size encode computes.
     */
    public static final int ROOT_BLOCK_SIZE = 50;

    private OrderStatusRequestEncoder() {
        super(1004);
    }

    /**
     * Returns an end position, not a byte count: it starts from offset, adds the root block and
     * every string length, then lets sizeOfList add the attribute elements with their alignment.
     */
    @Override
    public int size(OrderStatusRequest object, int offset) {
        int size = offset + ROOT_BLOCK_SIZE + length(object.getAccount()) + length(object.getCorrelationOrderId())
                + length(object.getExternalOrderId()) + length(object.getOrderId()) + length(object.getRequestId())
                + length(object.getSymbol()) + length(object.getTraderId());
        size = sizeOfList(object.getAttributes(), CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT,
                size);
        return size;
    }

    /**
     * Encodes with the VERSION constant, which putList also receives for the elements.
     */
    @Override
    public int encode(OrderStatusRequest object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    /**
     * The local layout lists the fields in the same order as the decoder's fixed offsets and ends
     * at 50, like the static ROOT_BLOCK_SIZE it shadows.
     */
    @Override
    public int encode(OrderStatusRequest object, MutableBuffer buffer, int offset, int version) {
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));
        buffer.putByte(offset + SIDE_OFFSET, SideCodec.encode(object.getSide()));

        // Each putString takes a slot position and the running offset and returns the next offset,
        // so the call order sets the byte order the decoder depends on.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ACCOUNT_LENGTH_OFFSET, object.getAccount(), resultingOffset);
        resultingOffset = putString(buffer, offset + CORRELATION_ORDER_ID_LENGTH_OFFSET,
                object.getCorrelationOrderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, object.getExternalOrderId(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + ORDER_ID_LENGTH_OFFSET, object.getOrderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_ID_LENGTH_OFFSET, object.getTraderId(), resultingOffset);
        // putList receives the count slot position, the element alignment and the version; the end
        // offset it returns is what encode returns.
        resultingOffset = putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT, resultingOffset, version);
        return resultingOffset;
    }
}
