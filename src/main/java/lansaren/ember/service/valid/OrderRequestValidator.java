/*
 * Contract for checking new, replace and cancel requests against an order before they go on. In
 * the shown implementations, a rejected submit or replace is thrown as an exception, while a
 * cancel check returns its rejection, or null to accept.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.op.RequestRejectException;

public interface OrderRequestValidator
{
    void validateSubmit(Order order, OrderNewRequest request, boolean isBootstrap, EpochClock clock);

    void validateModify(Order order, OrderReplaceRequest request, boolean isBootstrap, EpochClock clock);

    RequestRejectException validateCancel(Order order, OrderCancelRequest request, boolean isBootstrap);

    boolean isTraderReplaceAllowed();

    boolean isUserDataReplaceAllowed();
}
