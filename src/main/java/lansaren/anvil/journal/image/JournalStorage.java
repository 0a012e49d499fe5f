/*
 * Checks free disk space in the journal directory against two thresholds before segments are
 * recycled. When neither threshold is positive, no StorageInfo is created and verify does nothing.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.util.InsufficientSpaceException;
import lansaren.anvil.util.io.StorageInfo;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.nio.file.Path;

public final class JournalStorage {

    private static final Log LOG = LogFactory.getLog(JournalStorage.class);

    private final StorageInfo storage;
    private final long thresholdError;
    private final long thresholdWarn;

    public JournalStorage(JournalImage image) {
        final Path directory = image.directory();
        final long thresholdWarn = image.storageThresholdWarn();
        final long thresholdError = image.storageThresholdError();
        final boolean verify = thresholdWarn > 0 || thresholdError > 0;

        this.storage = verify ? new StorageInfo(directory) : null;
        this.thresholdWarn = thresholdWarn;
        this.thresholdError = thresholdError;
    }

    public void verify() {
        if (storage != null) {
            final long freeSpace = storage.getFreeSpace();
            // The error threshold is tested first, e.g. with warn 1000 and error 100, free 50
            // throws while free 500 only logs a warning.
            if (freeSpace <= thresholdError)
                throw new InsufficientSpaceException("Storage space has run out of free space in " + storage + ", free: " + freeSpace + ", threshold: " + thresholdError);

            if (freeSpace <= thresholdWarn)
                LOG.warn("Storage space is running low in %s, free: %s, threshold: %s").with(storage).with(freeSpace).with(thresholdWarn);
        }
    }
}
