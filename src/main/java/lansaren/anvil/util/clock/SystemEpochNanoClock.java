package lansaren.anvil.util.clock;

import lansaren.clock.Clocks;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of native {@link Clocks#REALTIME} nano clock. Otherwise uses {@link System#currentTimeMillis()} call.
 * It is possible to disable native clock with -Ddeltix.disable.native.clock=true java option.
 */
public final class SystemEpochNanoClock implements NanoClock {
    public static final SystemEpochNanoClock INSTANCE = new SystemEpochNanoClock();

    /**
     * Evaluated once at class initialisation from the lansaren.disable.native.clock property and
     * native availability.
     */
    private static final boolean USE_NATIVE_CLOCK = !Boolean.getBoolean("lansaren.disable.native.clock") && Clocks.REALTIME.available();
    private static final long MULTIPLIER = TimeUnit.MILLISECONDS.toNanos(1);


    private SystemEpochNanoClock() {
    }

    @Override
    public long nanoTime() {
        // The fallback gives millisecond steps scaled to nanoseconds, so the sub-millisecond
        // digits are always zero.
        return USE_NATIVE_CLOCK ? Clocks.REALTIME.time() : System.currentTimeMillis() * MULTIPLIER;
    }
}
