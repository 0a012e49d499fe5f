/*
 * Chooses the snapshot with the highest partition among those the visitor walks in the directory.
 */
package lansaren.anvil.journal.snapshot;

import java.nio.file.Path;

final class JournalSnapshotSelectorLatest implements JournalSnapshotSelector {

    static final JournalSnapshotSelectorLatest INSTANCE = new JournalSnapshotSelectorLatest();

    private JournalSnapshotSelectorLatest() { }

    @Override
    public Path select(Path directory) {
        return JournalSnapshotVisitor.visit(directory, new Visitor());
    }

    private static final class Visitor extends JournalSnapshotVisitor {

        /**
         * Starts at -1 so any snapshot with a non-negative partition replaces it; on equal
         * partitions the first one visited stays.
         */
        private int partition = -1;

        @Override
        protected void onSnapshot(Path snapshot, int partition) {
            if (partition > this.partition) {
                this.snapshot = snapshot;
                this.partition = partition;
            }
        }
    }
}
