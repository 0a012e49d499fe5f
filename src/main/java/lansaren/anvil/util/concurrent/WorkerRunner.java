/*
 * Runs one Worker on a dedicated thread from a ThreadFactory. The thread calls onOpen, then loops
 * over doWork and the idle strategy while the worker stays active, and at the end calls onClose.
 * open starts the thread and blocks on a one-shot latch until onOpen is done, rethrowing any
 * failure from it. close deactivates the worker, joins the thread and rethrows any failure from
 * onClose. A thread starts only once, so a runner can be opened at most once.
 */
package lansaren.anvil.util.concurrent;

import lansaren.anvil.util.AsyncDisposable;
import lansaren.anvil.util.ExceptionHandler;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.LoggingExceptionHandler;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Handles work execution concerns, like idling and exceptions, for a worker.
 */

public class WorkerRunner implements AsyncDisposable {

    /**
     * close waits in slices of this many milliseconds, up to MAX_SHUTDOWN_ATTEMPTS slices, about
     * 30 seconds in all.
     */
    protected static final int CLOSE_TIMEOUT_MS       = 5000;
    protected static final int MAX_SHUTDOWN_ATTEMPTS = 6;


    /**
     * Field initializers run before the constructor body, so this reference is already set when it
     * is handed to the thread factory.
     */
    protected final Runnable runnable = this::run;
    protected final Thread   thread;

    protected final Worker       worker;
    protected final IdleStrategy strategy;
    protected final ExceptionHandler handler;

    protected final CountDownLatch openBarrier = new CountDownLatch(1);
    /**
     * Both are written on the worker thread. exceptionOnOpen is set before the latch is counted
     * down, so the await in open sees it.
     */
    protected Throwable exceptionOnOpen, exceptionOnClose;


    public WorkerRunner(ThreadFactory factory, Worker worker) {
        this(factory, worker, new BackoffIdleStrategy(), LoggingExceptionHandler.DEFAULT);
    }

    public WorkerRunner(ThreadFactory factory, Worker worker, IdleStrategy strategy) {
        this(factory, worker, strategy, LoggingExceptionHandler.DEFAULT);
    }

    public WorkerRunner(ThreadFactory factory, Worker worker, IdleStrategy strategy, ExceptionHandler handler) {
        Thread thread = Objects.requireNonNull(factory.newThread(this.runnable));
        ThreadUncaughtExceptionHandler uncaughtHandler = new ThreadUncaughtExceptionHandler(thread);
        thread.setUncaughtExceptionHandler(uncaughtHandler);

        this.thread   = thread;
        this.worker   = Objects.requireNonNull(worker);
        this.strategy = Objects.requireNonNull(strategy);
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public void open() {
        try {
            Thread.State state = this.thread.getState();

            if (state != Thread.State.NEW)
                throw new IllegalStateException("Thread: " + this.thread + " is not in new state: " + state);

            this.thread.start();

            // Blocks until doOpen's finally, or the uncaught handler, releases the latch; the
            // worker may already be looping when this returns.
            this.openBarrier.await();

            Throwable exception = this.exceptionOnOpen;

            if (exception != null)
                throw exception;
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    public boolean isAlive() {
        return this.thread.isAlive();
    }

    @Override
    public void close() {
        try {
            this.signalToClose();

            // Each pass waits up to 5000 ms and prints a notice to stderr after attempts one to
            // five. After the sixth failed wait, about 30 seconds in all, it throws a
            // TimeoutException whose cause carries the worker thread's current stack trace.
            for (int attempt = 0; !this.awaitClose(CLOSE_TIMEOUT_MS, TimeUnit.MILLISECONDS); ) {
                attempt++;

                if (attempt >= MAX_SHUTDOWN_ATTEMPTS) {
                    StackTraceElement[] stackTrace = this.thread.getStackTrace();
                    Exception cause = new Exception("Thread: " + this.thread);
                    cause.setStackTrace(stackTrace);

                    throw (TimeoutException) new TimeoutException("Can't stop thread: " + this.thread).initCause(cause);
                }

                System.err.printf("Can't stop thread: %s. Attempt: %s. Awaiting...\n", this.thread, attempt);
            }
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    @Override
    public void close(long timeout, TimeUnit unit) {
        try {
            this.signalToClose();

            // A null unit is taken as milliseconds.
            if (!this.awaitClose(timeout, unit == null ? TimeUnit.MILLISECONDS : unit)) {
                StackTraceElement[] stackTrace = this.thread.getStackTrace();
                Exception cause = new Exception("Thread: " + this.thread);
                cause.setStackTrace(stackTrace);

                throw (TimeoutException) new TimeoutException("Can't stop thread: " + this.thread).initCause(cause);
            }
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    @Override
    public void signalToClose() {
        this.worker.deactivate();
    }

    @Override
    public boolean awaitClose(long timeout, TimeUnit unit) {
        try {
            long nanos = unit.toNanos(timeout);
            // Thread.join with zero waits forever, so a zero or negative timeout only checks
            // liveness. The nanos are split for join: 1.5 ms, which is 1,500,000 ns, becomes
            // join(1, 500000).
            if (nanos > 0)
                this.thread.join(TimeUnit.NANOSECONDS.toMillis(nanos), (int) (nanos % 1_000_000L));

            Throwable exception = this.exceptionOnClose;
            if (exception != null)
                throw exception;

        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }

        // False means the thread is still running after the wait; it is not interrupted.
        return !this.thread.isAlive();
    }


    protected void run() {
        try {
            // onClose runs in finally, so it follows a failed onOpen as well as a normal exit from
            // the loop.
            if (this.doOpen())
                this.doWork();
        } finally {
            this.doClose();
        }
    }

    protected boolean doOpen() {
        try {
            this.worker.onOpen();

            return true;
        } catch (Throwable e) {
            this.exceptionOnOpen = e;

            this.handler.onException(e);

            return false;
        } finally {
            // Counted down in finally so open never stays blocked, whether onOpen returned or
            // threw.
            this.openBarrier.countDown();
        }
    }

    protected void doClose() {
        try {
            this.worker.onClose();
        } catch (Throwable e) {
            this.exceptionOnClose = e;

            this.handler.onException(e);
        }
    }

    protected void doWork() {
        // active is checked before each unit, so deactivate takes effect after the current unit
        // and its idle call; a throwing unit is reported and the loop goes on.
        while (this.worker.active()) {
            try {
                int work = this.worker.doWork();

                this.strategy.idle(work);
            } catch (Throwable e) {
                this.handler.onException(e);
            }
        }

        // Possible situations why a worker inactive.
        // 1. The worker itself decided to deactivate yourself.
        // 2. An external entity has deactivated the worker.
    }


    private final class ThreadUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler delegate;


        private ThreadUncaughtExceptionHandler(Thread thread) {
            // Captures whatever handler the factory set on the thread, so that handler still runs
            // before the latch check.
            this.delegate = thread.getUncaughtExceptionHandler();
        }


        @Override
        public void uncaughtException(Thread t, Throwable e) {
            try {
                if (this.delegate != null)
                    this.delegate.uncaughtException(t, e);
            } finally {
                // releases a caller still waiting in open() if the thread died before opening completed
                if (WorkerRunner.this.openBarrier.getCount() > 0) {
                    WorkerRunner.this.exceptionOnOpen = e;

                    WorkerRunner.this.openBarrier.countDown();
                }
            }
        }
    }

}
