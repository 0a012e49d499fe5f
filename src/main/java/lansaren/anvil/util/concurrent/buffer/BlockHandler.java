/*
 * Callback receiving a range of bytes: offset and length within the buffer.
 */
package lansaren.anvil.util.concurrent.buffer;

import lansaren.anvil.util.buffer.Buffer;

@FunctionalInterface
public interface BlockHandler {

    void onBlock(Buffer buffer, int offset, int length);

}
