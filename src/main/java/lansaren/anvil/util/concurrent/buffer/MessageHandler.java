/*
 * Called by RingBuffer.read once per committed message, padding records skipped.
 */
package lansaren.anvil.util.concurrent.buffer;

import lansaren.anvil.util.buffer.Buffer;

@FunctionalInterface
public interface MessageHandler {

    void onMessage(int messageType, Buffer buffer, int offset, int length);

}
