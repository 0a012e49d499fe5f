/*
 * Moves the shared consumer position up to the producer position and rewrites every unfinished
 * record slot in between as a padding record, so readers can step over that range.
 * adjustConsumerPosition takes the producer position from the active segment's tail. It compares
 * that with the stored consumer position and, when the producer is ahead, calls fillGaps. fillGaps
 * walks each segment in that range. In each one, findGap skips complete records (positive length
 * word) and fillGap turns the next gap into padding. The consumer position is stored only after
 * all gaps are padded.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.pointer.LongPointer;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

public final class JournalAdjuster {

    private static final Log LOG = LogFactory.getLog(JournalAdjuster.class);

    /**
     * Runs the adjustment and logs only when the packed result is non-zero: the gap count comes
     * from the upper 32 bits and the byte adjustment from the lower 32 bits.
     */
    public static void adjust(final JournalImage image) {
        final long result = adjustConsumerPosition(image);
        if (result != 0) {
            final int gaps = (int) (result >>> 32);
            final int adjustment = (int) result;
            LOG.warn("Adjusted journal: gaps %s, adjustment %s").with(gaps).with(adjustment);
        }
    }

    /**
     * Gaps are filled and the consumer position is moved only when the producer is ahead (positive
     * difference). The result packs the gap count shifted left by 32 with the byte difference, so
     * it is zero only when both positions were equal.
     */
    public static long adjustConsumerPosition(JournalImage image) {
        final int headerLength = image.headerLength();

        final JournalSegment[] segments = image.segments();
        final int segmentSize = image.segmentSize();
        final int segmentShift = image.segmentShift();
        final int segmentIndexMask = image.segmentIndexMask();

        final int activeSegment = image.activeSegmentPointer().getWeak();
        final JournalSegment segment = segments[activeSegment & segmentIndexMask];
        final long segmentTail = segment.tailPointer().getWeak();
        final long producerPosition = Journal.position(segmentTail, segmentShift, segmentSize);

        final LongPointer consumerPositionPointer = image.consumerPositionPointer();

        final long consumerPosition = consumerPositionPointer.getWeak();

        final int adjustment = (int) (producerPosition - consumerPosition);

        int gaps = 0;
        if (adjustment > 0) {
            gaps = fillGaps(
                    headerLength,
                    segments,
                    segmentSize,
                    segmentShift,
                    segmentIndexMask,
                    activeSegment,
                    producerPosition,
                    consumerPosition);

            consumerPositionPointer.setWeak(producerPosition);
        }

        return (long) gaps << 32 | adjustment;
    }

    private static int fillGaps(
            final int headerLength,
            final JournalSegment[] segments,
            final int segmentSize,
            final int segmentShift,
            final int segmentIndexMask,
            final int activeSegment,
            long producerPosition,
            long consumerPosition) {

        int gaps = 0;

        // Segment numbers here are unmasked and count upward; the mask is applied only to pick the
        // array slot, so the loop runs from the consumer's segment through the active one.
        for (int consumerSegment = Journal.segment(consumerPosition, segmentShift); consumerSegment <= activeSegment; consumerSegment++) {
            final JournalSegment segment = segments[consumerSegment & segmentIndexMask];
            final int segmentMask = segment.mask();
            final AtomicBuffer buffer = segment.buffer();

            final int offset = Journal.segmentOffset(consumerPosition, segmentMask);
            // Only the bytes between the consumer and producer positions are scanned, clipped at
            // this segment's end. For example, with segmentSize 1024, offset 1000 and producer 300
            // bytes ahead, this pass covers 24 bytes and the next covers min(1024, 276) = 276.
            final int available = Math.min(segmentSize - offset, (int) (producerPosition - consumerPosition));

            final int limit = offset + available;

            int cursor = offset;
            while (cursor < limit) {
                cursor = findGap(headerLength, buffer, cursor, limit);
                if (cursor < limit) {
                    cursor = fillGap(headerLength, buffer, cursor, limit);
                    gaps++;
                }
            }

            // After the first pass the position lands on a segment boundary, so every later
            // segment is scanned from offset 0.
            consumerPosition += available;
        }

        return gaps;
    }

    /**
     * Steps from record to record by the header-aligned length while the length word is positive.
     * It returns the offset of the first zero or negative length word, or an offset at or past
     * limit when the range holds no gap.
     */
    private static int findGap(final int headerLength, Buffer buffer, int offset, final int limit) {
        while (true) {
            final int recordLength = buffer.getInt(offset);
            if (recordLength <= 0) {
                return offset;
            }
            offset += BitUtil.align(recordLength, headerLength);

            if (offset >= limit)
                return offset;
        }
    }

    /**
     * A negative length word is taken as the gap's length with its sign flipped. A zero word means
     * nothing was written, so the gap grows one header length at a time while the next aligned
     * word is also zero, stopping once it reaches the bytes left before limit.
     */
    private static int fillGap(final int headerLength, MutableBuffer buffer, final int offset, final int limit) {
        int length = -buffer.getInt(offset);
        if (length == 0) {
            final int available = limit - offset;
            while (true) {
                // Example: headerLength 16, 64 bytes available, zero words at +16 and +32 and a
                // non-zero word at +48 give a length of 48.
                length += headerLength;
                if (length >= available)
                    break;

                final int recordOffset = offset + length;
                final int recordLength = buffer.getInt(recordOffset);
                if (recordLength != 0)
                    break;
            }
        }

        buffer.putInt(offset, length);
        // mark the gap as a padding record
        buffer.putInt(offset + JournalRecord.RECORD_TYPE_OFFSET, JournalRecord.RECORD_TYPE_PADDING);

        // The caller resumes scanning right after the padded range, using the same alignment that
        // readers use to step over records.
        return offset + BitUtil.align(length, headerLength);
    }

}
