/*
 * Describes a journal repair as an ordered list of steps, each making one file-system change when
 * executed: moving a file aside, rewriting the meta file's segment fields, resizing and zeroing a
 * partition file, or setting the partition a fence file holds. The plan only stores the list it is
 * given and hands back that same list; it has no method of its own that runs the steps. The order
 * matters, because later steps assume that earlier moves and data corrections have already been
 * done.
 */
package lansaren.anvil.journal.recovery;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.compaction.JournalFence;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

/**
 * Holds details of steps required to recover a given journal in a consistent state.<br/>
 */
public class JournalRecoveryPlan {

    /**
     * Kept as passed to the constructor and returned as-is by getSteps, so later changes to the
     * caller's list show up here.
     */
    private final List<Step> steps;

    public JournalRecoveryPlan(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * @return ordered list of steps to build a consistent state for the given journal.<br/>
     */
    public List<Step> getSteps() {
        return steps;
    }

    /**
     * One of the recovery algorithm steps.
     */
    public interface Step {

        /**
         * Executes this recovery step.<br/>
         *
         * @throws Exception if the step fails.
         */
        void execute() throws Exception;

    }

    /**
     * This step used to move a corrupted file outside of the journal directory.
     */
    public static final class MoveFileStep implements Step {

        private final Path source;
        private final Path target;

        public MoveFileStep(Path source, Path target) {
            this.source = source;
            this.target = target;
        }

        @Override
        public void execute() throws Exception {
            // Without copy options Files.move throws FileAlreadyExistsException when the target
            // exists, so this step fails if a file of that name already sits in the target
            // directory.
            Files.move(source, target);
        }

        @Override
        public String toString() {
            return "Move File: " + source + " -> " + target;
        }

    }

    /**
     * This step used to correct a meta file content.<br/>
     */
    public static final class CorrectMetaStep implements Step {

        private final Path file;

        private final int dirtySegment;
        private final int activeSegment;
        private final long consumerPosition;
        /**
         * Entry i is written as tail i of the meta file, so the array length decides how many
         * tails are rewritten.
         */
        private final long[] segmentTails;

        public CorrectMetaStep(
            Path file, int dirtySegment, int activeSegment, long consumerPosition, long[] segmentTails) {
            this.file = file;
            this.dirtySegment = dirtySegment;
            this.activeSegment = activeSegment;
            this.consumerPosition = consumerPosition;
            this.segmentTails = segmentTails;
        }

        @Override
        public void execute() throws Exception {
            // The meta file must already exist; the finally block releases the mapping even when
            // one of the writes throws.
            AtomicBuffer meta = IoUtil.mapExistingFile(file);
            try {
                Journal.dirtySegment(dirtySegment, meta);
                Journal.activeSegment(activeSegment, meta);
                Journal.consumerPosition(consumerPosition, meta);
                // Only the first segmentTails.length tails are written; any further tails in the
                // file are left as they were.
                for(int i = 0; i < segmentTails.length; ++i) {
                    Journal.segmentTail(i, segmentTails[i], meta);
                }
            } finally {
                IoUtil.unmap(meta);
            }
        }

        @Override
        public String toString() {
            return "Correct Meta: " + file + " <- (dirtySegment: " + dirtySegment +
                ", activeSegment: " + activeSegment + ", consumerPosition: " + consumerPosition +
                ", segmentTails: " + Arrays.toString(segmentTails) + ")";
        }

    }

    /**
     * This step handles file size and file contents of a given partition.<br/>
     */
    public static final class CorrectPartitionStep implements Step {

        private final Path file;

        /**
         * fileSize is the length the file is truncated or extended to; zeroOffset and zeroLength
         * give the byte range overwritten with zeros after that.
         */
        private final long fileSize;
        private final long zeroOffset;
        private final long zeroLength;

        public CorrectPartitionStep(Path file, long fileSize, long zeroOffset, long zeroLength) {
            this.file = file;
            this.fileSize = fileSize;
            this.zeroOffset = zeroOffset;
            this.zeroLength = zeroLength;
        }

        @Override
        public void execute() throws Exception {
            // CREATE lets this step make a partition file that does not exist yet, as the planner
            // needs when the corrected region runs into the next partition; resize runs before
            // fill so the zeroed range lies within the new length.
            try(FileChannel channel = IoUtil.open(file, StandardOpenOption.WRITE, StandardOpenOption.CREATE)) {
                IoUtil.resize(channel, fileSize);
                IoUtil.fill(channel, zeroOffset, zeroLength, (byte) 0);
            }
        }

        @Override
        public String toString() {
            return "Correct Partition: " + file + " <- (zeroOffset: " + zeroOffset +
                ", zeroLength: " + zeroLength + ", fileSize: " + fileSize + ")";
        }

    }

    /**
     * This step used to correct partition fence file state.<br/>
     */
    public static final class CorrectFenceStep implements Step {

        private final Path file;

        private final int partition;

        public CorrectFenceStep(Path file, int partition) {
            this.file = file;
            this.partition = partition;
        }

        @Override
        public void execute() throws Exception {
            // Opens a fence file that must already exist and overwrites its partition;
            // try-with-resources closes it even if the write fails.
            try (JournalFence fence = JournalFence.createExisting(file, false)) {
                fence.partition(partition);
            }
        }

        @Override
        public String toString() {
            return "Correct Fence: " + file + " <- (partition: " + partition + ")";
        }

    }

}
