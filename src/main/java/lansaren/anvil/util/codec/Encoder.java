/*
 * Writes an object into a MutableBuffer at an offset and reports its size. Its constants give
 * little-endian byte order and a size of -1.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.MutableBuffer;

import java.nio.ByteOrder;

public interface Encoder<T> {
    short NEGATIVE_SIZE = -1;
    ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    int size(T t);
    int encode(T t, MutableBuffer buffer, int offset);
}
