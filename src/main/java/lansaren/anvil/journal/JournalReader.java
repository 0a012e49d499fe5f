/*
 * Parses journal records into messages for a MessageHandler, starting from the position set in
 * JournalReaderBase, and never reads past the published end or the current segment within one
 * call. JournalRecord verifies each record before it is used, padding records are skipped, and the
 * position advances by each record's aligned length.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;

import java.nio.file.Path;

public final class JournalReader extends JournalReaderBase {

    // Constants

    public static final int END_OF_STREAM = -1;

    // Construction

    public JournalReader(Path directory) {
        super(directory);
    }

    public JournalReader(Path directory, long position) {
        super(directory, position);
    }

    // JournalReader: Operations

    public int read(MessageHandler handler) {
        return read(handler, Integer.MAX_VALUE);
    }

    /**
     * Reads from one segment per call; the count can be 0 when only padding was consumed, while
     * END_OF_STREAM means no new data has been published.
     */
    public int read(MessageHandler handler, int messagesLimit) {
        int messagesRead = 0;

        if (position == positionEndCache) {
            positionEndCache = positionPointer.getVolatile();
            if (position == positionEndCache)
                return END_OF_STREAM;
        }

        // When the position has reached the end of the mapped segment, the next segment is mapped
        // here, before any record is read from it.
        if (position == positionNextSegment)
            onSegmentEnd();

        long positionLimit = Math.min(positionNextSegment, positionEndCache);

        while (position < positionLimit && messagesRead < messagesLimit) {
            int recordOffset = Journal.segmentOffset(position, segmentMask);

            int recordType = segment.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);
            // The length counts the header as well, since the payload handed to the handler is
            // recordLength minus headerLength.
            int recordLength = segment.getInt(recordOffset);
            int recordLengthAligned = BitUtil.align(recordLength, headerLength);
            int recordLengthMax = (int) (positionLimit - position);

            JournalRecord.verifyRecord(position, headerLength, recordType, recordOffset, recordLength, recordLengthAligned, recordLengthMax, segment);

            position += recordLengthAligned;

            if (recordType == JournalRecord.RECORD_TYPE_PADDING)
                continue;

            handler.onMessage(recordType, segment, recordOffset + headerLength, recordLength - headerLength);

            ++messagesRead;
        }

        return messagesRead;
    }

    /**
     * Called with an int second argument, Java picks the messagesLimit overload, so a position
     * limit must be passed as a long. Reads every record up to the limit or the segment end, and
     * at least one, since the position has already been checked to lie below the limit.
     */
    public int read(MessageHandler handler, long positionLimit) {
        int messagesRead = 0;

        // The published end is reloaded only when the requested limit lies beyond the cached end.
        if (positionLimit > positionEndCache) {
            positionEndCache = positionPointer.getVolatile();
            positionLimit = Math.min(positionLimit, positionEndCache);
        }

        if (position >= positionLimit)
            return END_OF_STREAM;

        if (position == positionNextSegment)
            onSegmentEnd();

        positionLimit = Math.min(positionNextSegment, positionLimit);

        do {
            int recordOffset = Journal.segmentOffset(position, segmentMask);

            int recordType = segment.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);
            int recordLength = segment.getInt(recordOffset);
            int recordLengthAligned = BitUtil.align(recordLength, headerLength);
            int recordLengthMax = (int) (positionLimit - position);

            JournalRecord.verifyRecord(position, headerLength, recordType, recordOffset, recordLength, recordLengthAligned, recordLengthMax, segment);

            position += recordLengthAligned;

            if (recordType == JournalRecord.RECORD_TYPE_PADDING)
                continue;

            handler.onMessage(recordType, segment, recordOffset + headerLength, recordLength - headerLength);

            ++messagesRead;
        } while (position < positionLimit);

        return messagesRead;
    }
}
