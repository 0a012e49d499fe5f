/*
 * Reads committed records from the journal's mapped segments. Each read call begins at the shared
 * consumer position and stays within that position's segment. A call stops at the first zero or
 * negative length word, at the segment's end, or at a limit. The call hands every non-padding
 * record's payload to a MessageHandler, then stores the advanced position with an ordered write. A
 * call that reaches the segment's end leaves the position on the boundary, so the next call moves
 * into the following segment. blockPeek instead starts from a caller-given position and passes
 * runs of whole records to a ControlledBlockHandler without touching the stored consumer position.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.concurrent.buffer.ControlAction;
import lansaren.anvil.util.concurrent.buffer.ControlledBlockHandler;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;
import lansaren.anvil.util.pointer.LongPointer;

import java.util.Objects;

public final class JournalConsumer {

    private final JournalImage image;
    private final int headerLength;

    public JournalConsumer(final JournalImage image) {
        this.image = Objects.requireNonNull(image);
        this.headerLength = image.headerLength();
    }

    /**
     * Same as the limited read, with no cap on the number of messages.
     */
    public int read(final MessageHandler consumer) {
        return read(consumer, Integer.MAX_VALUE);
    }

    /**
     * Returns the number of messages delivered. Padding records are consumed and advance the
     * position but are not counted against messagesLimit.
     */
    public int read(final MessageHandler consumer, final int messagesLimit) {
        int messagesRead = 0;

        final JournalImage journal = this.image;
        final LongPointer positionPointer = journal.consumerPositionPointer();
        final int segmentShift = journal.segmentShift();
        final long position = positionPointer.getWeak();
        final int consumerSegment = Journal.segment(position, segmentShift);
        final int producerSegment = journal.activeSegmentPointer().getVolatile();

        // Both values are unmasked segment numbers. When the consumer's segment is beyond the
        // active one, nothing is read and the position is left unchanged.
        if (consumerSegment <= producerSegment) {
            final JournalSegment[] segments = journal.segments();
            final int segmentIndexMask = journal.segmentIndexMask();
            final JournalSegment segment = segments[consumerSegment & segmentIndexMask];
            final AtomicBuffer buffer = segment.buffer();
            final int mask = segment.mask();
            final int offset = Journal.segmentOffset(position, mask);
            final int capacity = buffer.capacity();
            // Reading never crosses into the next segment within one call.
            final int available = capacity - offset;
            final int headerLength = this.headerLength;

            int read = 0;
            try {
                while (read < available && messagesRead < messagesLimit) {
                    final int recordOffset = offset + read;
                    // The length word is read with a volatile load before the plain reads of type
                    // and payload. A zero or negative value stops the scan at a record not yet
                    // complete.
                    final int recordLength = buffer.getIntVolatile(recordOffset);
                    if (recordLength <= 0) {
                        break;
                    }

                    final int messageType = buffer.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);
                    // The position advances by the length rounded up to the header alignment, and
                    // it does so before the padding check, so skipped padding is still consumed.
                    read += BitUtil.align(recordLength, headerLength);

                    // skip padding records
                    if (messageType == JournalRecord.RECORD_TYPE_PADDING) {
                        continue;
                    }

                    // The record length includes its header, so the payload starts headerLength
                    // bytes in and is that much shorter.
                    consumer.onMessage(messageType, buffer, recordOffset + headerLength, recordLength - headerLength);
                    messagesRead++;
                }
            } finally {
                // Doing this in finally keeps the progress made so far even when the handler
                // throws, so records already delivered are not read again.
                if (read != 0)
                    positionPointer.setOrdered(position + read);
            }
        }

        return messagesRead;
    }

    /**
     * Like the two-argument read, but it stops before passing limitPosition as well. Because the
     * check is made before each record, the last record delivered may extend past that position.
     */
    public int read(
            final MessageHandler consumer,
            final int messagesLimit,
            final long limitPosition) {

        int messagesRead = 0;

        final JournalImage journal = this.image;
        final LongPointer positionPointer = journal.consumerPositionPointer();
        final int segmentShift = journal.segmentShift();
        final long position = positionPointer.getWeak();
        final int consumerSegment = Journal.segment(position, segmentShift);
        final int producerSegment = journal.activeSegmentPointer().getVolatile();

        if (consumerSegment <= producerSegment) {
            final JournalSegment[] segments = journal.segments();
            final int indexMask = journal.segmentIndexMask();
            final JournalSegment segment = segments[consumerSegment & indexMask];
            final AtomicBuffer buffer = segment.buffer();
            final int mask = segment.mask();
            final int offset = Journal.segmentOffset(position, mask);
            final int capacity = buffer.capacity();
            // For example, capacity 4096, offset 4000 and a limit 50 bytes ahead give 50 available
            // bytes. A limit at or behind the current position gives zero or less, so nothing is
            // read.
            final int available = (int) Math.min(capacity - offset, limitPosition - position);
            final int headerLength = this.headerLength;

            int read = 0;
            try {
                while (read < available && messagesRead < messagesLimit) {
                    final int recordOffset = offset + read;
                    final int recordLength = buffer.getIntVolatile(recordOffset);
                    if (recordLength <= 0) {
                        break;
                    }

                    final int messageType = buffer.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);
                    read += BitUtil.align(recordLength, headerLength);

                    // skip padding records
                    if (messageType == JournalRecord.RECORD_TYPE_PADDING) {
                        continue;
                    }

                    consumer.onMessage(messageType, buffer, recordOffset + headerLength, recordLength - headerLength);
                    messagesRead++;
                }
            } finally {
                if (read != 0)
                    positionPointer.setOrdered(position + read);
            }
        }

        return messagesRead;
    }

    /**
     * Returns the position after the last block the handler accepted. It starts from
     * initialPosition rather than the stored consumer position, and it never writes that stored
     * position.
     */
    public long blockPeek(
            final ControlledBlockHandler consumer,
            final long initialPosition,
            final long blocksLimit,
            final int desiredBlockLengthLimit) {

        final JournalImage image = this.image;
        final int segmentShift = image.segmentShift();
        final int consumerSegment = Journal.segment(initialPosition, segmentShift);
        final int producerSegment = image.activeSegmentPointer().getVolatile();

        long position = initialPosition;
        if (consumerSegment <= producerSegment) {
            final JournalSegment[] segments = image.segments();
            final int indexMask = image.segmentIndexMask();
            final JournalSegment segment = segments[consumerSegment & indexMask];
            final AtomicBuffer buffer = segment.buffer();
            final int mask = segment.mask();
            final int capacity = buffer.capacity();

            final int headerLength = this.headerLength;

            int offset = Journal.segmentOffset(position, mask);
            int blocksRead = 0;

            do {
                // The loop ends at the segment's end or after blocksLimit blocks, so a single call
                // never spans two segments.
                if (offset >= capacity || blocksRead >= blocksLimit) {
                    return position;
                }

                final int end = scanBlock(headerLength, desiredBlockLengthLimit, buffer, offset, capacity);

                // An empty block means the first record here is not complete yet.
                if (offset == end) {
                    return position;
                }

                final int length = end - offset;

                final ControlAction action = consumer.onBlock(position, buffer, offset, length);
                // ABORT leaves the position before the rejected block. BREAK keeps the block,
                // counts it, then stops.
                if (action == ControlAction.ABORT) {
                    return position;
                }

                offset = end;
                position += length;
                ++blocksRead;

                if (action == ControlAction.BREAK) {
                    break;
                }

            } while (true);
        }

        return position;
    }

    /**
     * Extends a block one whole record at a time until it meets a zero or negative length word or
     * reaches min(capacity, start + desiredBlockLengthLimit). Since the check comes after each
     * record, a block always holds at least the first complete record and may run past the desired
     * length. For example, with a limit of 100 and 64-byte records, the block is 128 bytes.
     */
    private static int scanBlock(
            final int headerLength,
            final int desiredBlockLengthLimit,
            final AtomicBuffer buffer, int end,
            final int capacity) {

        final int limit = Math.min(capacity, end + desiredBlockLengthLimit);

        do {
            final int recordLength = buffer.getIntVolatile(end);
            if (recordLength <= 0) {
                break;
            }
            end += BitUtil.align(recordLength, headerLength);
        } while (end < limit);

        return end;
    }

}
