/*
 * Writes an OrderListRequest as a fixed 40-byte root block, then the symbol bytes, the custom
 * attributes and the nested new-order requests, each list through its element encoder and
 * alignment. size() walks the same parts in the same order to give the end offset that encode will
 * reach. The constructor is private, so the shared INSTANCE is the only encoder.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class OrderListRequestEncoder extends MonoEncoder<OrderListRequest> {

    public static final OrderListRequestEncoder INSTANCE = new OrderListRequestEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Equals the sum the local offsets in encode arrive at: four longs (32), three two-byte slots
     * (6) and two enum bytes (2).
     */
    public static final int ROOT_BLOCK_SIZE = 40;

    private OrderListRequestEncoder() {
        super(1007);
    }

    @Override
    public int size(OrderListRequest object, int offset) {
        // Starts from offset, so the result is an end position rather than a byte count; at offset
        // 16 the root block alone takes it to 56.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getSymbol());
        size = sizeOfList(object.getAttributes(), CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT,
                size);
        size = sizeOfList(object.getOrders(), OrderNewRequestEncoder.INSTANCE, OrderNewRequestEncoder.ALIGNMENT, size);
        return size;
    }

    @Override
    public int encode(OrderListRequest object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(OrderListRequest object, MutableBuffer buffer, int offset, int version) {
        // Each constant takes the running total before adding its field's width. This gives the
        // symbol slot at 32, the attribute count at 34, the order count at 36, the contingency
        // byte at 38 and the instrument byte at 39. The local ROOT_BLOCK_SIZE hides the static one
        // and comes to the same 40.
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ORDERS_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CONTINGENCY_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + CONTINGENCY_TYPE_OFFSET, ContingencyTypeCodec.encode(object.getContingencyType()));
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT, resultingOffset, version);
        // Orders go after the attributes. The version is passed down so each nested new-order
        // request is written in the same layout version.
        resultingOffset = putList(buffer, offset + ORDERS_LENGTH_OFFSET, object.getOrders(),
                OrderNewRequestEncoder.INSTANCE, OrderNewRequestEncoder.ALIGNMENT, resultingOffset, version);
        return resultingOffset;
    }
}
