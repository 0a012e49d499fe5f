package lansaren.anvil.util;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;

import java.nio.ByteBuffer;

/**
 * Interface to represent sequence of bytes.
 * Backed by buffer of bytes.
 * <p/>
 * Use carefully.
 */
public interface ByteSequence extends CharSequence {
    /**
     * @return byte at specified {@code index}.
     */
    byte byteAt(int index);

    /**
     * Only restates CharSequence. The equals methods below are overloads, not overrides of
     * Object.equals, so collections calling equals(Object) never reach them.
     */
    @Override
    char charAt(int index);

    /**
     * Gets up to {@code length} bytes of this sequence starting with {@code sourceIndex} placing them to the {@code target} beginning at {@code targetIndex}.
     */
    void getBytes(int sourceIndex, MutableBuffer target, int targetIndex, int length);

    /**
     * Gets bytes of this sequence starting with 0 placing them to the {@code target} beginning at {@code target.position()} index.
     */
    void getBytes(ByteBuffer target);

    /**
     * Gets up to {@code length} bytes of this sequence starting with {@code sourceIndex} placing them to the {@code target}.
     */
    void getBytes(int sourceIndex, ByteBuffer target, int length);

    /**
     * Copies contents of this sequence to the new allocated byte array.
     */
    byte[] toByteArray();

    /**
     * Converts this sequence to buffer.
     */
    Buffer toBuffer();

    /**
     * Compares if two sequences represent the same character sequence.
     */
    boolean equals(CharSequence seq2);

    /**
     * Compares if two sequences represent the same byte sequence.
     */
    boolean equals(ByteSequence seq);
}
