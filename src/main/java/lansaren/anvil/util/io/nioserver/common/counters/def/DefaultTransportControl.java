/*
 * Builds each transport counter once from a CounterFactory, naming it through
 * TransportCounterNaming, and every getter returns that same instance. Cycle counters have no
 * getter; they go into a DefaultActivityCounter that the transport updates through
 * activityCounter(). Whether active time is measured is fixed at construction, which also decides
 * whether an ActiveTime counter is created at all.
 */
package lansaren.anvil.util.io.nioserver.common.counters.def;

import lansaren.anvil.util.clock.NanoClock;
import lansaren.anvil.util.counter.Counter;
import lansaren.anvil.util.counter.CounterFactory;
import lansaren.anvil.util.io.nioserver.common.counters.TransportControl;
import lansaren.anvil.util.io.nioserver.common.counters.TransportCounterNaming;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class DefaultTransportControl implements TransportControl {

    private final Counter bytesReceived;
    private final Counter bytesSent;
    private final Counter messagesReceived;
    private final Counter messagesSent;
    private final Counter outboundBackPressureDisconnects;
    private final Counter inboundBackPressureDisconnects;
    private final Counter connectionsAccepted;
    private final Counter connectionsRejected;
    private final Counter connectionsActive;
    private final Counter delayedDisconnectsTotal;
    private final Counter inboundThrottle;

    private final DefaultActivityCounter activityCounter;

    public DefaultTransportControl(
            TransportCounterNaming counterNaming,
            CounterFactory counterFactory,
            boolean measureActiveTime, @Nullable NanoClock nanoClock
    ) {
        // Only the clock is checked here because this constructor creates the ActiveTime counter
        // itself, which covers the other half of DefaultActivityCounter's assertion.
        assert !measureActiveTime || nanoClock != null;

        // Each name passes through counterNaming first, so with DefaultTransportCounterNaming this
        // one is created as "Transp.BytesReceived"; these eleven counters are created whether or
        // not they are ever updated.
        bytesReceived = counterFactory.newCounter(counterNaming.createTransportCounter("BytesReceived"));
        bytesSent = counterFactory.newCounter(counterNaming.createTransportCounter("BytesSent"));
        messagesReceived = counterFactory.newCounter(counterNaming.createTransportCounter("MessagesReceived"));
        messagesSent = counterFactory.newCounter(counterNaming.createTransportCounter("MessagesSent"));
        outboundBackPressureDisconnects = counterFactory.newCounter(counterNaming.createTransportCounter("OutboundBackPressureDisconnects"));
        inboundBackPressureDisconnects = counterFactory.newCounter(counterNaming.createTransportCounter("InboundBackPressureDisconnects"));
        connectionsAccepted = counterFactory.newCounter(counterNaming.createTransportCounter("ConnectionsAccepted"));
        connectionsRejected = counterFactory.newCounter(counterNaming.createTransportCounter("ConnectionsRejected"));
        connectionsActive = counterFactory.newCounter(counterNaming.createTransportCounter("ConnectionsActive"));
        delayedDisconnectsTotal = counterFactory.newCounter(counterNaming.createTransportCounter("DelayedDisconnectsTotal"));
        inboundThrottle = counterFactory.newCounter(counterNaming.createTransportCounter("InboundThrottle"));

        // Idle and active cycle counters stay local and are handed to the activity counter, so no
        // getter here returns them.
        Counter idleCycles = counterFactory.newCounter(counterNaming.createTransportCounter("IdleCycles"));
        Counter activeCycles = counterFactory.newCounter(counterNaming.createTransportCounter("ActiveCycles"));

        // Null when measurement is off, so no ActiveTime counter is created;
        // DefaultActivityCounter accepts the null because it never touches activeTime in that
        // mode.
        Counter activeTime = measureActiveTime ? counterFactory.newCounter(counterNaming.createTransportCounter("ActiveTime")) : null;

        this.activityCounter = new DefaultActivityCounter(measureActiveTime, nanoClock, idleCycles, activeCycles, activeTime);
    }

    @Override
    public Counter bytesReceived() {
        return bytesReceived;
    }

    @Override
    public Counter bytesSent() {
        return bytesSent;
    }

    @Override
    public Counter messagesReceived() {
        return messagesReceived;
    }

    @Override
    public Counter messagesSent() {
        return messagesSent;
    }

    @Override
    public Counter outboundBackPressureDisconnects() {
        return outboundBackPressureDisconnects;
    }

    @Override
    public Counter inboundBackPressureDisconnects() {
        return inboundBackPressureDisconnects;
    }

    @Override
    public Counter connectionsAccepted() {
        return connectionsAccepted;
    }

    @Override
    public Counter connectionsRejected() {
        return connectionsRejected;
    }

    @Override
    public Counter connectionsActive() {
        return connectionsActive;
    }

    @Override
    public Counter delayedDisconnectsTotal() {
        return delayedDisconnectsTotal;
    }

    @Override
    public Counter inboundThrottle() {
        return inboundThrottle;
    }

    @Override
    public DefaultActivityCounter activityCounter() {
        return activityCounter;
    }

    
}
