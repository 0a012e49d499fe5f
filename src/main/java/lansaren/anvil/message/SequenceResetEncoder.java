/*
 * Writes a SequenceReset as one fixed block that holds its sequence as a long at offset 0. The
 * block is eight bytes in total and aligned to eight bytes. The constructor is private, so
 * INSTANCE is the only encoder. Both encode overloads write the same layout and return the offset
 * just past the block, which is the value size reports for the same start offset.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

public final class SequenceResetEncoder extends MonoEncoder<SequenceReset> {

    public static final SequenceResetEncoder INSTANCE = new SequenceResetEncoder();

    // Alignment
    public static final int ALIGNMENT = 8;

    // Field offsets
    public static final int SEQUENCE_OFFSET = 0;

    // Block size
    public static final int ROOT_BLOCK_SIZE = 8;

    private SequenceResetEncoder() {
        super(SequenceReset.MESSAGE_TYPE);
    }

    @Override
    public int size(SequenceReset object, int offset) {
        // Returns the end offset, not a length: a start of 16 gives 24.
        return offset + ROOT_BLOCK_SIZE;
    }

    @Override
    public int encode(SequenceReset object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(SequenceReset object, MutableBuffer buffer, int offset, int version) {
        int fieldOffset = 0;
        // SEQUENCE_OFFSET
        final int SEQUENCE_OFFSET = fieldOffset;
        fieldOffset += 8;
        // ROOT_BLOCK_SIZE
        final int ROOT_BLOCK_SIZE = fieldOffset;

        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

}
