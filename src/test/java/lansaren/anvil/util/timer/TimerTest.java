/*
 * Runs the same scenarios against both exclusive timer types through a small interface that covers
 * their two execute methods. Jobs fire in time order, a per-call limit caps how many fire,
 * cancelled jobs are skipped, and a callback can reschedule itself by returning a later time. A
 * separate test checks that the FIFO timer fires jobs due at the same time in the order they were
 * scheduled.
 */
package lansaren.anvil.util.timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class TimerTest {

    /**
     * Lets the parameterized tests call execute through one type, since the two timers share no
     * execute signature.
     */
    interface Executor {
        int execute(long now, int limit);
    }

    static Stream<Arguments> timers() {
        // Initial capacity 16, fewer than the 20 jobs scheduled below.
        ExclusiveTimer exclusive = new ExclusiveTimer(16);
        FIFOExclusiveTimer fifo = new FIFOExclusiveTimer(16);
        return Stream.of(Arguments.of(exclusive, (Executor) exclusive::execute), Arguments.of(fifo, (Executor) fifo::execute));
    }

    @ParameterizedTest
    @MethodSource("timers")
    void runsDueJobsInTimeOrderAndSkipsCancelledOnes(Timer timer, Executor executor) {
        List<String> fired = new ArrayList<>();
        OneTimerCallback<String> record = (now, cookie) -> fired.add(now + ":" + cookie);
        long[] times = {50, 10, 40, 20, 30, 70, 60, 15, 45, 25};
        List<TimerJob> jobs = new ArrayList<>();
        // Job index 2k and 2k + 1 hold the two copies of times[k].
        for (long time : times) // more jobs than the initial size: the queue grows
            for (int copy = 0; copy < 2; copy++)
                jobs.add(timer.schedule(time, record, "t" + time));

        // Index 4 is the first copy of times[2] = 40, and index 13 is the second copy of times[6]
        // = 60.
        TimerJob cancelled = jobs.get(4); // one of two at 40
        cancelled.cancel();
        jobs.get(13).cancel(); // one of two at 60
        assertFalse(cancelled.isScheduled());
        assertTrue(jobs.get(5).isScheduled());

        // Nothing is due before time 10.
        assertEquals(0, executor.execute(9, Integer.MAX_VALUE));
        assertEquals(3, executor.execute(15, 3)); // limited
        assertEquals(List.of("15:t10", "15:t10", "15:t15"), fired);
        // Due by 60 are t15 once, t20, t25, t30, t45 and t50 twice each, and t40 and t60 once each
        // after the cancels, which is 13 jobs.
        assertEquals(13, executor.execute(60, Integer.MAX_VALUE));
        assertEquals(List.of("15:t10", "15:t10", "15:t15", "60:t15", "60:t20", "60:t20", "60:t25", "60:t25", "60:t30", "60:t30",
                "60:t40", "60:t45", "60:t45", "60:t50", "60:t50", "60:t60"), fired);
        // Index 2 is the first copy of t10, which has already fired.
        assertFalse(jobs.get(2).isScheduled());
        // Only the two jobs at 70 are left.
        assertEquals(2, executor.execute(100, Integer.MAX_VALUE));
    }

    @ParameterizedTest
    @MethodSource("timers")
    void callbackReschedulesItselfUntilItStops(Timer timer, Executor executor) {
        List<Long> fired = new ArrayList<>();
        TimerJob job = timer.schedule(100, (TimerCallback<Integer>) (now, limit) -> {
            fired.add(now);
            // Returns now + 10 until the third firing, so with steps of 5 from 100 it fires at
            // 100, 110 and 120.
            return fired.size() < limit ? now + 10 : TimerCallback.DO_NOT_RESCHEDULE;
        }, 3);
        for (long now = 100; now <= 200; now += 5)
            executor.execute(now, Integer.MAX_VALUE);

        assertEquals(List.of(100L, 110L, 120L), fired);
        assertFalse(job.isScheduled());

        timer.schedule(10, (now, cookie) -> now, null);
        // A callback that returns the current time as its next time is refused.
        assertThrows(IllegalArgumentException.class, () -> executor.execute(10, 1)); // next time must be later
        // Nothing is due after that failure, so the job was not kept.
        assertEquals(0, executor.execute(1000, 1));
    }

    @Test
    void fifoTimerKeepsScheduleOrderForTheSameTime() {
        FIFOExclusiveTimer timer = new FIFOExclusiveTimer(16);
        List<Integer> fired = new ArrayList<>();
        List<TimerJob> jobs = new ArrayList<>();
        for (int i = 0; i < 40; i++)
            jobs.add(timer.schedule(i % 2 == 0 ? 5 : 3, (OneTimerCallback<Integer>) (now, cookie) -> fired.add(cookie), i));

        jobs.get(7).cancel();
        jobs.get(20).cancel();
        // 40 jobs minus 2 cancelled leaves 38.
        assertEquals(38, timer.execute(5));

        List<Integer> expected = new ArrayList<>();
        // Odd indexes, due at 3, come first in schedule order, then even indexes due at 5, with 7
        // and 20 skipped.
        for (int parity = 1; parity >= 0; parity--)
            for (int i = parity; i < 40; i += 2)
                if (i != 7 && i != 20)
                    expected.add(i);
        assertEquals(expected, fired);
    }
}
