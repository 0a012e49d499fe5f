/*
 * Routes an order to its own destination, or to its exchange id when that fallback is enabled and
 * no destination is set, and otherwise, or always when forced, to one configured default.
 */
package lansaren.ember.service.engine.router;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.Order;

class SimpleOrderRouter implements OrderRouter {
    
    @Alphanumeric
    private final long      defaultDestination;
    private final boolean   force;
    private final boolean   fallbackToExchange;

    SimpleOrderRouter(long defaultDestination, boolean force, boolean fallbackToExchange) {
        this.defaultDestination = defaultDestination;
        this.force = force;
        this.fallbackToExchange = fallbackToExchange;
    }

    @Override
    @Alphanumeric
    public long getServiceId(OrderNewRequest request, Order order) throws RouteException {

        long result = order.getDestinationId();

        // fall over exchange field if needed
        if (result == Long.MIN_VALUE && fallbackToExchange) {

            // Only reached when no destination is set; the exchange id may itself be
            // Long.MIN_VALUE, which then falls through to the default below.
            result = order.getExchangeId();
        }

        // no destination yet or router forced for all orders
        if (result == Long.MIN_VALUE || force) {

            // With force set, even an order that already names a destination is sent to the
            // default.
            return defaultDestination;
        }

        return result;
    }

}
