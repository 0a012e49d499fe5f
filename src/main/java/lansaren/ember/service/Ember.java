package lansaren.ember.service;

import lansaren.anvil.service.NodeEventHandler;
import lansaren.anvil.service.ShutdownRequestHandler;
import lansaren.anvil.service.ShutdownResponseHandler;

/** Everything the trading server takes in: order, position, risk and service requests, order events, node and session status, shutdown, binary messages and instrument updates. */
public interface Ember extends OrderMessageHandler, PositionRequestHandler, NodeEventHandler, ShutdownRequestHandler,
        ShutdownResponseHandler, BinaryMessageHandler, RiskRequestHandler, RiskEventHandler, ServiceRequestHandler,
        SessionEventHandler, InstrumentUpdateHandler {
}
