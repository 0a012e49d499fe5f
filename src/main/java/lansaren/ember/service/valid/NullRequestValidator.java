/*
 * Accepts every request without checking it. Submit and replace never throw, validateCancel
 * reports no rejection, and replaces of trader and user data are reported as not allowed.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.op.RequestRejectException;

public class NullRequestValidator implements OrderRequestValidator
{
    @Override
    public void validateSubmit(Order order, OrderNewRequest request, boolean isBootstrap, EpochClock clock)
    {
    }

    @Override
    public void validateModify(Order order, OrderReplaceRequest request, boolean isBootstrap, EpochClock clock)
    {
    }

    @Override
    public RequestRejectException validateCancel(Order order, OrderCancelRequest request, boolean isBootstrap)
    {
        // Null tells the caller that the cancel is not rejected.
        return null;
    }

    @Override
    public boolean isTraderReplaceAllowed()
    {
        // Returns false without consulting any ValidationSettings.
        return false;
    }

    @Override
    public boolean isUserDataReplaceAllowed()
    {
        return false;
    }
}
