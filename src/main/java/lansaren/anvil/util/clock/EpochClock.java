/*
 * Source of wall-clock time, declared in milliseconds by the annotation on time().
 */
package lansaren.anvil.util.clock;

import lansaren.anvil.util.annotation.Timestamp;

import java.util.concurrent.TimeUnit;

public interface EpochClock {
    @Timestamp(timeUnit = TimeUnit.MILLISECONDS)
    long time();
}
