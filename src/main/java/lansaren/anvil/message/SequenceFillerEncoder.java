/*
 * Writes a filler message's delta as an 8-byte long at the start of its block, in the encoder's
 * BYTE_ORDER. The constructor is private, so the shared INSTANCE is the only encoder. size and
 * both encode methods return the offset after the block, and the version-aware encode uses the
 * same layout for any version.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

public final class SequenceFillerEncoder extends MonoEncoder<SequenceFiller> {

    public static final SequenceFillerEncoder INSTANCE = new SequenceFillerEncoder();

    /**
     * Alignment 8 matches the width of the long delta.
     */
    public static final int ALIGNMENT = 8;

    public static final int DELTA_OFFSET = 0;

    public static final int ROOT_BLOCK_SIZE = 8;

    private SequenceFillerEncoder() {
        super(SequenceFiller.MESSAGE_TYPE);
    }

    @Override
    public int size(SequenceFiller object, int offset) {
        // Returns an end position: an offset of 8 gives 16.
        return offset + ROOT_BLOCK_SIZE;
    }

    @Override
    public int encode(SequenceFiller object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + DELTA_OFFSET, object.getDelta(), BYTE_ORDER);
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(SequenceFiller object, MutableBuffer buffer, int offset, int version) {
        int fixedOffset = 0;

        final int DELTA_OFFSET = fixedOffset;
            fixedOffset += 8;

        final int ROOT_BLOCK_SIZE = fixedOffset;


        buffer.putLong(offset + DELTA_OFFSET, object.getDelta(), BYTE_ORDER);

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;

    }

}
