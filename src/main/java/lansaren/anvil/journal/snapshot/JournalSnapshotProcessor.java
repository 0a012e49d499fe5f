/*
 * Receives the snapshot writer, then every message of each phase, with phases repeated while
 * oneMorePhase returns true.
 */
package lansaren.anvil.journal.snapshot;

import lansaren.anvil.util.concurrent.buffer.MessageHandler;

public interface JournalSnapshotProcessor extends MessageHandler {

    void onBegin(JournalSnapshotWriter writer);

    void onPhaseBegin();

    void onPhaseComplete();

    boolean oneMorePhase();

    void onComplete();
}
