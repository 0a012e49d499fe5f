/*
 * Runs callbacks at given times. schedule borrows a pooled task, fills it and pushes it onto a
 * heap ordered by timestamp. execute pops each task due by the given time and runs its callback,
 * then either re-queues the task at the time the callback returns or gives it back to the pool.
 * cancel, reached through the returned job, pulls a task out of the heap by its stored index and
 * releases it.
 */
package lansaren.anvil.util.timer;

import lansaren.anvil.util.ObjectPool;
import lansaren.anvil.util.annotation.Timestamp;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ExclusiveTimer implements Timer {
    private final TaskQueue queue;
    private final ObjectPool<TimerTask> tasks;

    public ExclusiveTimer() {
        this(256);
    }

    public ExclusiveTimer(int initialSize) {
        this.queue = new TaskQueue(initialSize);
        this.tasks = new ObjectPool<>(initialSize, TimerTask::new);
    }

    public <Cookie> TimerJob schedule(@Timestamp final long timestamp, @Nonnull final TimerCallback<? super Cookie> callback, @Nullable final Cookie cookie) {
        Objects.requireNonNull(callback);

        final TimerTask task = tasks.borrow();
        task.setTimer(this);
        task.setTimestamp(timestamp);
        task.setCallback(callback);
        task.setCookie(cookie);
        queue.add(task);
        return task;
    }

    public int execute(@Timestamp final long currentTime) {
        return execute(currentTime, Integer.MAX_VALUE);
    }

    /**
     * Returns how many callbacks ran. For example, with three due tasks and a limit of 2, two run,
     * 2 is returned and the third stays queued.
     */
    public int execute(@Timestamp final long currentTime, final int tasksLimit) {
        int tasksDone = 0;

        while (tasksDone < tasksLimit) {
            final TimerTask task = queue.removeMin(currentTime);

            if (task == null) {
                break;
            } else {
                // The unchecked cast holds because schedule paired this callback with a cookie of
                // a type it accepts.
                final TimerCallback<Object> callback = (TimerCallback<Object>)task.getCallback();
                final Object cookie = task.getCookie();

                // Clearing these before the callback runs makes isScheduled read false inside it,
                // and a cancel issued from the callback does nothing.
                task.setTimer(null);
                task.setCallback(null);
                task.setCookie(null);

                boolean release = true;
                try {
                    final long nextTime = callback.onTimer(currentTime, cookie);
                    if (nextTime != Long.MIN_VALUE) {
                        // Requiring a later time stops this loop from taking the same task again,
                        // since removeMin yields only tasks due at currentTime. When this throws,
                        // finally still releases the task and the exception ends the loop.
                        if (nextTime <= currentTime)
                            throw new IllegalArgumentException("Next schedule time (" + nextTime + ") should be after current time (" + currentTime + ')');

                        task.setTimer(this);
                        task.setTimestamp(nextTime);
                        task.setCallback(callback);
                        task.setCookie(cookie);
                        queue.add(task);
                        release = false;
                    }
                } finally {
                    if (release) {
                        tasks.release(task);
                    }
                }
            }

            tasksDone += 1;
        }

        return tasksDone;
    }

    void cancel(final TimerTask task) {
        queue.remove(task);

        task.setTimer(null);
        task.setCallback(null);
        task.setCookie(null);
        tasks.release(task);
    }
}
