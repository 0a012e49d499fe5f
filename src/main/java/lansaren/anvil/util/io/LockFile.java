/*
 * Holds an exclusive OS lock on a file for the object's lifetime, creating the file and its
 * parents if needed. The constructor opens the file and tries to lock it without blocking, failing
 * at once if the lock is held. close deletes the file and then releases the lock and the channel.
 * isLocked probes a path by taking the lock and dropping it straight away.
 */
package lansaren.anvil.util.io;

import lansaren.anvil.util.CloseHelper;
import lansaren.anvil.util.LangUtil;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class LockFile implements AutoCloseable {

    protected final Path file;

    protected final FileLock lock;
    protected final FileChannel channel;

    public LockFile(String file) {
        this(Paths.get(file));
    }

    public LockFile(Path file) {
        IoUtil.createParentDirectories(file);

        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = FileChannel.open(file, StandardOpenOption.READ, StandardOpenOption.WRITE, StandardOpenOption.CREATE);

            try {
                // tryLock returns null when another process holds the lock and throws when this
                // JVM already does; both cases become LockFileException.
                lock = channel.tryLock();
            } catch (final OverlappingFileLockException e) {
                throw new LockFileException("Can't acquire file lock. This process already locked file: " + file);
            }

            if  (lock == null)
                throw new LockFileException("Can't acquire file lock. Another process locked file: " + file);

        } catch (Throwable e) {
            // Closing the channel on any failure keeps the descriptor from leaking; channel is
            // still null if open itself failed.
            CloseHelper.close(channel);
            LangUtil.rethrowUnchecked(e);
        }

        this.file = file;
        this.lock = lock;
        this.channel = channel;
    }

    @Override
    public void close() {
        try {
            // The file is removed while the lock is still held, and the finally releases the lock
            // and channel even if deletion fails.
            IoUtil.deleteFile(file);
        } finally {
            CloseHelper.close(lock, channel);
        }
    }

    public static boolean isLocked(String file) {
        return isLocked(Paths.get(file));
    }

    public static boolean isLocked(Path file) {
        boolean locked = false;

        // A missing path counts as unlocked. When the probe does get the lock, its close deletes
        // the file, and errors other than LockFileException propagate.
        if (Files.exists(file)) {
            try {
                try  (LockFile lock = new LockFile(file)) {}
            } catch (final LockFileException e) {
                locked = true;
            }
        }

        return locked;
    }

    private static final class LockFileException extends RuntimeException {
        public LockFileException(String message) {
            super(message);
        }
    }
}
