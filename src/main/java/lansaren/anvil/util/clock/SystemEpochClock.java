package lansaren.anvil.util.clock;

import lansaren.clock.Clocks;

import java.util.concurrent.TimeUnit;

/**
 * Fast clock implementation. Prefers {@link Clocks#REALTIME_COARSE} if available and resolution is 1010 us or less. Otherwise
 * use {@link System#currentTimeMillis()} call. It is possible to disable native clock with -Ddeltix.disable.native.clock=true
 * java option.
 */
public final class SystemEpochClock implements EpochClock {
    public static final SystemEpochClock INSTANCE = new SystemEpochClock();

    /**
     * Native time is in nanoseconds. Dividing by 1,000,000 gives the milliseconds that EpochClock
     * promises.
     */
    private static final long DIVIDER = TimeUnit.MILLISECONDS.toNanos(1);
    /**
     * The coarse clock is used only if it ticks at least about once per millisecond. A coarser one
     * would return stale milliseconds.
     */
    private static final long MAX_RESOLUTION_TO_USE_NATIVE_CLOCK = TimeUnit.MICROSECONDS.toNanos(1_010);
    /**
     * Evaluated once at class initialisation. Changing the property later has no effect.
     */
    private static final boolean USE_NATIVE_CLOCK = !Boolean.getBoolean("lansaren.disable.native.clock") &&
            Clocks.REALTIME_COARSE.available() && Clocks.REALTIME_COARSE.resolution() <= MAX_RESOLUTION_TO_USE_NATIVE_CLOCK;


    private SystemEpochClock() {
    }

    @Override
    public long time() {
        return USE_NATIVE_CLOCK ? Clocks.REALTIME_COARSE.time() / DIVIDER : System.currentTimeMillis();
    }
}
