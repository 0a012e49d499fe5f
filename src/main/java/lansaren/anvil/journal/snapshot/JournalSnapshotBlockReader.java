package lansaren.anvil.journal.snapshot;

import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.concurrent.buffer.BlockHandler;

import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.function.Consumer;

/**
 * Copies the snapshot file as raw segment-sized blocks, header included, without parsing records.
 */
public final class JournalSnapshotBlockReader extends JournalSnapshotReaderBase {

    public JournalSnapshotBlockReader(Path file) {
        super(file, true);
    }

    /**
     * Reads full journal block.
     *
     * @param handler block handler.
     *
     * @return
     *      {@code false} when there are no more blocks to read.
     */
    public boolean read(BlockHandler handler) {
        try {
            byteBuffer.clear();
            // A read may return fewer bytes than the buffer holds, so a block can end in the
            // middle of a record.
            final int blockLength = channel.read(byteBuffer);
            if (blockLength < 0)
                return false;

            position += blockLength;

            // The handler sees the shared buffer, which the next read overwrites.
            handler.onBlock(buffer, 0, blockLength);
            return true;

        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    /**
     * Reads full journal block.
     * {@code false} when there are no more blocks to read.
     */
    public boolean read(Consumer<ByteBuffer> handler) {
        try {
            byteBuffer.clear();
            final int blockLength = channel.read(byteBuffer);
            if (blockLength < 0)
                return false;

            position += blockLength;

            // Flip so the consumer sees exactly the bytes just read, from 0 to blockLength.
            byteBuffer.flip();
            handler.accept(byteBuffer);
            return true;

        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }
}
