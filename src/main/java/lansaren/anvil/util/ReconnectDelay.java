/*
 * Paces reconnect attempts: expired reports whether the Delay's current value has passed since the
 * last onTry, and onSuccess or onFail reset or grow that delay.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Duration;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.delay.Delay;

public final class ReconnectDelay {
    private final EpochClock clock;
    private final Delay delay;

    private long timeOfLastTry = Long.MIN_VALUE;
    private int tries;

    public ReconnectDelay(EpochClock clock, Delay delay) {
        this.clock = clock;
        this.delay = delay;
    }

    public boolean expired() {
        final long now = clock.time();
        final int delay = this.delay.get();

        // timeOfLastTry starts at Long.MIN_VALUE, so the first check passes; e.g. last try 1000,
        // delay 500, expires at now 1500.
        return timeOfLastTry <= now - delay;
    }

    public void onTry() {
        timeOfLastTry = clock.time();
        tries++;
    }

    public void onSuccess() {
        delay.reset();
        tries = 1; // restart counting tries
    }

    public void onFail() {
        // Only the very first failure keeps the delay, since tries is then 1.
        if (tries > 1)
            delay.increase();
    }

    public @Duration long getCurrentDelay() {
        return delay.get();
    }
}
