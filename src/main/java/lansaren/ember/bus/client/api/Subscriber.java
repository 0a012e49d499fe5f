/*
 * Gathers the order, risk, position, binary, session and service callback interfaces into one
 * type, which poll, ChainedSubscriber and MultiplexedSubscriber all accept.
 */
package lansaren.ember.bus.client.api;

import lansaren.ember.service.BinaryMessageHandler;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.PositionEventHandler;
import lansaren.ember.service.RiskEventHandler;
import lansaren.ember.service.ServiceApiHandler;
import lansaren.ember.service.SessionEventHandler;

public interface Subscriber
        extends OrderEventHandler, RiskEventHandler, PositionEventHandler,
        BinaryMessageHandler, SessionEventHandler, ServiceApiHandler {
}
