/*
 * Chooses the snapshot with the lowest partition, but returns null whenever the journal's data
 * file for partition 0 still exists.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.journal.Journal;

import java.nio.file.Files;
import java.nio.file.Path;

final class JournalSnapshotSelectorEarliest implements JournalSnapshotSelector {

    static final JournalSnapshotSelectorEarliest INSTANCE = new JournalSnapshotSelectorEarliest();

    private JournalSnapshotSelectorEarliest() { }

    @Override
    public Path select(Path directory) {

        final Path data = Journal.dataFile(directory, 0);

        return Files.exists(data) ? null : JournalSnapshotVisitor.visit(directory, new Visitor());
    }

    private static final class Visitor extends JournalSnapshotVisitor {

        /**
         * Starts at Integer.MAX_VALUE so the first snapshot visited is always taken.
         */
        private int partition = Integer.MAX_VALUE;

        @Override
        protected void onSnapshot(Path snapshot, int partition) {
            // Because of <=, equal partitions keep the later one visited.
            if (partition <= this.partition) {
                this.snapshot = snapshot;
                this.partition = partition;
            }
        }
    }
}
