/*
 * Contract for choosing the service an order is sent to, returned as an alphanumeric-encoded long.
 */
package lansaren.ember.service.engine.router;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.Order;

@FunctionalInterface
public interface OrderRouter {

    /**
     * Uses the order's destination id as it stands, with no fallback.
     */
    OrderRouter BY_DESTINATION = (request, order) -> order.getDestinationId();

    @Alphanumeric
    long getServiceId(OrderNewRequest request, Order order) throws RouteException;
}
