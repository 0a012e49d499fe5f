/*
 * Maps an existing fence file and exposes its single int at offset 0, read with volatile and
 * written with ordered semantics; close() unmaps the buffer, so no accessor may be called after
 * it.
 */
package lansaren.anvil.journal.compaction;

import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.io.IoUtil;

import java.nio.file.Path;

/**
 * The journal fence file (Journal.FENCE_FILE): one int, the partition the journal is kept from.
 */
public final class JournalFence implements AutoCloseable {

    public static final int FILE_SIZE = Integer.BYTES;

    private final AtomicBuffer buffer;

    private JournalFence(AtomicBuffer buffer) {
        this.buffer = buffer;
    }

    public static JournalFence createExisting(Path file, boolean readOnly) {
        return new JournalFence(IoUtil.mapExistingFile(file, readOnly, false));
    }

    public int partition() {
        return buffer.getIntVolatile(0);
    }

    public void partition(int partition) {
        // An ordered store: the new value becomes visible no earlier than this thread's preceding
        // writes.
        buffer.putIntOrdered(0, partition);
    }

    @Override
    public void close() {
        IoUtil.unmap(buffer);
    }
}
