/*
 * Reads a reset message's long sequence from a buffer into a MutableSequenceReset, taking offset,
 * byte order, block size and alignment from SequenceResetEncoder. Each decode reads 8 bytes at the
 * given offset and returns the offset after them, so an offset of 0 yields 8.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class SequenceResetDecoder extends MonoDecoder<MutableSequenceReset> {

    public SequenceResetDecoder() {
        this(new MutableSequenceReset());
    }

    public SequenceResetDecoder(MutableSequenceReset object) {
        super(SequenceReset.MESSAGE_TYPE, object);
    }

    @Override
    public MutableSequenceReset newObject() {
        return new MutableSequenceReset();
    }

    @Override
    public int decode(MutableSequenceReset object, Buffer buffer, int offset) {
        // The byte order comes from SequenceResetEncoder, so encoder and decoder agree on how the
        // 8 bytes are ordered.
        object.setSequence(buffer.getLong(offset + SequenceResetEncoder.SEQUENCE_OFFSET, SequenceResetEncoder.BYTE_ORDER));
        int resultingOffset = offset + SequenceResetEncoder.ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

    public int getAlignment(int version) {
        return SequenceResetEncoder.ALIGNMENT;
    }


    @Override
    public int decode(MutableSequenceReset object, Buffer buffer, int offset, int version) {
        // Rebuilds offset 0 and block size 8 locally instead of reading the encoder's constants;
        // the version argument has no effect.
        int fixedOffset = 0;

        final int SEQUENCE_OFFSET = fixedOffset;
            fixedOffset += 8;

        final int ROOT_BLOCK_SIZE = fixedOffset;


        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, SequenceResetEncoder.BYTE_ORDER));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;

    }

}
