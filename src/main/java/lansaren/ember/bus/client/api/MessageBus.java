/*
 * Declares the factory for bus endpoints: publications, subscriptions and combined duplexes, each
 * with an optional connection timeout.
 */
package lansaren.ember.bus.client.api;

import lansaren.anvil.util.TimeoutException;
import lansaren.anvil.util.annotation.Timestamp;

import java.util.concurrent.TimeUnit;

public interface MessageBus extends AutoCloseable {
    /**
     * Fifteen seconds expressed in milliseconds, that is 15000.
     */
    @Timestamp
    long CONNECTION_TIMEOUT_DEFAULT = TimeUnit.SECONDS.toMillis(15);

    /**
     * Zero timeout, for callers that should not wait for a connection.
     */
    @Timestamp
    long CONNECTION_TIMEOUT_DO_NOT_WAIT = 0;

    Publication addPublication() throws TimeoutException;

    Publication addPublication(@Timestamp long publicationTimeout) throws TimeoutException;

    Publication addPublication(@Timestamp long publicationTimeout, boolean noLag) throws TimeoutException;

    Subscription addSubscription() throws TimeoutException;

    Subscription addSubscription(@Timestamp long subscriptionTimeout) throws TimeoutException;

    Duplex addDuplex() throws TimeoutException;

    Duplex addDuplex(@Timestamp long subscriptionTimeout) throws TimeoutException;

    Duplex addDuplex(@Timestamp long subscriptionTimeout, boolean publicationNoLag) throws TimeoutException;
    
    /**
     * Narrowed from AutoCloseable to throw no checked exception, so try-with-resources on a bus
     * needs no catch for Exception.
     */
    @Override
    void close();
}
