/*
 * Appends records to a ring of journal segments for concurrent producers. Each call reads the
 * active segment number, picks its slot with the index mask, and reserves space by atomically
 * adding the aligned record length to that slot's tail. It then writes the record and returns its
 * end position. The active and dirty segment pointers are shared with JournalSwapper, which
 * recycles slots. When a segment fills, its end is padded and the active pointer advances, but
 * never past what the ring allows ahead of the dirty segment. The claim variants leave the body
 * and publication to a JournalRecordClaim.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.pointer.IntPointer;
import lansaren.anvil.util.pointer.LongPointer;

import static lansaren.anvil.journal.Journal.position;
import static lansaren.anvil.journal.Journal.segment;
import static lansaren.anvil.journal.Journal.segmentOffset;
import static lansaren.anvil.journal.JournalRecord.HEADER_LENGTH_WITH_CHECKSUM;
import static lansaren.anvil.journal.JournalRecord.RECORD_TYPE_OFFSET;
import static lansaren.anvil.journal.JournalRecord.RECORD_TYPE_PADDING;
import static lansaren.anvil.journal.JournalRecord.writeChecksum;
import static lansaren.anvil.util.BitUtil.align;

public final class JournalProducer {

    /**
     * Negative codes returned in place of a position. BACK_PRESSURE means the window limit or the
     * ring would be exceeded. SEGMENT_SWITCH means the active segment was found full and advanced.
     * SEGMENT_MISS means the reserved space turned out to belong to a recycled slot. In none of
     * these cases is the record written.
     */
    public static final long BACK_PRESSURE      = -1;
    public static final long SEGMENT_SWITCH     = -2;
    public static final long SEGMENT_MISS       = -3;

    private final JournalImage image;
    /**
     * Also the alignment unit for records; when it equals HEADER_LENGTH_WITH_CHECKSUM, checksums
     * are written.
     */
    private final int headerLength;
    private final int maxMessageLength;

    public JournalProducer(JournalImage image) {
        this.image = image;
        this.headerLength = image.headerLength();
        this.maxMessageLength = image.maxMessageLength();
    }

    /**
     * Appends without a window check, so BACK_PRESSURE comes only from a segment switch that would
     * run into the dirty segment. Throws IllegalArgumentException for a negative type or an
     * over-long message.
     */
    public long write(int messageType, Buffer message, int messageOffset, int messageLength) {
        verifyMessageType(messageType);
        verifyMessageLength(messageLength, maxMessageLength);

        final JournalImage journal = this.image;
        final JournalSegment[] segments = journal.segments();
        final int segmentSize = journal.segmentSize();
        final int segmentIndexMask = journal.segmentIndexMask();

        final IntPointer activeSegmentPointer = journal.activeSegmentPointer();
        int segmentNumber = activeSegmentPointer.getVolatile();

        // The mask maps the ever-growing segment number onto a ring slot, e.g. with mask 3,
        // segment 9 uses slot 1.
        final JournalSegment segment = segments[segmentNumber & segmentIndexMask];

        final LongPointer segmentTailPointer = segment.tailPointer();
        long segmentTail = segmentTailPointer.getVolatile();
        int segmentOffset = segmentOffset(segmentTail);
        // A tail already at or past the end means the segment was overrun by earlier reservations,
        // so it is switched instead of reserving again.
        if (segmentOffset >= segmentSize)
            return onSegmentSwitch(activeSegmentPointer, journal.dirtySegmentPointer(), segmentNumber, segmentIndexMask);

        final int recordLength = headerLength + messageLength;
        // Records are rounded up to a multiple of the header length, e.g. header 16 and message 20
        // give recordLength 36 and a reserved span of 48.
        final int recordLengthAligned = align(recordLength, headerLength);

        // The atomic add is the reservation: the returned old tail is this caller's start.
        // Concurrent callers each get disjoint spans, even when the tail runs past the segment
        // end.
        segmentTail = segmentTailPointer.getAndAdd(recordLengthAligned);
        segmentOffset = segmentOffset(segmentTail);

        final AtomicBuffer segmentBuffer = segment.buffer();
        // If the tail now encodes a different segment number, the slot was recycled after the
        // active pointer was read; the span is padded and nothing else is written.
        if (segmentNumber != segment(segmentTail))
            return onSegmentMiss(segmentBuffer, segmentOffset, segmentSize, recordLengthAligned);

        int newSegmentOffset = segmentOffset + recordLengthAligned;
        // The span crosses the segment end: the rest of the segment from this span's start is
        // padded, then the active segment is advanced.
        if (newSegmentOffset > segmentSize)
            return onSegmentEnd(segmentBuffer, segmentOffset, segmentSize, activeSegmentPointer, journal.dirtySegmentPointer(), segmentNumber, segmentIndexMask);

        // The negative length marks the record as in progress. Only the ordered store of the
        // positive length at the end makes it complete, after type, body and checksum are in
        // place.
        segmentBuffer.putInt(segmentOffset, -recordLength);
        segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, messageType);
        segmentBuffer.putBytes(segmentOffset + headerLength, message, messageOffset, messageLength);

        if (headerLength == HEADER_LENGTH_WITH_CHECKSUM)
            writeChecksum(segmentBuffer, segmentOffset, recordLengthAligned);

        segmentBuffer.putIntOrdered(segmentOffset, recordLength);
        // The returned position is the end of this record, not its start.
        return position(segmentNumber, newSegmentOffset, segment.shift());
    }

    /**
     * Same as the other write, but first applies a flow-control window of windowLimit bytes
     * measured from the start of the dirty segment.
     */
    public long write(int messageType, Buffer message, int messageOffset, int messageLength, int windowLimit) {
        verifyMessageType(messageType);
        verifyMessageLength(messageLength, maxMessageLength);

        final JournalImage journal = this.image;
        final JournalSegment[] segments = journal.segments();
        final int segmentSize = journal.segmentSize();
        final int segmentIndexMask = journal.segmentIndexMask();

        final IntPointer dirtySegmentPointer = journal.dirtySegmentPointer();
        final IntPointer activeSegmentPointer = journal.activeSegmentPointer();
        int segmentNumber = activeSegmentPointer.getVolatile();

        final JournalSegment segment = segments[segmentNumber & segmentIndexMask];

        final LongPointer segmentTailPointer = segment.tailPointer();
        long segmentTail = segmentTailPointer.getVolatile();
        int segmentOffset = segmentOffset(segmentTail);
        if (segmentOffset >= segmentSize)
            return onSegmentSwitch(activeSegmentPointer, dirtySegmentPointer, segmentNumber, segmentIndexMask);

        final int recordLength = headerLength + messageLength;
        final int recordLengthAligned = align(recordLength, headerLength);

        final int segmentShift = segment.shift();
        final int dirtySegmentNumber = dirtySegmentPointer.getVolatile();
        final long consumerPosition = position(dirtySegmentNumber, segmentShift);
        final long producerPosition = position(segmentTail, segmentShift);
        // The bytes not yet released by the swapper if this record were added: from the dirty
        // segment start to the current tail, plus the aligned record.
        final long dirtyBytes = producerPosition - consumerPosition + recordLengthAligned;
        // Checked before the reservation, so a refused record leaves the tail untouched.
        if (dirtyBytes > windowLimit)
            return BACK_PRESSURE;

        segmentTail = segmentTailPointer.getAndAdd(recordLengthAligned);
        segmentOffset = segmentOffset(segmentTail);

        final AtomicBuffer segmentBuffer = segment.buffer();
        if (segmentNumber != segment(segmentTail))
            return onSegmentMiss(segmentBuffer, segmentOffset, segmentSize, recordLengthAligned);

        int newSegmentOffset = segmentOffset + recordLengthAligned;
        if (newSegmentOffset > segmentSize)
            return onSegmentEnd(segmentBuffer, segmentOffset, segmentSize, activeSegmentPointer, dirtySegmentPointer, segmentNumber, segmentIndexMask);

        segmentBuffer.putInt(segmentOffset, -recordLength);
        segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, messageType);
        segmentBuffer.putBytes(segmentOffset + headerLength, message, messageOffset, messageLength);

        if (headerLength == HEADER_LENGTH_WITH_CHECKSUM)
            writeChecksum(segmentBuffer, segmentOffset, recordLengthAligned);

        segmentBuffer.putIntOrdered(segmentOffset, recordLength);
        return position(segmentNumber, newSegmentOffset, segmentShift);
    }

    /**
     * Reserves a record and hands its span to claim instead of copying a body. The record stays
     * incomplete until claim.commit or claim.abort is called; the returned position is its end.
     */
    public long claim(int messageType, int messageLength, JournalRecordClaim claim) {
        verifyMessageType(messageType);
        verifyMessageLength(messageLength, maxMessageLength);

        final JournalImage journal = this.image;
        final JournalSegment[] segments = journal.segments();
        final int segmentSize = journal.segmentSize();
        final int segmentIndexMask = journal.segmentIndexMask();
        final IntPointer activeSegmentPointer = journal.activeSegmentPointer();
        int segmentNumber = activeSegmentPointer.getVolatile();

        final JournalSegment segment = segments[segmentNumber & segmentIndexMask];

        final LongPointer segmentTailPointer = segment.tailPointer();
        long segmentTail = segmentTailPointer.getVolatile();
        int segmentOffset = segmentOffset(segmentTail);
        if (segmentOffset >= segmentSize)
            return onSegmentSwitch(activeSegmentPointer, journal.dirtySegmentPointer(), segmentNumber, segmentIndexMask);

        final int recordLength = headerLength + messageLength;
        final int recordLengthAligned = align(recordLength, headerLength);

        segmentTail = segmentTailPointer.getAndAdd(recordLengthAligned);
        segmentOffset = segmentOffset(segmentTail);

        final AtomicBuffer segmentBuffer = segment.buffer();
        if (segmentNumber != segment(segmentTail))
            return onSegmentMiss(segmentBuffer, segmentOffset, segmentSize, recordLengthAligned);

        int newSegmentOffset = segmentOffset + recordLengthAligned;
        if (newSegmentOffset > segmentSize)
            return onSegmentEnd(segmentBuffer, segmentOffset, segmentSize, activeSegmentPointer, journal.dirtySegmentPointer(), segmentNumber, segmentIndexMask);

        // The length stays negative here; commit or abort later stores the positive one.
        segmentBuffer.putInt(segmentOffset, -recordLength);
        segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, messageType);

        // The claim wraps the full aligned span from the record start, so its offsets are relative
        // to the header.
        claim.wrap(headerLength, recordLength, segmentBuffer, segmentOffset, recordLengthAligned);

        return position(segmentNumber, newSegmentOffset, segment.shift());
    }

    /**
     * Windowed variant of claim, with the same check as the windowed write.
     */
    public long claim(int messageType, int messageLength, JournalRecordClaim claim, int windowLimit) {
        verifyMessageType(messageType);
        verifyMessageLength(messageLength, maxMessageLength);

        final JournalImage journal = this.image;
        final JournalSegment[] segments = journal.segments();
        final int segmentSize = journal.segmentSize();
        final int segmentIndexMask = journal.segmentIndexMask();

        final IntPointer dirtySegmentPointer = journal.dirtySegmentPointer();
        final IntPointer activeSegmentPointer = journal.activeSegmentPointer();
        int segmentNumber = activeSegmentPointer.getVolatile();

        final JournalSegment segment = segments[segmentNumber & segmentIndexMask];

        final LongPointer segmentTailPointer = segment.tailPointer();
        long segmentTail = segmentTailPointer.getVolatile();
        int segmentOffset = segmentOffset(segmentTail);
        if (segmentOffset >= segmentSize)
            return onSegmentSwitch(activeSegmentPointer, dirtySegmentPointer, segmentNumber, segmentIndexMask);

        final int recordLength = headerLength + messageLength;
        final int recordLengthAligned = align(recordLength, headerLength);

        final int segmentShift = segment.shift();
        final int dirtySegmentNumber = dirtySegmentPointer.getVolatile();
        final long consumerPosition = position(dirtySegmentNumber, segmentShift);
        final long producerPosition = position(segmentTail, segmentShift);
        final long dirtyBytes = producerPosition - consumerPosition + recordLengthAligned;
        if (dirtyBytes > windowLimit)
            return BACK_PRESSURE;

        segmentTail = segmentTailPointer.getAndAdd(recordLengthAligned);
        segmentOffset = segmentOffset(segmentTail);

        final AtomicBuffer segmentBuffer = segment.buffer();
        if (segmentNumber != segment(segmentTail))
            return onSegmentMiss(segmentBuffer, segmentOffset, segmentSize, recordLengthAligned);

        int newSegmentOffset = segmentOffset + recordLengthAligned;
        if (newSegmentOffset > segmentSize)
            return onSegmentEnd(segmentBuffer, segmentOffset, segmentSize, activeSegmentPointer, dirtySegmentPointer, segmentNumber, segmentIndexMask);

        segmentBuffer.putInt(segmentOffset, -recordLength);
        segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, messageType);

        claim.wrap(headerLength, recordLength, segmentBuffer, segmentOffset, recordLengthAligned);

        return position(segmentNumber, newSegmentOffset, segmentShift);
    }

    //
    //  Implementation
    //

    private static long onSegmentMiss(AtomicBuffer segmentBuffer, int segmentOffset, int segmentSize, int alignedRecordLength) {
        // An offset at or past the segment end lies outside the buffer, so only a span starting
        // inside it is padded.
        if (segmentOffset < segmentSize) {
            // Padding is cut at the segment end, e.g. offset 4080 in a 4096-byte segment with a
            // 48-byte span pads 16 bytes.
            int padding = Math.min(segmentSize - segmentOffset, alignedRecordLength);

            // Same negative-length, type, then ordered-length sequence as a record, using the
            // padding type.
            segmentBuffer.putInt(segmentOffset, -padding);
            segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, RECORD_TYPE_PADDING);
            segmentBuffer.putIntOrdered(segmentOffset, padding);
        }

        return SEGMENT_MISS;
    }

    private static long onSegmentEnd(AtomicBuffer segmentBuffer, int segmentOffset, int segmentSize, IntPointer activeSegmentPointer, IntPointer dirtySegmentPointer, int activeSegmentNumber, int segmentIndexMask) {
        if (segmentOffset < segmentSize) {
            // Everything from this span's start to the segment end becomes one padding record,
            // e.g. offset 4064 of 4096 pads 32 bytes.
            int padding = segmentSize - segmentOffset;

            segmentBuffer.putInt(segmentOffset, -padding);
            segmentBuffer.putIntOrdered(segmentOffset + RECORD_TYPE_OFFSET, RECORD_TYPE_PADDING);
            segmentBuffer.putIntOrdered(segmentOffset, padding);
        }

        return onSegmentSwitch(activeSegmentPointer, dirtySegmentPointer, activeSegmentNumber, segmentIndexMask);
    }

    private static long onSegmentSwitch(IntPointer activeSegmentPointer, IntPointer dirtySegmentPointer, int activeSegmentNumber, int segmentIndexMask) {
        int dirtySegmentNumber = dirtySegmentPointer.getVolatile();
        // Stops the active segment from moving mask or more segments past the dirty one. E.g. with
        // 4 slots (mask 3) and dirty 5, active 8 cannot move to 9, because slot 1 still holds
        // segment 5.
        if (activeSegmentNumber >= dirtySegmentNumber + segmentIndexMask)
            return BACK_PRESSURE;

        // A failed CAS means another producer already advanced it; SEGMENT_SWITCH is returned
        // either way.
        activeSegmentPointer.compareAndSet(activeSegmentNumber, activeSegmentNumber + 1);

        return SEGMENT_SWITCH;
    }

    private static void verifyMessageType(int messageType) {
        // Only negative types are rejected; zero is accepted.
        if (messageType < 0)
            throw new IllegalArgumentException("Message type is negative: " + messageType);
    }

    private static void verifyMessageLength(int length, int max) {
        // Only the upper bound is checked; a length equal to max is accepted.
        if (length > max)
            throw new IllegalArgumentException("Message length: " + length + " exceeds max: " + max);
    }
}
