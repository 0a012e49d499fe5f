/*
 * Reads a filler message's single long delta from a buffer into a MutableSequenceFiller, using
 * SequenceFillerEncoder's offset, byte order and block size. Both decode methods read the 8 bytes
 * at the given offset and return the offset just past them; the version-aware one ignores its
 * version.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class SequenceFillerDecoder extends MonoDecoder<MutableSequenceFiller> {

    public SequenceFillerDecoder() {
        this(new MutableSequenceFiller());
    }

    public SequenceFillerDecoder(MutableSequenceFiller object) {
        super(SequenceFiller.MESSAGE_TYPE, object);
    }

    @Override
    public MutableSequenceFiller newObject() {
        return new MutableSequenceFiller();
    }

    @Override
    public int decode(MutableSequenceFiller object, Buffer buffer, int offset) {
        // At offset 16 this reads bytes 16 to 23 and returns 24.
        object.setDelta(buffer.getLong(offset + SequenceFillerEncoder.DELTA_OFFSET, SequenceFillerEncoder.BYTE_ORDER));
        int resultingOffset = offset + SequenceFillerEncoder.ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

    /**
     * Always 8, the encoder's alignment for the long field.
     */
    public int getAlignment(int version) {
        return SequenceFillerEncoder.ALIGNMENT;
    }


    @Override
    public int decode(MutableSequenceFiller object, Buffer buffer, int offset, int version) {
        int fixedOffset = 0;

        final int DELTA_OFFSET = fixedOffset;
            fixedOffset += 8;

        final int ROOT_BLOCK_SIZE = fixedOffset;


        object.setDelta(buffer.getLong(offset + DELTA_OFFSET, SequenceFillerEncoder.BYTE_ORDER));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;

    }

}
