/*
 * Puts messages on a ring buffer from the calling thread and lets a worker drain them through a
 * `WorkerRunner`. Each `offer` either claims space, encodes the message after the record header
 * and commits it, or copies ready-made bytes with `write`. Every attempt bumps exactly one of the
 * two counters, succeeded or failed. `open`, the `close` variants, `signalToClose` and
 * `awaitClose` are handed straight to the runner, which runs the worker with the given thread
 * factory and idle strategy.
 */
package lansaren.anvil.service.proxy.queued;

import lansaren.anvil.service.Service;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.service.proxy.ServiceProxy;
import lansaren.anvil.util.LoggingExceptionHandler;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.Encoder;
import lansaren.anvil.util.concurrent.Worker;
import lansaren.anvil.util.concurrent.WorkerRunner;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.anvil.util.counter.Counter;
import lansaren.anvil.util.counter.NoOpCounter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class QueuedServiceProxy implements ServiceProxy
{
    protected final RingBuffer          queue;
    protected final Worker              worker;
    protected final WorkerRunner        runner;

    protected final Counter             failedOffers;
    protected final Counter             succeededOffers;


    public <S extends Service> QueuedServiceProxy(RingBuffer queue, S service, ServiceInvoker<S> invoker,
                                                  ThreadFactory threadFactory, IdleStrategy idleStrategy, Counter failedOffers)
    {
        // The worker reads from the same queue this proxy writes to, so each committed record
        // reaches the invoker on the runner's thread.
        this(queue, new QueuedServiceWorker<>(queue, service, invoker), threadFactory, idleStrategy, failedOffers);
    }

    public QueuedServiceProxy(RingBuffer queue, Worker worker, ThreadFactory factory, IdleStrategy idleStrategy, Counter failedOffers)
    {
        // Succeeded offers go to `NoOpCounter.INSTANCE`; only failures are counted.
        this(queue, worker, factory, idleStrategy, failedOffers, NoOpCounter.INSTANCE);
    }

    public QueuedServiceProxy(RingBuffer queue, Worker worker, ThreadFactory factory, IdleStrategy idleStrategy,
                              Counter failedOffers, Counter succeededOffers)
    {
        this.queue = queue;
        this.worker = worker;
        // Exceptions thrown by the worker go to `LoggingExceptionHandler.DEFAULT`.
        this.runner = new WorkerRunner(factory, worker, idleStrategy, LoggingExceptionHandler.DEFAULT);
        this.failedOffers = failedOffers;
        this.succeededOffers = succeededOffers;
    }


    /**
     * Both counters are zeroed with ordered writes; the queue and any records still in it are left
     * alone.
     */
    public void reset() {
        succeededOffers.setOrdered(0);
        failedOffers.setOrdered(0);
    }

    @Override
    public void open()
    {
        runner.open();
    }

    @Override
    public void close()
    {
        runner.close();
    }

    @Override
    public void close(long timeout, TimeUnit unit)
    {
        runner.close(timeout, unit);
    }

    @Override
    public void signalToClose()
    {
        runner.signalToClose();
    }

    @Override
    public boolean awaitClose(long timeout, TimeUnit unit)
    {
        return runner.awaitClose(timeout, unit);
    }

    @Override
    public long term() {
        // The term is always 0 for a queued proxy.
        return 0;
    }

    @Override
    public int maxWindowLength() {
        // The window is the whole ring capacity, which is an upper bound for what a single `offer`
        // can claim.
        return queue.capacity();
    }

    @Override
    public <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder)
    {
        RingBuffer queue = this.queue;
        MutableBuffer buffer = queue.buffer();
        // A negative offset means the claim failed, for example because the queue is full. Nothing
        // is encoded in that case, the failure is counted and `false` is returned.
        int recordOffset = queue.claim(messageType, messageLength);
        if (recordOffset < 0) {
            failedOffers.incrementOrdered();
            return false;
        }

        encoder.encode(message, buffer, recordOffset + RingBuffer.HEADER_LENGTH); // skip the record header
        // The commit comes only after encoding, so the record is published once its payload is in
        // place.
        queue.commit(recordOffset);
        succeededOffers.incrementOrdered();
        return true;
    }

    @Override
    public <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder, int windowLimit)
    {
        RingBuffer queue = this.queue;
        MutableBuffer buffer = queue.buffer();
        // Same path as the plain encoder offer, but `windowLimit` is passed to the claim so it can
        // be refused earlier.
        int recordOffset = queue.claim(messageType, messageLength, windowLimit);
        if (recordOffset < 0) {
            failedOffers.incrementOrdered();
            return false;
        }

        encoder.encode(message, buffer, recordOffset + RingBuffer.HEADER_LENGTH); // skip the record header
        queue.commit(recordOffset);
        succeededOffers.incrementOrdered();
        return true;
    }

    @Override
    public boolean offer(int messageType, Buffer buffer, int offset, int length)
    {
        // `write` copies `length` bytes from `buffer` at `offset` into the queue in one step;
        // `false` is counted as a failed offer.
        if (!queue.write(messageType, buffer, offset, length)) {
            failedOffers.incrementOrdered();
            return false;
        }
        succeededOffers.incrementOrdered();
        return true;
    }

    @Override
    public boolean offer(int messageType, Buffer buffer, int offset, int length, int queueLimit) {
        // `queueLimit` goes to `write` as an extra bound on the copy.
        if (!queue.write(messageType, buffer, offset, length, queueLimit)) {
            failedOffers.incrementOrdered();
            return false;
        }
        succeededOffers.incrementOrdered();
        return true;
    }

    @Override
    public String toString() {
        return "QueuedServiceProxy(" + worker + ')';
    }
}
