package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.util.LangUtil;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Visits the snapshot files (snapshotN) of a journal directory, temp files left out; a visitor keeps the one it picks.
 */
public abstract class JournalSnapshotVisitor {

    protected Path snapshot;

    /**
     * @return the snapshot the visitor picked, or null.
     */
    public static Path visit(Path directory, JournalSnapshotVisitor visitor) {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(directory, Journal.SNAPSHOT_FILE + "*")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                if (name.matches(Journal.SNAPSHOT_FILE + "\\d+"))
                    visitor.onSnapshot(file, JournalSnapshot.partition(name));
            }
        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }

        return visitor.snapshot;
    }

    protected abstract void onSnapshot(Path snapshot, int partition);
}
