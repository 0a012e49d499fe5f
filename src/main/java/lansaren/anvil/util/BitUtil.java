/*
 * Thin delegations to Agrona's BitUtil, plus page size and native byte order constants.
 */
package lansaren.anvil.util;

import java.nio.ByteOrder;

public final class BitUtil {
    public static final int PAGE_SIZE = 4096;
    public static final ByteOrder NATIVE_BYTE_ORDER = ByteOrder.nativeOrder();

    private BitUtil() {
    }

    public static int align(int value, int alignment) {
        // Rounds value up to a multiple of alignment, which Agrona expects to be a power of two;
        // for example align(13, 8) is 16.
        return org.agrona.BitUtil.align(value, alignment);
    }

    public static int nextPowerOfTwo(int value) {
        return org.agrona.BitUtil.findNextPositivePowerOfTwo(value);
    }

    public static boolean isPowerOfTwo(long value) {
        return org.agrona.BitUtil.isPowerOfTwo(value);
    }

    public static String toHexString(long value) {
        return Long.toHexString(value);
    }
}
