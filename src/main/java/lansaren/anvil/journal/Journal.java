/*
 * Defines the byte layout of a journal metadata file and provides static accessors that read and
 * write each field of a Buffer at fixed offsets, along with the naming of the meta, per-partition
 * data and snapshot files. A segment tail packs a segment number into its high 32 bits and an
 * offset within that segment into its low 32 bits. The helpers convert between tails, absolute
 * positions, segment numbers, ring slot indexes and partitions using power-of-two shifts and
 * masks. createMeta or mapNewMeta fill a new metadata file through fillMeta, and createData sizes
 * the first data file. On open, verifyMeta checks the layout and parameters, and in strict mode it
 * also cross-checks the active segment, dirty segment, consumer position and tails;
 * correctMetadata can move a dirty segment that is one lap behind, and verifySegment walks the
 * records of one segment.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.SystemUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public final class Journal {

    // File names
    public static final String TEMP_FILE = ".temp";
    public static final String META_FILE = "meta";
    public static final String DATA_FILE = "data";
    public static final String SNAPSHOT_FILE = "snapshot";
    public static final String FENCE_FILE = "fence";


    // Addresses of meta file fields
    public static final byte BYTE_ORDER_FLAG = 0b1;
    public static final byte CHECKSUM_FLAG = 0b10;
    public static final int DESCRIPTION_BLOCK_SIZE = 32;
    public static final int FLAGS_OFFSET = 0; // [ byte order | checksum ]
    /**
     * Flags occupy one byte followed by three unused bytes, so the version sits at offset 4,
     * segment count at 8, segment size at 12, the long partition size at 16 and the creation time
     * at 24.
     */
    public static final int VERSION_OFFSET = FLAGS_OFFSET + Byte.BYTES + 3;
    public static final int SEGMENT_COUNT_OFFSET = VERSION_OFFSET + Integer.BYTES;
    public static final int SEGMENT_SIZE_OFFSET = SEGMENT_COUNT_OFFSET + Integer.BYTES;
    public static final int PARTITION_SIZE_OFFSET = SEGMENT_SIZE_OFFSET + Integer.BYTES;
    public static final int CREATION_TIME_OFFSET = PARTITION_SIZE_OFFSET + Long.BYTES;
    /**
     * The state fields that follow are 136 bytes apart (160, 296, 432, 568), the same stride that
     * segmentTailOffset uses between tail slots.
     */
    public static final int ACTIVE_SEGMENT_OFFSET = 160;
    public static final int DIRTY_SEGMENT_OFFSET = 296;
    public static final int CONSUMER_POSITION_OFFSET = 432;
    public static final int SEGMENT_TAIL_BASE_OFFSET = 568;

    // Minimum limits
    public static final int MIN_SEGMENT_COUNT = 4;
    public static final int MIN_SEGMENT_SIZE = IoUtil.ALLOCATION_GRANULARITY;
    /**
     * With four segments this is 568 + 136 * 5 = 1248 bytes.
     */
    public static final int MIN_META_SIZE = metaSize(MIN_SEGMENT_COUNT);


    /**
     * Only checks that the directory path exists, not that any journal file is inside it.
     */
    public static boolean exists(Path directory) {
        return Files.exists(directory);
    }

    public static Path metaFile(Path directory) {
        return directory.resolve(META_FILE);
    }

    public static Path dataFile(Path directory, int partition) {
        // The partition number is appended to the name with no separator, for example "data0" for
        // partition 0.
        return directory.resolve(DATA_FILE + partition);
    }

    public static Path snapshotFile(Path directory, int partition) {
        return directory.resolve(SNAPSHOT_FILE + partition);
    }

    public static int segmentTailOffset(int segmentIndex) {
        // Each ring slot gets its own 136-byte stride; slot 2 starts at 568 + 272 = 840.
        return SEGMENT_TAIL_BASE_OFFSET + 136 * segmentIndex;
    }

    /**
     * Meta file size
     *
     * @param segmentCount Segment count
     * @return Meta size
     */
    public static int metaSize(int segmentCount) {
        // Covers tail slots 0 through segmentCount, one slot more than the number of segments.
        return segmentTailOffset(segmentCount + 1);
    }

    public static ByteOrder byteOrder(byte flags) {
        // A clear bit means little endian and a set bit means big endian; flags 0b10 therefore
        // reads as little endian with checksums enabled.
        return (flags & BYTE_ORDER_FLAG) == 0 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    public static byte byteOrder(ByteOrder byteOrder, byte flags) {
        boolean set = byteOrder == ByteOrder.BIG_ENDIAN;
        // Returns a new flags byte with only the byte order bit changed, so it can be chained with
        // checksum(boolean, byte) as fillMeta does.
        return (byte) (set ? (flags | BYTE_ORDER_FLAG) : (flags & ~BYTE_ORDER_FLAG));
    }

    public static boolean checksum(byte flags) {
        return (flags & CHECKSUM_FLAG) != 0;
    }

    public static byte checksum(boolean checksum, byte flags) {
        return (byte) (checksum ? (flags | CHECKSUM_FLAG) : (flags & ~CHECKSUM_FLAG));
    }


    // Journal meta information

    public static byte flags(Buffer metadata) {
        return metadata.getByte(FLAGS_OFFSET);
    }

    public static void flags(byte flags, MutableBuffer metadata) {
        metadata.putByte(FLAGS_OFFSET, flags);
    }

    public static void version(int version, MutableBuffer metadata) {
        metadata.putInt(VERSION_OFFSET, version);
    }

    public static int version(Buffer metadata) {
        return metadata.getInt(VERSION_OFFSET);
    }

    public static int segmentCount(Buffer metadata) {
        return metadata.getInt(SEGMENT_COUNT_OFFSET);
    }

    public static void segmentCount(int segmentCount, MutableBuffer metadata) {
        metadata.putInt(SEGMENT_COUNT_OFFSET, segmentCount);
    }

    public static long partitionSize(Buffer metadata) {
        return metadata.getLong(PARTITION_SIZE_OFFSET);
    }

    public static void partitionSize(long partitionSize, MutableBuffer metadata) {
        metadata.putLong(PARTITION_SIZE_OFFSET, partitionSize);
    }

    @Timestamp
    public static long creationTime(Buffer metadata) {
        return metadata.getLong(CREATION_TIME_OFFSET);
    }

    public static void creationTime(@Timestamp long creationTime, MutableBuffer metadata) {
        metadata.putLong(CREATION_TIME_OFFSET, creationTime);
    }

    public static int segmentSize(Buffer metadata) {
        return metadata.getInt(SEGMENT_SIZE_OFFSET);
    }

    public static void segmentSize(int segmentSize, MutableBuffer metadata) {
        metadata.putInt(SEGMENT_SIZE_OFFSET, segmentSize);
    }

    public static int activeSegment(Buffer metadata) {
        return metadata.getInt(ACTIVE_SEGMENT_OFFSET);
    }

    public static void activeSegment(int activeSegment, MutableBuffer metadata) {
        metadata.putInt(ACTIVE_SEGMENT_OFFSET, activeSegment);
    }

    public static int dirtySegment(Buffer metadata) {
        return metadata.getInt(DIRTY_SEGMENT_OFFSET);
    }

    public static void dirtySegment(int dirtySegment, MutableBuffer metadata) {
        metadata.putInt(DIRTY_SEGMENT_OFFSET, dirtySegment);
    }

    public static long consumerPosition(Buffer metadata) {
        return metadata.getLong(CONSUMER_POSITION_OFFSET);
    }

    public static void consumerPosition(long consumerPosition, MutableBuffer metadata) {
        metadata.putLong(CONSUMER_POSITION_OFFSET, consumerPosition);
    }


    /**
     * segmentIndex is a ring slot index from 0 to segmentCount - 1, not a segment number; callers
     * mask a segment number with segmentCount - 1 first, for example segment 9 with 4 segments
     * maps to slot 1.
     */
    public static long segmentTail(int segmentIndex, Buffer metadata) {
        int offset = segmentTailOffset(segmentIndex);
        return metadata.getLong(offset);
    }

    public static void segmentTail(int segmentIndex, long segmentTail, MutableBuffer metadata) {
        int offset = segmentTailOffset(segmentIndex);
        metadata.putLong(offset, segmentTail);
    }

    public static long segmentTail(int segment) {
        // Encodes the tail of a segment that has nothing written yet: segment number in the high
        // word, offset 0.
        return ((long) segment) << Integer.SIZE;
    }

    public static long segmentTail(int segment, int segmentOffset) {
        // segmentTail(3, 100) gives 3 << 32 | 100, which segment and segmentOffset split back into
        // 3 and 100.
        return (((long) segment) << Integer.SIZE) | segmentOffset;
    }

    public static int segment(long tail) {
        // The unsigned shift keeps the sign bit of the tail from spreading into the returned
        // segment number.
        return (int) (tail >>> Integer.SIZE);
    }

    public static int segmentOffset(long tail) {
        // Takes the low 32 bits as a signed int, so an offset of 2^31 or more reads as negative,
        // which verifySegmentTails rejects.
        return (int) tail;
    }


    public static int segmentOffset(long position, int segmentMask) {
        // Casting to int before masking is harmless because the mask is segmentSize - 1, which
        // always fits in an int.
        return ((int) position) & segmentMask;
    }

    public static long position(int segment, int segmentShift) {
        return ((long) segment) << segmentShift;
    }

    public static long position(int segment, int segmentOffset, int segmentShift) {
        return (((long) segment) << segmentShift) + segmentOffset;
    }

    public static long position(long tail, int segmentShift) {
        // With a segment shift of 16, a tail for segment 2 with offset 100 gives 2 * 65536 + 100 =
        // 131172.
        return ((tail >>> Integer.SIZE) << segmentShift) + (int) tail;
    }

    public static long position(long tail, int segmentShift, int segmentSize) {
        // Tail offsets may run past the segment size (segments before the active one must have
        // offset >= segmentSize), so the offset is clamped. With size 65536, segment 2 and offset
        // 70000 give 131072 + 65536 = 196608, the start of segment 3.
        return ((tail >>> Integer.SIZE) << segmentShift) + Math.min((int) tail, segmentSize);
    }

    public static int segment(long position, int segmentShift) {
        // Uses a signed shift, unlike partition, so a negative position gives a negative segment.
        return (int) (position >> segmentShift);
    }

    public static int segmentShift(int segmentSize) {
        // Valid only for power-of-two sizes, which verifyParams enforces: 65536 gives 16.
        return Integer.numberOfTrailingZeros(segmentSize);
    }

    public static int partitionShift(long partitionSize) {
        return Long.numberOfTrailingZeros(partitionSize);
    }

    public static long partitionMask(long partitionSize) {
        return partitionSize - 1;
    }

    public static int partition(long position, int partitionShift) {
        // With a partition size of 2^30 the shift is 30, so position 3 * 2^30 + 5 lies in
        // partition 3 at partitionOffset 5.
        return (int) (position >>> partitionShift);
    }

    public static long partitionOffset(long position, long partitionMask) {
        return position & partitionMask;
    }


    /**
     * The version argument is accepted but not checked here. Four segments of 65536 bytes give a
     * capacity of 262144, so partitionSize must be a power of two of at least 262144.
     */
    public static void verifyParams(int version, int segmentCount, int segmentSize, long partitionSize) {
        if (segmentCount < MIN_SEGMENT_COUNT)
            throw new JournalException("Journal segment count " + segmentCount + " less min " + MIN_SEGMENT_COUNT);

        if (!BitUtil.isPowerOfTwo(segmentCount))
            throw new JournalException("Journal segment count " + segmentCount + " is not power of two");

        if (segmentSize < MIN_SEGMENT_SIZE)
            throw new JournalException("Journal segment size " + segmentSize + " less min " + MIN_SEGMENT_SIZE);

        if (!BitUtil.isPowerOfTwo(segmentSize))
            throw new JournalException("Journal segment size " + segmentSize + " is not power of two");

        // The product is computed in long so that two large ints cannot overflow before the
        // comparison.
        long journalSize = ((long) segmentCount) * segmentSize;
        if (journalSize > Integer.MAX_VALUE)
            throw new JournalException("Journal capacity " + journalSize + " more max " + Integer.MAX_VALUE);

        if (!BitUtil.isPowerOfTwo(partitionSize))
            throw new JournalException("Journal partition size " + partitionSize + " is not power of two");

        if (journalSize > partitionSize)
            throw new JournalException("Journal capacity " + journalSize + " more journal partition size " + partitionSize);
    }

    /**
     * Without strict, only the layout and parameters stored in the file are checked. Strict mode
     * also checks the active segment, dirty segment, consumer position and tail state, which
     * depend on one another.
     */
    public static void verifyMeta(Buffer meta, boolean strict) {
        // Read parameters and verify them
        verifyMetaMinSize(meta);
        verifyFlags(meta);

        // The minimum size was checked above, so these fixed-offset reads stay within a buffer of
        // at least MIN_META_SIZE bytes.
        int version = version(meta);
        int segmentCount = segmentCount(meta);
        int segmentSize = segmentSize(meta);
        long partitionSize = partitionSize(meta);
        verifyParams(version, segmentCount, segmentSize, partitionSize);
        // Runs after verifyParams so that segmentCount is already known to be a valid power of two
        // before it sets the expected file size.
        verifyMetaSize(meta, segmentCount);

        if (strict) {
            // Verify state
            verifyActiveSegment(meta, segmentCount);
            verifyDirtySegment(meta, segmentCount);
            verifyConsumerPosition(meta, segmentCount, segmentSize);
            verifySegmentTails(meta, segmentCount, segmentSize);
        }
    }

    /**
     * Unlike the strict variant, each stored parameter must equal the caller's value exactly, and
     * the state checks always run.
     */
    public static void verifyMeta(Buffer meta, int version, int segmentCount, int segmentSize, long partitionSize) {
        verifyMetaMinSize(meta);
        verifyFlags(meta);
        verifyVersion(meta, version);
        verifySegmentCount(meta, segmentCount);
        verifySegmentSize(meta, segmentSize);
        verifyPartitionSize(meta, partitionSize);
        verifyMetaSize(meta, segmentCount);
        // Verify state
        verifyActiveSegment(meta, segmentCount);
        verifyDirtySegment(meta, segmentCount);
        verifyConsumerPosition(meta, segmentCount, segmentSize);
        verifySegmentTails(meta, segmentCount, segmentSize);
    }

    /**
     * Creates and initializes journal data file
     *
     * @param directory    Journal directory
     * @param segmentCount Segment count
     * @param segmentSize  Segment size
     */
    public static void createData(Path directory, int segmentCount, int segmentSize) {
        Path file = dataFile(directory, 0);
        try (FileChannel channel = IoUtil.open(file, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE)) {
            // The file is sized to segmentCount * segmentSize computed in int. CREATE_NEW makes
            // the open fail if data0 already exists.
            IoUtil.resize(channel, segmentCount * segmentSize);
        } catch (Throwable x) {
            LangUtil.rethrowUnchecked(x);
        }
    }

    public static void correctMetadata(MutableBuffer metadata) {
        // Currently this only moves a dirty segment that is a full lap behind its slot's tail.
        correctDirtySegment(metadata);
    }

    /**
     * Creates and initializes journal metadata file
     *
     * @param directory    Journal directory
     * @param version      Journal version
     * @param segmentCount Segment count
     * @param segmentSize  Segment size
     * @param partitionSize Partition size
     * @param creationTime Creation time
     * @param checksum     Checksum flag
     */
    public static void createMeta(Path directory, int version, int segmentCount, int segmentSize,
                                  long partitionSize, @Timestamp long creationTime, boolean checksum) {
        Path file = metaFile(directory);
        // The random id gives the temporary name a very low chance of clashing with another
        // creator's temporary file in the same directory.
        Path fileTemp = directory.resolve(META_FILE + "." + SystemUtil.randomId() + TEMP_FILE);
        int fileSize = metaSize(segmentCount);
        try {
            try (FileChannel channel = IoUtil.open(fileTemp, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE,
                    StandardOpenOption.READ)) {
                IoUtil.resize(channel, fileSize);
                long address = IoUtil.map(channel, 0L, fileSize, false);
                UnsafeBuffer meta = new UnsafeBuffer(address, fileSize);
                fillMeta(meta, version, segmentCount, segmentSize, partitionSize, creationTime, checksum);
                // The mapping is released before the move so the file is renamed with no live view
                // of it.
                IoUtil.unmap(meta);
            }
            // The metadata is filled under the temporary name first, so the final meta name
            // appears only after all fields are written. Without options, Files.move fails if a
            // meta file already exists.
            Files.move(fileTemp, file);
        } catch (Throwable x) {
            LangUtil.rethrowUnchecked(x);
        } finally {
            // Runs on every path; after a successful move the temporary name no longer exists, and
            // after a failure it removes the partial file.
            IoUtil.deleteFile(fileTemp);
        }
    }

    /**
     * Creates, initializes and maps journal metadata file
     *
     * @param directory    Journal directory
     * @param version      Journal version
     * @param segmentCount Segment count
     * @param segmentSize  Segment size
     * @param partitionSize Partition size
     * @param creationTime Creation time
     * @param checksum     Checksum flag
     */
    public static AtomicBuffer mapNewMeta(Path directory, int version, int segmentCount, int segmentSize,
                                          long partitionSize, @Timestamp long creationTime, boolean checksum) {
        Path file = metaFile(directory);
        int fileSize = metaSize(segmentCount);
        // Unlike createMeta, the file is created directly under its final name and stays mapped;
        // the caller receives the buffer and owns the mapping.
        AtomicBuffer metadata = IoUtil.mapNewFile(file, fileSize, false, true, false);
        fillMeta(metadata, version, segmentCount, segmentSize, partitionSize, creationTime, checksum);
        return metadata;
    }

    /**
     * Fill meta structure
     *
     * @param metadata     Metadata
     * @param version      Journal version
     * @param segmentCount Segment count
     * @param segmentSize  Segment size
     * @param partitionSize Partitions size
     * @param creationTime Creation time
     * @param checksum     Checksum flag
     */
    public static void fillMeta(MutableBuffer metadata, int version, int segmentCount, int segmentSize, long partitionSize, @Timestamp long creationTime, boolean checksum) {
        byte flags = 0;
        // Records the byte order of the machine that writes the file; verifyFlags later rejects
        // the file on a machine with a different native order.
        flags = byteOrder(BitUtil.NATIVE_BYTE_ORDER, flags);
        flags = checksum(checksum, flags);
        flags(flags, metadata);

        version(version, metadata);
        segmentCount(segmentCount, metadata);
        segmentSize(segmentSize, metadata);
        partitionSize(partitionSize, metadata);
        creationTime(creationTime, metadata);
        // Starts the journal with segment 0 active and the consumer at position 0.
        activeSegment(0, metadata);
        consumerPosition(0, metadata);

        // Slot i gets segment i with offset 0, so for 4 segments the tails hold segments 0 to 3,
        // and verifySegmentTails' check that the segment number matches the slot holds from the
        // start.
        for (int segment = 0; segment < segmentCount; segment++) {
            long segmentTail = segmentTail(segment);
            segmentTail(segment, segmentTail, metadata);
        }
    }

    /**
     * Verifies whether segment is valid
     *
     * @param meta    Journal metadata
     * @param data    Segment data
     * @param segment Segment
     * @throws JournalException if journal data is corrupted
     */
    public static void verifySegment(Buffer meta, Buffer data, int segment) {
        byte flags = flags(meta);
        // The header length (8, or 16 with checksums) is both the record alignment and the size of
        // the zero blocks scanned below.
        int headerLength = JournalRecord.headerLength(flags);
        int segmentSize = segmentSize(meta);
        int segmentShift = segmentShift(segmentSize);
        int segmentCount = segmentCount(meta);
        int segmentIndexMask = segmentCount - 1;
        // Segment 9 with 4 segments reads its tail from slot 1, and with a 65536-byte segment it
        // starts at position 589824.
        int segmentIndex = segment & segmentIndexMask;
        long segmentPosition = position(segment, segmentShift);
        long segmentTail = segmentTail(segmentIndex, meta);
        // The producer limit for this segment comes from its own clamped tail, so it never passes
        // the segment's end.
        long producerPosition = position(segmentTail, segmentShift, segmentSize);
        long consumerPosition = consumerPosition(meta);

        int recordOffset = 0;
        while (recordOffset < segmentSize) {
            long recordPosition = segmentPosition + recordOffset;
            int recordType = data.getInt(recordOffset + JournalRecord.RECORD_TYPE_OFFSET);
            int recordLength = data.getInt(recordOffset);
            // Space below the consumer position has already been consumed and must hold only
            // complete records, each bounded by the segment end and the consumer position.
            if (recordPosition < consumerPosition) {  // Unconstrained by producer
                int recordLengthAligned = BitUtil.align(recordLength, headerLength);
                int recordLengthMax = (int) Math.min(segmentSize - recordOffset, consumerPosition - recordPosition);
                JournalRecord.verifyRecord(recordPosition, headerLength, recordType, recordOffset, recordLength, recordLengthAligned, recordLengthMax, data);
                // The offset always advances by the aligned length, so a record never leaves the
                // next header misaligned.
                recordOffset += recordLengthAligned;
            } else {
                if (recordLength > 0) {// if data available
                    int recordLengthAligned = BitUtil.align(recordLength, headerLength);
                    int recordLengthMax = (int) Math.min(segmentSize - recordOffset, producerPosition - recordPosition);
                    JournalRecord.verifyRecord(recordPosition, headerLength, recordType, recordOffset, recordLength, recordLengthAligned, recordLengthMax, data);
                    recordOffset += recordLengthAligned;
                } else if (recordLength < 0) {
                    // A negative length is verified and skipped by its absolute value, bounded by
                    // the producer position instead of the consumer.
                    int recordLengthMax = (int) Math.min(segmentSize - recordOffset, producerPosition - recordPosition);
                    JournalRecord.verifyRecordLength(recordPosition, -recordLength, recordLengthMax);
                    recordOffset += BitUtil.align(-recordLength, headerLength);
                } else {
                    // A zero length marks unwritten space. The whole header must be zero, and then
                    // whole zero blocks are skipped until a block whose first word is nonzero,
                    // which the outer loop then reads as the next header.
                    if (headerLength == JournalRecord.HEADER_LENGTH_WITH_CHECKSUM) {
                        long block0 = data.getLong(recordOffset);
                        long block1 = data.getLong(recordOffset + 8);
                        if (block0 != 0 || block1 != 0)
                            throw new JournalException("Journal data is broken. Position: " + recordPosition + ". Bad header (16 bytes) must be zero: " +
                                    BitUtil.toHexString(block0) + " " + BitUtil.toHexString(block1));

                        recordOffset += 16;
                        while (recordOffset < segmentSize) {
                            block0 = data.getLong(recordOffset);
                            block1 = data.getLong(recordOffset + 8);

                            if (block0 != 0)
                                break;

                            // If the first word of a 16-byte block is zero, the second must be
                            // zero as well; a nonzero second word alone is reported as damage.
                            if (block1 != 0)
                                throw new JournalException("Journal data is broken. Position: " + (segmentPosition + recordOffset) + ". Bad header (16 bytes) must be zero: " +
                                        BitUtil.toHexString(block0) + " " + BitUtil.toHexString(block1));

                            recordOffset += 16;
                        }
                    } else {
                        long block0 = data.getLong(recordOffset);

                        if (block0 != 0)
                            throw new JournalException("Journal data is broken. Position: " + recordPosition + ". Bad header (8 bytes) must be zero: " +
                                    BitUtil.toHexString(block0));

                        recordOffset += 8;
                        while (recordOffset < segmentSize) {
                            block0 = data.getLong(recordOffset);

                            if (block0 != 0)
                                break;

                            recordOffset += 8;
                        }
                    }
                }
            }
        }
    }

    /**
     * A segment at partition offset 196608 with size 65536 needs a partition file of at least
     * 262144 bytes.
     */
    public static void verifySegmentBounds(int segmentIndex, int segmentSize, long partitionOffset, long partitionFileSize) {
        long endOfSegment = partitionOffset + segmentSize;
        if (endOfSegment > partitionFileSize)
            throw new JournalException("Journal data is corrupted. Segment at " + segmentIndex + " with end " + endOfSegment + " more partition file size " + partitionFileSize);
    }

    private static void verifyMetaMinSize(Buffer metadata) {
        int size = metadata.capacity();
        // Runs before any field is read so that the fixed-offset reads cannot run past a truncated
        // buffer.
        if (size < MIN_META_SIZE)
            throw new JournalException("Journal metadata file " + size + " size less min " + MIN_META_SIZE);
    }

    private static void verifyMetaSize(Buffer metadata, int segmentCount) {
        int actual = metadata.capacity();
        int expected = metaSize(segmentCount);
        // The size must match exactly, so a file with extra or missing tail slots is rejected even
        // if every field can be read.
        if (actual != expected)
            throw new JournalException("Journal metadata file " + actual + " does not match with expected " + expected);
    }

    private static void verifyFlags(Buffer metadata) {
        byte flags = flags(metadata);
        ByteOrder byteOrder = byteOrder(flags);
        // Fields are read with native order, so a file written with a different order would decode
        // into wrong numbers; it is rejected instead.
        if (byteOrder != BitUtil.NATIVE_BYTE_ORDER)
            throw new JournalException("Journal byte order " + byteOrder + " does not match with native " + BitUtil.NATIVE_BYTE_ORDER);
    }

    private static void verifySegmentCount(Buffer metadata, int expectedSegmentCount) {
        int segmentCount = segmentCount(metadata);
        if (segmentCount != expectedSegmentCount)
            throw new JournalException("Journal segment count " + segmentCount + " does not match with expected " + expectedSegmentCount);
    }

    private static void verifySegmentSize(Buffer metadata, int expectedSegmentSize) {
        int segmentSize = segmentSize(metadata);
        if (segmentSize != expectedSegmentSize)
            throw new JournalException("Journal segment size " + segmentSize + " does not match with expected " + expectedSegmentSize);
    }

    private static void verifyPartitionSize(Buffer metadata, long expectedPartitionSize) {
        long partitionSize = partitionSize(metadata);
        if (partitionSize != expectedPartitionSize)
            throw new JournalException("Journal partition size " + partitionSize + " does not match with expected " + expectedPartitionSize);
    }

    private static void verifyVersion(Buffer metadata, int expectedVersion) {
        int version = version(metadata);
        if (version != expectedVersion)
            throw new JournalException("Journal version " + version + " does not match with expected " + expectedVersion + ". Erase old journal or convert it to new format");
    }

    private static void verifyActiveSegment(Buffer metadata, int segmentCount) {
        int segmentIndexMask = segmentCount - 1;
        int activeSegment = activeSegment(metadata);
        // The active segment's slot must hold a tail for that same segment number, for example
        // active 9 with 4 segments must find segment 9 in slot 1.
        int activeSegmentIndex = activeSegment & segmentIndexMask;
        long activeSegmentTail = segmentTail(activeSegmentIndex, metadata);
        int activeSegmentByTail = segment(activeSegmentTail);
        if (activeSegment < 0)
            throw new JournalException("Journal metadata is corrupted. Active segment #" + activeSegment + " is negative");
        if (activeSegment != activeSegmentByTail)
            throw new JournalException("Journal metadata is corrupted. Active segment #" + activeSegment + " at " + activeSegmentIndex + " does not match with segment #" + activeSegmentByTail + " in tail " + activeSegmentTail);
    }

    private static void verifyDirtySegment(Buffer metadata, int segmentCount) {
        int segmentIndexMask = segmentCount - 1;

        int activeSegment = activeSegment(metadata);

        int dirtySegment = dirtySegment(metadata);
        int dirtySegmentIndex = dirtySegment & segmentIndexMask;
        long dirtySegmentTail = segmentTail(dirtySegmentIndex, metadata);
        int dirtySegmentByTail = segment(dirtySegmentTail);
        if (dirtySegment < 0)
            throw new JournalException("Journal metadata is corrupted. Dirty segment #" + dirtySegment + " is negative");
        // Besides an exact match, the slot may already hold the segment one lap ahead: dirty 5
        // with 4 segments passes when slot 1 holds segment 9.
        if (dirtySegment != dirtySegmentByTail && dirtySegment != dirtySegmentByTail - segmentCount)
            throw new JournalException("Journal metadata is corrupted. Dirty segment #" + dirtySegment + " at " + dirtySegmentIndex + " does not match with segment #" + dirtySegmentByTail + " in tail " + dirtySegmentTail);
        if (dirtySegment > activeSegment)
            throw new JournalException("Journal metadata is corrupted. Dirty segment #" + dirtySegment + " more active #" + activeSegment);
        // The dirty segment must lie fewer than segmentCount segments behind the active one, so
        // dirty 5 with active 9 and 4 segments fails.
        if (dirtySegment + segmentCount <= activeSegment)
            throw new JournalException("Journal metadata is corrupted. Dirty segment #" + dirtySegment + " too low relative to active segment #" + activeSegment);
    }

    private static void verifyConsumerPosition(Buffer metadata, int segmentCount, int segmentSize) {
        int segmentIndexMask = segmentCount - 1;
        int segmentShift = segmentShift(segmentSize);
        int dirtySegment = dirtySegment(metadata);
        int activeSegment = activeSegment(metadata);
        int activeSegmentIndex = activeSegment & segmentIndexMask;
        long activeSegmentTail = segmentTail(activeSegmentIndex, metadata);
        // The producer position comes from the active segment's clamped tail, so it is the
        // furthest point the consumer may reach.
        long producerPosition = position(activeSegmentTail, segmentShift, segmentSize);
        long consumerPosition = consumerPosition(metadata);
        long consumerSegment = segment(consumerPosition, segmentShift);
        if (consumerPosition < 0)
            throw new JournalException("Journal metadata is corrupted. Consumer position " + consumerPosition + " is negative");
        if (consumerPosition > producerPosition)
            throw new JournalException("Journal metadata is corrupted. Consumer position " + consumerPosition + " more than producer position " + producerPosition);
        // The consumer must not be in a segment earlier than the dirty segment.
        if (dirtySegment > consumerSegment)
            throw new JournalException("Journal metadata is corrupted. Consumer segment #" + consumerSegment + " less dirty segment #" + dirtySegment);
    }

    private static void verifySegmentTails(Buffer metadata, int segmentCount, int segmentSize) {
        int segmentIndexMask = segmentCount - 1;
        int activeSegment = activeSegment(metadata);
        int dirtySegment = dirtySegment(metadata);
        int dirtySegmentIndex = dirtySegment & segmentIndexMask;
        long dirtySegmentTail = segmentTail(dirtySegmentIndex, metadata);
        int dirtySegmentByTail = segment(dirtySegmentTail);

        int segment = dirtySegment;
        // If the dirty slot has already moved on a lap, the walk starts one segment later so it
        // checks the segmentCount segments that the slots actually hold.
        if (dirtySegment == dirtySegmentByTail - segmentCount) {
            segment += 1;
        }

        // For 4 segments starting at 6, the walk covers 6 to 9, in slots 2, 3, 0 and 1.
        int segmentEnd = segment + segmentIndexMask;
        // segment + segmentIndexMask overflows to a negative value only when the segment numbers
        // approach Integer.MAX_VALUE.
        if (segmentEnd < 0)
            throw new JournalException("Journal metadata is corrupted. Have you really run out of int32 for segments?");

        for (; segment <= segmentEnd; segment++) {
            int segmentIndex = segment & segmentIndexMask;
            long segmentTail = segmentTail(segmentIndex, metadata);
            int segmentByTail = segment(segmentTail);
            int segmentOffset = segmentOffset(segmentTail);

            if (segment != segmentByTail)
                throw new JournalException("Journal metadata is corrupted. Segment #" + segment + " doesn't match with segment # " + segmentByTail + " in segment tail " + segmentTail);

            if (segmentOffset < 0)
                throw new JournalException("Journal metadata is corrupted. Segment #" + segment + " has negative segment offset " + segmentOffset + " in segment tail " + segmentTail);

            // Every segment before the active one must be full, with its tail offset at least
            // segmentSize.
            if (segment < activeSegment && segmentOffset < segmentSize)
                throw new JournalException("Journal metadata is corrupted. Segment #" + segment + " less than active segment has segment offset " + segmentOffset +
                        " in segment tail " + segmentTail + " less than segment size " + segmentSize);
        }
    }

    private static void correctDirtySegment(MutableBuffer metadata) {
        int segmentCount = segmentCount(metadata);
        int segmentIndexMask = segmentCount - 1;

        int dirtySegment = dirtySegment(metadata);
        int dirtySegmentIndex = dirtySegment & segmentIndexMask;
        long dirtySegmentTail = segmentTail(dirtySegmentIndex, metadata);
        int dirtySegmentByTail = segment(dirtySegmentTail);

        // Moves the dirty segment forward by exactly one segment when its slot is a full lap
        // ahead, turning the lagging case that verifyDirtySegment accepts into an exact match.
        if (dirtySegment == dirtySegmentByTail - segmentCount) {
            dirtySegment(dirtySegment + 1, metadata);
        }
    }

}
