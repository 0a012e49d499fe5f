/*
 * Range checks for indices and offset/length spans; ENABLED is on unless the system property
 * lansaren.anvil.boundsCheck is exactly "false".
 */
package lansaren.anvil.util;

public final class BoundsCheck {
    public static final boolean ENABLED = !"false".equals(System.getProperty("lansaren.anvil.boundsCheck"));

    private BoundsCheck() {
    }

    public static boolean isOutOfBounds(int index, int length) {
        return index < 0 | index >= length;
    }

    public static boolean isOutOfBounds(int offset, int length, int capacity) {
        // The sum is taken as long so a large offset plus length can't wrap to a negative value;
        // offset 2147483647 with length 1 gives 2147483648, which exceeds any int capacity.
        return offset < 0 | length < 0 | (long) offset + length > capacity;
    }

    public static void verify(byte[] array, int offset, int length) {
        if (isOutOfBounds(offset, length, array.length))
            throw new IndexOutOfBoundsException("offset=" + offset + ", length=" + length + ", array length=" + array.length);
    }

    public static void verify(char[] array, int offset, int length) {
        if (isOutOfBounds(offset, length, array.length))
            throw new IndexOutOfBoundsException("offset=" + offset + ", length=" + length + ", array length=" + array.length);
    }
}
