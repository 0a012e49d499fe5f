/*
 * Accepts messages by appending them to a journal image through one JournalProducer. A
 * JournaledServiceWorker on its own thread replays stored history and then reads new records into
 * the service, while a JournalSwapperWorker runs the journal's swapper on a second thread. Open
 * adjusts the journal before starting the runners. Close stops the service runner before the
 * swapper and the journal. Every offer updates exactly one of three counters: success, rejection
 * or segment miss.
 */
package lansaren.anvil.service.proxy.journaled;

import lansaren.anvil.journal.image.JournalAdjuster;
import lansaren.anvil.journal.image.JournalImage;
import lansaren.anvil.journal.image.JournalProducer;
import lansaren.anvil.journal.image.JournalRecordClaim;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.service.Service;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.service.proxy.ServiceProxy;
import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LoggingExceptionHandler;
import lansaren.anvil.util.OpenHelper;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.Encoder;
import lansaren.anvil.util.concurrent.Worker;
import lansaren.anvil.util.concurrent.WorkerRunner;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.anvil.util.counter.Counter;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Implements simplest producer that writes to Journal and passes messages in the same order to service worker thread.
 */

public class JournaledServiceProxy implements ServiceProxy {
    protected static final Log LOG = LogFactory.getLog(JournaledServiceProxy.class);
    /**
     * Holds one record claim per calling thread, reused by every encoder-based offer on that
     * thread, so offers do not allocate a claim each time.
     */
    protected static final ThreadLocal<JournalRecordClaim> LOG_RECORD_CLAIM = ThreadLocal.withInitial(JournalRecordClaim::new);

    protected final JournalImage journal;
    protected final JournalProducer writer;
    protected final WorkerRunner    serviceRunner;
    protected final WorkerRunner    swapperRunner;

    protected final Counter succeededOffers;
    protected final Counter failedOffers;
    protected final Counter segmentMisses;

    public <S extends Service> JournaledServiceProxy(
            JournalImage journal,
            JournalSnapshotSelector selector,
            S service,
            ServiceInvoker<S> invoker,
            ThreadFactory serviceThreadFactory,
            IdleStrategy serviceIdleStrategy,
            ThreadFactory swapperThreadFactory,
            IdleStrategy swapperIdleStrategy,
            Counter succeededOffers,
            Counter failedOffers,
            Counter segmentMisses
    ) {
        // Both workers are built on the same journal image that this proxy writes to.
        Worker serviceWorker = new JournaledServiceWorker<>(journal, selector, service, invoker);
        Worker swapperWorker = new JournalSwapperWorker(journal);

        this.journal = journal;
        this.writer = new JournalProducer(journal);

        // Each runner owns its worker, runs it on a thread from its factory with its idle
        // strategy, and routes worker errors to the default logging handler.
        this.serviceRunner = new WorkerRunner(serviceThreadFactory, serviceWorker, serviceIdleStrategy, LoggingExceptionHandler.DEFAULT);
        this.swapperRunner = new WorkerRunner(swapperThreadFactory, swapperWorker, swapperIdleStrategy, LoggingExceptionHandler.DEFAULT);

        this.succeededOffers = succeededOffers;
        this.failedOffers = failedOffers;
        this.segmentMisses = segmentMisses;
    }

    @Override
    public void open() {
        // The journal is adjusted before either runner is opened, so neither worker starts on an
        // unadjusted image.
        JournalAdjuster.adjust(journal);
        // The swapper runner is passed ahead of the service runner.
        OpenHelper.open(swapperRunner, serviceRunner);
    }

    @Override
    public void close() {
        LOG.info("Stopping ember core");

        // The service runner is closed first, then the swapper, and the journal last, after both
        // workers that use it.
        CloseHelper.close(serviceRunner, swapperRunner, journal);
    }

    @Override
    public void close(long timeout, TimeUnit unit) {
        try {
            LOG.info("Stopping ember core...");
            // Only the service runner gets the timeout; the finally block closes the swapper and
            // the journal even if this close throws.
            serviceRunner.close(timeout, unit);
        } finally {
            CloseHelper.close(swapperRunner, journal);
        }
    }

    @Override
    public void signalToClose() {
        // Only the service runner is signalled; the swapper keeps running until close is called.
        serviceRunner.signalToClose();
    }

    @Override
    public boolean awaitClose(long timeout, TimeUnit unit) {
        return serviceRunner.awaitClose(timeout, unit);
    }

    @Override public long term() {
        // The term reported is the journal's creation time.
        return journal.creationTime();
    }

    @Override public int maxWindowLength() {
        return journal.maxWindowLength();
    }

    // A position of -1 means the offer failed; any other negative position (e.g. -3 for a segment miss) is retried.

    @Override
    public <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder) {
        final JournalRecordClaim claim = LOG_RECORD_CLAIM.get();

        final JournalProducer writer = this.writer;

        long position;

        // A negative position keeps the loop going. BACK_PRESSURE counts a failed offer and
        // returns false, SEGMENT_MISS counts a miss and retries, and any other negative value
        // retries without counting. The first non-negative position ends the loop with the claim
        // filled in.
        while ((position = writer.claim(messageType, messageLength, claim)) < 0L) {
            if (position == JournalProducer.BACK_PRESSURE) {
                failedOffers.incrementOrdered();
                return false;
            } else if (position == JournalProducer.SEGMENT_MISS) {
                segmentMisses.incrementOrdered();
            }
        }

        // The claim was sized from messageLength, so the encoder is expected to write within that
        // many bytes at the claim's message offset. If the encoder throws, the claim is not
        // committed and no counter changes.
        encoder.encode(message, claim.buffer(), claim.messageOffset());

        // Commit comes only after encoding, so the record is committed with its bytes already
        // written.
        claim.commit();

        succeededOffers.incrementOrdered();

        return true;
    }

    @Override public <M> boolean offer(int messageType, int messageLength, M message, Encoder<M> encoder, int windowLimit) {
        final JournalRecordClaim claim = LOG_RECORD_CLAIM.get();

        final JournalProducer writer = this.writer;

        long position;

        // Same retry rules as the offer above, with windowLimit also passed to the claim.
        while ((position = writer.claim(messageType, messageLength, claim, windowLimit)) < 0L) {
            if (position == JournalProducer.BACK_PRESSURE) {
                failedOffers.incrementOrdered();
                return false;
            } else if (position == JournalProducer.SEGMENT_MISS) {
                segmentMisses.incrementOrdered();
            }
        }

        encoder.encode(message, claim.buffer(), claim.messageOffset());

        claim.commit();

        succeededOffers.incrementOrdered();

        return true;
    }

    @Override
    public boolean offer(int messageType, Buffer buffer, int offset, int length) {
        final JournalProducer writer = this.writer;

        long position;

        // The bytes are copied by the writer in one call, so no thread-local claim is used. The
        // retry rules match the encoder-based offers.
        while ((position = writer.write(messageType, buffer, offset, length)) < 0L) {
            if (position == JournalProducer.BACK_PRESSURE) {
                failedOffers.incrementOrdered();
                return false;
            } else if (position == JournalProducer.SEGMENT_MISS) {
                segmentMisses.incrementOrdered();
            }
        }

        succeededOffers.incrementOrdered();

        return true;
    }

    @Override public boolean offer(int messageType, Buffer buffer, int offset, int length, int windowLimit) {
        final JournalProducer writer = this.writer;

        long position;

        // Same retry rules, with windowLimit also passed to the write.
        while ((position = writer.write(messageType, buffer, offset, length, windowLimit)) < 0L) {
            if (position == JournalProducer.BACK_PRESSURE) {
                failedOffers.incrementOrdered();
                return false;
            } else if (position == JournalProducer.SEGMENT_MISS) {
                segmentMisses.incrementOrdered();
            }
        }

        succeededOffers.incrementOrdered();

        return true;
    }
}
