/*
 * Checks the worker runner lifecycle: open runs the worker's open hook on a new thread, the thread
 * loops over doWork through an idle strategy, and close stops it and runs the close hook. It also
 * covers a failing open hook, a zero-wait awaitClose, and how a list of workers is spread over
 * several runners. A counting worker records each hook call and the thread it opened on, so each
 * test can assert counts and thread placement afterwards.
 */
package lansaren.anvil.util.concurrent;

import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class WorkerRunnerTest {

    /**
     * Every runner thread gets the same name, so tests tell threads apart by identity and not by
     * name.
     */
    private static final ThreadFactory THREADS = runnable -> new Thread(runnable, "worker");

    /**
     * Counts open, close and work calls, and remembers the thread that ran onOpen so later asserts
     * can group workers by thread.
     */
    static class CountingWorker extends AbstractWorker {
        final AtomicInteger opened = new AtomicInteger(), closed = new AtomicInteger(), work = new AtomicInteger();
        final int limit;
        volatile Thread thread;

        CountingWorker(int limit) {
            this.limit = limit;
        }

        @Override
        public void onOpen() {
            opened.incrementAndGet();
            thread = Thread.currentThread();
        }

        @Override
        public void onClose() {
            closed.incrementAndGet();
        }

        @Override
        public int doWork() {
            // Once work reaches limit the worker only idles, so work never passes limit and the
            // spin loops below end at exactly limit.
            if (work.get() == limit)
                return IDLING;
            // The counter goes up before the throw, so the failing third call still counts: with
            // limit 100 there are 100 counted calls and one of them raised.
            if (work.incrementAndGet() == 3)
                throw new IllegalStateException("third unit fails");
            return WORKING;
        }
    }

    @Test
    void runnerOpensWorksAndClosesAWorkerOnItsThread() {
        CountingWorker worker = new CountingWorker(100);
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors thrown by the worker go to this handler instead of ending the runner thread.
        WorkerRunner runner = new WorkerRunner(THREADS, worker, new BackoffIdleStrategy(), errors::add);
        runner.open();
        assertEquals(1, worker.opened.get());
        // Busy-waits until the worker has done its full quota before closing.
        while (worker.work.get() < 100)
            Thread.onSpinWait();

        // Waits up to five seconds for the thread to stop, and runs the close hook along the way.
        runner.close(5, TimeUnit.SECONDS);
        assertFalse(runner.isAlive());
        assertEquals(1, worker.closed.get());
        assertEquals(1, errors.size()); // the failing unit was handled, the runner kept going
        // A runner that has been closed cannot be opened again.
        assertThrows(IllegalStateException.class, runner::open); // one thread, one life
    }

    @Test
    void openRethrowsTheWorkersOpenFailureAndStillCloses() {
        CountingWorker worker = new CountingWorker(0) {
            @Override
            public void onOpen() {
                throw new IllegalArgumentException("no config");
            }
        };
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        WorkerRunner runner = new WorkerRunner(THREADS, worker, new BackoffIdleStrategy(), errors::add);
        // open blocks until the worker's onOpen finishes, so an exception thrown there reaches the
        // caller.
        assertEquals("no config", assertThrows(IllegalArgumentException.class, runner::open).getMessage());
        // Even after a failed open the thread still runs onClose and ends, and the failure is also
        // passed to the error handler.
        assertTrue(runner.awaitClose(5, TimeUnit.SECONDS));
        assertEquals(1, worker.closed.get());
        assertEquals(1, errors.size());
    }

    @Test
    void awaitCloseWithAZeroTimeoutReturnsAtOnce() {
        WorkerRunner runner = new WorkerRunner(THREADS, new CountingWorker(0), new BackoffIdleStrategy(), error -> { });
        runner.open();
        // With a zero timeout and a still-running worker, awaitClose must return false at once and
        // not block.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(5), () -> runner.awaitClose(0, TimeUnit.MILLISECONDS)));
        runner.close();
    }

    @Test
    void workersAreSplitBetweenRunners() {
        List<CountingWorker> workers = List.of(new CountingWorker(2), new CountingWorker(2), new CountingWorker(2),
                new CountingWorker(2), new CountingWorker(2));
        List<WorkerRunner> runners = WorkerRunnerUtil.splitWorkersBetweenRunners(workers, 2, THREADS, BackoffIdleStrategy::new);
        assertEquals(2, runners.size());

        runners.forEach(WorkerRunner::open);
        for (CountingWorker worker : workers)
            while (worker.work.get() < 2)
                Thread.onSpinWait();
        runners.forEach(WorkerRunner::close);
        Map<Thread, Long> workersPerThread = workers.stream().collect(Collectors.groupingBy(worker -> worker.thread, Collectors.counting()));
        // Five workers on two runners: the first runner takes 5 / 2 = 2 and the last takes the
        // remaining 3, so the sorted sizes are 2 and 3.
        assertEquals(List.of(2L, 3L), workersPerThread.values().stream().sorted().collect(Collectors.toList())); // 5 / 2, then 3 / 1
        for (CountingWorker worker : workers) {
            assertEquals(1, worker.opened.get());
            assertEquals(1, worker.closed.get());
            assertFalse(worker.active());
        }

        // Asking for 8 runners for 5 workers yields 5 runners, one per worker, and passing null
        // yields 5 here as well.
        assertEquals(5, WorkerRunnerUtil.splitWorkersBetweenRunners(workers, 8, THREADS, BackoffIdleStrategy::new).size());
        assertEquals(5, WorkerRunnerUtil.splitWorkersBetweenRunners(workers, null, THREADS, BackoffIdleStrategy::new).size());
    }
}
