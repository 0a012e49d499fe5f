/*
 * Exercises the journal with numbered messages: each test writes the longs 0 to count-1 as 8-byte
 * messages of type 1, then reads them back directly, through a snapshot, from a block copy, or
 * after a deliberate corruption and its recovery. The shared helpers write with fixed parameters
 * (4 segments of the minimum segment size, partitions of 4 segments), take a snapshot with
 * SumProcessor, and read every value in order. The snapshot holds one message, the sum of the
 * values it covers, so a replay that adds the snapshot value to the remaining journal values must
 * reach the same total as reading everything.
 */
package lansaren.anvil.journal;

import lansaren.anvil.journal.recovery.JournalRecoveryPlan;
import lansaren.anvil.journal.recovery.JournalRecoveryPlanner;
import lansaren.anvil.journal.snapshot.JournalSnapshot;
import lansaren.anvil.journal.snapshot.JournalSnapshotBlockWriter;
import lansaren.anvil.journal.snapshot.JournalSnapshotProcessor;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.journal.snapshot.JournalSnapshotTaker;
import lansaren.anvil.journal.snapshot.JournalSnapshotWriter;
import lansaren.anvil.journal.verification.JournalVerificationReport;
import lansaren.anvil.journal.verification.JournalVerificationReport.PartitionEntry.Status;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.LongStream;

import static org.junit.jupiter.api.Assertions.*;

class JournalTest {

    static final int SEGMENT = Journal.MIN_SEGMENT_SIZE;
    /**
     * A partition holds PARTITION / RECORD records, so record i starts at byte i * RECORD of the
     * journal stream.
     */
    static final long PARTITION = 4L * SEGMENT;
    static final int RECORD = 32; // 16-byte header with checksum + 8-byte message, aligned
    /**
     * Two partitions hold 2 * PARTITION / RECORD records; 24 fewer leaves room for 24 more records
     * at the end of the second partition.
     */
    static final int COUNT = (int) (2 * PARTITION / RECORD - 24); // ends in the second partition

    @Test
    void writesJournalOfflineAndReadsItBack(@TempDir Path dir) {
        writeJournal(dir, COUNT);
        assertEquals(range(COUNT), readAll(dir));
    }

    @Test
    void appendsToReopenedJournalWhoseRingSpannedIntoNextPartition(@TempDir Path dir) {
        writeJournal(dir, COUNT); // the ring reaches into partition 2 at close, creating its file
        UnsafeBuffer message = new UnsafeBuffer(new byte[8]);
        // Opened with the directory alone, the writer continues the existing journal, so the
        // values read back must run on without a gap to COUNT + 9.
        try (JournalWriter writer = new JournalWriter(dir)) {
            // Ten records fit in the 24 left free by COUNT.
            for (long i = COUNT; i < COUNT + 10; i++) { // stays in partition 1
                message.putLong(0, i);
                writer.write(1, message, 0, 8);
            }
        }
        assertEquals(range(COUNT + 10), readAll(dir));
    }

    @ParameterizedTest
    @CsvSource({"latest, true", "earliest, false", "nearest, true"})
    void replaysSnapshotThenJournal(String selector, boolean fromSnapshot, @TempDir Path dir) throws Exception {
        writeJournal(dir, COUNT);
        takeSnapshot(dir);
        Files.createFile(dir.resolve("snapshot5.unfinished.temp")); // left by a crash: never selected

        long[] sum = {0};
        // With earliest the loader reports no snapshot and replays the whole journal; latest and
        // nearest(1) pick the snapshot taken above.
        JournalSnapshotSelector choice = selector.equals("latest") ? JournalSnapshotSelector.latest() :
                selector.equals("earliest") ? JournalSnapshotSelector.earliest() : JournalSnapshotSelector.nearest(1);
        try (JournalLoader loader = new JournalLoader(dir, choice)) {
            assertEquals(fromSnapshot, loader.hasSnapshot());
            while (loader.read((type, buffer, offset, length) -> sum[0] += buffer.getLong(offset)) >= 0) {
            }
        }
        // Either route must give the sum of 0 to COUNT-1: from a snapshot, its single sum message
        // plus the values after it.
        assertEquals(range(COUNT).stream().mapToLong(Long::longValue).sum(), sum[0]);
    }

    @Test
    void copiesBlocksToAnotherDirectory(@TempDir Path dir, @TempDir Path copy) {
        writeJournal(dir, COUNT);
        takeSnapshot(dir);

        try (JournalBlockLoader loader = new JournalBlockLoader(dir, JournalSnapshotSelector.latest());
             JournalSnapshotBlockWriter snapshot = new JournalSnapshotBlockWriter(JournalSnapshot.snapshot(copy, 0));
             JournalBlockWriter journal = new JournalBlockWriter(copy, loader.version(), loader.segmentCount(), loader.segmentSize(),
                     loader.partitionSize(), loader.creationTime(), loader.checksum(), loader.snapshotPosition())) {
            while (loader.readSnapshot(snapshot::write)) {
            }
            while (loader.readJournal(journal::write)) {
            }
        }

        List<Long> values = new ArrayList<>();
        try (JournalLoader loader = new JournalLoader(copy, JournalSnapshotSelector.latest())) {
            // The snapshot was taken at the first partition's end: PARTITION bytes, that is
            // PARTITION / RECORD records.
            assertEquals(PARTITION, loader.snapshotPosition());
            while (loader.read((type, buffer, offset, length) -> values.add(buffer.getLong(offset))) >= 0) {
            }
        }
        // The copy reads back first the snapshot's one value, the sum of 0 to PARTITION/RECORD -
        // 1, then the raw values from that index to COUNT-1.
        List<Long> expected = new ArrayList<>(List.of(range((int) (PARTITION / RECORD)).stream().mapToLong(Long::longValue).sum()));
        expected.addAll(range(COUNT).subList((int) (PARTITION / RECORD), COUNT));
        assertEquals(expected, values);
    }

    @Test
    void recoversJournalBrokenOnPurpose(@TempDir Path dir, @TempDir Path temp) throws Exception {
        writeJournal(dir, COUNT);
        int broken = COUNT - 100;
        try (FileChannel channel = FileChannel.open(Journal.dataFile(dir, 1), StandardOpenOption.WRITE)) {
            // Record broken starts at byte broken * RECORD of the journal; minus PARTITION gives
            // its offset in the second partition's data file, and +16 skips the header onto the
            // message bytes.
            channel.write(ByteBuffer.wrap(new byte[]{0}), broken * RECORD - PARTITION + 16); // fails the checksum
        }

        JournalVerificationReport report = new JournalVerificationReport(dir);
        // The first partition is intact, the second is found bad, and the third file, which the
        // ring reached at close, reports clean.
        assertEquals(List.of(Status.COMPLETE, Status.BAD, Status.CLEAN), report.getPartitions().stream().map(p -> p.getStatus()).toList());
        // The bad partition's offset is exactly where the changed record begins.
        assertEquals(broken * RECORD - PARTITION, report.getPartitions().get(1).getFileOffset());

        JournalRecoveryPlan plan = new JournalRecoveryPlanner(report, temp).plan();
        for (JournalRecoveryPlan.Step step : plan.getSteps())
            step.execute();

        // Recovery keeps the records before the broken one, so 0 to broken-1 remain.
        assertEquals(range(broken), readAll(dir));
        // A second check finds nothing left to recover and plans nothing.
        assertNull(new JournalRecoveryPlanner(new JournalVerificationReport(dir), temp).plan());
    }

    @ParameterizedTest
    @CsvSource({"3, 1, 4", "6, 1, 8", "4, 3, 16", "4, 1, 2"})
    void refusesJournalParameters(int segmentCount, int segments, int partitionSegments, @TempDir Path dir) {
        // Each row departs from the setting writeJournal uses (4 segments of SEGMENT bytes,
        // partitions of 4 segments); the partition size is computed in long, like PARTITION.
        assertThrows(JournalException.class, () -> new JournalWriter(dir, 1, segmentCount, segments * SEGMENT, partitionSegments * (long) SEGMENT, 0, true));
    }

    static void writeJournal(Path dir, int count) {
        UnsafeBuffer message = new UnsafeBuffer(new byte[8]);
        // Version 1, 4 segments of SEGMENT bytes, partitions of PARTITION bytes, the current time
        // as creation time, checksums on.
        try (JournalWriter writer = new JournalWriter(dir, 1, 4, SEGMENT, PARTITION, System.currentTimeMillis(), true)) {
            for (long i = 0; i < count; i++) {
                message.putLong(0, i);
                writer.write(1, message, 0, 8);
            }
        }
    }

    static void takeSnapshot(Path dir) {
        try (JournalReader journal = new JournalReader(dir)) {
            // The snapshot is taken from the journal as written; SumProcessor decides its content.
            JournalSnapshotTaker.take(journal, null, new SumProcessor(), 0, 0, true);
        }
    }

    static List<Long> readAll(Path dir) {
        List<Long> values = new ArrayList<>();
        try (JournalReader reader = new JournalReader(dir)) {
            // read returns a negative value once no message is left, which ends the loop.
            while (reader.read((type, buffer, offset, length) -> values.add(buffer.getLong(offset))) >= 0) {
            }
        }
        return values;
    }

    static List<Long> range(int count) {
        // Gives 0, 1, ..., count-1, the values writeJournal writes for the same count.
        return LongStream.range(0, count).boxed().toList();
    }

    /** Snapshot of a journal of numbers: their sum. */
    static final class SumProcessor implements JournalSnapshotProcessor {

        JournalSnapshotWriter writer;
        long sum;

        @Override
        public void onBegin(JournalSnapshotWriter writer) {
            this.writer = writer;
        }

        @Override
        public void onPhaseBegin() {
            // Reset at each phase start so a repeated pass would not count values twice.
            sum = 0;
        }

        @Override
        public void onMessage(int messageType, Buffer buffer, int offset, int length) {
            sum += buffer.getLong(offset);
        }

        @Override
        public void onPhaseComplete() {
        }

        @Override
        public boolean oneMorePhase() {
            // A single pass over the journal is enough for a sum.
            return false;
        }

        @Override
        public void onComplete() {
            UnsafeBuffer message = new UnsafeBuffer(new byte[8]);
            message.putLong(0, sum);
            // The snapshot's only message: the sum, written with type 1 like the journal's own
            // messages.
            writer.write(1, message, 0, 8);
        }
    }
}
