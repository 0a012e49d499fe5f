package lansaren.anvil.util.clock;

import lansaren.clock.Clocks;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of native {@link Clocks#REALTIME_COARSE} nano clock.
 *
 * Prefers {@link Clocks#REALTIME_COARSE} if available. Otherwise
 * use {@link System#currentTimeMillis()} call. It is possible to disable native clock with -Ddeltix.disable.native.clock=true
 * java option.
 */
public final class SystemEpochCoarseNanoClock implements NanoClock {
    public static final SystemEpochCoarseNanoClock INSTANCE = new SystemEpochCoarseNanoClock();

    /**
     * Unlike SystemEpochClock, this one uses the coarse clock regardless of its resolution.
     */
    private static final boolean USE_NATIVE_CLOCK = !Boolean.getBoolean("lansaren.disable.native.clock") && Clocks.REALTIME_COARSE.available();
    private static final long MULTIPLIER = TimeUnit.MILLISECONDS.toNanos(1);


    private SystemEpochCoarseNanoClock() {
    }

    @Override
    public long nanoTime() {
        // The fallback has millisecond precision only. For example, 5 ms becomes 5,000,000 ns.
        return USE_NATIVE_CLOCK ? Clocks.REALTIME_COARSE.time() : System.currentTimeMillis() * MULTIPLIER;
    }
}
