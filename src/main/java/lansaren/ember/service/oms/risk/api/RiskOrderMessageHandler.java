/*
 * Callbacks for new, cancel and replace requests and for order events. Each call carries the
 * tracked RiskOrder, and the observer may be null.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.OrderState;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Processes risk-relevant order requests.
 */
public interface RiskOrderMessageHandler {

    void                    onNewOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderNewRequest request, @Nullable RiskObserver observer);

    void                    onCancelOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderCancelRequest request, @Nullable RiskObserver observer);

    void                    onReplaceOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderReplaceRequest request, @Nullable RiskObserver observer);

    /**
     * previousState is the order's state before this event, so the handler can tell which
     * transition occurred.
     */
    void                    onOrderEvent(@Nonnull RiskOrder order, @Nonnull OrderEvent event, @Nonnull OrderState previousState, @Nullable RiskObserver observer);

 }
