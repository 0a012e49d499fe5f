/*
 * Declares the callback that dispatches one encoded message, flagged live or historical, to a
 * service of type S.
 */
package lansaren.anvil.service.proxy;

import lansaren.anvil.util.buffer.Buffer;

@FunctionalInterface
public interface ServiceInvoker<S> {
    void invoke(boolean historical, int messageType, Buffer buffer, int offset, int length, S service);
}
