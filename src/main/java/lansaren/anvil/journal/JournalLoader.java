/*
 * Replays a journal directory as decoded messages: records from a selected snapshot come first,
 * then journal messages from the snapshot position onward, or from a given position when no
 * snapshot is used. Opening and locking happen in JournalLoaderBase, and this class chooses the
 * read order and supplies the message-level reader types.
 */
package lansaren.anvil.journal;

import lansaren.anvil.journal.snapshot.JournalSnapshotReader;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;

import java.nio.file.Path;

public final class JournalLoader extends JournalLoaderBase<JournalReader, JournalSnapshotReader> {

    // Constants

    public static final int END_OF_STREAM = -1;

    // Construction

    public JournalLoader(Path directory, long position) {
        super(directory, position);
    }

    public JournalLoader(Path directory, JournalSnapshotSelector selector) {
        super(directory, selector);
    }

    // JournalLoader: Operations

    public int read(MessageHandler handler) {
        return read(handler, Integer.MAX_VALUE);
    }

    public int read(MessageHandler handler, int messagesLimit) {
        if (snapshot != null) {
            int messages = snapshot.read(handler, messagesLimit);
            // Updated after every snapshot read, so snapshotFilePosition reports progress through
            // the snapshot file.
            snapshotFilePosition = snapshot.filePosition();

            // non-negative: any count of messages
            if (messages >= 0)
                return messages;

            // negative: end of file
            snapshot.close();
            snapshot = null;
        }

        // Reached both with no snapshot and right after the snapshot ends, so the call that
        // exhausts the snapshot already returns journal messages, or END_OF_STREAM when the
        // journal has none.
        return journal.read(handler, messagesLimit);
    }

    public int readSnapshot(MessageHandler handler) {
        return readSnapshot(handler, Integer.MAX_VALUE);
    }

    public int readSnapshot(MessageHandler handler, int messagesLimit) {
        if (snapshot != null) {
            int messages = snapshot.read(handler, messagesLimit);
            snapshotFilePosition = snapshot.filePosition();

            // non-negative: any count of messages
            if (messages >= 0)
                return messages;

            // negative: end of file
            snapshot.close();
            snapshot = null;
        }

        return END_OF_STREAM;
    }

    public int readJournal(MessageHandler handler) {
        return journal.read(handler);
    }

    public int readJournal(MessageHandler handler, int messagesLimit) {
        return journal.read(handler, messagesLimit);
    }

    // JournalLoaderBase: Implementation

    @Override
    protected JournalSnapshotReader openSnapshot(Path file) {
        return new JournalSnapshotReader(file);
    }

    @Override
    protected JournalReader openJournal(Path directory, long position) {
        return new JournalReader(directory, position);
    }
}
