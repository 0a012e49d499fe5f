/*
 * Pooled entry for ExclusiveTimer holding a time, callback, cookie and heap index. A non-null
 * timer marks the task as queued. ExclusiveTimer sets it when adding the task and clears it before
 * running the callback or on cancel, so isScheduled and cancel both depend on it.
 */
package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

class TimerTask implements TimerJob {
    private ExclusiveTimer timer;
    @Timestamp
    private long timestamp;
    private int index;
    private TimerCallback<?> callback;
    private Object cookie;

    @Override
    public boolean isScheduled() {
        return timer != null;
    }

    @Override
    public void cancel() {
        // Cancelling a task that is not queued does nothing.
        if (timer != null) {
            timer.cancel(this);
        }
    }

    public ExclusiveTimer getTimer() {
        return timer;
    }

    public void setTimer(ExclusiveTimer timer) {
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

    int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    TimerCallback<?> getCallback() {
        return callback;
    }

    void setCallback(TimerCallback<?> callback) {
        this.callback = callback;
    }

    Object getCookie() {
        return cookie;
    }

    void setCookie(Object cookie) {
        this.cookie = cookie;
    }
}
