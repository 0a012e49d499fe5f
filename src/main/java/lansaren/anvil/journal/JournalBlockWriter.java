/*
 * Appends raw byte blocks to the journal at the writer's position, copying each one into the
 * mapped segment and moving to the next segment when one fills.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.Buffer;

import java.nio.file.Path;

public final class JournalBlockWriter extends JournalWriterBase {

    // Construction

    public JournalBlockWriter(Path directory, int version, int segmentCount, int segmentSize, long partitionSize,
        @Timestamp long creationTime, boolean checksum, long position)
    {
        super(directory, version, segmentCount, segmentSize, partitionSize, creationTime, checksum, position);
    }

    // JournalBlockWriter: Operations

    public void write(Buffer block, int blockOffset, int blockLength) {
        int segmentOffset = Journal.segmentOffset(position, segmentMask);

        segment.putBytes(segmentOffset, block, blockOffset, blockLength);

        position += blockLength;

        // The switch happens only when a block ends exactly on the segment end, so a block must
        // not run past it.
        if (segmentOffset + blockLength == segmentSize)
            onSegmentEnd();
    }
}
