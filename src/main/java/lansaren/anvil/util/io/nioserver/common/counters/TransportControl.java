/*
 * Exposes the transport's traffic, connection and disconnect counters plus an ActivityCounter for
 * cycle accounting, so callers record metrics without knowing the implementation behind them.
 */
package lansaren.anvil.util.io.nioserver.common.counters;

import lansaren.anvil.util.counter.Counter;

public interface TransportControl {

    Counter bytesReceived();

    Counter bytesSent();

    Counter messagesReceived();

    Counter messagesSent();

    Counter outboundBackPressureDisconnects();

    Counter inboundBackPressureDisconnects();

    Counter connectionsAccepted();

    Counter connectionsRejected();

    Counter connectionsActive();

    Counter delayedDisconnectsTotal();

    Counter inboundThrottle();

    ActivityCounter activityCounter();

}
