/*
 * Replays a journal directory as raw byte blocks rather than decoded messages: the snapshot picked
 * by the selector is streamed first, then the journal from the snapshot's position onward.
 * JournalLoaderBase opens both readers under the meta file lock, and this class decides the read
 * order and supplies the block-level reader types.
 */
package lansaren.anvil.journal;

import lansaren.anvil.journal.snapshot.JournalSnapshotBlockReader;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.util.concurrent.buffer.BlockHandler;

import java.nio.file.Path;

public final class JournalBlockLoader extends JournalLoaderBase<JournalBlockReader, JournalSnapshotBlockReader> {

    // Construction

    public JournalBlockLoader(Path directory, JournalSnapshotSelector selector) {
        super(directory, selector);
    }

    // JournalLoader: Operations

    public boolean read(BlockHandler handler) {
        // A call that finds the snapshot exhausted closes it and goes on to the journal in the
        // same call, so no empty result is returned between the two sources.
        if (readSnapshot(handler))
            return true;

        return readJournal(handler);
    }

    public boolean readSnapshot(BlockHandler handler) {
        if (snapshot != null) {
            boolean next = snapshot.read(handler);
            snapshotFilePosition = snapshot.filePosition();

            if (next)
                return true;

            // end of file
            snapshot.close();
            snapshot = null;
        }

        return false;
    }

    public boolean readJournal(BlockHandler handler) {
        return journal.read(handler);
    }

    public boolean readJournal(BlockHandler handler, long positionLimit) {
        return journal.read(handler, positionLimit);
    }

    // JournalLoaderBase: Implementation

    @Override
    protected JournalSnapshotBlockReader openSnapshot(Path file) {
        return new JournalSnapshotBlockReader(file);
    }

    @Override
    protected JournalBlockReader openJournal(Path directory, long position) {
        return new JournalBlockReader(directory, position);
    }
}
