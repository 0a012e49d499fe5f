/*
 * Builds the snapshot for partitionEnd by feeding the previous snapshot, if any, and the journal
 * from partitionBegin through partitionEnd to a processor that writes through a
 * JournalSnapshotWriter into a temp file, which is then moved to the final name. An existing final
 * snapshot is returned without work, and the temp path is passed to IoUtil.deleteFile whether
 * taking succeeds or fails.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.JournalReader;
import lansaren.anvil.util.HumanReadable;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.io.IoUtil;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class JournalSnapshotTaker {

    private static final Log LOG = LogFactory.getLog(JournalSnapshotTaker.class);

    // Public

    public static Path take(
        JournalReader journal, JournalSnapshotReader snapshot,
        JournalSnapshotProcessor processor,
        int partitionBegin, int partitionEnd, boolean checksum)
    {

        final Path snapshotNext = JournalSnapshot.snapshot(journal.directory(), partitionEnd);
        final Path snapshotNextTemp = JournalSnapshot.snapshotTemp(journal.directory(), partitionEnd);

        if (Files.exists(snapshotNext)) {
            LOG.info("Snapshot: Snapshot already exists: %s. Snapshot is not required.").with(snapshotNext.getFileName());

            return snapshotNext;
        }

        if (snapshot == null) {
            LOG.info("Snapshot: Starting. Journal partitions %s-%s. Last snapshot: no. Next snapshot: %s. Next snapshot temp: %s.")
                .with(partitionBegin).with(partitionEnd).with(snapshotNext.getFileName())
                .with(snapshotNextTemp.getFileName());

        } else {
            LOG.info("Snapshot: Starting. Journal partitions %s-%s. Last snapshot: %s. Next snapshot: %s. Next snapshot temp: %s.")
                .with(partitionBegin).with(partitionEnd).with(snapshot.file().getFileName())
                .with(snapshotNext.getFileName()).with(snapshotNextTemp.getFileName());
        }

        // The range covers whole partitions from begin to end inclusive: with a partition size of
        // 1024, partitions 2 to 4 give positions 2048 to 5120.
        final long positionBegin = partitionBegin * journal.partitionSize();
        final long positionEnd = (partitionEnd + 1) * journal.partitionSize();

        final long snapshotNextSize;

        try {
            // The header records positionEnd and partitionEnd, the journal point this snapshot
            // covers up to.
            try (final JournalSnapshotWriter writer =
                new JournalSnapshotWriter(snapshotNextTemp, journal.segmentSize(), positionEnd, System.currentTimeMillis(), partitionEnd, checksum)) {

                processor.onBegin(writer);

                do {
                    processor.onPhaseBegin();

                    if (snapshot != null) {

                        // Each phase rewinds the previous snapshot to its first record and the
                        // journal to positionBegin, so every phase sees the same input.
                        snapshot.reset();

                        // Loops until a negative result; a read that delivers 0 messages keeps the
                        // loop going.
                        while (snapshot.read(processor) >= 0) {
                        }
                    }

                    journal.position(positionBegin);

                    while (journal.read(processor, positionEnd) >= 0) {
                    }

                    processor.onPhaseComplete();

                } while (processor.oneMorePhase());

                processor.onComplete();
            }

            // Read after the writer is closed, so the size includes the header and the last
            // flushed records.
            snapshotNextSize = Files.size(snapshotNextTemp);

            try {
                // Without a replace option the move fails if the target appeared meanwhile; that
                // file is then kept and only a warning is logged.
                Files.move(snapshotNextTemp, snapshotNext);
            } catch (FileAlreadyExistsException e) {
                LOG.warn("Snapshot: Snapshot file %s already exists after having created a temp snapshot.")
                    .with(snapshotNext.getFileName());
            }
        } catch (Throwable e) {
            LOG.error("Snapshot: Failed. Error: %s").with(e);

            throw LangUtil.rethrowUnchecked(e);
        } finally {
            IoUtil.deleteFile(snapshotNextTemp);
        }

        LOG.info("Snapshot: Complete. Snapshot: %s. Snapshot size: %s.")
            .with(snapshotNext.getFileName()).with(HumanReadable.memory(snapshotNextSize));

        return snapshotNext;
    }
}
