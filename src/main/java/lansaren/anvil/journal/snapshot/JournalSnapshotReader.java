/*
 * Reads the records stored after a snapshot's header one segment-sized buffer at a time, checks
 * each record's length, type and optional CRC32, and passes its body to a MessageHandler; a record
 * cut at the buffer's end is moved to the start so the next read can complete it.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.JournalException;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;

import java.nio.file.Path;

public final class JournalSnapshotReader extends JournalSnapshotReaderBase {

    /**
     * Index of the next unread record in buffer; zero means the buffer has been compacted and more
     * file data may be read.
     */
    private int offset;

    public JournalSnapshotReader(Path file) {
        super(file, false);
    }

    /**
     * Discards buffered bytes and rewinds both the channel and position to the first record after
     * the header, so the whole snapshot can be read again.
     */
    public void reset() {
        try {
            byteBuffer.clear();
            this.channel.position(JournalSnapshot.HEADER_SIZE);
            this.offset = 0;

            this.position = JournalSnapshot.HEADER_SIZE;

        } catch (Throwable t) {
            LangUtil.rethrowUnchecked(t);
        }
    }

    public int read(MessageHandler handler) {
        return read(handler, Integer.MAX_VALUE);
    }

    public int read(MessageHandler handler, int messagesLimit) {
        try {
            return doRead(handler, messagesLimit);
        } catch (Throwable t) {
            throw LangUtil.rethrowUnchecked(t);
        }
    }

    private int doRead(MessageHandler handler, int messagesLimit) throws Throwable {

        // More file data is read only once leftovers are compacted, and it is appended after them;
        // end of stream is reported only when the file is exhausted and no leftover bytes remain.
        if (offset == 0 && channel.read(byteBuffer) < 0 && byteBuffer.position() == 0)
            return END_OF_STREAM;

        int remaining = byteBuffer.position() - offset;
        int messages;

        for (messages = 0; remaining >= headerLength && messages < messagesLimit; messages++) {
            final int recordOffset = offset;

            final int recordLength = buffer.getInt(recordOffset);
            final int recordType = buffer.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);

            // A length above the buffer capacity could never be completed by further reads, so it
            // is treated as corruption rather than as a partial record.
            if (recordType < 0 || recordLength < headerLength || recordLength > buffer.capacity())
                throw new JournalException("Journal snapshot is corrupted. " +
                    "Snapshot: " + file.getFileName() +
                    ". Position: " + position +
                    ". Record type: " + recordType +
                    ". Record length: " + recordLength +
                    ". Min record length: " + headerLength +
                    ". Max record length: " + buffer.capacity());

            if (recordLength > remaining)
                break;

            // Records are padded to a multiple of the header length: with a 16-byte header a
            // 21-byte record occupies 32 bytes.
            final int recordLengthAligned = BitUtil.align(recordLength, headerLength);

            if (headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM) {
                final int expected = buffer.getInt(recordOffset + JournalRecord.RECORD_CHECKSUM_OFFSET);
                final int actual = JournalSnapshot.computeCrc32Checksum(buffer, recordOffset + JournalRecord.HEADER_LENGTH_WITH_CHECKSUM, recordLengthAligned - JournalRecord.HEADER_LENGTH_WITH_CHECKSUM);

                if (actual != expected)
                    throw new JournalException("Journal snapshot is corrupted. " +
                        "Snapshot: " + file.getFileName() +
                        ". Position: " + position +
                        ". Record type: " + recordType +
                        ". Record length: " + recordLength +
                        ". Checksum: " + BitUtil.toHexString(expected) + " != " + BitUtil.toHexString(actual));
            }

            offset += recordLengthAligned;
            remaining -= recordLengthAligned;
            handler.onMessage(recordType, buffer, recordOffset + headerLength, recordLength - headerLength);

            position += recordLengthAligned;
        }

        // Hitting the limit leaves the unread records in place to resume at offset; otherwise the
        // tail is moved to the start, e.g. 4 bytes left at offset 96 go to 0 and the buffer
        // position becomes 4 for the next append.
        if (messages < messagesLimit) {
            buffer.putBytes(0, buffer, offset, remaining);
            byteBuffer.position(remaining);
            offset = 0;
        }

        return messages;
    }
}
