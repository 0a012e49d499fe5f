/*
 * Builds publications, subscriptions and duplex endpoints on one Aeron client, using fixed channel
 * and stream pairs for each direction. Each add method registers the Aeron resource and then waits
 * for it to connect. A positive timeout bounds the wait, and the resource is closed if the wait
 * fails. The Aeron result is then wrapped in an exclusive or concurrent publication, a
 * subscription, or a duplex of both. Closing the bus closes the Aeron client only when the bus was
 * told it owns it.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.TimeoutException;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.ember.bus.client.api.Duplex;
import lansaren.ember.bus.client.api.MessageBus;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.Subscription;

import io.aeron.Aeron;

import java.util.concurrent.locks.LockSupport;

public final class AeronMessageBus implements MessageBus {

    private final Aeron   aeron;
    /**
     * When false, close leaves the client open for whoever supplied it.
     */
    private final boolean closeAeron;

    private final String publicationChanel;
    private final int    publicationStream;
    private final String subscriptionChannel;
    private final int    subscriptionStream;

    public AeronMessageBus(
            Aeron aeron,
            String publicationChannel,
            int publicationStream,
            String subscriptionChannel,
            int subscriptionStream
    ) {
        // Defaults to owning the client, so closing the bus also closes the Aeron instance.
        this(aeron, publicationChannel, publicationStream, subscriptionChannel, subscriptionStream, true);
    }

    public AeronMessageBus(
            Aeron aeron,
            String publicationChanel,
            int publicationStream,
            String subscriptionChannel,
            int subscriptionStream,
            boolean closeAeron
    ) {
        this.aeron = aeron;
        this.closeAeron = closeAeron;
        this.publicationChanel = publicationChanel;
        this.publicationStream = publicationStream;
        this.subscriptionChannel = subscriptionChannel;
        this.subscriptionStream = subscriptionStream;
    }

    @Override
    public Publication addPublication() throws TimeoutException {
        // CONNECTION_TIMEOUT_DEFAULT comes from the MessageBus interface.
        return addPublication(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Publication addPublication(@Timestamp long timeout) throws TimeoutException {
        // Defaults to a concurrent publication, which several threads may share.
        return addPublication(timeout, false);
    }

    @Override
    public Publication addPublication(@Timestamp long timeout, boolean exclusive) throws TimeoutException {
        // The exclusive flag picks both the Aeron publication type and, below, the matching
        // wrapper.
        io.aeron.Publication aeronPublication = exclusive
                ? aeron.addExclusivePublication(publicationChanel, publicationStream)
                : aeron.addPublication(publicationChanel, publicationStream);
        // A timeout of zero or less skips the wait entirely, so the publication may be returned
        // before it is connected.
        if (timeout > 0) {
            // The timeout is in milliseconds; with 5000 the loop checks about every 16 ms and
            // gives up once 5000 ms have passed.
            long deadline = System.currentTimeMillis() + timeout;
            try {
                while (!aeronPublication.isConnected()) {
                    if (deadline <= System.currentTimeMillis()) {
                        throw new TimeoutException("Message bus can't connect to publication: " + publicationChanel + ':' + publicationStream + " in specified timeout: " + timeout + " ms");
                    }
                    // Parks for 16 ms between checks instead of spinning.
                    LockSupport.parkNanos(16_000_000L);

                }
            } catch (Throwable e) {
                // Closes the half-made publication on timeout or any other failure, so nothing is
                // left registered, then rethrows the original error.
                aeronPublication.close();
                throw e;
            }
        }
        return exclusive
                ? new AeronExclusivePublication(aeronPublication)
                : new AeronConcurrentPublication(aeronPublication);
    }

    @Override
    public Subscription addSubscription() throws TimeoutException {
        return addSubscription(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Subscription addSubscription(@Timestamp long timeout) throws TimeoutException {
        // Same wait, cleanup and timeout rules as for publications.
        io.aeron.Subscription aeronSubscription = aeron.addSubscription(subscriptionChannel, subscriptionStream);
        if (timeout > 0) {
            long deadline = System.currentTimeMillis() + timeout;
            try {
                while (!aeronSubscription.isConnected()) {
                    if (deadline <= System.currentTimeMillis()) {
                        throw new TimeoutException("Message bus can't connect to subscription: " + subscriptionChannel + ':' + subscriptionStream + " in specified timeout: " + timeout + " ms");
                    }
                    LockSupport.parkNanos(16_000_000L);
                }
            } catch (Throwable e) {
                aeronSubscription.close();
                throw e;
            }
        }
        return new AeronSubscription(aeronSubscription);
    }

    @Override
    public Duplex addDuplex() throws TimeoutException {
        return addDuplex(CONNECTION_TIMEOUT_DEFAULT);
    }

    @Override
    public Duplex addDuplex(long timeout) throws TimeoutException {
        return addDuplex(timeout, false);
    }

    @Override
    public Duplex addDuplex(long timeout, boolean exclusive) throws TimeoutException {
        // The subscription is added before the publication, and both must report connected before
        // the deadline.
        io.aeron.Subscription aeronSubscription = aeron.addSubscription(subscriptionChannel, subscriptionStream);
        io.aeron.Publication aeronPublication = exclusive
                ? aeron.addExclusivePublication(publicationChanel, publicationStream)
                : aeron.addPublication(publicationChanel, publicationStream);
        if (timeout > 0) {
            long deadline = System.currentTimeMillis() + timeout;
            try {
                while (!aeronSubscription.isConnected() || !aeronPublication.isConnected()) {
                    if (deadline <= System.currentTimeMillis()) {
                        throw new TimeoutException("Message bus can't connect to subscription: " + subscriptionChannel + ':' + subscriptionStream + " and publication: " + publicationChanel + ':' + publicationStream + " in specified timeout: " + timeout + " ms");
                    }
                    LockSupport.parkNanos(16_000_000L);
                }
            } catch (Throwable e) {
                // Both resources are closed if the combined wait fails for any reason.
                CloseHelper.close(aeronSubscription, aeronPublication);
                throw e;
            }
        }
        // The wrappers are built only after the wait succeeds, so a timeout leaves no wrapper
        // behind.
        AeronPublication publication = exclusive
                ? new AeronExclusivePublication(aeronPublication)
                : new AeronConcurrentPublication(aeronPublication);
        AeronSubscription subscription = new AeronSubscription(aeronSubscription);
        return new AeronDuplex(publication, subscription);
    }

    @Override
    public void close() {
        if (closeAeron) {
            aeron.close();
        }
    }

}
