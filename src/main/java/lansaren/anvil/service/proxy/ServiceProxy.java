/*
 * Front end for submitting messages to a service, either encoded from an object by an Encoder or
 * copied from a buffer, optionally with a window limit. Each offer reports acceptance as a
 * boolean.
 */
package lansaren.anvil.service.proxy;

import lansaren.anvil.util.AsyncDisposable;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.Encoder;

public interface ServiceProxy extends AsyncDisposable {
    long term();

    int maxWindowLength();

    <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder);

    <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder, int windowLimit);

    boolean offer(int messageType, Buffer buffer, int offset, int length);

    boolean offer(int messageType, Buffer buffer, int offset, int length, int windowLimit);
}
