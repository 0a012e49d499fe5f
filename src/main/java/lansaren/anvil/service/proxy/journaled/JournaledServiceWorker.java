/*
 * Service worker that restores state from the journal and then follows it live. On open, after the
 * service opens, the loader replays the chosen snapshot and then the journal partitions through
 * the historical handler (historical=true). The loader is closed once both loads finish or fail.
 * After that, each work cycle reads new records with the consumer and invokes the service with
 * historical=false. Both loads stop early if the worker stops being active. They log progress at
 * intervals that start at five seconds and double up to a minute.
 */
package lansaren.anvil.service.proxy.journaled;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalLoader;
import lansaren.anvil.journal.image.JournalConsumer;
import lansaren.anvil.journal.image.JournalImage;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.service.Service;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.service.proxy.ServiceWorker;
import lansaren.anvil.util.Eta;
import lansaren.anvil.util.HumanReadable;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.concurrent.TimeUnit;

public class JournaledServiceWorker<S extends Service> extends ServiceWorker<S> {
    protected static final Log  LOG = LogFactory.getLog(JournaledServiceWorker.class);
    /**
     * Progress logs start five seconds after loading begins; each later interval doubles, capped
     * at ETA_PERIOD_MAX.
     */
    protected static final long ETA_PERIOD_MIN = TimeUnit.SECONDS.toMillis(5);
    protected static final long ETA_PERIOD_MAX = TimeUnit.SECONDS.toMillis(60);

    protected final JournalLoader loader;
    protected final JournalConsumer reader;

    protected final MessageHandler liveHandler;
    protected final MessageHandler historicalHandler;

    public JournaledServiceWorker(JournalImage journal, JournalSnapshotSelector selector, S service, ServiceInvoker<S> invoker) {
        super(service, invoker);

        // The loader is used only during onOpen and is closed there; the consumer serves live
        // reads for the rest of the worker's life.
        this.loader = new JournalLoader(journal.directory(), selector);
        this.reader = new JournalConsumer(journal);

        this.liveHandler = (messageType, buffer, offset, length) ->
                this.invoker.invoke(false, messageType, buffer, offset, length);

        // One instance serves both the snapshot and the partition loads, so messageIndex counts
        // across both. It is incremented before the invoke, so the first message is reported as
        // #1.
        this.historicalHandler = new MessageHandler() {
            int messageIndex;

            @Override public void onMessage(int messageType, Buffer buffer, int offset, int length) {
                messageIndex++;
                try {
                    JournaledServiceWorker.this.invoker.invoke(true, messageType, buffer, offset, length);
                } catch (RuntimeException e) {
                    LOG.error("Error loading historical journal: Can't process message #%s of type %s")
                            .with(messageIndex)
                            .with(messageType);

                    // After logging, the exception is rethrown, so loading stops instead of
                    // skipping the message and the error leaves onOpen.
                    throw e;
                }
            }
        };
    }

    @Override
    public void onOpen() {
        super.onOpen();

        // Try-with-resources closes the loader after both loads, including when one of them
        // throws. The snapshot is always read before the partitions.
        try (JournalLoader resource = loader) {
            loadSnapshot();
            loadPartitions();
        }
    }

    @Override
    protected int doInvoke(int workDone) {
        // The number of live records read is the work count; workDone is not used.
        return reader.read(liveHandler);
    }

    protected void loadSnapshot() {
        // Skipped when the worker has been asked to close or the loader found no snapshot.
        if (!active() || !loader.hasSnapshot()) {
            return;
        }

        LOG
                .info("%s is loading snapshot. Snapshot: %s (%s) at %s.")
                .with(service.getName())
                .with(loader.snapshotFile().getFileName())
                .with(HumanReadable.memory(loader.snapshotSize()))
                .withTimestamp(loader.snapshotTimestamp())
        ;

        final SystemEpochClock clock = SystemEpochClock.INSTANCE;

        Eta eta = new Eta(clock.time());

        long etaPeriod = ETA_PERIOD_MIN;
        long etaNext = eta.startTime() + etaPeriod;

        while (active()) {
            // A negative result marks the end of the snapshot. The loop also exits as soon as the
            // worker stops being active.
            final int read = loader.readSnapshot(historicalHandler);

            if (read < 0) {
                break;
            }

            final long now = clock.time();

            if (now >= etaNext) {
                // The interval doubles on each progress log: with start t, logs fall near t+5s,
                // +15s, +35s, +75s (period 40s), +135s (80s capped to 60s), then every 60s.
                etaPeriod = Math.min(etaPeriod << 1, ETA_PERIOD_MAX);
                etaNext = now + etaPeriod;

                // Position against the snapshot size drives the remaining-time and last-rate
                // estimates logged next.
                eta.update(now, loader.snapshotFilePosition(), loader.snapshotSize());

                LOG
                        .info("%s is loading snapshot. Duration: %s. Remaining: %s. Rate: %s/s.")
                        .with(service.getName())
                        .with(HumanReadable.duration(eta.duration()))
                        .with(HumanReadable.duration((long) eta.remainingTime()))
                        .with(HumanReadable.memory((long) eta.lastRate()))
                ;
            }
        }

        // The completion line is logged only if loading was not cut short by deactivation.
        if (active()) {
            eta.update(clock.time(), loader.snapshotFilePosition(), loader.snapshotSize());
            LOG
                    .info("%s has loaded snapshot. Snapshot: %s (%s) at %s. Duration: %s. Rate: %s/s.")
                    .with(service.getName())
                    .with(loader.snapshotFile().getFileName())
                    .with(HumanReadable.memory(loader.snapshotSize()))
                    .withTimestamp(loader.snapshotTimestamp())
                    .with(HumanReadable.duration(eta.duration()))
                    .with(HumanReadable.memory((long) eta.rate()))
            ;
        }
    }

    protected void loadPartitions() {
        if (!active()) {
            return;
        }

        // The first and last partition numbers come from shifting the loader's current and end
        // positions by its partition shift, and are used only for logging.
        final int partitionBegin = Journal.partition(loader.position(), loader.partitionShift());
        final int partitionEnd = Journal.partition(loader.positionEndCache(), loader.partitionShift());

        LOG
                .info("%s is loading partitions. Partitions: %s-%s.")
                .with(service.getName())
                .with(partitionBegin)
                .with(partitionEnd)
        ;

        final SystemEpochClock clock = SystemEpochClock.INSTANCE;

        // The estimate starts from the loader's current position, so the rate counts only what
        // this run reads.
        Eta eta = new Eta(clock.time(), loader.position());

        long etaPeriod = ETA_PERIOD_MIN;
        long etaNext = eta.startTime() + etaPeriod;

        while (active()) {
            // A negative result marks the end of the journal. As with the snapshot, deactivation
            // also ends the loop.
            final int read = loader.readJournal(historicalHandler);

            if (read < 0) {
                break;
            }

            final long now = clock.time();

            if (now >= etaNext) {
                etaPeriod = Math.min(etaPeriod << 1, ETA_PERIOD_MAX);
                etaNext = now + etaPeriod;

                // Progress is measured against the cached end position read at the start of this
                // load.
                eta.update(now, loader.position(), loader.positionEndCache());

                LOG
                        .info("%s is loading partitions. Duration: %s. Remaining: %s. Rate: %s/s.")
                        .with(service.getName())
                        .with(HumanReadable.duration(eta.duration()))
                        .with(HumanReadable.duration((long) eta.remainingTime()))
                        .with(HumanReadable.memory((long) eta.lastRate()))
                ;
            }
        }

        // The summary is logged only when the partitions were read to the end while the worker was
        // still active.
        if (active()) {
            eta.update(clock.time(), loader.position(), loader.positionEndCache());
            LOG
                    .info("%s has loaded partitions. Partitions: %s-%s. Duration: %s. Rate: %s/s.")
                    .with(service.getName())
                    .with(partitionBegin)
                    .with(partitionEnd)
                    .with(HumanReadable.duration(eta.duration()))
                    .with(HumanReadable.memory((long) eta.rate()))
            ;
        }
    }
}
