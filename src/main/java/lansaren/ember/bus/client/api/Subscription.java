/*
 * Declares the receiving side of a bus connection: callers pull messages by polling with a
 * Subscriber whose callbacks receive them.
 */
package lansaren.ember.bus.client.api;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Single-threaded use only; callers polling from several threads must synchronize externally.
 */
@NotThreadSafe
public interface Subscription extends AutoCloseable {

    int poll(Subscriber subscriber, int fragmentLimit);

    boolean isConnected();

    long getConnectionId();

    @Override
    void close();
}
