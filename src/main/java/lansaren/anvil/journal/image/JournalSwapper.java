/*
 * Recycles journal segment slots the consumer has moved past, remapping each slot onto the file
 * region of the segment that will next use it. It shares the dirty, active and tail pointers with
 * JournalProducer. swap remaps the slot, then resets its tail to the new segment number, then
 * advances the dirty pointer. The open channel is the partition file of the most recently mapped
 * segment, replaced when a new partition starts.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.io.IoUtil;
import lansaren.anvil.util.pointer.IntPointer;
import lansaren.anvil.util.pointer.LongPointer;

import java.nio.channels.FileChannel;
import java.nio.file.Path;

import static lansaren.anvil.journal.Journal.dataFile;
import static lansaren.anvil.journal.Journal.partition;
import static lansaren.anvil.journal.Journal.partitionOffset;
import static lansaren.anvil.journal.Journal.position;
import static lansaren.anvil.journal.Journal.segment;
import static lansaren.anvil.journal.Journal.segmentTail;
import static lansaren.anvil.util.io.IoUtil.allocatePages;
import static lansaren.anvil.util.io.IoUtil.map;
import static lansaren.anvil.util.io.IoUtil.open;
import static lansaren.anvil.util.io.IoUtil.resize;
import static lansaren.anvil.util.io.IoUtil.unmap;
import static java.nio.file.StandardOpenOption.CREATE;
import static java.nio.file.StandardOpenOption.READ;
import static java.nio.file.StandardOpenOption.WRITE;

public final class JournalSwapper implements AutoCloseable {

    private final JournalImage image;
    private final JournalStorage storage;
    private final Path directory;
    private final int segmentSize;
    private final int segmentShift;
    private final long partitionSize;
    private final long partitionMask;
    private final int partitionShift;
    private FileChannel channel;

    public JournalSwapper(JournalImage image) {
        final Path directory = image.directory();
        final int partitionShift = image.partitionShift();
        final int segmentCount = image.segmentCount();
        final int segmentShift = image.segmentShift();

        // The slot before the dirty one holds segment dirty + count - 1, the newest mapped one.
        // Its partition file is opened so that the next swap, which maps segment dirty + count,
        // continues in this file unless it starts a new partition.
        final int segmentTail = image.dirtySegmentPointer().getWeak() + segmentCount - 1;
        final long segmentTailPosition = position(segmentTail, segmentShift);
        final int partition = partition(segmentTailPosition, partitionShift);
        final Path dataFile = dataFile(directory, partition);

        final FileChannel channel = open(dataFile, READ, WRITE);

        this.image = image;
        this.storage = new JournalStorage(image);
        this.directory = directory;
        this.segmentSize = image.segmentSize();
        this.segmentShift = image.segmentShift();
        this.partitionSize = image.partitionSize();
        this.partitionMask = image.partitionMask();
        this.partitionShift = partitionShift;
        this.channel = channel;
    }

    @Override
    public void close() {
        CloseHelper.close(channel);
    }

    /**
     * Recycles at most one slot per call and returns how many it recycled, 0 or 1.
     */
    public int swap() {
        final JournalImage journal = this.image;

        final IntPointer dirtySegmentPointer = journal.dirtySegmentPointer();
        final int candidate = dirtySegmentPointer.getWeak();
        final int segmentShift = journal.segmentShift();
        final long consumerPosition = journal.consumerPositionPointer().getVolatile();
        final int consumerSegment = segment(consumerPosition, segmentShift);

        int swapped = 0;
        // The dirty segment is recycled only when the consumer is in a later segment and the
        // active segment is at least two ahead, e.g. dirty 5 needs consumer segment 6+ and active
        // 7+.
        if (candidate < consumerSegment) {
            final int producerSegment = journal.activeSegmentPointer().getVolatile();
            if (candidate < producerSegment - 1) {
                // May throw InsufficientSpaceException before any pointer or mapping is changed.
                storage.verify();

                final JournalSegment[] segments = journal.segments();
                final int segmentIndexMask = journal.segmentIndexMask();

                final JournalSegment segment = segments[candidate & segmentIndexMask];
                final LongPointer tail = segment.tailPointer();

                // The slot is reused by the segment one full ring ahead, e.g. segment 5's slot in
                // a ring of 4 becomes segment 9.
                final int segmentNext = candidate + segments.length;
                final long segmentNextTail = segmentTail(segmentNext);
                // The remap comes first, so a producer that sees the new segment number in the
                // tail writes into the new mapping. The dirty pointer moves last, and only then
                // can onSegmentSwitch advance into this slot.
                onSegmentSwap(segment, segmentNext);
                tail.setOrdered(segmentNextTail);
                dirtySegmentPointer.setOrdered(candidate + 1);
                swapped++;
            }
        }
        return swapped;
    }

    //
    //  Implementation
    //

    private void onSegmentSwap(JournalSegment segment, int segmentNext) {
        final long position = position(segmentNext, segmentShift);

        final long partitionOffset = partitionOffset(position, partitionMask);
        // A zero offset means this segment starts a new partition, so that partition's file
        // replaces the current channel.
        if (partitionOffset == 0)
            onPartitionSwap(position);

        final long partitionEnd = partitionOffset + segmentSize;
        // The file is grown to cover the segment before it is mapped.
        if (partitionEnd > IoUtil.size(channel))
            resize(channel, partitionEnd);

        final AtomicBuffer buffer = segment.buffer();

        // The old mapping is released before the buffer is pointed at the new region.
        unmap(buffer);

        final long segmentAddress = map(channel, partitionOffset, segmentSize);
        buffer.wrap(segmentAddress, segmentSize);

        allocatePages(buffer);
    }

    /**
     * Closes the current partition file and opens, creating it if absent, the file for the
     * partition containing position.
     */
    private void onPartitionSwap(long position) {
        CloseHelper.close(channel);

        final int partition = partition(position, partitionShift);
        final Path file = dataFile(directory, partition);

        channel = IoUtil.open(file, CREATE, READ, WRITE);
    }
}
