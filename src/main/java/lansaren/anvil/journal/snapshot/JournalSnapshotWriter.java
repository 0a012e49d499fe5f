/*
 * Writes snapshot records into a one-segment buffer and flushes it to the file whenever the next
 * record does not fit, after leaving room for the 256-byte header that is filled in only on close.
 * Each record holds its length, its type and the message body after a header of headerLength
 * bytes, is padded to a multiple of headerLength and, when checksums are enabled, carries a CRC32
 * of everything after its header. Callers write any number of records and must close the writer to
 * get a valid file.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.BufferUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public final class JournalSnapshotWriter implements AutoCloseable {

    private final FileChannel channel;

    private final MutableBuffer buffer;
    private final ByteBuffer byteBuffer;

    private final int segmentSize;
    private final int headerLength;
    private final int maxMessageLength;

    private final long snapshotPosition;
    private final long snapshotTimestamp;
    private final int snapshotPartition;

    // Public

    public JournalSnapshotWriter(
        Path file, int segmentSize,
        long snapshotPosition, long snapshotTimestamp, int snapshotPartition,
        boolean snapshotChecksum) {

        IoUtil.createParentDirectories(file);

        FileChannel channel = null;

        try {
            // TRUNCATE_EXISTING makes a reused path start empty.
            channel = FileChannel.open(file,
                StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

            // The file is sized to the header and the channel placed after it, so records start at
            // offset 256 while the header stays unset until close.
            IoUtil.resize(channel, JournalSnapshot.HEADER_SIZE);
            channel.position(JournalSnapshot.HEADER_SIZE);

        } catch (Throwable t) {
            CloseHelper.close(channel);

            LangUtil.rethrowUnchecked(t);
        }

        this.channel = channel;

        this.byteBuffer = BufferUtil.allocateDirectAligned(segmentSize, 128);
        this.buffer = new UnsafeBuffer(byteBuffer);

        this.segmentSize = segmentSize;
        // The flag picks the record header length, which is also the alignment unit for records.
        this.headerLength = JournalRecord.headerLength(snapshotChecksum);
        this.maxMessageLength = JournalRecord.maxMessageLength(segmentSize);

        this.snapshotPosition = snapshotPosition;
        this.snapshotTimestamp = snapshotTimestamp;
        this.snapshotPartition = snapshotPartition;
    }

    public int segmentSize() {
        return segmentSize;
    }

    public int maxMessageLength() {
        return maxMessageLength;
    }

    public void write(int messageType, Buffer message, int messageOffset, int messageLength) {

        verifyMessage(messageType, message, messageOffset, messageLength);

        // The length stored in the record includes the header but not the alignment padding.
        final int recordLength = messageLength + headerLength;

        // A record that does not fit causes the buffered records to be written out, so it starts
        // at offset 0 of the emptied buffer.
        if (recordLength > byteBuffer.remaining())
            flush();

        final int recordOffset = byteBuffer.position();

        buffer.putInt(recordOffset, recordLength);
        buffer.putInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET, messageType);
        buffer.putBytes(recordOffset + headerLength, message, messageOffset, messageLength);

        // With a 16-byte header and a 10-byte message, the record is 26 bytes and occupies 32.
        final int recordLengthAligned = BitUtil.align(recordLength, headerLength);

        // The checksum is computed after the body is copied and covers the padding bytes too,
        // matching the span the reader checks.
        if (headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM)
            JournalSnapshot.writeCrc32Checksum(buffer, recordOffset, recordLengthAligned);

        byteBuffer.position(recordOffset + recordLengthAligned);
    }

    @Override
    public void close() {
        // Records are flushed first so channel.size() in the header counts all of them.
        flush();
        writeHeader();

        CloseHelper.close(channel);
    }

    // Private

    private void flush() {
        if (byteBuffer.position() > 0) {
            byteBuffer.flip();

            try {
                channel.write(byteBuffer);
            } catch (Throwable t) {
                LangUtil.rethrowUnchecked(t);
            }

            byteBuffer.clear();
        }
    }

    private void writeHeader() {
        try {
            // Fields not set here stay zero, since a newly allocated direct buffer is zero-filled.
            final ByteBuffer header = ByteBuffer.allocateDirect(JournalSnapshot.HEADER_SIZE);

            final boolean checksum = headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM;

            header.putInt(JournalSnapshot.SEGMENT_SIZE_OFFSET, segmentSize);
            header.put(JournalSnapshot.SNAPSHOT_FLAGS_OFFSET, checksum ? Journal.CHECKSUM_FLAG : (byte) 0);
            header.putLong(JournalSnapshot.SNAPSHOT_SIZE_OFFSET, channel.size());
            header.putLong(JournalSnapshot.SNAPSHOT_POSITION_OFFSET, snapshotPosition);
            header.putLong(JournalSnapshot.SNAPSHOT_TIMESTAMP_OFFSET, snapshotTimestamp);
            header.putInt(JournalSnapshot.SNAPSHOT_PARTITION_OFFSET, snapshotPartition);

            // The absolute write at 0 fills the reserved header without moving the channel
            // position.
            channel.write(header, 0);

        } catch (Throwable t) {
            LangUtil.rethrowUnchecked(t);
        }
    }

    private void verifyMessage(int messageType, Buffer message, int messageOffset, int messageLength) {
        // Negative types are rejected because the reader treats a negative record type as
        // corruption.
        if (messageType < 0) {
            throw new IllegalArgumentException("Message type: " + messageType + " is negative");
        }

        if (messageLength < 0) {
            throw new IllegalArgumentException("Message length: " + messageLength + " is negative");
        }

        if (messageLength > maxMessageLength) {
            throw new IllegalArgumentException("Message length: " + messageLength + " exceeds max: " + maxMessageLength);
        }
    }
}
