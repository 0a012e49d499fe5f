/*
 * Stores text as bytes by keeping only the low 8 bits of each character, in an array read from the
 * array base offset. The private constructors can instead view a byte range of an array or Buffer
 * without copying, so later writes to that memory show through. The of factories return null for
 * null input instead of building an empty string.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.buffer.Buffer;

import sun.misc.Unsafe;

public final class AsciiString extends AbstractByteSequence {

    public AsciiString() {

    }

    public AsciiString(String string) {
        this(StringUtil.asciiBytes(string));
    }

    public AsciiString(CharSequence sequence) {
        int length = sequence.length();
        byte[] array = new byte[length];

        for (int i = 0; i < length; i++) {
            // The cast keeps only the low 8 bits, so U+00E9 stays 0xE9 while U+0141 becomes 0x41.
            array[i] = (byte) sequence.charAt(i);
        }

        this.array = array;
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET;
        this.length = length;
    }

    private AsciiString(byte[] array) {
        this.array = array;
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET;
        this.length = array.length;
    }

    private AsciiString(byte[] array, int offset, int length) {
        if (BoundsCheck.ENABLED) {
            int capacity = array.length;
            if (BoundsCheck.isOutOfBounds(offset, length, capacity))
                throw new IllegalArgumentException("offset=" + offset + ", length=" + length + ", array.length=" + capacity);
        }

        this.array = array;
        // address becomes the offset of the first viewed element, so index 0 reads array[offset].
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET + offset;
        this.length = length;
    }

    private AsciiString(Buffer buffer) {
        this.array = buffer.byteArray();
        // The whole buffer capacity becomes the length, sharing the buffer's memory.
        this.address = buffer.addressOffset();
        this.length = buffer.capacity();
    }

    private AsciiString(Buffer buffer, int offset, int length) {
        if (BoundsCheck.ENABLED) {
            int capacity = buffer.capacity();
            if (BoundsCheck.isOutOfBounds(offset, length, capacity))
                throw new IllegalArgumentException("offset=" + offset + ", length=" + length + ", buffer.capacity=" + capacity);
        }

        this.array = buffer.byteArray();
        this.address = buffer.addressOffset() + offset;
        this.length = length;
    }

    public static AsciiString of(String string) {
        return string == null ? null : new AsciiString(string);
    }

    public static AsciiString of(CharSequence sequence) {
        return sequence == null ? null : new AsciiString(sequence);
    }

}
