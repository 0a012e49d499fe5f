/*
 * Keeps timer tasks in a binary min-heap by timestamp, stored from index 1 of an array. Each task
 * carries its own heap index, so remove can reach it directly. Tasks with equal timestamps have no
 * defined order among themselves, because fixUp moves a task only when it is strictly smaller and
 * fixDown stops on equality.
 */
package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

import java.util.Arrays;

class TaskQueue {
    private static final int DEFAULT_INITIAL_CAPACITY = 128;
    private static final int MIN_INITIAL_CAPACITY = 16;

    private TimerTask[] queue;
    private int size;

    public TaskQueue() {
        this(DEFAULT_INITIAL_CAPACITY);
    }

    public TaskQueue(final int initialCapacity) {
        if (initialCapacity < MIN_INITIAL_CAPACITY)
            throw new IllegalArgumentException(String.format("Initial capacity %s < min %s", initialCapacity, MIN_INITIAL_CAPACITY));

        this.queue = new TimerTask[initialCapacity];
    }

    void add(final TimerTask task) {
        // Index 0 is never used, so the array doubles as soon as size reaches its length, before
        // the new slot is written.
        if (++size == queue.length)
            queue = Arrays.copyOf(queue, queue.length << 1);
        queue[size] = task;
        fixUp(size);
    }

    TimerTask removeMin(@Timestamp final long timestamp) {
        TimerTask task = null;
        // Yields nothing when the queue is empty or the head is not yet due at timestamp. Removing
        // the only task leaves task equal to moved, so the sift is skipped.
        if (size > 0 && timestamp >= queue[1].getTimestamp()) {
            task = queue[1];

            final TimerTask moved = queue[size];

            queue[size--] = null;

            if (task != moved) {
                queue[1] = moved;
                fixDown(1);
            }
        }
        return task;
    }

    void remove(final TimerTask task) {
        final int i = task.getIndex();

        final TimerTask moved = queue[size];
        queue[size--] = null;

        if (task != moved) {
            queue[i] = moved;
            fixDown(i);
            // The moved last task may be smaller than the removed task's parent, so if sifting
            // down left it in place it is sifted up.
            if (queue[i] == moved)
                fixUp(i);
        }
    }

    private void fixUp(int i) {
        final TimerTask task = queue[i];
        final long timestamp = task.getTimestamp();

        int j;

        while ((i > 1) && (timestamp < (queue[j = i >> 1].getTimestamp()))) {
            queue[i] = queue[j];
            queue[j] = task;
            queue[i].setIndex(i);
            i = j;
        }

        task.setIndex(i);
    }

    private void fixDown(int i) {
        final TimerTask task = queue[i];
        final long timestamp = task.getTimestamp();

        final int size = this.size;

        int j;
        // The j > 0 test stops the loop if doubling i overflows.
        while(((j = (i << 1)) <= size) && (j > 0)) {
            if (j<size && queue[j].getTimestamp() > queue[j + 1].getTimestamp())
                j++;

            if (timestamp <= queue[j].getTimestamp())
                break;

            queue[i] = queue[j];
            queue[j] = task;
            queue[i].setIndex(i);
            i = j;
        }

        task.setIndex(i);
    }
}
