/*
 * Callback for a block at a stream position; its ControlAction steers the reader.
 */
package lansaren.anvil.util.concurrent.buffer;

import lansaren.anvil.util.buffer.Buffer;

@FunctionalInterface
public interface ControlledBlockHandler {

    ControlAction onBlock(long position, Buffer buffer, int offset, int length);

}
