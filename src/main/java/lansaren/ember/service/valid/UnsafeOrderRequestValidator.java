/*
 * Checks order requests against ValidationSettings and the order's current state. Submit and
 * replace problems are thrown as exceptions, while cancel problems are returned so the caller
 * decides what to do with them. Some doubtful but allowed cases, such as a repeated cancel or a
 * cancel of a final order, only log a warning, and those warnings are discarded when isBootstrap
 * is set. The two replace-permission queries pass straight through to the settings.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.op.RequestRejectException;
import lansaren.gflog.Log;
import lansaren.gflog.LogEntry;
import lansaren.gflog.LogFactory;
import lansaren.gflog.NoOpLog;

public class UnsafeOrderRequestValidator implements OrderRequestValidator
{
    private static final Log LOG = LogFactory.getLog(OrderRequestValidator.class);

    protected final ValidationSettings settings;

    public UnsafeOrderRequestValidator(ValidationSettings settings)
    {
        this.settings = settings;
    }

    /**
     * With isBootstrap set, returns a no-op entry, so the text appended and committed by callers
     * goes nowhere; otherwise it returns a real warning entry.
     */
    protected LogEntry warn(boolean isBootstrap) {
        if (isBootstrap) {
            return NoOpLog.INSTANCE.warn();
        }
        return LOG.warn();
    }

    @Override
    public void validateSubmit(Order order, OrderNewRequest request, boolean isBootstrap, EpochClock clock)
    {
        // A source id of Long.MIN_VALUE is taken as no source given.
        if (request.getSourceId() == Long.MIN_VALUE) {
            throw InvalidOrderException.MISSING_SOURCE;
        }
    }

    @Override
    public RequestRejectException validateCancel(Order order, OrderCancelRequest request, boolean isBootstrap)
    {
        // A repeated cancel is not rejected; it is only logged, and the request still goes
        // through.
        if (!order.isFirstActiveCancelRequest(request.getRequestId())) {
            warn(isBootstrap)
                .append("Order #").append(request.getOrderId())
                .append(" is already pending cancellation. Will send cancel again.")
                .commit();
        }

        final OrderState state = order.getState();
        // An unacknowledged order is refused only with fast cancel off. A final order is refused
        // only with cancels of final orders off, otherwise it is logged and accepted. With
        // makeWithDefault both flags are true, so both cases pass.
        if (!settings.isAllowFastCancel() && state == OrderState.UNACKNOWLEDGED)
            return InvalidOrderStateException.CANT_CANCEL_UNACKNOWLEDGED_ORDER;

        if (order.isFinal()) {
            if (!settings.isAllowCancelOfFinalOrders())
                return InvalidOrderStateException.CANT_CANCEL_FINAL_ORDER;

            warn(isBootstrap)
                .append("Attempt to cancel order #").append(request.getOrderId())
                .append(" in final state: ").append(state.name()).append(". Will send cancel request anyway.").commit();
        }

        return null;
    }

    @Override
    public void validateModify(Order order, OrderReplaceRequest request, boolean isBootstrap, EpochClock clock)
    {
        // Pending cancel is checked before final state, so an order that is both reports the
        // pending-cancel error.
        if (order.isCancelPending())
            throw InvalidOrderStateException.CANT_REPLACE_ORDER_THAT_PENDING_CANCELLATION;

        if (order.isFinal())
            throw InvalidOrderStateException.CANT_REPLACE_FINAL_ORDER;

        OrderEntryReq last = order.getLastOrder();
        // Only evaluated with assertions enabled: the request must target the order's latest
        // entry.
        assert CharSequenceUtil.equals(last.getOrderId(), request.getOrderId());

        // With fast replace off (the default), a replace waits until the order and any earlier
        // replace are acknowledged. The predecessor test compares references, so it passes only
        // when the latest entry's previous is the working entry object itself.
        if (!settings.isAllowFastReplace()) {
            if (order.getState() == OrderState.UNACKNOWLEDGED)
                throw InvalidOrderStateException.CANT_MODIFY_UNACKNOWLEDGED_ORDER;

            // a previous replace has not been acknowledged yet
            if (last.getPrevious() != order.getWorkingOrder()) {
                throw InvalidOrderStateException.CANT_MODIFY_UNACKNOWLEDGED_ORDER;
            }
        }

        // The source check comes last, so a state error is reported ahead of a missing source.
        if (request.getSourceId() == Long.MIN_VALUE) {
            throw InvalidOrderException.MISSING_SOURCE;
        }
    }

    @Override
    public boolean isTraderReplaceAllowed()
    {
        return settings.isTraderReplaceAllowed();
    }

    @Override
    public boolean isUserDataReplaceAllowed()
    {
        return settings.isUserDataReplaceAllowed();
    }

    public ValidationSettings getSettings() {
        return settings;
    }
}
