/*
 * Holds one FIFO timer entry: its time, callback and cookie, plus the sequence and heap index that
 * the queue maintains. The timer field is non-null while the task sits in a queue. It is cleared
 * when the task is taken out to run or is cancelled, so it serves both as the scheduled flag and
 * as the route for cancel.
 */
package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

public class FIFOTimerTask implements TimerJob {
    private FIFOExclusiveTimer timer;
    @Timestamp
    private long timestamp;
    private long sequence; // task execution order
    private int index; // heap index
    private TimerCallback<?> callback;
    private Object cookie;

    @Override
    public boolean isScheduled() {
        return timer != null;
    }

    @Override
    public void cancel() {
        // A cleared timer makes cancel a no-op, so cancelling twice or from inside the callback
        // does nothing.
        if (timer != null) {
            timer.cancel(this);
        }
    }

    public FIFOExclusiveTimer getTimer() {
        return timer;
    }

    public void setTimer(FIFOExclusiveTimer timer) {
        this.timer = timer;
    }

    @Override
    @Timestamp
    public long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(@Timestamp long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    public TimerCallback<?> getCallback() {
        return callback;
    }

    public void setCallback(TimerCallback<?> callback) {
        this.callback = callback;
    }

    public Object getCookie() {
        return cookie;
    }

    public void setCookie(Object cookie) {
        this.cookie = cookie;
    }
}
