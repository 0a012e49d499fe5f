/*
 * Shared reset counter for ErrorThrottler instances: reset() bumps the volatile value, and each
 * throttler restarts its count when it sees a new value.
 */
package lansaren.ember.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ErrorThrottlerManager {

    private volatile int value = 0;

    public int get() {
        return value;
    }

    @SuppressFBWarnings(value = "VO_VOLATILE_INCREMENT", justification = "Single writer")
    public void reset() {
        ++value;
    }
}
