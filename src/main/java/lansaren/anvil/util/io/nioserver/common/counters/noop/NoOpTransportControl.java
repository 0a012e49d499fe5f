/*
 * TransportControl for when metrics are not kept: every counter getter hands back
 * NoOpCounter.INSTANCE and activityCounter gives the no-op activity counter. It holds no state, so
 * the single INSTANCE can be shared by all transports.
 */
package lansaren.anvil.util.io.nioserver.common.counters.noop;

import lansaren.anvil.util.counter.Counter;
import lansaren.anvil.util.counter.NoOpCounter;
import lansaren.anvil.util.io.nioserver.common.counters.ActivityCounter;
import lansaren.anvil.util.io.nioserver.common.counters.TransportControl;

public class NoOpTransportControl implements TransportControl {

    public static final NoOpTransportControl INSTANCE = new NoOpTransportControl();

    @Override
    public Counter bytesReceived() {
        // All eleven counter getters return this one object, so the metrics are not distinct
        // instances and callers cannot tell them apart through it.
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter bytesSent() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter messagesReceived() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter messagesSent() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter outboundBackPressureDisconnects() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter inboundBackPressureDisconnects() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter connectionsAccepted() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter connectionsRejected() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter connectionsActive() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter delayedDisconnectsTotal() {
        return NoOpCounter.INSTANCE;
    }

    @Override
    public Counter inboundThrottle() {
        return NoOpCounter.INSTANCE;
    }


    @Override
    public ActivityCounter activityCounter() {
        // A work loop's beforeWork and afterWork calls do nothing through this counter.
        return NoOpActivityCounter.INSTANCE;
    }
}
