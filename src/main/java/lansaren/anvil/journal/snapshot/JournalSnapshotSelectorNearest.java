/*
 * Chooses the snapshot with the highest partition strictly below the given one.
 */
package lansaren.anvil.journal.snapshot;

import java.nio.file.Path;

final class JournalSnapshotSelectorNearest implements JournalSnapshotSelector {

    private final int partition;

    JournalSnapshotSelectorNearest(int partition) {
        this.partition = partition;
    }

    @Override
    public Path select(Path directory) {
        return JournalSnapshotVisitor.visit(directory, new Visitor(partition));
    }

    private static final class Visitor extends JournalSnapshotVisitor {

        private final int partition;
        private int candidate = -1;

        public Visitor(int partition) {
            this.partition = partition;
        }

        @Override
        protected void onSnapshot(Path snapshot, int partition) {
            // With snapshots 3, 5 and 9 and partition 6, 5 wins: 9 is not below 6 and 3 is below
            // the candidate 5; an exact match is never chosen.
            if (partition < this.partition && partition > candidate) {
                this.snapshot = snapshot;
                this.candidate = partition;
            }
        }
    }
}
