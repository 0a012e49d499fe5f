/*
 * Reads from a buffer at an offset into a caller-supplied object and returns an int.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.Buffer;

public interface Decoder<T> {
    int decode(T dst, Buffer buffer, int offset);
}
