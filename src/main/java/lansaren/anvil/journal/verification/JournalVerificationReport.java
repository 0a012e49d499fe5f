/*
 * Builds a picture of one journal directory as it stands on disk. The constructor maps the meta
 * file first and copies its parameters into a MetaEntry, because every PartitionEntry needs that
 * entry's segment size, header length and partition size to scan its file. It then walks the
 * directory once, sorting each file by name into partitions, snapshots, fences or junk, and each
 * entry checks its own file as it is built. A broken record or snapshot marks its entry as BAD or
 * not ok instead of stopping the report, while a meta file that fails the loose check, or a
 * directory or file that cannot be read, throws from the constructor. After the walk, partitions
 * and snapshots are sorted by partition number; the getters return the report's own lists.
 */
package lansaren.anvil.journal.verification;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalRecord;
import lansaren.anvil.journal.compaction.JournalFence;
import lansaren.anvil.journal.snapshot.JournalSnapshot;
import lansaren.anvil.journal.snapshot.JournalSnapshotReader;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.channels.FileChannel;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What a journal directory holds and how sound each part is, as JournalRecoveryPlanner reads it: the meta file, the
 * partitions (dataN) with status and valid length, the snapshots (snapshotN), the fence and any other file (junk).
 * Partitions and snapshots are listed by partition number.
 */
public final class JournalVerificationReport {

    private final Path directory;
    private final MetaEntry meta;
    private final List<PartitionEntry> partitions = new ArrayList<>();
    private final List<SnapshotEntry> snapshots = new ArrayList<>();
    private final List<FenceEntry> fences = new ArrayList<>();
    private final List<JunkEntry> junk = new ArrayList<>();

    /**
     * Verifies the files of a journal directory.
     *
     * @throws lansaren.anvil.journal.JournalException if the meta file does not hold valid journal parameters.
     */
    public JournalVerificationReport(Path directory) {
        this.directory = directory;
        // Read before the directory walk: each PartitionEntry built below reads this entry's
        // segment size, header length and partition size.
        this.meta = new MetaEntry(Journal.metaFile(directory));

        try (DirectoryStream<Path> files = Files.newDirectoryStream(directory)) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                // Skipped here so that the meta file is not also reported as junk.
                if (name.equals(Journal.META_FILE))
                    continue;

                // Names must be exactly the prefix followed by digits, so a temp or suffixed name
                // falls through to junk; the digits after the prefix give the partition number, so
                // a name with digits 12 gives partition 12.
                if (name.matches(Journal.DATA_FILE + "\\d+"))
                    partitions.add(new PartitionEntry(file, Integer.parseInt(name.substring(Journal.DATA_FILE.length())), meta));
                else if (name.matches(Journal.SNAPSHOT_FILE + "\\d+"))
                    snapshots.add(new SnapshotEntry(file));
                else if (name.equals(Journal.FENCE_FILE))
                    fences.add(new FenceEntry(file));
                else
                    junk.add(new JunkEntry(file));
            }
        } catch (Throwable e) {
            // A failure to list the directory reaches the caller unchecked, so no partial report
            // is returned.
            throw LangUtil.rethrowUnchecked(e);
        }

        // A directory stream gives no order, so both lists are sorted here for readers that go
        // through them in partition order.
        partitions.sort(Comparator.comparingInt(PartitionEntry::getPartition));
        snapshots.sort(Comparator.comparingInt(SnapshotEntry::getPartition));
    }

    public Path getDirectory() {
        return directory;
    }

    public MetaEntry getMeta() {
        return meta;
    }

    public List<PartitionEntry> getPartitions() {
        return partitions;
    }

    public List<SnapshotEntry> getSnapshots() {
        return snapshots;
    }

    public List<FenceEntry> getFences() {
        return fences;
    }

    public List<JunkEntry> getJunk() {
        return junk;
    }

    /**
     * Only an Exception counts as a failed check; an Error still propagates out of the
     * constructor.
     */
    private static boolean passes(Runnable check) {
        try {
            check.run();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The meta file; ok if its state passes the strict check. */
    public static final class MetaEntry {

        private final Path file;
        private final boolean ok;
        private final int headerLength;
        private final int segmentCount;
        private final int segmentSize;
        private final long partitionSize;
        private final int activeSegment;
        private final long consumerPosition;
        private final long[] segmentTails;

        MetaEntry(Path file) {
            AtomicBuffer meta = IoUtil.mapExistingFile(file, true, false);
            try {
                // The loose check throws out of the constructor on bad parameters, before any
                // field is set; the finally below still unmaps the file.
                Journal.verifyMeta(meta, false);

                this.file = file;
                // The strict check only sets ok, so the values below are still read and reported
                // when it fails.
                this.ok = passes(() -> Journal.verifyMeta(meta, true));
                // Later used by PartitionEntry.scan as the record alignment and passed on to
                // record verification.
                this.headerLength = JournalRecord.headerLength(Journal.flags(meta));
                this.segmentCount = Journal.segmentCount(meta);
                this.segmentSize = Journal.segmentSize(meta);
                this.partitionSize = Journal.partitionSize(meta);
                this.activeSegment = Journal.activeSegment(meta);
                this.consumerPosition = Journal.consumerPosition(meta);
                // The tails are copied into an array because the mapped meta is unmapped in the
                // finally below.
                this.segmentTails = new long[segmentCount];

                for (int i = 0; i < segmentCount; i++)
                    segmentTails[i] = Journal.segmentTail(i, meta);
            } finally {
                IoUtil.unmap(meta);
            }
        }

        public Path getFile() {
            return file;
        }

        public boolean isOk() {
            return ok;
        }

        public int getSegmentCount() {
            return segmentCount;
        }

        public int getSegmentSize() {
            return segmentSize;
        }

        public long getPartitionSize() {
            return partitionSize;
        }

        public int getActiveSegment() {
            return activeSegment;
        }

        public long getConsumerPosition() {
            return consumerPosition;
        }

        public long[] getSegmentTails() {
            return segmentTails;
        }
    }

    /** A partition file; its file offset is where its valid records end. */
    public static final class PartitionEntry {

        public enum Status {
            /** No record. */
            CLEAN,
            /** Valid records, then zeros to the end of the file. */
            INCOMPLETE,
            /** Valid records fill the whole partition. */
            COMPLETE,
            /** A broken record, or bytes that are not zero after the last record, at the file offset. */
            BAD,
            /** The file is not a whole number of segments within a partition. */
            UNKNOWN
        }

        private final Path file;
        private final int partition;
        private final long fileSize;
        /**
         * Null until the size check or scan sets it; fileOffset starts at 0, the value a CLEAN or
         * UNKNOWN partition keeps.
         */
        private Status status;
        private long fileOffset;

        PartitionEntry(Path file, int partition, MetaEntry meta) {
            this.file = file;
            this.partition = partition;

            try (FileChannel channel = FileChannel.open(file, StandardOpenOption.READ)) {
                fileSize = channel.size();

                // A file that is not whole segments, or longer than a partition, is not scanned at
                // all; with 4096-byte segments a 6144-byte file is UNKNOWN with file offset 0.
                if (fileSize % meta.segmentSize != 0 || fileSize > meta.partitionSize)
                    status = Status.UNKNOWN;
                else
                    scan(channel, meta.segmentSize, meta.headerLength, meta.partitionSize);
            } catch (Throwable e) {
                throw LangUtil.rethrowUnchecked(e);
            }
        }

        /**
         * Walks one segment at a time and stops after the first segment that sets a status.
         * Records go on into a segment only if the previous one was filled exactly to its end:
         * with 4096-byte segments, records ending at 4096 make fileOffset equal the next begin and
         * scanning continues, while records ending at 3000 leave the next segments to the zero
         * check alone.
         */
        private void scan(FileChannel channel, int segmentSize, int headerLength, long partitionSize) {
            for (long begin = 0; begin < fileSize && status == null; begin += segmentSize) {
                // Each segment is mapped on its own and unmapped in the finally, so at most one
                // segment is mapped at a time.
                AtomicBuffer data = new UnsafeBuffer(IoUtil.map(channel, begin, segmentSize, true), segmentSize);
                try {
                    int offset = 0;

                    if (fileOffset == begin) { // records go on into this segment
                        // A zero length word ends the records of this segment; the rest of it must
                        // then be zero.
                        while (offset < segmentSize && data.getInt(offset) != 0) {
                            int length = data.getInt(offset);
                            // The step to the next record is the length rounded up to a multiple
                            // of the header length.
                            int lengthAligned = BitUtil.align(length, headerLength);
                            // Throws on a broken record, which the catch below turns into BAD;
                            // fileOffset is left at the end of the last record that passed.
                            JournalRecord.verifyRecord(begin + offset, headerLength, data.getInt(offset + JournalRecord.RECORD_TYPE_OFFSET), offset,
                                    length, lengthAligned, segmentSize - offset, data);
                            offset += lengthAligned;
                            // Absolute position in the file, so it can be compared with the next
                            // segment's begin and with the partition size.
                            fileOffset = begin + offset;
                        }
                    }

                    // Checks the bytes after the last record eight at a time; a non-zero word sets
                    // BAD, which ends the outer loop after this segment.
                    for (; offset < segmentSize; offset += Long.BYTES)
                        if (data.getLong(offset) != 0)
                            status = Status.BAD;
                } catch (Exception e) {
                    // Any exception, from mapping or from record checks, marks the partition BAD.
                    status = Status.BAD;
                } finally {
                    IoUtil.unmap(data);
                }
            }

            // Reached with a null status only if every scanned segment passed; with an 8192-byte
            // partition, records ending at 8192 give COMPLETE, ending at 3000 give INCOMPLETE, and
            // none give CLEAN.
            if (status == null)
                status = fileOffset == 0 ? Status.CLEAN : fileOffset == partitionSize ? Status.COMPLETE : Status.INCOMPLETE;
        }

        public Path getFile() {
            return file;
        }

        public int getPartition() {
            return partition;
        }

        public long getFileSize() {
            return fileSize;
        }

        public Status getStatus() {
            return status;
        }

        public long getFileOffset() {
            return fileOffset;
        }
    }

    /** A snapshot file; ok if it reads to its end. */
    public static final class SnapshotEntry {

        private final Path file;
        private final int partition;
        private final boolean ok;

        SnapshotEntry(Path file) {
            this.file = file;
            // The partition number comes from the file name, not from the file's contents.
            this.partition = JournalSnapshot.partition(file);
            // Reads every record and throws the contents away; only whether the whole file reads
            // matters.
            this.ok = passes(() -> {
                try (JournalSnapshotReader reader = new JournalSnapshotReader(file)) {
                    int read;
                    do {
                        // A positive result means records were read; the loop stops on zero or a
                        // negative result.
                        read = reader.read((type, buffer, offset, length) -> { });
                    } while (read > 0);

                    // Only a clean end of stream counts as ok; any other stop throws, which passes
                    // turns into false.
                    if (read != JournalSnapshotReader.END_OF_STREAM)
                        throw new IllegalStateException("Snapshot ends with a cut record: " + file);
                }
            });
        }

        public Path getFile() {
            return file;
        }

        public int getPartition() {
            return partition;
        }

        public boolean isOk() {
            return ok;
        }
    }

    /** The fence file; ok if it holds a partition. */
    public static final class FenceEntry {

        private final Path file;
        private final int partition;

        FenceEntry(Path file) {
            this.file = file;

            // -1 is the not-ok value kept when the file has the wrong size and is never opened.
            int partition = -1;
            // File.length gives 0 for a missing file, which fails this size check instead of
            // throwing.
            if (file.toFile().length() == JournalFence.FILE_SIZE) {
                try (JournalFence fence = JournalFence.createExisting(file, true)) {
                    // A negative partition read from the fence is kept as is and also counts as
                    // not ok.
                    partition = fence.partition();
                }
            }

            this.partition = partition;
        }

        public Path getFile() {
            return file;
        }

        public int getPartition() {
            return partition;
        }

        public boolean isOk() {
            return partition >= 0;
        }
    }

    /** A file that is no part of a journal. */
    public static final class JunkEntry {

        private final Path file;

        JunkEntry(Path file) {
            this.file = file;
        }

        public Path getFile() {
            return file;
        }
    }
}
