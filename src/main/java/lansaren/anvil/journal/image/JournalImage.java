/*
 * Opens a journal kept on disk as a metadata file plus partition data files, creating all of them
 * first when the directory has no journal, and maps them into memory. The metadata mapping carries
 * the shared counters (active segment, dirty segment, consumer position) and one tail word per
 * segment. Producers and consumers coordinate through pointers into that mapping. The segment
 * array holds one fixed-size mapped region per slot. A segment number picks its slot through
 * segmentIndexMask and gives its byte position through segmentShift. Construction verifies,
 * creates, maps the metadata, maps the data, then corrects the metadata, unmapping whatever was
 * mapped if a step fails. close() releases both mappings.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;
import lansaren.anvil.util.pointer.IntPointer;
import lansaren.anvil.util.pointer.LongPointer;
import lansaren.anvil.util.pointer.UnsafeIntPointer;
import lansaren.anvil.util.pointer.UnsafeLongPointer;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

@SuppressWarnings("WeakerAccess")
public final class JournalImage implements AutoCloseable {

    private static final Log LOG = LogFactory.getLog(JournalImage.class);

    /**
     * Defaults for the seven-argument constructor; the warning value is the larger of the two.
     */
    private static final long STORAGE_THRESHOLD_WARN = 8L * 1024 * 1024 * 1024; // 8GB
    private static final long STORAGE_THRESHOLD_ERROR = 1L * 1024 * 1024 * 1024; // 1GB

    private final Path directory;

    private final AtomicBuffer meta;

    private final JournalSegment[] segments;
    private final int segmentCount;
    /**
     * Picks the array slot from an unmasked segment number. This works as a modulo only for a
     * power-of-two count: with 4 segments the mask is 3, so segment 6 uses slot 2.
     */
    private final int segmentIndexMask;
    private final int segmentSize;
    private final int segmentShift;
    private final int segmentMask;

    private final long partitionSize;
    private final long partitionMask;
    private final int partitionShift;

    private final int capacity;
    private final byte flags;
    private final int version;
    private final long creationTime;
    private final int headerLength;
    private final int maxMessageLength;

    private final long storageThresholdWarn;
    private final long storageThresholdError;

    /**
     * Views over the mapped metadata, so their values are shared by every mapping of the same file
     * rather than held in this object.
     */
    private final IntPointer activeSegmentPointer;
    private final IntPointer dirtySegmentPointer;
    private final LongPointer consumerPositionPointer;

    public JournalImage(
            final Path directory,
            final int version,
            final int segmentCount,
            final int segmentSize,
            final long partitionSize,
            @Timestamp final long creationTime,
            final boolean checksum
    ) {
        this(directory, version, segmentCount, segmentSize, partitionSize, creationTime, checksum, STORAGE_THRESHOLD_WARN, STORAGE_THRESHOLD_ERROR);
    }

    /**
     * The checksum flag and creationTime are used only when a new journal is created. For an
     * existing journal both the flags and the creation time come from its metadata.
     */
    public JournalImage(
            final Path directory,
            final int version,
            final int segmentCount,
            final int segmentSize,
            final long partitionSize,
            @Timestamp final long creationTime,
            final boolean checksum,
            final long storageThresholdWarn,
            final long storageThresholdError
    ) {
        Journal.verifyParams(version, segmentCount, segmentSize, partitionSize);

        if (!Journal.exists(directory)) {
            IoUtil.createDirectories(directory);
            Journal.createData(directory, segmentCount, segmentSize);
            Journal.createMeta(
                    directory,
                    version,
                    segmentCount,
                    segmentSize,
                    partitionSize,
                    creationTime,
                    checksum);
        }

        AtomicBuffer meta = null;
        JournalSegment[] segments = null;
        // The metadata must be mapped first because mapData reads each segment's tail word from
        // it.
        try {
            meta = mapMeta(directory, version, segmentCount, segmentSize, partitionSize);
            segments = mapData(directory, meta, segmentCount, segmentSize, partitionSize);
            Journal.correctMetadata(meta);
        } catch (final Throwable e) {
            // mapData unmaps its own partial work before rethrowing, so when it fails segments is
            // still null here and only the metadata needs unmapping.
            if (meta != null) {
                IoUtil.unmap(meta);
            }
            if (segments != null) {
                unmapData(segments);
            }
            // This rethrows, so the field assignments below run only after every mapping
            // succeeded.
            LangUtil.rethrowUnchecked(e);
        }

        this.directory = directory;
        this.meta = meta;
        this.segments = segments;
        this.segmentCount = segmentCount;
        this.segmentIndexMask = segmentCount - 1;
        this.segmentSize = segmentSize;
        this.segmentMask = segmentSize - 1;
        this.segmentShift = Journal.segmentShift(segmentSize);

        this.partitionSize = partitionSize;
        this.partitionMask = Journal.partitionMask(partitionSize);
        this.partitionShift = Journal.partitionShift(partitionSize);

        // Computed as int multiplication of the two sizes; maxWindowLength returns the same value.
        this.capacity = segmentSize * segmentCount;
        this.flags = Journal.flags(meta);
        this.version = version;
        this.creationTime = Journal.creationTime(meta);
        this.maxMessageLength = JournalRecord.maxMessageLength(segmentSize);
        // The header length depends on the flags stored in the metadata, so records written and
        // read under the same file agree on the header size.
        this.headerLength = JournalRecord.headerLength(flags);

        this.storageThresholdWarn = storageThresholdWarn;
        this.storageThresholdError = storageThresholdError;

        // offsets of the shared counters within the metadata file
        this.activeSegmentPointer = new UnsafeIntPointer(meta, Journal.ACTIVE_SEGMENT_OFFSET);
        this.dirtySegmentPointer = new UnsafeIntPointer(meta, Journal.DIRTY_SEGMENT_OFFSET);
        this.consumerPositionPointer = new UnsafeLongPointer(meta, Journal.CONSUMER_POSITION_OFFSET);
    }

    public Path directory() {
        return directory;
    }

    public AtomicBuffer meta() {
        return meta;
    }

    public JournalSegment[] segments() {
        return segments;
    }

    public int segmentCount() {
        return segmentCount;
    }

    public int segmentIndexMask() {
        return segmentIndexMask;
    }

    public int segmentSize() {
        return segmentSize;
    }

    public int segmentShift() {
        return segmentShift;
    }

    public int segmentMask() {
        return segmentMask;
    }

    public long partitionSize() {
        return partitionSize;
    }

    public long partitionMask() {
        return partitionMask;
    }

    public int partitionShift() {
        return partitionShift;
    }

    public int capacity() {
        return capacity;
    }

    public int version() {
        return version;
    }

    public long creationTime() {
        return creationTime;
    }

    public int headerLength() {
        return headerLength;
    }

    public int maxMessageLength() {
        return maxMessageLength;
    }

    public int maxWindowLength() {
        return capacity;
    }

    public long storageThresholdWarn() {
        return storageThresholdWarn;
    }

    public long storageThresholdError() {
        return storageThresholdError;
    }

    public IntPointer activeSegmentPointer() {
        return activeSegmentPointer;
    }

    public IntPointer dirtySegmentPointer() {
        return dirtySegmentPointer;
    }

    public LongPointer consumerPositionPointer() {
        return consumerPositionPointer;
    }

    /**
     * Reads the active segment with a volatile load before reading that segment's tail, then turns
     * the tail into an absolute position.
     */
    public long producerPosition() {
        final int activeSegment = activeSegmentPointer.getVolatile();
        final JournalSegment segment = segments[activeSegment & segmentIndexMask];
        final long segmentTail = segment.tailPointer().getVolatile();
        return Journal.position(segmentTail, segmentShift, segmentSize);
    }

    public long consumerPosition() {
        return consumerPositionPointer.getVolatile();
    }

    /**
     * Reads the consumer position before the producer position.
     */
    public boolean hasBacklog() {
        return consumerPosition() < producerPosition();
    }

    @Override
    public void close() {
        IoUtil.unmap(meta);
        unmapData(segments);
        LOG.info("Closed journal image");
    }

    /**
     * Maps the existing metadata file and checks it against the given parameters. If the check
     * fails, the mapping is released before the error is rethrown.
     */
    private static AtomicBuffer mapMeta(
            final Path directory,
            final int version,
            final int segmentCount,
            final int segmentSize,
            final long partitionSize) {
        AtomicBuffer metadata = null;
        try {
            final Path file = Journal.metaFile(directory);
            metadata = IoUtil.mapExistingFile(file, false, true);
            Journal.verifyMeta(metadata, version, segmentCount, segmentSize, partitionSize);
        } catch (final Throwable e) {
            if (metadata != null) {
                IoUtil.unmap(metadata);
            }
            LangUtil.rethrowUnchecked(e);
        }

        return metadata;
    }

    /**
     * Maps one region per slot. Each slot's segment number comes from its tail word, and that
     * number gives both the partition file and the offset inside it.
     */
    private static JournalSegment[] mapData(
            final Path directory,
            final AtomicBuffer meta,
            final int segmentCount,
            final int segmentSize,
            final long partitionSize) {
        final JournalSegment[] segments = new JournalSegment[segmentCount];

        final int segmentShift = Journal.segmentShift(segmentSize);
        final int partitionShift = Journal.partitionShift(partitionSize);
        final long partitionMask = Journal.partitionMask(partitionSize);

        FileChannel channel = null;
        long partitionFileSize = -1;
        int previous = -1;
        try {
            for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
                final UnsafeLongPointer tail = new UnsafeLongPointer(meta, Journal.segmentTailOffset(segmentIndex));
                final long segmentTail = tail.getWeak();
                final int segment = Journal.segment(segmentTail);
                final long position = Journal.position(segment, segmentShift);
                final int partition = Journal.partition(position, partitionShift);

                // A new partition file is opened only when the partition differs from the previous
                // slot's, so consecutive segments in one partition share a channel. The prior
                // channel is closed first.
                if (partition != previous) {
                    previous = partition;
                    final Path file = Journal.dataFile(directory, partition);
                    CloseHelper.close(channel);
                    channel = FileChannel.open(file, StandardOpenOption.READ, StandardOpenOption.WRITE);
                    partitionFileSize = IoUtil.size(channel);
                }

                final long partitionOffset = Journal.partitionOffset(position, partitionMask);

                // Runs before mapping, so a region is never mapped past the end of the partition
                // file.
                Journal.verifySegmentBounds(segmentIndex, segmentSize, partitionOffset, partitionFileSize);

                final long address = IoUtil.map(channel, partitionOffset, segmentSize);
                final AtomicBuffer data = new UnsafeBuffer(address, segmentSize);
                segments[segmentIndex] = new JournalSegment(data, tail, segmentIndex);

                // Loads the mapped pages, then checks the segment's contents against the metadata.
                IoUtil.loadPages(data);

                Journal.verifySegment(meta, data, segment);
            }
        } catch (final Throwable e) {
            // The array may be only partly filled at this point, which is why unmapData skips null
            // slots.
            unmapData(segments);
            LangUtil.rethrowUnchecked(e);
        } finally {
            // The channel is closed on success too; the segments keep using the mapped addresses.
            CloseHelper.close(channel);
        }

        return segments;
    }

    /**
     * Null slots are skipped, so this also releases a partly built array.
     */
    private static void unmapData(final JournalSegment[] segments) {
        for (final JournalSegment segment : segments) {
            if (segment != null) {
                final AtomicBuffer buffer = segment.buffer();
                IoUtil.unmap(buffer);
            }
        }
    }

}
