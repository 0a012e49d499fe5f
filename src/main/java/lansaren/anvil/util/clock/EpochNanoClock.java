/*
 * Deprecated clock that turns System.nanoTime into epoch nanoseconds by adding an offset measured
 * against System.currentTimeMillis. The constructor measures the first offset, then starts a
 * thread that measures it again every adjustIntervalMs milliseconds. nanoTime reads the offset it
 * shares with that thread, which replaces it only when a new measurement exceeds the current one
 * by more than 100 ms.
 */
package lansaren.anvil.util.clock;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

@Deprecated
public final class EpochNanoClock implements NanoClock {
    private static final long INTER_CALL_DELTA_NS = TimeUnit.MICROSECONDS.toNanos(100);
    private static final long ADJUST_DELTA_NS = TimeUnit.MILLISECONDS.toNanos(100);

    /**
     * Written by the adjuster thread and read by callers of nanoTime; volatile makes each new
     * value visible to them without locking.
     */
    private volatile long adjustment;

    public EpochNanoClock(int adjustIntervalMs, ThreadFactory factory) {
        final Adjuster adjuster = new Adjuster(adjustIntervalMs);
        this.adjustment = adjuster.adjustment();

        final Thread adjusterThread = factory.newThread(adjuster);
        // A daemon thread, so the endless adjuster loop does not keep the JVM alive.
        adjusterThread.setDaemon(true);
        adjusterThread.start();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime() + adjustment;
    }

    private final class Adjuster implements Runnable {
        private final int adjustIntervalMs;

        public Adjuster(int adjustIntervalMs) {
            this.adjustIntervalMs = adjustIntervalMs;
        }

        @Override
        public void run() {
            while (true) {
                adjust();
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(adjustIntervalMs));
            }
        }

        private void adjust() {
            long newAdjustment = adjustment();
            long delta = newAdjustment - adjustment;
            // Only forward jumps above 100 ms are applied. A smaller or backward delta leaves the
            // offset unchanged, so nanoTime keeps following System.nanoTime.
            if (delta > ADJUST_DELTA_NS) {
                System.err.println("Epoch nano clock was adjusted forward on " + delta + " ns");
                adjustment = newAdjustment;
            }
        }

        private long adjustment() {
            long nanoTimeNs;
            long epochTimeMs;
            do {
                nanoTimeNs = System.nanoTime();
                epochTimeMs = System.currentTimeMillis();
            } while (nanoTimeNs + INTER_CALL_DELTA_NS < System.nanoTime());

            // Example: an epoch reading of 1000 ms taken at nanoTime 5_000_000 gives 1_000_000_000
            // - 5_000_000 = 995_000_000, so a later nanoTime of 6_000_000 reports 1_001_000_000
            // ns.
            return TimeUnit.MILLISECONDS.toNanos(epochTimeMs) - nanoTimeNs;
        }
    }
}
