/*
 * Holds one reserved journal record between a producer's claim and its publication. The aligned
 * span is exposed as a buffer whose message starts at messageOffset.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

public final class JournalRecordClaim {

    private final UnsafeBuffer buffer = new UnsafeBuffer(0L, 0);
    private int headerLength;
    private int recordLength;

    public void wrap(int headerLength, int recordLength, AtomicBuffer buffer, int offset, int length) {
        this.headerLength = headerLength;
        this.recordLength = recordLength;

        this.buffer.wrap(buffer, offset, length);
    }

    public MutableBuffer buffer() {
        return buffer;
    }

    public int messageOffset() {
        return headerLength;
    }

    /**
     * Checksums the whole span if enabled, then stores the positive length. The buffer is detached
     * afterwards, so the claim holds nothing until wrapped again.
     */
    public void commit() {
        if (headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM)
            JournalRecord.writeChecksum(buffer, 0, buffer.capacity());

        buffer.putIntOrdered(0, recordLength);
        buffer.wrap(0L, 0);
    }

    public void abort() {
        // Turns the reserved span into a padding record rather than leaving it incomplete.
        buffer.putInt(JournalRecord.RECORD_TYPE_OFFSET, JournalRecord.RECORD_TYPE_PADDING);
        buffer.putIntOrdered(0, recordLength);
        buffer.wrap(0L, 0);
    }
}
