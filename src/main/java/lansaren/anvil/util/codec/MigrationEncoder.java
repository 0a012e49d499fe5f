/*
 * Like Encoder's encode, but each write takes an extra version argument.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.MutableBuffer;

public interface MigrationEncoder<T> {
    int encode(T t, MutableBuffer buffer, int offset, int version);
}
