/*
 * Copies raw byte blocks into a newly created file, taking each block either as a region of a
 * Buffer's backing ByteBuffer or as a ByteBuffer's remaining bytes.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public final class JournalSnapshotBlockWriter implements AutoCloseable {

    private final FileChannel channel;

    public JournalSnapshotBlockWriter(final Path file) {
        IoUtil.createParentDirectories(file);
        // CREATE_NEW makes opening fail if the file already exists, so an existing file is never
        // overwritten.
        this.channel = IoUtil.open(file, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
    }

    public void write(Buffer block, int blockOffset, int blockLength) {

        final ByteBuffer buffer = block.byteBuffer();
        // The limit is set before the position because ByteBuffer.position rejects a value above
        // the current limit.
        buffer.limit(blockOffset + blockLength);
        buffer.position(blockOffset);

        try {
            this.channel.write(buffer);
        } catch (Throwable t) {
            LangUtil.rethrowUnchecked(t);
        }
    }

    public void write(ByteBuffer block) {

        try {
            this.channel.write(block);
        } catch (Throwable t) {
            LangUtil.rethrowUnchecked(t);
        }
    }

    @Override
    public void close() {
        CloseHelper.close(this.channel);
    }
}
