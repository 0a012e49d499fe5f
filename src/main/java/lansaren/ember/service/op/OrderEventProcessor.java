/*
 * Declares the order book contract for orders of type T: it looks up an order by source and order
 * id, walks active or all orders, turns new, cancel, replace and status requests into order
 * changes, and applies each kind of execution event to a target order. The iteration methods pass
 * the caller's cookie to the visitor along with each order, so context reaches a visitor without a
 * capturing lambda. They can be limited to one source id.
 */
package lansaren.ember.service.op;

import lansaren.anvil.service.NodeEventHandler;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.service.data.Order;

import java.util.function.BiPredicate;

import javax.annotation.Nullable;

public interface OrderEventProcessor<T extends Order> extends NodeEventHandler {
    /**
     * Callers must check for null before use, since the lookup is marked nullable.
     */
    @Nullable
    T find(@Alphanumeric long sourceId, CharSequence orderId);

    <Cookie> boolean iterateActiveOrders(BiPredicate<T, Cookie> visitor, Cookie cookie);

    <Cookie> boolean iterateActiveOrders(@Alphanumeric long sourceId, BiPredicate<T, Cookie> visitor, Cookie cookie);

    <Cookie> boolean _iterateAllOrders(BiPredicate<T, Cookie> visitor, Cookie cookie);

    <Cookie> boolean _iterateAllOrders(@Alphanumeric long sourceId, BiPredicate<T, Cookie> visitor, Cookie cookie);

    /**
     * Takes a new-order request and hands back the order object of type T that it produced.
     */
    T placeOrder(OrderNewRequest req);

    /**
     * A rejection comes back as a RequestRejectException value rather than through a catch block.
     * The caller decides what to do with it.
     */
    RequestRejectException cancelOrder(T target, OrderCancelRequest req);

    void replaceOrder(T target, OrderReplaceRequest req);

    /**
     * The order may be null, so the status answer has to be built without one. The result is
     * written into the caller-supplied mutable event, not returned.
     */
    void orderStatus(OrderStatusRequest request, @Nullable T order, MutableOrderStatusEvent outEvent);

    /**
     * Each event callback receives the order the event targets together with the event. Each
     * returns a boolean to its caller.
     */
    boolean onOrderPendingNew(T target, OrderPendingNewEvent ev);

    boolean onOrderNew(T target, OrderNewEvent ev);

    boolean onOrderReject(T target, OrderRejectEvent ev);

    boolean onOrderPendingCancel(T target, OrderPendingCancelEvent ev);

    boolean onOrderCancel(T target, OrderCancelEvent ev);

    boolean onOrderCancelReject(T target, OrderCancelRejectEvent ev);

    boolean onOrderPendingReplace(T target, OrderPendingReplaceEvent ev);

    boolean onOrderReplace(T target, OrderReplaceEvent ev);

    boolean onOrderReplaceReject(T target, OrderReplaceRejectEvent ev);

    boolean onTradeReport(T target, OrderTradeReportEvent ev);

    boolean onTradeCancel(T target, OrderTradeCancelEvent ev);

    boolean onTradeCorrect(T target, OrderTradeCorrectEvent ev);
}
