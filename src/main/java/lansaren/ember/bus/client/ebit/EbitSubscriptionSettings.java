/*
 * Holds the options used to create a subscription. These are a session context with fixed buffer
 * sizes, plus a thread factory, idle strategy, receive queue, queue size and timeout, each set
 * through fluent setters that return this. conclude() fills whichever of the thread factory, idle
 * strategy and receive queue are still null, and it builds the queue from receiveQueueSize.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.concurrent.NamedThreadFactory;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.anvil.util.concurrent.buffer.SPSCRingBuffer;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.ebit.endpoint.session.SessionContext;
import lansaren.ember.bus.client.api.MessageBus;

import java.util.concurrent.ThreadFactory;

public final class EbitSubscriptionSettings {

    private final SessionContext session;

    private ThreadFactory threadFactory;
    private IdleStrategy idleStrategy;
    private RingBuffer receiveQueue;
    /**
     * 0x400000 is 4,194,304. It is read only by conclude() when it builds the default queue, so it
     * has no effect once a queue has been supplied.
     */
    private int receiveQueueSize = 0x400000;
    @Timestamp
    private long timeout = MessageBus.CONNECTION_TIMEOUT_DEFAULT;

    public EbitSubscriptionSettings() {
        // The sizes are send 4 KiB (4096), receive 1 MiB (1048576), socket send 4 KiB, socket
        // receive 1 MiB, and MTU 64 KiB (65536).
        this.session = new SessionContext()
                .sendBufferSize(1024 * 4)
                .receiveBufferSize(1024 * 1024)
                .socketSendBufferSize(1024 * 4)
                .socketReceiveBufferSize(1024 * 1024)
                .socketMtuSize(64 * 1024);
    }

    public SessionContext session() {
        return session;
    }

    public ThreadFactory threadFactory() {
        return threadFactory;
    }

    public EbitSubscriptionSettings threadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        return this;
    }

    public IdleStrategy idleStrategy() {
        return idleStrategy;
    }

    public EbitSubscriptionSettings idleStrategy(IdleStrategy idleStrategy) {
        this.idleStrategy = idleStrategy;
        return this;
    }

    public RingBuffer receiveQueue() {
        return receiveQueue;
    }

    public EbitSubscriptionSettings receiveQueue(RingBuffer queue) {
        this.receiveQueue = queue;
        return this;
    }

    public long timeout() {
        return timeout;
    }

    public EbitSubscriptionSettings timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public int receiveQueueSize() {
        return receiveQueueSize;
    }

    /**
     * Has no effect after conclude() has built a queue, or when receiveQueue was set explicitly.
     */
    public EbitSubscriptionSettings receiveQueueSize(int queueSize) {
        this.receiveQueueSize = queueSize;
        return this;
    }

    /**
     * Creates defaults for settings that were not set
     */
    public EbitSubscriptionSettings conclude() {
        // Fields that are already set are kept, so a second call to conclude changes nothing.
        if (threadFactory == null) {
            threadFactory = new NamedThreadFactory("Ember Subscription");
        }
        if (idleStrategy == null) {
            idleStrategy = new BackoffIdleStrategy();
        }
        if (receiveQueue == null) {
            // Uses receiveQueueSize as it stands at this moment, so set the size before calling
            // conclude.
            receiveQueue = new SPSCRingBuffer(receiveQueueSize);
        }

        return this;
    }
}
