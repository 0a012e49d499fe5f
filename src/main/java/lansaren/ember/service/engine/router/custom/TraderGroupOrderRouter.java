/*
 * Redirects orders addressed to one intercepted destination to a destination chosen by the order's
 * trader group, using a map filled by its factory; all other orders keep their destination.
 */
package lansaren.ember.service.engine.router.custom;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.engine.router.OrderRouter;
import lansaren.ember.service.engine.router.RouteException;
import lansaren.util.collections.CharSequenceToLongMap;

/**
 * Resolve trader group based routing. NEW ORDER REQUESTS ONLY!
 *
 */
class TraderGroupOrderRouter implements OrderRouter {

    @Alphanumeric
    private final long                  interceptedDestination;
    /**
     * This is the factory's own map instance, so a later setter call on that factory changes the
     * rules this router uses.
     */
    private final CharSequenceToLongMap traderGroupToDestination;

    TraderGroupOrderRouter(@Alphanumeric long interceptedDestination, CharSequenceToLongMap traderGroupToDestination) {

        this.interceptedDestination = interceptedDestination;
        this.traderGroupToDestination = traderGroupToDestination;
    }

    @Override
    @Alphanumeric
    public long getServiceId(OrderNewRequest request, Order order) throws RouteException {

        long result = order.getDestinationId();
        // Only orders whose destination equals the intercepted one are looked at; every other
        // destination passes through unchanged.
        if (result == interceptedDestination) {
            CharSequence traderGroup = order.getTraderGroup();
            if (!CharSequenceUtil.isEmptyOrNull(traderGroup)) {
                // Long.MIN_VALUE as the default marks a group with no rule, so an unmapped group,
                // like an empty or null one, keeps the intercepted destination.
                long destinationId = this.traderGroupToDestination.get(traderGroup, Long.MIN_VALUE);
                if (destinationId != Long.MIN_VALUE) {
                    result = destinationId;
                }
            }
        }

        return result;
    }
}
