/*
 * Turns a journal verification report into a JournalRecoveryPlan. plan() first picks the latest
 * consistent interval: the newest ok snapshot plus the partitions contiguous with it, found by
 * findLatestSnapshot, findEarliestPartition and findLatestPartition. Snapshots and partitions
 * outside that interval are moved to the temp directory. The meta and data files are then rebuilt
 * from the snapshot when there are no partitions, or from the latest partition when verify() finds
 * the meta inconsistent with it. Fence corrections, bad-fence moves and junk moves are added last
 * at the front of the list, so they run before everything else; null is returned when nothing
 * needs changing.
 */
package lansaren.anvil.journal.recovery;

import lansaren.anvil.journal.verification.JournalVerificationReport;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static lansaren.anvil.journal.Journal.dataFile;
import static lansaren.anvil.journal.Journal.partition;
import static lansaren.anvil.journal.Journal.partitionMask;
import static lansaren.anvil.journal.Journal.partitionOffset;
import static lansaren.anvil.journal.Journal.partitionShift;
import static lansaren.anvil.journal.Journal.position;
import static lansaren.anvil.journal.Journal.segment;
import static lansaren.anvil.journal.Journal.segmentOffset;
import static lansaren.anvil.journal.Journal.segmentShift;
import static lansaren.anvil.journal.Journal.segmentTail;

/**
 * Builds recovery plan from provided verification report for a given journal.<br/>
 */
public final class JournalRecoveryPlanner {

    private final JournalVerificationReport report;
    private final Path directory;
    /**
     * Destination of every moved file; each file keeps its own name there.
     */
    private final Path tempDirectory;

    public JournalRecoveryPlanner(JournalVerificationReport report, Path tempDirectory) {
        this.report = report;
        // Taken from the report, so new partition files are created next to the ones that were
        // verified.
        this.directory = report.getDirectory();
        this.tempDirectory = tempDirectory;
    }

    /**
     * @return a recovery plan for a given journal verification report and temp directory.<br/>
     */
    public JournalRecoveryPlan plan() {
        // Steps are collected in execution order; later phases insert at index 0 so they run
        // first.
        ArrayList<JournalRecoveryPlan.Step> steps = new ArrayList<>();

        Interval interval = findLatestInterval();
        // Empty means that neither an ok snapshot nor a partition fell inside the interval, so
        // there is no state to rebuild from.
        if(interval.isEmpty()) {
            throw new IllegalStateException(
                    "Can't find latest consistent interval. The only way to recover is to delete the journal directory completely...");
        }

        //Move invalid or orphan snapshots outside the journal directory:
        moveSnapshots(interval, steps);

        //Move invalid or orphan partitions outside the journal directory:
        movePartitions(interval, steps);

        // With no partitions the interval must hold at least one ok snapshot, since it is not
        // empty, so recoverFromSnapshot can take the latest one; with partitions, meta and data
        // are rewritten only when verify reports an inconsistency.
        if(!interval.hasPartitions()) {
            recoverFromSnapshot(interval, steps); //recover from latest snapshot
        } else {
            if(!verify(interval)) {
                recoverFromPartition(interval, steps); //recover meta from latest partition
            }
        }

        // Fence and junk handling are planned only when some other correction is needed; each
        // inserts at the front, so the final order is junk moves, then bad-fence moves, then fence
        // corrections, then the steps added above.
        if(!steps.isEmpty()) { //need some corrections...
            recoverFences(interval, steps);
            moveFences(interval, steps);
            moveJunk(steps);
            return new JournalRecoveryPlan(steps);
        } else {
            // Null rather than an empty plan signals that the journal needs no changes.
            return null;
        }
    }

    /**
     * Returns true only when the meta file agrees with the interval's latest partition. The
     * position derived from that partition must equal both the consumer position and the active
     * segment's tail position. No segment after the active one may hold data. Every segment tail
     * must fall in a partition of the interval whose file is long enough to hold the whole
     * segment.
     */
    private boolean verify(Interval interval) {
        final JournalVerificationReport.MetaEntry meta = report.getMeta();
        final JournalVerificationReport.PartitionEntry latest = interval.getLatestPartition();
        if(!meta.isOk()) {
            return false;
        }
        if(latest.getStatus() == JournalVerificationReport.PartitionEntry.Status.BAD) {
            return false;
        }

        int p_i = latest.getPartition();
        long p_fo = latest.getFileOffset();
        long p_fs = meta.getPartitionSize();
        // Absolute journal position from partition index and file offset; e.g. partition size
        // 1024, partition 3 and file offset 100 give 3 * 1024 + 100 = 3172, computed in long
        // because p_fs is long.
        long p_pos = p_i * p_fs + p_fo;
        long p_mask = partitionMask(p_fs);
        int p_shift = partitionShift(p_fs);

        int s_c = meta.getSegmentCount();
        // Used as a mask to pick the active tail's slot, which equals modulo only when the segment
        // count is a power of two.
        int s_c_mask = s_c - 1;
        int s_fs = meta.getSegmentSize();
        int s_shift = segmentShift(s_fs);
        long[] s_tails = meta.getSegmentTails();

        int a_s_2 = meta.getActiveSegment(); //full active segment
        long a_t_2 = s_tails[a_s_2 & s_c_mask]; //full active segment tail
        long a_pos_2 = position(a_t_2, s_shift, s_fs); //full active segment tail position

        long c_pos = meta.getConsumerPosition();

        if(p_pos != c_pos || p_pos != a_pos_2) {
            //partition contains invalid consumer position or journal contains junk in unreachable part:
            return false;
        }

        for(long s_t_1 : s_tails) { //for every segment tail
            int s_i_1 = segment(s_t_1);
            int s_fo_1 = segmentOffset(s_t_1);

            if(s_i_1 > a_s_2 && s_fo_1 != 0) {
                //segments after the active one must not have written data:
                return false;
            }

            // Finds the partition holding this segment's first byte and the byte range the segment
            // covers in that file, so the size check below requires the full segment to be
            // present.
            long s_p_pos_1 = position(s_i_1, s_shift);
            int s_p_i_1 = partition(s_p_pos_1, p_shift);
            long s_p_fo_1_beg = partitionOffset(s_p_pos_1, p_mask);
            long s_p_fo_1_end = s_p_fo_1_beg + s_fs;

            JournalVerificationReport.PartitionEntry s_p_1 = interval.getPartition(s_p_i_1);

            if(s_p_1 == null || s_p_1.getFileSize() < s_p_fo_1_end) {
                //we have a segment tail with no matched partition:
                return false;
            }
        }

        return true;
    }

    /**
     * A snapshot stays only if it is ok and is one of the entries findLatestInterval kept;
     * hasSnapshot matches entries with equals.
     */
    private void moveSnapshots(Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        for(JournalVerificationReport.SnapshotEntry snapshot : report.getSnapshots()) {
            if(snapshot.isOk() && interval.hasSnapshot(snapshot)) {
                continue;
            }
            JournalRecoveryPlan.Step step = moveFile(snapshot.getFile());
            steps.add(step);
        }
    }

    private void movePartitions(Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        for(JournalVerificationReport.PartitionEntry partition : report.getPartitions()) {
            // UNKNOWN partitions are moved even when their index lies inside the interval.
            if(partition.getStatus() == JournalVerificationReport.PartitionEntry.Status.UNKNOWN || !interval.hasPartition(partition)) {
                JournalRecoveryPlan.Step step = moveFile(partition.getFile());
                steps.add(step);
            }
        }
    }

    /**
     * Fences that failed verification are moved aside; each move goes to the front, ahead of the
     * fence corrections already queued.
     */
    private void moveFences(Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        for(JournalVerificationReport.FenceEntry fence : report.getFences()) {
            if(!fence.isOk()) {
                JournalRecoveryPlan.Step step = moveFile(fence.getFile());
                steps.add(0, step);
            }
        }
    }

    /**
     * Clamps each ok fence's partition into [from, to]. from is one past the earliest kept
     * snapshot, or 0 without snapshots; to is the latest partition's index, or one past the latest
     * snapshot. E.g. snapshots 4 and 6 with latest partition 9 give [5, 9], so a fence at 2 is
     * reset to 5 and one at 12 to 9. Fences already in range get no step.
     */
    private void recoverFences(Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        final int from, to;

        if(interval.hasSnapshots()) {
            from = interval.getEarliestSnapshot().getPartition() + 1;
        } else {
            from = 0;
        }

        if(interval.hasPartitions()) {
            to = interval.getLatestPartition().getPartition();
        } else {
            // Reached only when the interval has no partitions, which means it has snapshots, so
            // getLatestSnapshot does not hit an empty list.
            to = interval.getLatestSnapshot().getPartition() + 1;
        }

        for(JournalVerificationReport.FenceEntry fence : report.getFences()) {
            if(!fence.isOk()) {
                continue;
            }
            if(fence.getPartition() < from) {
                JournalRecoveryPlan.CorrectFenceStep step = new JournalRecoveryPlan.CorrectFenceStep(fence.getFile(), from);
                steps.add(0, step);
            } else if(fence.getPartition() > to) {
                JournalRecoveryPlan.CorrectFenceStep step = new JournalRecoveryPlan.CorrectFenceStep(fence.getFile(), to);
                steps.add(0, step);
            }
        }
    }

    /**
     * Rebuilds state from the partition just after the latest kept snapshot. The consumer position
     * is that partition's first byte, and the segment at that position becomes both dirty and
     * active. The tails cover the following segmentCount segments. E.g. partition size 1024 and
     * latest snapshot 4 give partition 5 and position 5120.
     */
    private void recoverFromSnapshot(
            Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        JournalVerificationReport.MetaEntry meta = report.getMeta();
        final int partition = interval.getLatestSnapshot().getPartition() + 1;
        final long fs = meta.getPartitionSize();
        final long position = fs * partition;

        final int segmentSize = meta.getSegmentSize();
        final int segmentCount = meta.getSegmentCount();
        final int segmentShift = segmentShift(segmentSize);

        final int dirtySegment = segment(position, segmentShift);

        long[] tails = new long[segmentCount];
        for(int i = 0; i < segmentCount; ++i) {
            tails[i] = segmentTail(dirtySegment + i);
        }

        JournalRecoveryPlan.CorrectMetaStep correctMetaStep = new JournalRecoveryPlan.CorrectMetaStep(meta.getFile(), dirtySegment, dirtySegment, position, tails);
        // The partition file is created or resized to hold exactly segmentCount segments, and all
        // of it is zeroed.
        JournalRecoveryPlan.CorrectPartitionStep correctPartitionStep = new JournalRecoveryPlan.CorrectPartitionStep(dataFile(directory, partition), segmentSize * segmentCount, 0, segmentSize * segmentCount);

        // Partition data is added before the meta step, so the meta is rewritten only after the
        // file it points into has its new size.
        steps.add(correctPartitionStep);
        steps.add(correctMetaStep);
    }

    /**
     * Rebuilds meta from the latest partition. The position is partition * partitionSize +
     * fileOffset, and the segment containing it becomes both dirty and active. The region from
     * that segment's start through segmentCount segments is then sized and zeroed from the
     * position onward.
     */
    private void recoverFromPartition(Interval interval, ArrayList<JournalRecoveryPlan.Step> steps) {
        JournalVerificationReport.MetaEntry meta = report.getMeta();
        JournalVerificationReport.PartitionEntry latest = interval.getLatestPartition();

        int partition = latest.getPartition();
        long partitionOffset = latest.getFileOffset();
        long partitionSize = meta.getPartitionSize();
        long position = partitionSize * partition + partitionOffset;

        int segmentCount = meta.getSegmentCount();
        // As a mask this maps segment numbers onto tail slots, matching modulo only for a
        // power-of-two segment count.
        int segmentIndexMask = segmentCount - 1;

        int segmentSize = meta.getSegmentSize();
        int segmentMask = segmentSize - 1;
        int segmentShift = segmentShift(segmentSize);

        int dirtySegment = segment(position, segmentShift);
        int activeSegment = dirtySegment;
        // Offset of the position inside its segment; masking with segmentSize - 1 gives that
        // remainder only when segmentSize is a power of two.
        int activeSegmentOffset = segmentOffset(position, segmentMask);

        long[] tails = new long[segmentCount];
        for(int i = 0; i < segmentCount; ++i) {
            int s_i = dirtySegment + i;
            // Only the first, active segment keeps data up to the position; the following segments
            // restart at offset 0. Each tail lands in slot s_i & segmentIndexMask, so the ring is
            // filled starting wherever the dirty segment falls.
            int s_i_offset = i == 0 ? activeSegmentOffset : 0;
            int i_s_i = s_i & segmentIndexMask;
            tails[i_s_i] = segmentTail(s_i, s_i_offset);
        }

        JournalRecoveryPlan.CorrectMetaStep correctMetaStep = new JournalRecoveryPlan.CorrectMetaStep(meta.getFile(), dirtySegment, activeSegment, position, tails);

        long corrected_segments_size = segmentSize * segmentCount;
        // Rounds the partition offset down to a segment boundary; e.g. segment size 256 and offset
        // 1900 give 1792.
        long corrected_segments_offset_beg = partitionOffset & ~segmentMask;
        long corrected_segments_offset_end = corrected_segments_offset_beg + corrected_segments_size;

        // The whole region fits in this partition. E.g. segment size 256, count 4, partition size
        // 2048 and offset 300 give begin 256 and end 1280, so the file becomes 1280 bytes with
        // bytes 300 to 1280 zeroed.
        if(corrected_segments_offset_end <= partitionSize) {
            JournalRecoveryPlan.CorrectPartitionStep correctPartitionStep = new JournalRecoveryPlan.CorrectPartitionStep(dataFile(directory, partition), corrected_segments_offset_end, partitionOffset, corrected_segments_offset_end - partitionOffset);
            steps.add(correctPartitionStep);

        } else if(corrected_segments_offset_beg == partitionSize) {
            JournalRecoveryPlan.CorrectPartitionStep correctPartitionStep = new JournalRecoveryPlan.CorrectPartitionStep(dataFile(directory, partition + 1), corrected_segments_size, 0, corrected_segments_size);
            steps.add(correctPartitionStep);

        } else {
            JournalRecoveryPlan.CorrectPartitionStep correctPartitionStep1 = new JournalRecoveryPlan.CorrectPartitionStep(dataFile(directory, partition), partitionSize, partitionOffset, partitionSize - partitionOffset);
            JournalRecoveryPlan.CorrectPartitionStep correctPartitionStep2 = new JournalRecoveryPlan.CorrectPartitionStep(dataFile(directory, partition + 1), corrected_segments_offset_end - partitionSize, 0, corrected_segments_offset_end - partitionSize);
            steps.add(correctPartitionStep1);
            steps.add(correctPartitionStep2);
        }
        // Meta goes after all partition steps, so it is rewritten only once the data files it
        // refers to are prepared.
        steps.add(correctMetaStep);
    }

    /**
     * Every junk entry is moved aside; inserting at the front makes junk moves run before all
     * other steps, in reverse report order.
     */
    private void moveJunk(ArrayList<JournalRecoveryPlan.Step> steps) {
        for (JournalVerificationReport.JunkEntry junk : report.getJunk()) {
            JournalRecoveryPlan.Step step = moveFile(junk.getFile());
            steps.add(0, step);
        }
    }

    private JournalRecoveryPlan.Step moveFile(Path file) {
        // Only the file name is kept, so files sharing a name map to the same target path.
        return new JournalRecoveryPlan.MoveFileStep(file, tempDirectory.resolve(file.getFileName()));
    }

    /**
     * Bounds the interval by partition indices [from, to] around the latest ok snapshot.
     */
    private Interval findLatestInterval() {
        int snapshot = findLatestSnapshot(report);
        int from = findEarliestPartition(report, snapshot);
        int to = findLatestPartition(report, snapshot);

        ArrayList<JournalVerificationReport.PartitionEntry> partitions = new ArrayList<>();
        ArrayList<JournalVerificationReport.SnapshotEntry> snapshots = new ArrayList<>();

        for(JournalVerificationReport.SnapshotEntry candidate : report.getSnapshots()) {
            // An ok snapshot is kept when the partition after it is at least from, so a snapshot
            // just before the first kept partition stays; there is no upper bound at to.
            if(candidate.isOk() && candidate.getPartition() + 1 >= from) {
                snapshots.add(candidate);
            }
        }

        for(JournalVerificationReport.PartitionEntry candidate : report.getPartitions()) {
            if(candidate.getPartition() >= from && candidate.getPartition() <= to) {
                partitions.add(candidate);
            }
        }

        return new Interval(partitions, snapshots);
    }

    /**
     * Walks the report's snapshot list from its end and returns the partition of the last ok
     * entry. It returns -1 when none is ok, which makes the later searches start at partition 0.
     */
    private static int findLatestSnapshot(JournalVerificationReport report) {
        List<JournalVerificationReport.SnapshotEntry> snapshots = report.getSnapshots();
        int snapshot = -1;
        for (int i = snapshots.size() - 1; i >= 0; --i) {
            JournalVerificationReport.SnapshotEntry candidate = snapshots.get(i);

            if(candidate.isOk()) {
                snapshot = candidate.getPartition();
                break;
            }
        }
        return snapshot;
    }

    /**
     * Starts at snapshot + 1 and walks partitions from the list's end, skipping those at or above
     * from. It lowers from once for each COMPLETE partition sitting exactly at from - 1 and stops
     * at the first entry that breaks this. E.g. snapshot 4 with partitions 2 INCOMPLETE, 3
     * COMPLETE and 4 COMPLETE gives 3.
     */
    private static int findEarliestPartition(JournalVerificationReport report, int snapshot) {
        List<JournalVerificationReport.PartitionEntry> partitions = report.getPartitions();

        int from = snapshot + 1;
        for(int i = partitions.size() - 1; i >= 0; --i) {
            JournalVerificationReport.PartitionEntry candidate = partitions.get(i);
            if(candidate.getPartition() < from) {
                if(candidate.getPartition() + 1 == from &&
                        candidate.getStatus() == JournalVerificationReport.PartitionEntry.Status.COMPLETE) {
                    from -= 1; //extend back over the adjacent complete partition
                } else {
                    break;
                }
            }
        }
        return from;
    }

    /**
     * Starts at the snapshot's partition and extends to by one for each following partition in
     * list order, which must be exactly to + 1 and not UNKNOWN. A BAD or CLEAN partition is
     * included and ends the run, and after an INCOMPLETE one only a CLEAN partition may follow.
     * E.g. snapshot -1 with 0 COMPLETE, 1 INCOMPLETE and 2 CLEAN gives 2; if 2 were COMPLETE the
     * result would be 1.
     */
    private static int findLatestPartition(JournalVerificationReport report, int snapshot) {
        int to = snapshot;

        boolean incomplete = false;
        for(JournalVerificationReport.PartitionEntry candidate :  report.getPartitions()) {
            if(!(candidate.getPartition() > to)) {
                continue;
            }

            if(candidate.getPartition() - 1 != to ||
                    candidate.getStatus() == JournalVerificationReport.PartitionEntry.Status.UNKNOWN ||
                    (candidate.getStatus() != JournalVerificationReport.PartitionEntry.Status.CLEAN && incomplete)) {
                break;
            }

            to += 1;

            if(candidate.getStatus() == JournalVerificationReport.PartitionEntry.Status.BAD ||
                    candidate.getStatus() == JournalVerificationReport.PartitionEntry.Status.CLEAN) {
                break;
            }

            if(candidate.getStatus() == JournalVerificationReport.PartitionEntry.Status.INCOMPLETE) {
                incomplete = true;
            }
        }
        return to;
    }

    /**
     * Holds the selected partitions and ok snapshots in the report's list order; the earliest and
     * latest lookups depend on that order.
     */
    private static final class Interval {

        private final ArrayList<JournalVerificationReport.PartitionEntry> partitions;
        private final ArrayList<JournalVerificationReport.SnapshotEntry> snapshots;

        public Interval(ArrayList<JournalVerificationReport.PartitionEntry> partitions, ArrayList<JournalVerificationReport.SnapshotEntry> snapshots) {
            this.partitions = partitions;
            this.snapshots = snapshots;
        }

        public boolean isEmpty() {
            return partitions.isEmpty() && snapshots.isEmpty();
        }

        private boolean hasPartitions() {
            return partitions.size() > 0;
        }

        public boolean hasPartition(JournalVerificationReport.PartitionEntry partition) {
            return partitions.contains(partition);
        }

        /**
         * Linear search by index; it returns null when no kept partition has that index, which
         * verify treats as a tail with no backing partition.
         */
        public JournalVerificationReport.PartitionEntry getPartition(int partition) {
            for(JournalVerificationReport.PartitionEntry candidate : partitions) {
                if(candidate.getPartition() == partition) {
                    return candidate;
                }
            }
            return null;
        }

        /**
         * Takes the last entry, then walks back over preceding entries that are not COMPLETE and
         * stops at the first COMPLETE one, returning the earliest entry reached. E.g. 0 COMPLETE,
         * 1 COMPLETE, 2 INCOMPLETE and 3 CLEAN return 2; an empty list returns null.
         */
        public JournalVerificationReport.PartitionEntry getLatestPartition() {
            JournalVerificationReport.PartitionEntry partition = null;
            for(int i = partitions.size() - 1; i >= 0; --i) {
                JournalVerificationReport.PartitionEntry candidate = partitions.get(i);
                if (candidate.getStatus() != JournalVerificationReport.PartitionEntry.Status.COMPLETE || partition == null) {
                    partition = candidate;
                } else {
                    break;
                }
            }
            return partition;
        }

        public boolean hasSnapshots() {
            return snapshots.size() > 0;
        }

        public boolean hasSnapshot(JournalVerificationReport.SnapshotEntry snapshot) {
            return snapshots.contains(snapshot);
        }

        /**
         * Callers use this only when hasSnapshots is true; get(0) throws on an empty list.
         */
        public JournalVerificationReport.SnapshotEntry getEarliestSnapshot() {
            return snapshots.get(0);
        }

        public JournalVerificationReport.SnapshotEntry getLatestSnapshot() {
            return snapshots.get(snapshots.size() - 1);
        }

    }

}
