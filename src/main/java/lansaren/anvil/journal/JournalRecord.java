/*
 * Defines the journal record header and its checks. The header holds an int length at offset 0
 * that counts the header itself and an int type at offset 4; checksummed journals add an int
 * checksum at offset 12 for a 16-byte header, and others use 8 bytes. JournalReader calls
 * verifyRecord on every record it parses, and writeChecksum fills the checksum slot over the same
 * byte range that verifyRecord checks.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.Checksum;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;

public final class JournalRecord {

    // Constants

    public static final int RECORD_TYPE_PADDING = -1;

    public static final int RECORD_TYPE_OFFSET = 4;

    public static final int RECORD_CHECKSUM_OFFSET = 12;

    public static final int HEADER_LENGTH_WITH_CHECKSUM = 16;
    public static final int HEADER_LENGTH_WITHOUT_CHECKSUM = 8;

    // Operations

    public static int headerLength(byte flags) {
        return Journal.checksum(flags) ? HEADER_LENGTH_WITH_CHECKSUM : HEADER_LENGTH_WITHOUT_CHECKSUM;
    }

    public static int headerLength(boolean checksum) {
        return checksum ? HEADER_LENGTH_WITH_CHECKSUM : HEADER_LENGTH_WITHOUT_CHECKSUM;
    }

    public static int maxMessageLength(int segmentSize) {
        // One eighth of the segment size, for example 512 bytes for a 4096-byte segment.
        return segmentSize >>> 3;
    }

    public static void verifyRecordLength(long position, int recordLength, int recordLengthMax) {
        // Checks only the bounds, with the 8-byte header as the minimum whatever the checksum
        // setting.
        int recordLengthMin = HEADER_LENGTH_WITHOUT_CHECKSUM;

        if (recordLength < recordLengthMin || recordLength > recordLengthMax) {
            throw new JournalException(
                    "Journal data is corrupted." +
                    " Position: " + position +
                    ". Record length: " + recordLength +
                    ". Min record length: " + recordLengthMin +
                    ". Max record length: " + recordLengthMax
            );
        }
    }

    public static void verifyRecord(long position, int headerLength, int recordType, int recordOffset, int recordLength,
            int recordLengthAligned, int recordLengthMax, Buffer recordBuffer)
    {
        // Padding needs only the short header even in checksummed journals, and its minimum of 8
        // rather than 16 also keeps it out of the checksum check below.
        int recordLengthMin = recordType == RECORD_TYPE_PADDING ? HEADER_LENGTH_WITHOUT_CHECKSUM : headerLength;

        if (recordLength < recordLengthMin || recordLength > recordLengthMax || recordType < RECORD_TYPE_PADDING) {
            throw new JournalException(
                    "Journal data is corrupted." +
                    " Position: " + position +
                    ". Record type: " + recordType +
                    ". Record length: " + recordLength +
                    ". Min record length: " + recordLengthMin +
                    ". Max record length: " + recordLengthMax
            );
        }

        if (recordLengthMin == HEADER_LENGTH_WITH_CHECKSUM) {
            int expected = recordBuffer.getInt(recordOffset + RECORD_CHECKSUM_OFFSET);
            // The sum covers the aligned length past the header, so alignment bytes after the
            // payload count too and must match what writeChecksum saw.
            int actual = computeChecksum(recordBuffer, recordOffset + HEADER_LENGTH_WITH_CHECKSUM, recordLengthAligned - HEADER_LENGTH_WITH_CHECKSUM);

            if (actual != expected) {
                throw new JournalException(
                        "Journal data is corrupted." +
                        " Position: " + position +
                        ". Record type: " + recordType +
                        ". Record length: " + recordLength +
                        ". Checksum: " + BitUtil.toHexString(expected) +
                        " != " + BitUtil.toHexString(actual)
                );
            }
        }
    }

    public static void writeChecksum(MutableBuffer recordBuffer, int recordOffset, int recordLengthAligned) {
        int checksum = computeChecksum(recordBuffer, recordOffset + HEADER_LENGTH_WITH_CHECKSUM, recordLengthAligned - HEADER_LENGTH_WITH_CHECKSUM);

        recordBuffer.putInt(recordOffset + RECORD_CHECKSUM_OFFSET, checksum);
    }

    public static int computeChecksum(Buffer buffer, int offset, int length) {
        long address = buffer.addressOffset();

        // popcount can be zero, shifted by one so the checksum is never zero
        return Checksum.popcnt(address, offset, length) + 1;
    }
}
