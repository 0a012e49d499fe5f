/*
 * Delegates raw ByteBuffer access (address, backing array, array offset) and aligned direct
 * allocation to Agrona's BufferUtil, and gives Buffer equality and hashing through the buffers'
 * own equals and hashCode.
 */
package lansaren.anvil.util.buffer;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class BufferUtil {
    public static final long ARRAY_BASE_OFFSET = org.agrona.BufferUtil.ARRAY_BASE_OFFSET;

    private BufferUtil() {
    }

    public static long address(ByteBuffer buffer) {
        return org.agrona.BufferUtil.address(buffer);
    }

    public static byte[] array(ByteBuffer buffer) {
        return org.agrona.BufferUtil.array(buffer);
    }

    public static int arrayOffset(ByteBuffer buffer) {
        return org.agrona.BufferUtil.arrayOffset(buffer);
    }

    public static ByteBuffer allocateDirectAligned(int capacity, int alignment) {
        return org.agrona.BufferUtil.allocateDirectAligned(capacity, alignment);
    }

    /** Content equality: same capacity and bytes. */
    public static boolean equals(Buffer a, Buffer b) {
        // Objects.equals treats two nulls as equal and exactly one null as unequal before calling
        // a.equals(b).
        return Objects.equals(a, b);
    }

    public static int hashCode(Buffer buffer) {
        return Objects.hashCode(buffer);
    }
}
