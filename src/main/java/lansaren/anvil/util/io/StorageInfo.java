package lansaren.anvil.util.io;

import lansaren.anvil.util.LangUtil;

import java.nio.file.Files;
import java.nio.file.Path;

/** Free space of the file store holding a path. */
public final class StorageInfo {

    private final Path path;

    public StorageInfo(Path path) {
        this.path = path;
    }

    /** Bytes this process can still write. */
    public long getFreeSpace() {
        try {
            return Files.getFileStore(path).getUsableSpace();
        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
