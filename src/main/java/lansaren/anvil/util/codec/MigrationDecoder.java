/*
 * Like Decoder, but each read takes an extra version argument.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.Buffer;

public interface MigrationDecoder<T> {
    int decode(T dst, Buffer buffer, int offset, int version);
}
