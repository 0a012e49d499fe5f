/*
 * Base for journal readers: it maps the journal's meta file, reads its geometry, and keeps one
 * segment of one partition data file mapped under a shared file lock. position sets the read
 * position and maps its segment. Subclasses then advance position themselves and call onSegmentEnd
 * when it reaches positionNextSegment, which in turn moves into the next partition file when
 * needed. The published end comes from the meta file through positionPointer, and a copy is cached
 * in positionEndCache.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;
import lansaren.anvil.util.pointer.UnsafeIntPointer;
import lansaren.anvil.util.pointer.UnsafeLongPointer;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public abstract class JournalReaderBase implements AutoCloseable {

    // Members

    protected final Path directory;

    protected final AtomicBuffer meta;
    protected final UnsafeIntPointer dirtyPointer;
    protected final UnsafeLongPointer positionPointer;

    protected final AtomicBuffer segment;

    protected final byte flags;
    protected final int version;

    protected final int segmentCount;
    protected final int segmentSize;
    protected final int segmentShift;
    protected final int segmentMask;

    protected final long partitionSize;
    protected final long partitionMask;
    protected final int partitionShift;

    protected final @Timestamp long creationTime;
    protected final boolean checksum;

    /**
     * 8 or 16 bytes, depending on whether the checksum flag is set.
     */
    protected final int headerLength;

    protected FileChannel channel;
    protected FileLock lock;

    protected long position;
    /**
     * Last value read from positionPointer; subclasses refresh it only when they catch up, which
     * avoids a volatile read on every call.
     */
    protected long positionEndCache;
    /**
     * Positions where the mapped segment ends and where the next partition begins; both start at
     * zero.
     */
    protected long positionNextSegment;
    protected long positionNextPartition;

    // Construction

    public JournalReaderBase(Path directory) {
        this(directory, 0L);
    }

    public JournalReaderBase(Path directory, long position) {
        Path metaFile = Journal.metaFile(directory);
        AtomicBuffer meta = IoUtil.mapExistingFile(metaFile, true, true);

        try {
            Journal.verifyMeta(meta, false);

            this.directory = directory;
            this.meta = meta;
            this.flags = Journal.flags(meta);
            this.version = Journal.version(meta);
            this.segment = new UnsafeBuffer();
            this.segmentCount = Journal.segmentCount(meta);
            this.segmentSize = Journal.segmentSize(meta);
            this.segmentShift = Journal.segmentShift(segmentSize);
            // The mask works only for a power-of-two segment size: with 4096 it is 4095, so
            // position & segmentMask gives the offset inside a segment and position & ~segmentMask
            // gives the segment's start.
            this.segmentMask = segmentSize - 1;
            this.partitionSize = Journal.partitionSize(meta);
            this.partitionShift = Journal.partitionShift(partitionSize);
            this.partitionMask = Journal.partitionMask(partitionSize);
            this.creationTime = Journal.creationTime(meta);
            this.checksum = Journal.checksum(flags);
            this.headerLength = JournalRecord.headerLength(flags);
            // offsets of the dirty segment counter and the end position in the meta file
            this.dirtyPointer = new UnsafeIntPointer(meta, Journal.DIRTY_SEGMENT_OFFSET);
            this.positionPointer = new UnsafeLongPointer(meta, Journal.CONSUMER_POSITION_OFFSET);

            position(position);
        } catch (Throwable e) {
            IoUtil.unmap(meta);

            throw LangUtil.rethrowUnchecked(e);
        }
    }

    // JournalReader: Properties

    public Path directory() {
        return directory;
    }

    public byte flags() {
        return flags;
    }

    public int version() {
        return version;
    }

    public int segmentCount() {
        return segmentCount;
    }

    public int segmentSize() {
        return segmentSize;
    }

    public long partitionSize() {
        return partitionSize;
    }

    public int partitionShift() {
        return partitionShift;
    }

    public long partitionMask() {
        return partitionMask;
    }

    public @Timestamp long creationTime() {
        return creationTime;
    }

    public boolean checksum() {
        return checksum;
    }

    // JournalReader: Position

    public long position() {
        return position;
    }

    public long positionEndCache() {
        return positionEndCache;
    }

    public long positionEnd() {
        return positionPointer.getVolatile();
    }

    public void position(long position) {
        // The end is read once and used both to check the argument and as the new cached end.
        long positionEndCache = positionPointer.getVolatile();

        if (position < 0)
            throw new IllegalArgumentException("Position is negative: " + position);

        if (position > positionEndCache)
            throw new IllegalArgumentException("Position: " + position + " more than consumer position: " + positionEndCache);

        // For segment size 4096 and position 10000, the segment starts at 8192 and
        // positionNextSegment becomes 12288.
        long segmentBeginPosition = position & ~segmentMask;

        // A position equal to the end and on a segment boundary may fall at or beyond the position
        // of segment index dirty + segmentCount. For example, with position and end both 8192 in
        // that case, the reader stays on 4096 with positionNextSegment 8192, and the next read
        // that finds new data maps 8192 through onSegmentEnd.
        if (segmentBeginPosition == positionEndCache && segmentBeginPosition > 0) {
            int notAllocatedSegment = dirtyPointer.getVolatile() + segmentCount;
            long notAllocatedSegmentPosition = Journal.position(notAllocatedSegment, segmentShift);

            if (segmentBeginPosition >= notAllocatedSegmentPosition) {
                // segment at this position is not allocated yet, so stay on the previous one
                segmentBeginPosition -= segmentSize;
            }
        }

        this.position = position;
        this.positionEndCache = positionEndCache;

        long positionNextSegment = segmentBeginPosition + segmentSize;

        // Moving within the mapped segment only updates the position; remapping, and reopening the
        // partition file, happen only when the segment or the partition changes. A fresh reader
        // has both next fields at zero, so with positive sizes its first call opens a partition
        // and maps a segment.
        if (positionNextSegment != this.positionNextSegment) {
            long positionNextPartition = (segmentBeginPosition & ~partitionMask) + partitionSize;

            if (positionNextPartition != this.positionNextPartition) {
                this.positionNextPartition = positionNextPartition;

                openPartition(segmentBeginPosition);
            }

            this.positionNextSegment = positionNextSegment;

            // Capacity zero marks the empty buffer made in the constructor, which has nothing to
            // unmap.
            if (segment.capacity() != 0)
                IoUtil.unmap(segment);

            long partitionOffset = Journal.partitionOffset(segmentBeginPosition, partitionMask);
            long segmentAddress = IoUtil.map(channel, partitionOffset, segmentSize, true);

            segment.wrap(segmentAddress, segmentSize);
        }
    }

    // AutoCloseable: Operations

    @Override
    public void close() {
        IoUtil.unmap(meta);
        IoUtil.unmap(segment);

        CloseHelper.close(lock, channel);
    }

    // JournalReader: Implementation

    protected final void onSegmentEnd() {
        // The partition is switched first because the new segment is mapped through the new
        // partition's channel.
        if (position == positionNextPartition)
            onPartitionEnd();

        positionNextSegment += segmentSize;

        IoUtil.unmap(segment);

        long partitionOffset = Journal.partitionOffset(position, partitionMask);
        long segmentAddress = IoUtil.map(channel, partitionOffset, segmentSize, true);

        segment.wrap(segmentAddress, segmentSize);
    }

    protected final void onPartitionEnd() {
        positionNextPartition += partitionSize;

        openPartition(position);
    }

    private void openPartition(long position) {
        int partition = Journal.partition(position, partitionShift);
        Path file = Journal.dataFile(directory, partition);

        FileChannel channelNext = null;
        FileLock lockNext = null;

        try {
            channelNext = FileChannel.open(file, StandardOpenOption.READ);
            // tryLock returns null instead of waiting when another program holds an overlapping
            // lock, and that case is reported as a JournalException.
            lockNext = channelNext.tryLock(0L, Long.MAX_VALUE, true);

            if (lockNext == null)
                throw new JournalException("Can't acquire shared file lock: " + file);

            // The previous partition's lock and channel are closed only after the new file is open
            // and locked.
            CloseHelper.close(lock, channel);
        } catch (Throwable e) {
            CloseHelper.close(channelNext, lockNext);

            LangUtil.rethrowUnchecked(e);
        }

        channel = channelNext;
        lock = lockNext;
    }
}
