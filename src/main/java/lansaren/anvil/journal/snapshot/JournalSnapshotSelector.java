/*
 * Picks one snapshot file in a journal directory: the highest partition, the lowest one if data
 * file 0 is gone, or the highest below a given partition.
 */
package lansaren.anvil.journal.snapshot;

import java.nio.file.Path;

public interface JournalSnapshotSelector {

    Path select(Path directory);

    // Static

    static JournalSnapshotSelector latest() {
        return JournalSnapshotSelectorLatest.INSTANCE;
    }

    static JournalSnapshotSelector earliest() {
        return JournalSnapshotSelectorEarliest.INSTANCE;
    }

    static JournalSnapshotSelector nearest(int partition) {
        return new JournalSnapshotSelectorNearest(partition);
    }
}
