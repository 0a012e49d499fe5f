/*
 * Checks that the default transport control registers its counters by name through a supplied
 * factory and updates them. It also checks that the activity counter measures active time with an
 * injected clock. The no-op control is checked to accept the same calls while recording nothing.
 */
package lansaren.anvil.util.io.nioserver.common.counters;

import lansaren.anvil.util.io.nioserver.common.counters.def.DefaultTransportControl;
import lansaren.anvil.util.io.nioserver.common.counters.def.DefaultTransportCounterNaming;
import lansaren.anvil.util.io.nioserver.common.counters.noop.NoOpTransportControl;
import lansaren.anvil.util.pointer.UnsafeLongPointer;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.*;

class TransportControlTest {

    @Test
    void gatewayCountersCountTrafficAndActiveTime() {
        Map<String, UnsafeLongPointer> counters = new TreeMap<>();
        // A one-element array acts as a clock the test can move forward, since the lambda cannot
        // capture a local that changes.
        long[] nanos = {100};
        TransportControl control = new DefaultTransportControl(new DefaultTransportCounterNaming(),
                name -> counters.computeIfAbsent(name, key -> new UnsafeLongPointer()), true, () -> nanos[0]);

        // All 14 counters are created when the control is built, before any traffic.
        assertEquals(14, counters.size());
        assertTrue(counters.containsKey("Transp.BytesReceived") && counters.containsKey("Transp.ActiveTime"));

        control.bytesReceived().add(100);
        control.bytesReceived().add(28);
        control.messagesSent().increment();
        // An increment followed by a decrement leaves the active-connections counter at 0.
        control.connectionsActive().incrementOrdered();
        control.connectionsActive().decrementOrdered();

        ActivityCounter activity = control.activityCounter();
        // Work of 2 and then 1 marks two active cycles. The first zero-work cycle at 400 closes
        // the period, giving 400 - 100 = 300 ns of active time.
        activity.beforeWork(); // an active period starts at 100
        activity.afterWork(2);
        nanos[0] = 250;
        activity.beforeWork();
        activity.afterWork(1);
        nanos[0] = 400;
        activity.beforeWork();
        activity.afterWork(0); // and ends at 400
        // A second zero-work cycle adds a second idle cycle but no more time.
        activity.beforeWork();
        activity.afterWork(0);

        assertEquals(128, counters.get("Transp.BytesReceived").getVolatile());
        assertEquals(1, counters.get("Transp.MessagesSent").getVolatile());
        assertEquals(0, counters.get("Transp.ConnectionsActive").getVolatile());
        assertEquals(2, counters.get("Transp.ActiveCycles").getVolatile());
        assertEquals(2, counters.get("Transp.IdleCycles").getVolatile());
        assertEquals(300, counters.get("Transp.ActiveTime").getVolatile());
    }

    @Test
    void noOpControlCountsNothing() {
        TransportControl control = NoOpTransportControl.INSTANCE;
        control.bytesReceived().add(5);
        // The no-op increment returns 0 and stores nothing.
        assertEquals(0, control.bytesReceived().increment());
        assertEquals(0, control.connectionsActive().decrementOrdered());
        control.activityCounter().afterWork(1);
    }
}
