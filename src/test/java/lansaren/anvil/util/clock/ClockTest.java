/*
 * Checks the system clocks against System.currentTimeMillis taken just before and after, allowing
 * one millisecond either side. It also checks that the nano clock advances by at least a 5 ms
 * sleep, that the epoch nano clock moves forward, and that CachedEpochClock starts near now and
 * then returns whatever update sets.
 */
package lansaren.anvil.util.clock;

import org.junit.jupiter.api.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class ClockTest {

    @Test
    void clocksTellTheTime() throws InterruptedException {
        long before = System.currentTimeMillis();
        long epochMillis = SystemEpochClock.INSTANCE.time();
        long epochNanos = SystemEpochNanoClock.INSTANCE.nanoTime();
        long coarseNanos = SystemEpochCoarseNanoClock.INSTANCE.nanoTime();
        long after = System.currentTimeMillis();

        // The one-millisecond slack lets a reading that falls on a neighbouring millisecond pass;
        // the message shows both values on failure.
        assertTrue(epochMillis >= before - 1 && epochMillis <= after + 1, before + " " + epochMillis);
        assertTrue(TimeUnit.NANOSECONDS.toMillis(epochNanos) >= before - 1 && TimeUnit.NANOSECONDS.toMillis(epochNanos) <= after + 1);
        assertTrue(TimeUnit.NANOSECONDS.toMillis(coarseNanos) >= before - 1 && TimeUnit.NANOSECONDS.toMillis(coarseNanos) <= after + 1);

        long start = SystemNanoClock.INSTANCE.nanoTime();
        Thread.sleep(5);
        // After sleeping 5 ms the monotonic nano clock must have advanced by at least 5,000,000
        // ns.
        assertTrue(SystemNanoClock.INSTANCE.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(5));
        assertTrue(SystemEpochNanoClock.INSTANCE.nanoTime() > epochNanos);

        CachedEpochClock cached = new CachedEpochClock();
        assertTrue(cached.time() >= before);
        // Once update is called the cached clock returns exactly that value, here 42, regardless
        // of real time.
        cached.update(42);
        assertEquals(42, cached.time());
    }
}
