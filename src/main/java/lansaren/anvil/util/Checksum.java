/*
 * Computes a bit count and a CRC-32 over length bytes of native memory starting at address +
 * offset, read through Unsafe.
 */
package lansaren.anvil.util;

import java.util.zip.CRC32;

import static lansaren.anvil.util.UnsafeAccess.UNSAFE;

/** Checksums over native memory: address + offset, length bytes. */
public final class Checksum {

    /** Number of bits set. */
    public static int popcnt(long address, int offset, int length) {
        long from = address + offset;
        long end = from + length;
        int count = 0;

        // Counts eight bytes at a time, then the remaining 0 to 7 bytes one by one; for example
        // length 11 takes one long and three single bytes.
        for (; from + Long.BYTES <= end; from += Long.BYTES)
            count += Long.bitCount(UNSAFE.getLong(from));

        for (; from < end; from++)
            count += Integer.bitCount(UNSAFE.getByte(from) & 0xFF);

        return count;
    }

    /** CRC-32 (java.util.zip.CRC32) of the bytes. */
    public static int crc32(long address, int offset, int length) {
        byte[] bytes = new byte[length];
        UNSAFE.copyMemory(null, address + offset, bytes, UNSAFE.arrayBaseOffset(byte[].class), length);

        CRC32 crc = new CRC32();
        crc.update(bytes);
        return (int) crc.getValue();
    }
}
