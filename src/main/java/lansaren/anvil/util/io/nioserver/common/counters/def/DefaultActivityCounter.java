/*
 * Counts active and idle cycles and, when enabled, the nanoseconds spent in runs of consecutive
 * active cycles; a cycle is active when afterWork gets a positive work count. Callers must call
 * beforeWork then afterWork in each cycle. beforeWork stamps the clock only when the previous
 * cycle was idle or there was none, and afterWork adds elapsed time only when an idle cycle ends
 * an active run, so each run is timed once and a run still in progress is not yet counted.
 */
package lansaren.anvil.util.io.nioserver.common.counters.def;

import lansaren.anvil.util.annotation.Duration;
import lansaren.anvil.util.clock.NanoClock;
import lansaren.anvil.util.counter.Counter;
import lansaren.anvil.util.io.nioserver.common.counters.ActivityCounter;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class DefaultActivityCounter implements ActivityCounter {

    private final boolean measureActiveTime;

    private final NanoClock nanoClock;

    private final Counter idleCycles;
    private final Counter activeCycles;

    private final @Duration(timeUnit = TimeUnit.NANOSECONDS) Counter activeTime;

    private long lastActivePeriodStart = Long.MIN_VALUE;
    private boolean lastCycleWasActive = false;

    public DefaultActivityCounter(
            boolean measureActiveTime,
            @Nullable NanoClock nanoClock,
            Counter idleCycles,
            Counter activeCycles,
            @Nullable Counter activeTime
    ) {
        assert !measureActiveTime || nanoClock != null && activeTime != null;

        this.measureActiveTime = measureActiveTime;

        this.nanoClock = nanoClock;

        this.idleCycles = idleCycles;
        this.activeCycles = activeCycles;
        this.activeTime = activeTime;
    }

    @Override
    public void beforeWork() {
        if (measureActiveTime && !lastCycleWasActive) {
            assert nanoClock != null;
            lastActivePeriodStart = nanoClock.nanoTime();
        }
    }

    @Override
    public void afterWork(int work) {
        boolean active = work > 0;

        if (active) {
            activeCycles.incrementOrdered();
        } else {
            idleCycles.incrementOrdered();
        }

        if (measureActiveTime && !active && lastCycleWasActive) {
            assert nanoClock != null;
            assert activeTime != null;
            long currentNanos = nanoClock.nanoTime();
            // Example: after an idle cycle, beforeWork at 100 starts a run, a second active cycle
            // follows, then an idle cycle's afterWork reads 350 and adds 250, including that idle
            // cycle's own duration.
            activeTime.addOrdered(currentNanos - lastActivePeriodStart);
        }
        lastCycleWasActive = active;
    }
}
