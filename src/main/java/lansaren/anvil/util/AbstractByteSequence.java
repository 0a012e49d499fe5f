/*
 * Gives subclasses shared read, copy, compare and text-conversion methods over a run of bytes. The
 * bytes are treated as one-byte characters and reached through Unsafe as a base object plus an
 * offset. Subclasses set array, address and length, and every method here reads at address plus an
 * index below length. Index checks run only when BoundsCheck.ENABLED is set; with it off, indexes
 * go to Unsafe unchecked. Character views zero-extend each byte, so byte 0xE9 reads as char
 * U+00E9.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.BufferUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

import java.nio.ByteBuffer;

import sun.misc.Unsafe;

public abstract class AbstractByteSequence implements ByteSequence {

    /**
     * Base object for Unsafe access: when null, address is an absolute memory address; otherwise
     * it is an offset inside this array.
     */
    protected byte[] array;
    protected long   address;
    /**
     * Number of readable bytes starting at address; valid indexes run from 0 to length minus 1.
     */
    protected int    length;

    public final boolean isEmpty() {
        return length == 0;
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final byte byteAt(int index) {
        if (BoundsCheck.ENABLED && BoundsCheck.isOutOfBounds(index, length))
            throw new IndexOutOfBoundsException("index=" + index + ", length=" + length);

        return UnsafeAccess.UNSAFE.getByte(array, address + index);
    }

    @Override
    public final char charAt(int index) {
        if (BoundsCheck.ENABLED && BoundsCheck.isOutOfBounds(index, length))
            throw new IndexOutOfBoundsException("index=" + index + ", length=" + length);

        // Masking with 0xFF zero-extends, so byte -1 becomes char 255 rather than a negative
        // value, unlike byteAt.
        return (char)(UnsafeAccess.UNSAFE.getByte(array, address + index) & 0xFF);
    }

    @Override
    public final void getBytes(int index, MutableBuffer dstBuffer, int dstOffset, int dstLength) {
        if (BoundsCheck.ENABLED) {
            if (BoundsCheck.isOutOfBounds(index, dstLength, length))
                throw new IndexOutOfBoundsException("index=" + index + ", length=" + length + ", dstLength=" + dstLength);

            dstBuffer.boundsCheck(dstOffset, dstLength);
        }

        // Both sides are resolved to Unsafe base-plus-offset pairs, so either the source or the
        // destination may be heap or off-heap memory.
        UnsafeAccess.UNSAFE.copyMemory(array, address + index, dstBuffer.byteArray(), dstBuffer.addressOffset() + dstOffset, dstLength);
    }

    /**
     * Copies the whole sequence to dstBuffer at its current position and advances the position by
     * length; for example, position 4 with length 6 leaves position 10.
     */
    @Override
    public void getBytes(ByteBuffer dstBuffer) {
        int position = dstBuffer.position();

        if (BoundsCheck.ENABLED) {
            int limit = dstBuffer.limit();
            if (BoundsCheck.isOutOfBounds(position, length, limit))
                throw new IndexOutOfBoundsException("position=" + position + ", limit=" + limit + ", length=" + length);
        }

        byte[] dstByteArray;
        long dstBaseOffset;
        // Direct buffers are addressed absolutely with a null base; heap buffers use their array
        // plus the array base offset and arrayOffset, because position counts from arrayOffset.
        if (dstBuffer.isDirect()) {
            dstByteArray = null;
            dstBaseOffset = BufferUtil.address(dstBuffer);
        } else {
            dstByteArray = BufferUtil.array(dstBuffer);
            dstBaseOffset = BufferUtil.ARRAY_BASE_OFFSET + BufferUtil.arrayOffset(dstBuffer);
        }

        UnsafeAccess.UNSAFE.copyMemory(array, address, dstByteArray, dstBaseOffset + position, length);

        dstBuffer.position(position + length);
    }

    /**
     * Works like the copy above but takes dstLength bytes starting at index, checking both the
     * source range and the room before the destination limit.
     */
    @Override
    public void getBytes(int index, ByteBuffer dstBuffer, int dstLength) {
        int position = dstBuffer.position();

        if (BoundsCheck.ENABLED) {
            if (BoundsCheck.isOutOfBounds(index, dstLength, length))
                throw new IndexOutOfBoundsException("index=" + index + ", length=" + length + ", dstLength=" + dstLength);

            int limit = dstBuffer.limit();
            if (BoundsCheck.isOutOfBounds(position, dstLength, limit))
                throw new IndexOutOfBoundsException("position=" + position + ", limit=" + limit + ", dstLength=" + dstLength);
        }

        byte[] dstByteArray;
        long dstBaseOffset;
        if (dstBuffer.isDirect()) {
            dstByteArray = null;
            dstBaseOffset = BufferUtil.address(dstBuffer);
        } else {
            dstByteArray = BufferUtil.array(dstBuffer);
            dstBaseOffset = BufferUtil.ARRAY_BASE_OFFSET + BufferUtil.arrayOffset(dstBuffer);
        }

        UnsafeAccess.UNSAFE.copyMemory(array, address + index, dstByteArray, dstBaseOffset + position, dstLength);

        dstBuffer.position(position + dstLength);
    }

    @Override
    public byte[] toByteArray() {
        int length = this.length;
        // A fresh array is filled, so later writes to the backing memory do not change the
        // returned bytes.
        byte[] array = new byte[length];
        UnsafeAccess.UNSAFE.copyMemory(this.array, address, array, Unsafe.ARRAY_BYTE_BASE_OFFSET, length);
        return array;
    }

    @Override
    public Buffer toBuffer() {
        // Wraps a new copy rather than sharing this sequence's memory.
        return new UnsafeBuffer(toByteArray());
    }

    /**
     * Uses the same 31-multiplier polynomial as String.hashCode over zero-extended bytes, so text
     * made of chars 0 to 255 hashes like the equal String; "ab" gives 97*31+98 = 3105.
     */
    @Override
    public final int hashCode() {
        int length = this.length;
        int hash = 0;
        for (int i = 0; i < length; i++) {
            hash = 31 * hash + (UnsafeAccess.UNSAFE.getByte(array, address + i) & 0xFF);
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;

        // Any CharSequence can compare equal, not only another byte sequence; null fails this test
        // and yields false.
        if (!(obj instanceof CharSequence))
            return false;

        CharSequence s = (CharSequence)obj;
        int length = s.length();

        if (length != this.length)
            return false;

        for (int i = length - 1; i >= 0; i--) {
            // Each zero-extended byte is compared with the char at the same index, so a char above
            // 255 never matches.
            if ((UnsafeAccess.UNSAFE.getByte(array, address + i) & 0xFF) != s.charAt(i))
                return false;
        }

        return true;
    }

    @Override
    public final boolean equals(CharSequence s) {
        if (s == null)
            return false;

        int length = s.length();

        if (length != this.length)
            return false;

        for (int i = 0; i < length; i++) {
            if ((UnsafeAccess.UNSAFE.getByte(array, address + i) & 0xFF) != s.charAt(i))
                return false;
        }

        return true;
    }

    @Override
    public final boolean equals(ByteSequence s) {
        if (s == null)
            return false;

        int length = s.length();

        if (length != this.length)
            return false;

        for (int i = 0; i < length; i++) {
            // Both sides are raw signed bytes, so no zero extension is needed here.
            if (UnsafeAccess.UNSAFE.getByte(array, address + i) != s.byteAt(i))
                return false;
        }

        return true;
    }

    /**
     * Returns a new String copy, not a view; start 1 and end 3 over "hello" give "el".
     */
    @Override
    public final String subSequence(int start, int end) {
        if (BoundsCheck.ENABLED && ((start < 0) | (end > length) | (end < start)))
            throw new IndexOutOfBoundsException("start=" + start + ", end=" + end + ", length=" + length);

        int length = end - start;
        char[] chars = new char[length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(UnsafeAccess.UNSAFE.getByte(array, address + start + i) & 0xFF);
        }

        return new String(chars);
    }

    @Override
    public final String toString() {
        char[] chars = new char[length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(UnsafeAccess.UNSAFE.getByte(array, address + i) & 0xFF);
        }

        return new String(chars);
    }

}
