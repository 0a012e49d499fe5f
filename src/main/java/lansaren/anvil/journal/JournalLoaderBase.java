/*
 * Shared base for the journal loaders: it pairs an optional snapshot reader with a journal reader
 * positioned where the snapshot ends, and exposes the journal's geometry and the snapshot's
 * details. Both constructors hold a shared lock on the meta file while they choose the snapshot
 * and open the readers, and release it when construction ends. Subclasses create the concrete
 * readers through openSnapshot and openJournal, and read from the snapshot field until they close
 * it and set it to null.
 */
package lansaren.anvil.journal;

import lansaren.anvil.journal.snapshot.JournalSnapshotReaderBase;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.annotation.Timestamp;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public abstract class JournalLoaderBase<Journal extends JournalReaderBase, Snapshot extends JournalSnapshotReaderBase> implements AutoCloseable {

    // Members

    protected final Journal journal;

    /**
     * Snapshot details are copied out at construction so they stay readable after the snapshot
     * reader is closed and set to null; they all hold -1, and the file is null, when no snapshot
     * was chosen.
     */
    protected final Path snapshotFile;
    protected final long snapshotSize;
    protected final long snapshotPosition;

    protected final long snapshotTimestamp;
    protected final int snapshotPartition;

    /**
     * Non-null only while snapshot data remains; subclasses close it and clear it at end of file.
     */
    protected Snapshot snapshot;
    protected long snapshotFilePosition;

    // Construction

    public JournalLoaderBase(Path directory, long position) {
        // Fully qualified because the type parameter named Journal hides the Journal class inside
        // this type.
        Path metaFile = lansaren.anvil.journal.Journal.metaFile(directory);

        // Shared lock over the whole meta file, held only for the try block and released together
        // with the channel.
        try (FileChannel channel = FileChannel.open(metaFile, StandardOpenOption.READ); FileLock lock = channel.lock(0L, Long.MAX_VALUE, true)) {
            this.snapshot = null;
            this.snapshotFile = null;
            this.snapshotSize = -1;
            this.snapshotPosition = -1;
            this.snapshotTimestamp = -1;
            this.snapshotPartition = -1;
            this.snapshotFilePosition = -1;
            this.journal = openJournal(directory, position);
        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public JournalLoaderBase(Path directory, JournalSnapshotSelector selector) {
        Path metaFile = lansaren.anvil.journal.Journal.metaFile(directory);

        try (FileChannel channel = FileChannel.open(metaFile, StandardOpenOption.READ); FileLock lock = channel.lock(0L, Long.MAX_VALUE, true)) {
            // A null result from the selector means loading starts at journal position 0 with no
            // snapshot.
            Path snapshotFile = selector.select(directory);

            if (snapshotFile != null) {
                this.snapshot = openSnapshot(snapshotFile);
                this.snapshotFile = snapshot.file();
                this.snapshotSize = snapshot.snapshotSize();
                this.snapshotPosition = snapshot.snapshotPosition();
                this.snapshotTimestamp = snapshot.snapshotTimestamp();
                this.snapshotPartition = snapshot.snapshotPartition();
                this.snapshotFilePosition = snapshot.filePosition();
                // The journal starts at the snapshot's position, so its messages continue where
                // the snapshot stops.
                this.journal = openJournal(directory, snapshotPosition);
            } else {
                this.snapshot = null;
                this.snapshotFile = null;
                this.snapshotSize = -1;
                this.snapshotPosition = -1;
                this.snapshotTimestamp = -1;
                this.snapshotPartition = -1;
                this.snapshotFilePosition = -1;
                this.journal = openJournal(directory, 0);
            }
        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    // JournalLoader: Properties

    public Path directory() {
        return journal.directory();
    }

    public byte flags() {
        return journal.flags();
    }

    public int version() {
        return journal.version();
    }

    public int segmentCount() {
        return journal.segmentCount();
    }

    public int segmentSize() {
        return journal.segmentSize();
    }

    public long partitionSize() {
        return journal.partitionSize();
    }

    public @Timestamp long creationTime() {
        return journal.creationTime;
    }

    public int partitionShift() {
        return journal.partitionShift();
    }

    public long partitionMask() {
        return journal.partitionMask();
    }

    // JournalLoader: Snapshot Properties

    public boolean hasSnapshot() {
        // Based on the file rather than the reader, so it stays true after the snapshot has been
        // fully read.
        return snapshotFile != null;
    }

    public Path snapshotFile() {
        return snapshotFile;
    }

    public long snapshotSize() {
        return snapshotSize;
    }

    public long snapshotPosition() {
        return snapshotPosition;
    }

    public int snapshotPartition() {
        return snapshotPartition;
    }

    public @Timestamp long snapshotTimestamp() {
        return snapshotTimestamp;
    }

    public long snapshotFilePosition() {
        return snapshotFilePosition;
    }

    // JournalLoader: Position

    public long position() {
        return journal.position();
    }

    public long positionEndCache() {
        return journal.positionEndCache();
    }

    public int partition() {
        // Partition of the journal's current read position, which moves as the journal is read.
        long position = journal.position();
        int partitionShift = journal.partitionShift();

        return lansaren.anvil.journal.Journal.partition(position, partitionShift);
    }

    public boolean checksum() {
        return journal.checksum;
    }

    // AutoCloseable: Operations

    @Override
    public void close() {
        CloseHelper.close(snapshot, journal);
    }

    // JournalLoaderBase: Implementation

    protected abstract Snapshot openSnapshot(Path file);

    protected abstract Journal openJournal(Path directory, long position);
}
