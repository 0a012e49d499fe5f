/*
 * Chained settings object for EbitPublication. It holds the session context, the worker thread
 * factory, the idle strategy, the send queue and the size used to build it. Every setter returns
 * this. conclude() fills any unset thread factory, idle strategy or send queue with defaults and
 * must run before the settings reach EbitPublication. The session context is created at once, with
 * large send buffers and small receive buffers.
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

public final class EbitPublicationSettings {

    private final SessionContext          session;
    private ThreadFactory threadFactory;
    private IdleStrategy idleStrategy;
    private RingBuffer sendQueue;
    /**
     * Used only when conclude creates the queue itself; it is ignored if a queue was supplied
     * through sendQueue. The default is 4 * 1024 * 1024 = 4,194,304.
     */
    private int sendQueueSize = 4 * 1024 * 1024;

    /**
     * Starts from the MessageBus default connection timeout and is marked as a timestamp value.
     */
    @Timestamp
    private long                          timeout = MessageBus.CONNECTION_TIMEOUT_DEFAULT;

    /**
     * Chooses the queue kind in conclude: true gives a single-producer ring buffer, so only one
     * thread may publish; false gives a multi-producer one.
     */
    private boolean                       exclusive;

    /**
     * socketMtuSize (64 * 1024 = 65,536) is also the per-pass byte limit that EbitSession applies
     * when draining the send queue.
     */
    public EbitPublicationSettings() {
        this.session = new SessionContext()
                .sendBufferSize(1024 * 1024)
                .receiveBufferSize(4 * 1024)
                .socketSendBufferSize(1024 * 1024)
                .socketReceiveBufferSize(4 * 1024)
                .socketMtuSize(64 * 1024)
        ;
    }

    public SessionContext           session() {
        return session;
    }

    public ThreadFactory threadFactory() {
        return threadFactory;
    }

    public EbitPublicationSettings threadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        return this;
    }

    public IdleStrategy idleStrategy() {
        return idleStrategy;
    }

    public EbitPublicationSettings idleStrategy(IdleStrategy idleStrategy) {
        this.idleStrategy = idleStrategy;
        return this;
    }

    public RingBuffer sendQueue() {
        return sendQueue;
    }

    public EbitPublicationSettings sendQueue(RingBuffer queue) {
        this.sendQueue = queue;
        return this;
    }

    public int sendQueueSize() {
        return sendQueueSize;
    }

    public EbitPublicationSettings sendQueueSize(int queueSize) {
        this.sendQueueSize = queueSize;
        return this;
    }

    public long                             timeout() {
        return timeout;
    }

    public EbitPublicationSettings          timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public boolean                       exclusive() {
        return exclusive;
    }

    public EbitPublicationSettings                             exclusive(boolean exclusive) {
        this.exclusive = exclusive;
        return this;
    }

    /**
     * Only fields that are still null are filled, so calling this twice keeps the first values.
     * exclusive and sendQueueSize must be set before this call, since changing them later does not
     * rebuild an existing queue.
     */
    public EbitPublicationSettings conclude() {
        if (threadFactory == null)
            threadFactory = new NamedThreadFactory("Ember Publication");

        if (idleStrategy == null)
            idleStrategy = new BackoffIdleStrategy();

        if (sendQueue == null)
            sendQueue = exclusive ?
                    new SPSCRingBuffer(sendQueueSize) :
                    new MPSCRingBuffer(sendQueueSize);
        return this;
    }

}
