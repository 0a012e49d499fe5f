/*
 * Counter for use from one thread only.
 */
package lansaren.ember.util;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class LongSequencer {
    private long current;

    public LongSequencer(long startValue) {
        current = startValue;
    }

    public LongSequencer() {
        this(0);
    }

    public long get() {
        // Increments before returning, so the start value itself is never returned: a start of 0
        // gives 1 first.
        current += 1;
        return current;
    }
}
