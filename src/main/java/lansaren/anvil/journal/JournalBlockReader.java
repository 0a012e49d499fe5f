/*
 * Hands out unparsed journal bytes in contiguous runs that never cross a segment boundary, and
 * maps the next segment lazily through JournalReaderBase.
 */
package lansaren.anvil.journal;

import lansaren.anvil.util.concurrent.buffer.BlockHandler;

import java.nio.file.Path;

public final class JournalBlockReader extends JournalReaderBase {

    // Construction

    public JournalBlockReader(Path directory) {
        super(directory);
    }

    public JournalBlockReader(Path directory, long position) {
        super(directory, position);
    }

    // JournalBlockReader: Operations

    public boolean read(BlockHandler handler) {
        // The published end is read with a volatile load only after the reader has caught up with
        // its cached copy; false means nothing new has been published since.
        if (position == positionEndCache) {
            positionEndCache = positionPointer.getVolatile();
            if (position == positionEndCache)
                return false;
        }

        if (position == positionNextSegment)
            onSegmentEnd();

        int offset = Journal.segmentOffset(position, segmentMask);
        // For segment size 4096, position 8000 and end 9000, the block is 192 bytes and stops at
        // the segment end at 8192; the following call maps the next segment and delivers the
        // remaining 808.
        int length = (int) (Math.min(positionNextSegment, positionEndCache) - position);

        handler.onBlock(segment, offset, length);

        position += length;

        return true;
    }

    public boolean read(BlockHandler handler, long positionLimit) {
        long limit = positionLimit;

        if (positionLimit > positionEndCache) {
            positionEndCache = positionPointer.getVolatile();
            limit = Math.min(positionLimit, positionEndCache);
        }

        if (position >= limit)
            return false;

        if (position == positionNextSegment)
            onSegmentEnd();

        int offset = Journal.segmentOffset(position, segmentMask);
        int length = (int) (Math.min(positionNextSegment, limit) - position);

        handler.onBlock(segment, offset, length);

        position += length;

        return true;
    }
}
