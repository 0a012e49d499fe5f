/*
 * Serializes an order-discard request into a buffer as a fixed 41-byte root block followed by
 * variable data: three strings, then a list of custom attributes written through
 * CustomAttributeEncoder. size predicts the end offset of a record placed at a given offset, and
 * encode writes the record and returns its end offset, so both must add the same parts in the same
 * order. The root block holds four longs, four two-byte length slots and one instrument-type byte,
 * and the variable parts follow it in the order of those slots.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.ember.message.trade.CustomAttributeEncoder;

import static lansaren.ember.message.common.CodecUtil.*;

public final class OrderDiscardRequestEncoder extends MonoEncoder<OrderDiscardRequest> {

    /**
     * Shared instance; the constructor is private, so this is the only way to get one.
     */
    public static final OrderDiscardRequestEncoder INSTANCE = new OrderDiscardRequestEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * 4 longs (32) + 4 length slots (8) + 1 instrument-type byte = 41, the same total that encode
     * computes in its local ROOT_BLOCK_SIZE.
     */
    public static final int ROOT_BLOCK_SIZE = 41;

    private OrderDiscardRequestEncoder() {
        super(1032);
    }

    @Override
    public int size(OrderDiscardRequest object, int offset) {
        // Returns an end offset, not a bare length: for offset 100 and string lengths 3, 0 and 4
        // the total is 100 + 41 + 7 = 148 before the attribute list is added.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getOrderId()) + length(object.getReason())
                + length(object.getSymbol());
        // The list is sized with the attribute encoder's own alignment, the same arguments putList
        // receives in encode.
        size = sizeOfList(object.getAttributes(), CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT,
                size);
        return size;
    }

    @Override
    public int encode(OrderDiscardRequest object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(OrderDiscardRequest object, MutableBuffer buffer, int offset, int version) {
        int fieldsOffset = 0;
        // Offsets are relative to the record start and follow field order, so inserting or
        // resizing a field shifts every later slot, and whatever reads this layout has to shift
        // with it.
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REASON_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        // The fixed fields are placed by the table above; the length slots are left for putString
        // and putList to fill as each variable part is written.
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Variable data starts right after the root block, and each call returns where the next
        // part begins, so the strings and the list lie end to end in this order.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ORDER_ID_LENGTH_OFFSET, object.getOrderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        // Only the list receives the version argument; the strings and fixed fields are written
        // the same way for any version.
        resultingOffset = putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT, resultingOffset, version);
        return resultingOffset;
    }
}
