/*
 * Opens a snapshot file for reading under a shared lock, validates its 256-byte header against the
 * file size, keeps the header fields, and allocates the one-segment direct buffer that subclasses
 * fill from the channel. The record reader starts after the header, while the block reader starts
 * at offset 0 so the header is copied too.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.JournalException;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.buffer.BufferUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public abstract class JournalSnapshotReaderBase implements AutoCloseable {

    /**
     * Returned by read when the file holds no more data.
     */
    public static final int END_OF_STREAM = -1;

    // Fields

    protected final Path file;
    protected final FileChannel channel;
    protected final FileLock lock;

    protected final MutableBuffer buffer;
    protected final ByteBuffer byteBuffer;

    protected final int segmentSize;
    protected final int headerLength;

    protected final long snapshotSize;
    protected final long snapshotPosition;
    protected final long snapshotTimestamp;
    protected final int snapshotPartition;

    /**
     * File offset of data handed to callers so far: HEADER_SIZE for record reading, 0 for block
     * reading, advanced by each read.
     */
    protected long position;

    // Public

    public JournalSnapshotReaderBase(Path file, boolean positionAtBegin) {

        final ByteBuffer header = ByteBuffer.allocateDirect(JournalSnapshot.HEADER_SIZE);

        FileChannel channel = null;
        FileLock lock = null;
        long position = JournalSnapshot.HEADER_SIZE;

        try {
            channel = FileChannel.open(file, StandardOpenOption.READ);
            // tryLock returns null rather than waiting when another program holds a conflicting
            // lock, and that case is turned into an error.
            lock = channel.tryLock(0, Long.MAX_VALUE, true);

            if (lock == null)
                throw new JournalException("Can't acquire shared file lock: " + file);

            channel.read(header);

            // A single read that returns fewer than 256 bytes counts as a broken header.
            if (header.position() != JournalSnapshot.HEADER_SIZE)
                throw new JournalException("Header is broken");

            final long snapshotLength = header.getLong(JournalSnapshot.SNAPSHOT_SIZE_OFFSET);

            final long fileSize = channel.size();

            // The writer fills in the header, including this size, only when it closes, so an
            // unfinished or truncated file fails here.
            if (snapshotLength != fileSize)
                throw new JournalException("Snapshot length: " + snapshotLength + " doesn't match with file size: " + fileSize);

            if (positionAtBegin) {
                channel.position(position = 0);
            }
        } catch (Throwable t) {
            // The lock and channel are released before rethrowing, since no object will own them.
            CloseHelper.close(lock, channel);

            LangUtil.rethrowUnchecked(t);
        }

        this.file = file;
        this.channel = channel;
        this.lock = lock;

        this.segmentSize = header.getInt(JournalSnapshot.SEGMENT_SIZE_OFFSET);
        // The flags byte decides whether records carry a checksum and hence the record header
        // length.
        this.headerLength = JournalRecord.headerLength(header.get(JournalSnapshot.SNAPSHOT_FLAGS_OFFSET));

        this.snapshotSize = header.getLong(JournalSnapshot.SNAPSHOT_SIZE_OFFSET);
        this.snapshotPosition = header.getLong(JournalSnapshot.SNAPSHOT_POSITION_OFFSET);
        this.snapshotTimestamp = header.getLong(JournalSnapshot.SNAPSHOT_TIMESTAMP_OFFSET);
        this.snapshotPartition = header.getInt(JournalSnapshot.SNAPSHOT_PARTITION_OFFSET);

        this.byteBuffer = BufferUtil.allocateDirectAligned(this.segmentSize, 128);
        this.buffer = new UnsafeBuffer(byteBuffer);

        this.position = position;
    }

    public Path file() {
        return file;
    }

    public long filePosition() {
        return position;
    }

    public long snapshotSize() {
        return snapshotSize;
    }

    public long snapshotPosition() {
        return snapshotPosition;
    }

    public long snapshotTimestamp() {
        return snapshotTimestamp;
    }

    public int snapshotPartition() {
        return snapshotPartition;
    }

    @Override
    public void close() {
        CloseHelper.close(lock, channel);
    }
}
