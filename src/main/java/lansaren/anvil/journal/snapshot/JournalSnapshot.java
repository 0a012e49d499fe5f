/*
 * Holds the layout of the 256-byte header at the start of each snapshot file, the naming of
 * snapshot files by journal partition, and the CRC32 record checksum that JournalSnapshotWriter
 * computes and JournalSnapshotReader verifies.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.util.CharSequenceParser;
import lansaren.anvil.util.Checksum;
import lansaren.anvil.util.SystemUtil;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;

import java.nio.file.Path;

import javax.annotation.Nonnull;

public final class JournalSnapshot {

    /**
     * Size of the header reserved at the start of every snapshot file; record data begins right
     * after it.
     */
    public static final int HEADER_SIZE = 256;

    public static final int SEGMENT_SIZE_OFFSET = 12;
    public static final int SNAPSHOT_FLAGS_OFFSET = 60; // byte
    public static final int SNAPSHOT_SIZE_OFFSET = 64; // long
    public static final int SNAPSHOT_POSITION_OFFSET = 72; // long
    public static final int SNAPSHOT_TIMESTAMP_OFFSET = 80; // long
    public static final int SNAPSHOT_PARTITION_OFFSET = 88; // int

    /**
     * The final name is the prefix plus the partition, so partition 7 gives "snapshot7".
     */
    public static Path snapshot(Path directory, int partition) {
        return directory.resolve("snapshot" + partition);
    }

    /**
     * The extra id and ".temp" suffix keep this name distinct from the final name built by
     * snapshot().
     */
    public static Path snapshotTemp(Path directory, int partition) {
        return directory.resolve("snapshot" + partition + "." + SystemUtil.randomId() + ".temp");
    }

    public static int partition(@Nonnull Path snapshot) {
        return partition(String.valueOf(snapshot.getFileName()));
    }

    public static int partition(String snapshot) {
        assert snapshot != null;
        // Parses from just after the 8-character prefix to the end, so "snapshot12" yields 12; it
        // expects a final name as built by snapshot().
        return CharSequenceParser.parseInt(snapshot, "snapshot".length(), snapshot.length());
    }

    public static void writeCrc32Checksum(MutableBuffer recordBuffer, int recordOffset, int recordLengthAligned) {
        // checksum covers everything after the 16-byte header and is stored at header offset 12
        final int checksum = computeCrc32Checksum(recordBuffer, recordOffset + JournalRecord.HEADER_LENGTH_WITH_CHECKSUM, recordLengthAligned - JournalRecord.HEADER_LENGTH_WITH_CHECKSUM);
        recordBuffer.putInt(recordOffset + JournalRecord.RECORD_CHECKSUM_OFFSET, checksum);
    }

    public static int computeCrc32Checksum(Buffer buffer, int offset, int length) {
        final long address = buffer.addressOffset();
        return Checksum.crc32(address, offset, length);
    }
}
