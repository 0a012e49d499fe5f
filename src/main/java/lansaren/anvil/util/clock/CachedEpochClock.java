/*
 * Epoch clock that returns a stored millisecond value. The value is seeded from SystemEpochClock
 * at construction and changed only by update, so time() never reads the system clock.
 */
package lansaren.anvil.util.clock;

import lansaren.anvil.util.annotation.Timestamp;

public final class CachedEpochClock extends RhsPadding implements EpochClock {
    public CachedEpochClock() {
        timestamp = SystemEpochClock.INSTANCE.time();
    }

    @Override
    @Timestamp public long time() {
        return timestamp;
    }

    public void update(@Timestamp long timestamp) {
        this.timestamp = timestamp;
    }
}
