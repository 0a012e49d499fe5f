/*
 * Limits how many errors are let through. checkLimit grants at most limit passes per reset period
 * of a shared ErrorThrottlerManager; with limit 10, ten calls return true, then false until
 * reset() is called.
 */
package lansaren.ember.util;

public class ErrorThrottler {

    private final ErrorThrottlerManager manager;
    private final int limit;

    /**
     * Starts at Integer.MIN_VALUE so the first check sees a changed value and starts a fresh
     * count.
     */
    private int lastSeenControlValue = Integer.MIN_VALUE;
    private int errorCount = 0;

    public ErrorThrottler(ErrorThrottlerManager manager) {
        this(manager, 10);
    }

    public ErrorThrottler(ErrorThrottlerManager manager, int limit) {
        this.manager = manager;
        this.limit = limit;
    }

    @SuppressWarnings("AssertWithSideEffects")
    public boolean checkLimit() {
        // With assertions off, a limit of zero or less makes every check return false.
        assert limit > 0;

        // the error count restarts whenever the manager is reset
        int newControlValue = manager.get();
        if (newControlValue != lastSeenControlValue) {
            errorCount = 0;
            lastSeenControlValue = newControlValue;
        }
        if (errorCount < limit) {
            ++errorCount;
            return true;
        }
        return false;
    }

}
