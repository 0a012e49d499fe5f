/*
 * Holds the settings for a duplex endpoint, with fluent setters that return this for chaining.
 * Call conclude() before building the duplex: it supplies a thread factory, an idle strategy and
 * both ring buffers wherever none was set. The exclusive flag chooses a single-producer or a
 * multi-producer send queue.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.concurrent.NamedThreadFactory;
import lansaren.anvil.util.concurrent.buffer.MPSCRingBuffer;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.anvil.util.concurrent.buffer.SPSCRingBuffer;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.ebit.endpoint.session.SessionContext;
import lansaren.ember.bus.client.api.MessageBus;

import java.util.concurrent.ThreadFactory;

public final class EbitDuplexSettings {

    private final SessionContext session;
    private ThreadFactory threadFactory;
    private IdleStrategy idleStrategy;
    private RingBuffer sendQueue;
    private RingBuffer receiveQueue;

    /**
     * Queue sizes in bytes, 4 MiB each by default, used only when conclude() has to create a
     * queue.
     */
    private int sendQueueSize = 4 * 1024 * 1024;
    private int receiveQueueSize = 4 * 1024 * 1024;

    /**
     * Connection wait used by EbitMessageBus, measured there in milliseconds; zero or less skips
     * the wait.
     */
    private @Timestamp long timeout = MessageBus.CONNECTION_TIMEOUT_DEFAULT;
    private boolean exclusive;

    public EbitDuplexSettings() {
        // Session buffers default to 1 MiB each and the socket MTU to 16384 bytes; callers can
        // change them through session().
        this.session = new SessionContext();
        this.session
                .sendBufferSize(1024 * 1024)
                .receiveBufferSize(1024 * 1024)
            .socketSendBufferSize(1024 * 1024)
            .socketReceiveBufferSize(1024 * 1024)
            .socketMtuSize(16384);
    }

    public SessionContext session() {
        return session;
    }

    public ThreadFactory threadFactory() {
        return threadFactory;
    }

    public EbitDuplexSettings threadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        return this;
    }

    public IdleStrategy idleStrategy() {
        return idleStrategy;
    }

    public EbitDuplexSettings idleStrategy(IdleStrategy idleStrategy) {
        this.idleStrategy = idleStrategy;
        return this;
    }

    public RingBuffer sendQueue() {
        return sendQueue;
    }

    public EbitDuplexSettings sendQueue(RingBuffer queue) {
        this.sendQueue = queue;
        return this;
    }

    public RingBuffer receiveQueue() {
        return receiveQueue;
    }

    public EbitDuplexSettings receiveQueue(RingBuffer queue) {
        this.receiveQueue = queue;
        return this;
    }

    public int sendQueueSize() {
        return sendQueueSize;
    }

    public EbitDuplexSettings sendQueueSize(int sendQueueSize) {
        this.sendQueueSize = sendQueueSize;
        return this;
    }

    public int receiveQueueSize() {
        return receiveQueueSize;
    }

    public EbitDuplexSettings receiveQueueSize(int receiveQueueSize) {
        this.receiveQueueSize = receiveQueueSize;
        return this;
    }

    public long timeout() {
        return timeout;
    }

    public EbitDuplexSettings timeout(@Timestamp long timeout) {
        this.timeout = timeout;
        return this;
    }

    public boolean exclusive() {
        return exclusive;
    }

    public EbitDuplexSettings exclusive(boolean exclusive) {
        this.exclusive = exclusive;
        return this;
    }

    /**
     * Fills only null fields, so a second call changes nothing, and size changes made after the
     * queues exist have no effect.
     */
    public EbitDuplexSettings conclude() {
        if (threadFactory == null)
            threadFactory = new NamedThreadFactory("Ember Duplex");

        if (idleStrategy == null)
            idleStrategy = new BackoffIdleStrategy();

        if (sendQueue == null)
            sendQueue = exclusive ? new SPSCRingBuffer(sendQueueSize) : new MPSCRingBuffer(sendQueueSize);

        if (receiveQueue == null)
            receiveQueue = new SPSCRingBuffer(receiveQueueSize);

        return this;
    }

}
