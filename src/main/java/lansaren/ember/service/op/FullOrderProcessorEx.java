/*
 * Abstract order processor that keeps FullOrderProcessor behaviour but reinterprets one kind of
 * cancel reject. Its three constructors pass their arguments straight to the base class. When a
 * cancel reject with reject code 11 arrives for an order that stays active, it builds a cancel
 * event and runs it through onOrderCancel, so subclasses see a cancel rather than a reject.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCache;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.valid.OrderRequestValidator;

public abstract class FullOrderProcessorEx<T extends Order> extends FullOrderProcessor<T>
{
    public FullOrderProcessorEx(Factory<T> orderFactory, OrdersCacheSettings cacheSettings, OrderRequestValidator validator,
                                EpochClock clock, SecurityMetadataProvider smp, TradingMessages tradingMessages)
    {
        super(orderFactory, cacheSettings, validator, clock, smp, tradingMessages);
    }

    public FullOrderProcessorEx(Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory, OrdersCacheSettings cacheSettings,
            OrderRequestValidator validator, EpochClock clock, SecurityMetadataProvider smp, TradingMessages tradingMessages)
    {
        super(orderFactory, entryReqFactory, cacheSettings, validator, clock, smp, tradingMessages);
    }

    public FullOrderProcessorEx(OrdersCache<T> cache, OrderRequestValidator validator, EpochClock clock,
            SecurityMetadataProvider smp, TradingMessages tradingMessages)
    {
        super(cache, validator, clock, smp, tradingMessages);
    }

    @Override
    public boolean onOrderCancelReject(final T order, final OrderCancelRejectEvent e) {
        // Captured before the base call, which may change the order's state while applying the
        // reject.
        OrderState prevState = order.getState();
        if (super.onOrderCancelReject(order, e)) {
            // All four checks must hold: active before and after, code 11, and not UNACKNOWLEDGED,
            // so an order still awaiting acknowledgement is never cancelled this way.
            if (prevState.isActive() && e.getLansarenRejectCode() == 11 && order.isActive() && order.getState() != OrderState.UNACKNOWLEDGED) {
                // the venue no longer knows this order: treat it as cancelled
                MutableOrderCancelEvent e1 = tradingMessages.enrichAsCancelEvent(e, order, order.getSourceId());
                e1.setReason("CancelReject detected unknown order");
                // Dispatches to the subclass override of onOrderCancel; returning false afterwards
                // keeps callers from also forwarding the reject.
                onOrderCancel(order, e1);
                return false;
            }
            return true;
        }

        return false;
    }
}
