/*
 * Creates publication, subscription and duplex endpoints for one host and port. Each factory
 * finishes its settings with conclude(), fills in the session's address, application identity and
 * role flags, and builds the endpoint. When the timeout is positive, it then polls the endpoint's
 * connection state until it connects or the deadline passes. Each endpoint owns its own
 * connection, so closing this object does nothing.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.TimeoutException;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.ember.bus.client.api.Duplex;
import lansaren.ember.bus.client.api.MessageBus;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.Subscription;

import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

public final class EbitMessageBus implements MessageBus {

    private final String host;
    private final int port;

    public EbitMessageBus(String host, int port) {
        // A null host fails here rather than later at connect time.
        this.host = Objects.requireNonNull(host);
        this.port = port;
    }

    @Override
    public Publication addPublication() throws TimeoutException {
        return addPublication(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Publication addPublication(@Timestamp long timeout) throws TimeoutException {
        return addPublication(timeout, false);
    }

    @Override
    public Publication addPublication(@Timestamp long timeout, boolean exclusive) throws TimeoutException {
        EbitPublicationSettings settings = new EbitPublicationSettings()
            .timeout(timeout)
            .exclusive(exclusive);

        return addPublication(settings);
    }

    /**
     * Mutates the given settings, so reusing one settings object for another bus overwrites its
     * host and port.
     */
    public EbitPublication addPublication(EbitPublicationSettings settings) throws TimeoutException {
        settings.conclude()
                .session()
                .host(host)
                .port(port)
                .applicationId(EbitMessageBusProtocol.APPLICATION_ID)
                .applicationVersion(EbitMessageBusProtocol.APPLICATION_VERSION)
                .applicationFlags(EbitMessageBusProtocol.APPLICATION_FLAGS_PUBLICATION)
                .senderId(EbitMessageBusProtocol.APPLICATION_ID_SENDER);

        EbitPublication publication = new EbitPublication(settings);
        long timeout = settings.timeout();

        // A zero or negative timeout returns the endpoint at once, possibly not yet connected.
        if (timeout > 0) {
            // Example: a timeout of 5000 gives a deadline 5 s after now, checked about every 16
            // ms, so at most roughly 313 connection checks.
            long deadline = System.currentTimeMillis() + timeout;

            try {
                while (!publication.isConnected()) {
                    if (deadline <= System.currentTimeMillis())
                        throw new TimeoutException("Message bus can't connect to " + host + ":" + port + " " +
                                                   "in specified timeout: " + timeout + " ms");
                    // Sleeps about 16 ms between connection checks instead of spinning.
                    LockSupport.parkNanos(16_000_000L);
                }
            } catch (Throwable e) {
                // Any failure during the wait, including the timeout, closes the endpoint first,
                // so its worker does not outlive the failed call. Rethrowing e still matches the
                // throws clause, because the try block throws only TimeoutException or unchecked
                // exceptions.
                publication.close();
                throw e;
            }
        }

        return publication;
    }

    @Override
    public Subscription addSubscription() throws TimeoutException {
        return addSubscription(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Subscription addSubscription(@Timestamp long timeout) throws TimeoutException {
        EbitSubscriptionSettings settings = new EbitSubscriptionSettings().timeout(timeout);
        return addSubscription(settings);
    }

    public EbitSubscription addSubscription(EbitSubscriptionSettings settings) throws TimeoutException {
        settings.conclude()
                .session()
                .host(host)
                .port(port)
                .applicationId(EbitMessageBusProtocol.APPLICATION_ID)
                .applicationVersion(EbitMessageBusProtocol.APPLICATION_VERSION)
                .applicationFlags(EbitMessageBusProtocol.APPLICATION_FLAGS_SUBSCRIPTION)
                .senderId(EbitMessageBusProtocol.APPLICATION_ID_SENDER);

        EbitSubscription subscription = new EbitSubscription(settings);
        long timeout = settings.timeout();

        if (timeout > 0) {
            long deadline = System.currentTimeMillis() + timeout;

            try {
                while (!subscription.isConnected()) {
                    if (deadline <= System.currentTimeMillis())
                        throw new TimeoutException("Message bus can't connect to " + host + ":" + port + " " +
                                                   "in specified timeout: " + timeout + " ms");
                    LockSupport.parkNanos(16_000_000L);
                }
            } catch (Throwable e) {
                subscription.close();
                throw e;
            }
        }

        return subscription;
    }

    @Override
    public Duplex addDuplex() throws TimeoutException {
        return addDuplex(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Duplex addDuplex(@Timestamp long timeout) throws TimeoutException {
        return addDuplex(timeout, false);
    }

    @Override
    public Duplex addDuplex(@Timestamp long timeout, boolean exclusive) throws TimeoutException {
        // Duplex keeps exclusive, which decides the send queue type in conclude().
        EbitDuplexSettings settings = new EbitDuplexSettings().timeout(timeout).exclusive(exclusive);
        return addDuplex(settings);
    }

    public EbitDuplex addDuplex(EbitDuplexSettings settings) throws TimeoutException {
        settings.conclude()
                .session()
                .host(host)
                .port(port)
                .applicationId(EbitMessageBusProtocol.APPLICATION_ID)
                .applicationVersion(EbitMessageBusProtocol.APPLICATION_VERSION)
                .applicationFlags(EbitMessageBusProtocol.APPLICATION_FLAGS_DUPLEX)
                .senderId(EbitMessageBusProtocol.APPLICATION_ID_SENDER);

        EbitDuplex duplex = new EbitDuplex(settings);
        long timeout = settings.timeout();

        if (timeout > 0) {
            long deadline = System.currentTimeMillis() + timeout;

            try {
                while (!duplex.isConnected()) {
                    if (deadline <= System.currentTimeMillis())
                        throw new TimeoutException("Message bus can't connect to " + host + ":" + port + " " +
                                "in specified timeout: " + timeout + " ms");
                    LockSupport.parkNanos(16_000_000L);
                }
            } catch (Throwable e) {
                duplex.close();
                throw e;
            }
        }

        return duplex;
    }

    /**
     * No resources are held at bus level; endpoints must be closed by their callers.
     */
    @Override
    public void close() {
    }

}
