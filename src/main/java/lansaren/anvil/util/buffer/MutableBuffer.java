/*
 * Extends the read-only Buffer contract with write access. The wrap overloads point the instance
 * at a byte array, a ByteBuffer, another Buffer or a raw memory address, either whole or as an
 * offset/length window, and the put methods then write values at absolute offsets within that
 * view. Numeric puts come in pairs, one taking an explicit ByteOrder and one without it. The
 * string puts return an int, and their Ascii and Utf8 variants differ in the character encoding
 * they write.
 */
package lansaren.anvil.util.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface MutableBuffer extends Buffer {
    void wrap(final byte[] array);

    void wrap (final byte[] array, final int offset, final int length);

    void wrap(final ByteBuffer buffer);

    void wrap (final ByteBuffer buffer, final int offset, final int length);

    void wrap(final Buffer buffer);

    void wrap(final Buffer buffer, final int offset, final int length);

    /**
     * Takes a raw address rather than a Java object, so the caller must keep that memory valid for
     * as long as this buffer refers to it.
     */
    void wrap(final long destAddress, final int length);

    boolean isExpandable();

    void setMemory(int offset, int length, byte b);

    void putLong(int offset, long aLong, ByteOrder byteOrder);

    void putLong(int offset, long aLong);

    void putInt(int offset, int anInt, ByteOrder byteOrder);

    void putInt(int offset, int anInt);

    void putDouble(int offset, double aDouble, ByteOrder byteOrder);

    void putDouble(int offset, double aDouble);

    void putFloat(int offset, float aFloat, ByteOrder byteOrder);

    void putFloat(int offset, float aFloat);

    void putShort(int offset, short aShort, ByteOrder byteOrder);

    void putShort(int offset, short aShort);

    void putChar(int offset, char aChar, ByteOrder byteOrder);

    void putChar(int offset, char aChar);

    void putByte(int offset, byte aByte);

    void putBool(int offset, boolean aBool);

    void putBytes(int offset, byte[] bytes);

    void putBytes(int offset, byte[] bytes, int length, int len);

    void putBytes(int offset, ByteBuffer bytes, int len);

    void putBytes(int offset, ByteBuffer bytes, int position, int len);

    void putBytes(int offset, Buffer buffer);

    void putBytes(int offset, Buffer buffer, int position, int len);

    int putStringAscii(int offset, String s);

    int putStringAscii(int offset, String s, ByteOrder byteOrder);

    int putStringWithoutLengthAscii(int offset, String s);

    int putStringUtf8(int offset, String s);

    int putStringUtf8(int offset, String s, ByteOrder byteOrder);

    int putStringUtf8(int offset, String s, int maxLen);

    int putStringUtf8(int offset, String s, ByteOrder byteOrder, int maxLen);

    int putStringWithoutLengthUtf8(int offset, String s);
}
