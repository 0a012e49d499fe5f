/*
 * Source of time in nanoseconds, as the Timestamp annotation on nanoTime declares.
 */
package lansaren.anvil.util.clock;

import lansaren.anvil.util.annotation.Timestamp;

import java.util.concurrent.TimeUnit;

public interface NanoClock {
    @Timestamp(timeUnit = TimeUnit.NANOSECONDS)
    long nanoTime();
}
