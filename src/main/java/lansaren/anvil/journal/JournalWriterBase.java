/*
 * Holds the state a journal producer shares with its subclasses: journal geometry read from or
 * written to a memory-mapped meta file, the producer position, the open data file of the current
 * partition and one mapped segment window over it. One constructor reopens an existing journal and
 * resumes at its recorded position; the other creates a new meta file and a new partition file. As
 * writes fill a segment, onSegmentEnd moves the window, calling onPartitionEnd when the next
 * segment starts a new partition file. close presizes the upcoming files, writes segment tails and
 * positions back to meta, then releases the channel and mappings.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public abstract class JournalWriterBase implements AutoCloseable {

    protected final Path directory;

    // Metadata
    protected final int version;
    protected final int segmentCount;
    protected final int segmentSize;
    /**
     * The low bits of a position give the offset within a segment; this works as a mask only when
     * segmentSize is a power of two.
     */
    protected final int segmentMask;
    protected final int segmentShift;
    /**
     * Maps an absolute segment number onto one of the segmentCount metadata slots, e.g. segment 5
     * with 4 slots uses slot 1.
     */
    protected final int segmentIndexMask;
    protected final long partitionSize;
    protected final long partitionMask;
    protected final int partitionShift;
    @Timestamp
    protected final long creationTime;

    // Derived metadata
    protected final int headerLength;
    protected final int maxMessageLength;

    // Memory mapped buffers
    protected final AtomicBuffer meta;
    /**
     * A window of segmentSize bytes over the current partition file; onSegmentEnd rewraps this
     * same object onto the next window instead of replacing it.
     */
    protected final AtomicBuffer segment;

    // File channel
    protected FileChannel channel;

    // Producer position
    protected long position;

    /**
     * Reopens an existing journal from its meta file and resumes writing at the recorded consumer
     * position.
     */
    public JournalWriterBase(Path directory) {
        Path metaFile = Journal.metaFile(directory);
        AtomicBuffer meta = IoUtil.mapExistingFile(metaFile, false, true);

        try {
            Journal.verifyMeta(meta, true);

            this.meta = meta;
            this.directory = directory;

            version = Journal.version(meta);
            segmentCount = Journal.segmentCount(meta);
            segmentIndexMask = segmentCount - 1;
            segmentSize = Journal.segmentSize(meta);
            segmentMask = segmentSize - 1;
            segmentShift = Journal.segmentShift(segmentSize);
            partitionSize = Journal.partitionSize(meta);
            partitionMask = Journal.partitionMask(partitionSize);
            partitionShift = Journal.partitionShift(partitionSize);
            creationTime = Journal.creationTime(meta);

            headerLength = JournalRecord.headerLength(Journal.flags(meta));
            maxMessageLength = JournalRecord.maxMessageLength(segmentSize);
            position = Journal.consumerPosition(meta);

            int producerSegment = Journal.activeSegment(meta);
            long producerTail = Journal.segmentTail(producerSegment & segmentIndexMask, meta);
            long producerPosition = Journal.position(producerTail, segmentShift, segmentSize);

            // Resuming is allowed only when the consumer position equals the position encoded in
            // the active segment's tail, which is the state fillMetadata leaves behind on close.
            if (position != producerPosition)
                throw new IllegalArgumentException("Consumer position: " + position + " doesn't match with producer: " + producerPosition);

            // Clearing the offset bits gives the start of the segment holding position, and
            // partitionOffset turns that into a byte offset inside that partition's file.
            long partitionSegmentBegin = Journal.partitionOffset(position & ~segmentMask, partitionMask);
            long partitionSegmentEnd = partitionSegmentBegin + segmentSize;

            int partition = Journal.partition(position, partitionShift);
            Path file = Journal.dataFile(directory, partition);
            channel = IoUtil.open(file,
                                  StandardOpenOption.READ,
                                  StandardOpenOption.WRITE,
                                  StandardOpenOption.CREATE);

            // The file is grown only when it is shorter than the end of that segment, so the
            // mapping below stays inside the file.
            if (IoUtil.size(channel) < partitionSegmentEnd) {
                IoUtil.resize(channel, partitionSegmentEnd);
            }

            long segmentAddress = IoUtil.map(channel, partitionSegmentBegin, segmentSize);
            this.segment = new UnsafeBuffer(segmentAddress, segmentSize);
        }
        catch (Throwable e) {
            IoUtil.unmap(meta);
            CloseHelper.close(channel);
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    /**
     * Creates a new journal: writes a fresh meta file and starts a new data file for the partition
     * containing position.
     */
    public JournalWriterBase(Path directory,
                             int version,
                             int segmentCount,
                             int segmentSize,
                             long partitionSize,
                             @Timestamp long creationTime,
                             boolean checksum,
                             long position) {
        Journal.verifyParams(version, segmentCount, segmentSize, partitionSize);

        this.directory = directory;

        this.version = version;
        this.segmentCount = segmentCount;
        this.segmentIndexMask = segmentCount - 1;
        this.segmentSize = segmentSize;
        this.segmentMask = segmentSize - 1;
        this.segmentShift = Journal.segmentShift(segmentSize);
        this.partitionSize = partitionSize;
        this.partitionMask = Journal.partitionMask(partitionSize);
        this.partitionShift = Journal.partitionShift(partitionSize);
        this.creationTime = creationTime;

        this.headerLength = JournalRecord.headerLength(checksum);
        this.maxMessageLength = JournalRecord.maxMessageLength(segmentSize);
        this.position = position;

        // A new journal must start on a partition boundary, which is why the first segment is
        // mapped at file offset 0 below.
        if (position < 0 || Journal.partitionOffset(position, partitionMask) != 0) {
            throw new IllegalArgumentException("Position: " + position + " should start from the beginning of a partition");
        }

        meta = Journal.mapNewMeta(directory, version, segmentCount, segmentSize, partitionSize, creationTime, checksum);

        try {
            int partition = Journal.partition(position, partitionShift);
            Path file = Journal.dataFile(directory, partition);
            // CREATE_NEW makes this open fail when the partition file already exists, instead of
            // writing over it.
            channel = IoUtil.open(file,
                                  StandardOpenOption.READ,
                                  StandardOpenOption.WRITE,
                                  StandardOpenOption.CREATE_NEW);

            IoUtil.resize(channel, segmentSize);
            long segmentAddress = IoUtil.map(channel, 0, segmentSize);
            this.segment = new UnsafeBuffer(segmentAddress, segmentSize);
        }
        catch (Throwable e) {
            IoUtil.unmap(meta);
            CloseHelper.close(channel);
            throw LangUtil.rethrowUnchecked(e);
        }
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

    public long creationTime() {
        return creationTime;
    }

    public long position() {
        return position;
    }

    /**
     * Order matters: resizePartitions still needs the open channel, fillMetadata writes into meta,
     * and meta is unmapped last.
     */
    @Override
    public void close() {
        resizePartitions();
        fillMetadata();
        CloseHelper.close(channel);
        IoUtil.unmap(segment);
        IoUtil.unmap(meta);
    }

    /**
     * Called once position sits at the start of the next segment. Example: with segmentSize 1 MiB
     * and partitionSize 4 MiB, position 4 MiB gives partition offset 0, so the next partition file
     * is opened and the window maps at its offset 0.
     */
    protected void onSegmentEnd() {
        long partitionOffset = Journal.partitionOffset(position, partitionMask);
        long partitionEnd = partitionOffset + segmentSize;

        if (partitionOffset == 0) {
            onPartitionEnd();
        }

        if (IoUtil.size(channel) < partitionEnd) {
            IoUtil.resize(channel, partitionEnd);
        }

        // The old window is unmapped before the new region is mapped, and the same buffer is
        // rewrapped so the final segment field keeps pointing at live memory.
        IoUtil.unmap(segment);
        long segmentAddress = IoUtil.map(channel, partitionOffset, segmentSize);
        segment.wrap(segmentAddress, segmentSize);
    }

    /**
     * Switches the channel to the data file of the partition containing position; with CREATE an
     * existing file is opened as is.
     */
    protected void onPartitionEnd() {
        CloseHelper.close(channel);
        int partition = Journal.partition(position, partitionShift);
        Path file = Journal.dataFile(directory, partition);
        channel = IoUtil.open(file,
                              StandardOpenOption.READ,
                              StandardOpenOption.WRITE,
                              StandardOpenOption.CREATE);
    }

    /**
     * Presizes files for the segmentCount segments starting with the current one. Example:
     * segmentSize 1 MiB, segmentCount 4, partitionSize 4 MiB and position in segment 2 give
     * segmentEnd 5 in partition 1, so the current file grows to 4 MiB and partition 1's file is
     * sized to 1 MiB + 1 MiB = 2 MiB.
     */
    protected void resizePartitions() {
        int segmentBegin = Journal.segment(position, segmentShift);
        int segmentEnd = segmentBegin + segmentCount - 1;

        long positionBegin = Journal.position(segmentBegin, segmentShift);
        long positionEnd = Journal.position(segmentEnd, segmentShift);

        int partition = Journal.partition(positionBegin, partitionShift);
        int partitionNext = Journal.partition(positionEnd, partitionShift);
        long partitionEndPosition = Journal.partitionOffset(positionEnd, partitionMask) + segmentSize;

        if (partition != partitionNext) {
            IoUtil.resize(channel, partitionSize);
            CloseHelper.close(channel);

            Path file = Journal.dataFile(directory, partitionNext);
            channel = IoUtil.open(file,
                                  StandardOpenOption.READ,
                                  StandardOpenOption.WRITE,
                                  StandardOpenOption.CREATE);
        }

        IoUtil.resize(channel, partitionEndPosition);
    }

    /**
     * Writes a tail into each of the segmentCount slots starting at the current segment: the
     * current one keeps its in-segment offset and later ones get offset 0. The active segment,
     * dirty segment and consumer position are then set to where writing stopped.
     */
    protected void fillMetadata() {
        int segmentBegin = Journal.segment(position, segmentShift);
        int segmentEnd = segmentBegin + segmentCount - 1;

        // Fill metadata for each segment
        for (int segment = segmentBegin; segment <= segmentEnd; segment++) {
            int segmentIndex = segment & segmentIndexMask;
            int segmentOffset = segment == segmentBegin ?
                                Journal.segmentOffset(position, segmentMask) : 0;
            long segmentTail = Journal.segmentTail(segment, segmentOffset);
            Journal.segmentTail(segmentIndex, segmentTail, meta);
        }

        // Fill producer metadata
        Journal.activeSegment(segmentBegin, meta);
        Journal.dirtySegment(segmentBegin, meta);
        Journal.consumerPosition(position, meta);
    }

    /**
     * Zero is accepted; only negative types are rejected.
     */
    protected static void verifyMessageType(int messageType) {
        if (messageType < 0) {
            throw new JournalException("Message type is negative: " + messageType);
        }
    }

    /**
     * A length equal to max passes; only larger lengths throw.
     */
    protected static void verifyMessageLength(int length, int max) {
        if (length > max) {
            throw new JournalException("Message length: " + length + " exceeds max: " + max);
        }
    }

}
