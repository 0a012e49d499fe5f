/*
 * Keeps timer tasks in a binary min-heap stored from index 1 of an array. Tasks are ordered by
 * timestamp and then by a sequence number stamped on each add, so equal timestamps come out first
 * in, first out. Each task records its own heap index, which fixUp and fixDown update on every
 * move, so remove can find a task without searching.
 */
package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

import java.util.Arrays;

public class FIFOTaskQueue {
    private static final int DEFAULT_INITIAL_CAPACITY = 128;
    private static final int MIN_INITIAL_CAPACITY = 16;

    /**
     * Starts at 1 and grows on every add, re-adds included, so a later addition sorts after an
     * earlier one with the same timestamp.
     */
    private long nextSequence = 1;

    private FIFOTimerTask[] queue;
    private int size;

    public FIFOTaskQueue() {
        this(DEFAULT_INITIAL_CAPACITY);
    }

    public FIFOTaskQueue(final int initialCapacity) {
        if (initialCapacity < MIN_INITIAL_CAPACITY)
            throw new IllegalArgumentException(String.format("Initial capacity %s < min %s", initialCapacity, MIN_INITIAL_CAPACITY));

        this.queue = new FIFOTimerTask[initialCapacity];
    }

    void add(final FIFOTimerTask task) {
        task.setSequence(nextSequence++);
        // Slot 0 is unused, so the array doubles once size reaches its length. With capacity 16,
        // the 16th add makes size 16 and grows the array to 32.
        if (++size == queue.length)
            queue = Arrays.copyOf(queue, queue.length << 1);
        queue[size] = task;
        fixUp(size);
    }

    FIFOTimerTask removeMin(@Timestamp final long timestamp) {
        FIFOTimerTask task = null;
        // Returns null when the queue is empty or when the earliest task is still later than
        // timestamp.
        if (size > 0 && timestamp >= queue[1].getTimestamp()) {
            task = queue[1];

            final FIFOTimerTask moved = queue[size];

            queue[size--] = null;

            if (task != moved) {
                queue[1] = moved;
                fixDown(1);
            }
        }
        return task;
    }

    void remove(final FIFOTimerTask task) {
        final int i = task.getIndex();

        final FIFOTimerTask moved = queue[size];
        queue[size--] = null;

        if (task != moved) {
            queue[i] = moved;
            fixDown(i);
            // If fixDown left the moved task in place, it may be smaller than its new parent, so
            // it is sifted up instead.
            if (queue[i] == moved)
                fixUp(i);
        }
    }

    private void fixUp(int i) {
        final FIFOTimerTask task = queue[i];
        final long timestamp = task.getTimestamp();
        final long sequence = task.getSequence();

        int j;
        while ((i > 1) && (timestamp <= (queue[j = i >> 1].getTimestamp())) && (timestamp != queue[j].getTimestamp() || sequence <= queue[j].getSequence())) {
            queue[i] = queue[j];
            queue[j] = task;
            queue[i].setIndex(i);
            i = j;
        }

        task.setIndex(i);
    }

    private void fixDown(int i) {
        final FIFOTimerTask task = queue[i];
        final long timestamp = task.getTimestamp();
        final long sequence = task.getSequence();

        final int size = this.size;

        int j;
        // The j > 0 test ends the loop if i << 1 overflows to a negative value.
        while(((j = (i << 1)) <= size) && (j > 0)) {
            if (j < size) {
                FIFOTimerTask child = queue[j];
                FIFOTimerTask nextChild = queue[j + 1];
                if (child.getTimestamp() > nextChild.getTimestamp() ||
                    child.getTimestamp() == nextChild.getTimestamp() && child.getSequence() > nextChild.getSequence()
                ) {
                    j++;
                }
            }

            FIFOTimerTask child = queue[j];
            if (timestamp < child.getTimestamp() ||
                timestamp == child.getTimestamp() && sequence < child.getSequence()
            ) {
                break;
            }

            queue[i] = queue[j];
            queue[j] = task;
            queue[i].setIndex(i);
            i = j;
        }

        task.setIndex(i);
    }
}
