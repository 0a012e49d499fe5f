/*
 * Appends typed messages as length-prefixed records into the current memory-mapped segment
 * inherited from JournalWriterBase, advancing the shared producer position. When an aligned record
 * would run past the segment end, the remaining space becomes a padding record and the base class
 * maps the next segment before the record is written at offset zero.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.Buffer;

import java.nio.file.Path;

public final class JournalWriter extends JournalWriterBase {

    public JournalWriter(Path directory) {
        super(directory);
    }

    public JournalWriter(Path directory,
                         int version,
                         int segmentCount,
                         int segmentSize,
                         long partitionSize,
                         @Timestamp long creationTime,
                         boolean checksum) {
        this(directory, version, segmentCount, segmentSize, partitionSize, creationTime, checksum, 0);
    }

    public JournalWriter(Path directory,
                         int version,
                         int segmentCount,
                         int segmentSize,
                         long partitionSize,
                         @Timestamp long creationTime,
                         boolean checksum,
                         long position) {
        super(directory, version, segmentCount, segmentSize, partitionSize, creationTime, checksum, position);
    }

    /**
     * Example: with segmentSize 4096, a write at offset 4064 needing 48 aligned bytes ends at
     * 4112, so a 32-byte padding record fills 4064 to 4095, position grows by 32, and the message
     * lands at offset 0 of the next segment.
     */
    public void write(int messageType, Buffer message, int messageOffset, int messageLength) {
        verifyMessageType(messageType);
        verifyMessageLength(messageLength, maxMessageLength);

        int recordLength = headerLength + messageLength;
        // Position advances by this aligned length rather than recordLength, so each following
        // record starts on the same alignment.
        int recordLengthAligned = BitUtil.align(recordLength, headerLength);

        int segmentOffset = Journal.segmentOffset(position, segmentMask);
        int segmentEnd = segmentOffset + recordLengthAligned;

        if (segmentEnd > segmentSize) {
            // record does not fit: pad the rest of the segment and move to the next one
            int padding = segmentSize - segmentOffset;
            segment.putInt(segmentOffset, padding);
            segment.putInt(segmentOffset + JournalRecord.RECORD_TYPE_OFFSET, JournalRecord.RECORD_TYPE_PADDING);
            position += padding;
            onSegmentEnd();
            segmentOffset = 0;
        }

        segment.putInt(segmentOffset, recordLength);
        segment.putInt(segmentOffset + JournalRecord.RECORD_TYPE_OFFSET, messageType);
        segment.putBytes(segmentOffset + headerLength, message, messageOffset, messageLength);

        // The checksum is written only after the length, type and payload are in place, and it is
        // given the aligned record length.
        if (headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM) {
            JournalRecord.writeChecksum(segment, segmentOffset, recordLengthAligned);
        }

        position += recordLengthAligned;

        // segmentEnd keeps its value from before any padding, so this fires only when a record
        // ends exactly on the boundary; the next segment is mapped right away so the following
        // write starts at offset zero.
        if (segmentEnd == segmentSize) {
            onSegmentEnd();
        }
    }

}
