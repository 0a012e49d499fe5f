/*
 * Wires the receive queue from the settings, a session built around that queue, and a WorkerRunner
 * over the session that uses the settings' thread factory and idle strategy. Callers then drain
 * the queue into a Subscriber with poll.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.concurrent.WorkerRunner;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.ember.bus.client.api.Subscriber;
import lansaren.ember.bus.client.api.Subscription;

final class EbitSubscription implements Subscription {

    private final EbitSubscriberInvoker invoker = new EbitSubscriberInvoker();
    private final RingBuffer queue;
    private final EbitSession session;
    private final WorkerRunner runner;

    public EbitSubscription(EbitSubscriptionSettings settings) {
        // The queue is taken as is. It is null unless it was set explicitly or by
        // settings.conclude().
        this.queue = settings.receiveQueue();
        this.session = new EbitSession(settings.session(), null, queue);
        this.runner = new WorkerRunner(settings.threadFactory(), session, settings.idleStrategy());
        // The runner is opened inside the constructor, so work starts before the object is
        // returned. close() is the matching shutdown.
        this.runner.open();
    }

    @Override
    public boolean isConnected() {
        // A negative connection id counts as disconnected, and 0 or above counts as connected.
        return session.getConnectionId() >= 0;
    }

    @Override
    public long getConnectionId() {
        return session.getConnectionId();
    }

    @Override
    public void close() {
        runner.close();
    }

    @Override
    public int poll(Subscriber subscriber, int messageLimit) {
        // Runs on the caller's thread through the single invoker, which keeps the subscriber in a
        // field.
        return invoker.invoke(queue, subscriber, messageLimit);
    }
}
