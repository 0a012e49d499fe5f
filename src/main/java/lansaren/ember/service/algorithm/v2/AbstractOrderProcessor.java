/*
 * Tracks the state of orders from order events for algorithm processors, using a pool of reusable
 * orders and requests. Each public on...Event method looks the order up through the subclass's
 * find and applies the event through the matching per-order method; events for unknown orders are
 * only logged at debug level. State changes check the current state first, so a late or repeated
 * event does not move a final order. Executed totals come from trade reports and restatements, and
 * an order reaching a final state is cleaned up and handed to the subclass's deactivate.
 * Subclasses build orders with newOrder and outgoing events with fill.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.util.Factory;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.MutableOrderEvent;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.v2.order.Order;
import lansaren.ember.service.algorithm.v2.order.OrderEntryReq;
import lansaren.ember.service.algorithm.v2.order.OrdersPoolImpl;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.function.Consumer;

import javax.annotation.Nullable;

/**
 * What the inbound and outbound order processors share: the order pool, the node role, and the order state kept
 * from order events. The processors send only while this node is the leader; followers keep the same state.
 */
abstract class AbstractOrderProcessor<O extends Order> implements OrderEventProcessor<O> {

    protected static final Log LOG = LogFactory.getLog(AbstractOrderProcessor.class);

    protected final AlgorithmContext context;
    protected final SecurityMetadataProvider smd;
    /**
     * Sized by the order cache capacity from the settings. Orders, entry requests and cancel
     * requests are borrowed from it, and it is handed to an order whenever that order drops
     * pending requests.
     */
    protected final OrdersPoolImpl<O> pool;
    protected final TradingMessages tradingMessages;
    /**
     * BOOTSTRAP until the first node status event; isLeader is true only while the latest event
     * said LEADER.
     */
    private NodeStatus nodeStatus = NodeStatus.BOOTSTRAP;
    /**
     * Optional; onError drops the throwable while none is set.
     */
    private Consumer<Throwable> exceptionListener;

    AbstractOrderProcessor(AlgorithmContext context, OrdersCacheSettings cacheSettings, SecurityMetadataProvider smd,
                           Factory<O> orderFactory, Factory<OrderEntryReq> entryReqFactory,
                           TradingMessages tradingMessages) {
        this.context = context;
        this.smd = smd;
        this.pool = new OrdersPoolImpl<>(cacheSettings.getOrderCacheCapacity(), orderFactory, entryReqFactory);
        this.tradingMessages = tradingMessages;
    }

    /** Finds the order an event is about, null when unknown. */
    @Nullable
    protected abstract O find(OrderEvent event);

    /** Moves a final order to the deactivated ones of its cache. */
    protected abstract void deactivate(O order);

    public void setExceptionListener(Consumer<Throwable> exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        nodeStatus = event.getNodeStatus();
    }

    public boolean isLeader() {
        return nodeStatus == NodeStatus.LEADER;
    }

    protected void onError(Throwable e) {
        if (exceptionListener != null)
            exceptionListener.accept(e);
    }

    @Nullable
    static CharSequence orderKey(@Nullable CharSequence correlationOrderId, CharSequence orderId) {
        return correlationOrderId != null ? correlationOrderId : orderId;
    }

    /** Borrows an order for a new order request, unacknowledged; the caller registers it. */
    protected O newOrder(OrderNewRequest request) {
        // The order and its first entry request both come from the pool; the entry request is
        // copied from the same request and added to the order.
        O order = pool.borrowOrder();
        order.copyFrom(request);
        order.add(pool.borrowOrderEntryReq().copyFrom(request, order));
        order.setState(OrderState.UNACKNOWLEDGED);
        // The instrument is looked up in the security metadata by the request's symbol.
        order.setInstrument(smd.get(request.getSymbol()));
        order.setCurrency(request.getCurrency());
        // Submission time comes from the context clock, the same clock fill uses for event
        // timestamps.
        order.setSubmissionTime(context.getClock().time());
        return order;
    }

    /**
     * Fills the common fields of an outgoing event and returns the same event for chaining. Order
     * id, time in force, quantity and limit price come from the working entry request, while
     * symbol, side, type, status and the execution totals come from the order itself.
     */
    protected <E extends MutableOrderEvent> E fill(E event, O order, long destinationId) {
        OrderEntryReq working = order.getWorkingOrder();
        event.setSourceId(context.getId());
        event.setDestinationId(destinationId);
        event.setTimestamp(context.getClock().time());
        // Each call takes a fresh event id.
        event.setEventId(tradingMessages.generateEventId());
        event.setOrderId(working.getOrderId());
        event.setCorrelationOrderId(order.getCorrelationOrderId());
        event.setSymbol(order.getSymbol());
        event.setInstrumentType(order.getInstrumentType());
        event.setSide(order.getSide());
        event.setOrderType(order.getOrderType());
        event.setTimeInForce(working.getTimeInForce());
        event.setQuantity(working.getQuantity());
        event.setLimitPrice(working.getLimitPrice());
        event.setOrderStatus(order.getFixOrderStatus());
        event.setCumulativeQuantity(order.getTotalExecutedQuantity());
        event.setAveragePrice(order.getAvgExecutedPrice());
        event.setRemainingQuantity(order.getRemainingQuantity());
        return event;
    }

    /**
     * Sets the final state, drops any pending cancel and replace requests, and runs the order's
     * own deactivation. Only then does it hand the order to deactivate, so the subclass receives
     * an order with no pending requests.
     */
    private void finish(O order, OrderState state) {
        order.setState(state);
        order.clearCancelPending(pool);
        order.clearReplacePending(pool);
        order.onDeactivate();
        deactivate(order);
    }

    /* Order state from events */

    @Override
    public void onOrderPendingNew(O order, OrderPendingNewEvent event) {
        // Only an unacknowledged order moves on; a pending-new event for an order that is already
        // open or filled changes nothing.
        if (order.getState() == OrderState.UNACKNOWLEDGED)
            order.setState(OrderState.ACKNOWLEDGED);
    }

    @Override
    public void onOrderNew(O order, OrderNewEvent event) {
        // Both UNACKNOWLEDGED and ACKNOWLEDGED go to OPEN, so a new event that arrives without a
        // pending-new first still opens the order.
        if (order.getState() == OrderState.UNACKNOWLEDGED || order.getState() == OrderState.ACKNOWLEDGED)
            order.setState(OrderState.OPEN);
    }

    @Override
    public void onOrderReject(O order, OrderRejectEvent event) {
        // A reject for an order that is no longer active is ignored, so a repeated reject does not
        // finish it twice.
        if (order.isActive())
            finish(order, OrderState.REJECTED);
    }

    @Override
    public void onOrderPendingCancel(O order, OrderPendingCancelEvent event) {
        // Records at most one pending cancel: while one is pending, further pending-cancel events
        // add nothing.
        if (order.isActive() && !order.isCancelPending())
            order.add(pool.borrowCancelReq().copyFrom(event));
    }

    @Override
    public void onOrderCancel(O order, OrderCancelEvent event) {
        if (order.isActive())
            finish(order, OrderState.CANCELLED);
    }

    @Override
    public void onOrderCancelReject(O order, OrderCancelRejectEvent event) {
        // Drops the pending cancel whose request id matches the event; the order's state is left
        // as it was.
        order.removePendingCancelRequest(event.getRequestId(), pool);
    }

    @Override
    public void onOrderPendingReplace(O order, OrderPendingReplaceEvent event) {
    }

    @Override
    public void onOrderReplace(O order, OrderReplaceEvent event) {
        // Both replace outcomes are matched by the event's order id.
        order.onReplaceRequestAccept(event.getOrderId(), pool);
    }

    @Override
    public void onOrderReplaceReject(O order, OrderReplaceRejectEvent event) {
        order.onReplaceRequestReject(event.getOrderId(), pool);
    }

    @Override
    public void onTradeReport(O order, OrderTradeReportEvent event) {
        // Adds the fill to the totals, combined through Decimal64Utils: executed 100 worth 1000,
        // plus a trade of 50 at 12, gives 150 worth 1600.
        order.setTotalExecutedQuantity(Decimal64Utils.add(order.getTotalExecutedQuantity(), event.getTradeQuantity()));
        order.setTotalExecutedValue(Decimal64Utils.add(order.getTotalExecutedValue(),
            Decimal64Utils.multiply(event.getTradePrice(), event.getTradeQuantity())));
        onExecution(order);
    }

    @Override
    public void onTradeCancel(O order, OrderTradeCancelEvent event) {
        restate(order, event);
    }

    @Override
    public void onTradeCorrect(O order, OrderTradeCorrectEvent event) {
        restate(order, event);
    }

    @Override
    public void onOrderRestate(O order, OrderRestateEvent event) {
        restate(order, event);
    }

    private void restate(O order, OrderEvent event) {
        // Replaces the totals rather than adding to them: cumulative 200 at average 11 gives
        // executed 200 worth 2200. The totals change even for an inactive order; only its state is
        // then left alone.
        order.setTotalExecutedQuantity(event.getCumulativeQuantity());
        order.setTotalExecutedValue(Decimal64Utils.multiply(event.getAveragePrice(), event.getCumulativeQuantity()));
        onExecution(order);
    }

    private void onExecution(O order) {
        // Final orders keep their state.
        if (!order.isActive())
            return;
        // A positive remaining quantity keeps the order open, as partially filled once anything
        // has executed; a zero or negative remaining quantity finishes it as COMPLETELY_FILLED.
        if (Decimal64Utils.isPositive(order.getRemainingQuantity()))
            order.setState(Decimal64Utils.isPositive(order.getTotalExecutedQuantity()) ?
                OrderState.OPEN_PARTIALLY_FILLED : OrderState.OPEN);
        else
            finish(order, OrderState.COMPLETELY_FILLED);
    }

    /** Hooks after a cancel or a cancel reject of an order of this processor. */
    protected void handleOrderCancelEvent(O order, OrderCancelEvent event) {
    }

    protected void handleOrderCancelRejectEvent(O order, OrderCancelRejectEvent event) {
    }

    /* Order events: each is applied to the order it is about; the others are dropped */

    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        // Every event follows the same pattern: find the order, then apply the event, or log it
        // when no order matches.
        O order = find(event);
        if (order != null) onOrderPendingNew(order, event); else unknown(event);
    }

    public void onOrderNewEvent(OrderNewEvent event) {
        O order = find(event);
        if (order != null) onOrderNew(order, event); else unknown(event);
    }

    public void onOrderRejectEvent(OrderRejectEvent event) {
        O order = find(event);
        if (order != null) onOrderReject(order, event); else unknown(event);
    }

    public void onOrderPendingCancelEvent(OrderPendingCancelEvent event) {
        O order = find(event);
        if (order != null) onOrderPendingCancel(order, event); else unknown(event);
    }

    public void onOrderCancelEvent(OrderCancelEvent event) {
        O order = find(event);
        if (order == null) {
            unknown(event);
        } else {
            // The state is applied first, so the hook sees the order already finished as CANCELLED
            // if it was active.
            onOrderCancel(order, event);
            handleOrderCancelEvent(order, event);
        }
    }

    public void onOrderCancelRejectEvent(OrderCancelRejectEvent event) {
        O order = find(event);
        if (order == null) {
            unknown(event);
        } else {
            // The pending cancel is removed before the hook runs.
            onOrderCancelReject(order, event);
            handleOrderCancelRejectEvent(order, event);
        }
    }

    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent event) {
        O order = find(event);
        if (order != null) onOrderPendingReplace(order, event); else unknown(event);
    }

    public void onOrderReplaceEvent(OrderReplaceEvent event) {
        O order = find(event);
        if (order != null) onOrderReplace(order, event); else unknown(event);
    }

    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent event) {
        O order = find(event);
        if (order != null) onOrderReplaceReject(order, event); else unknown(event);
    }

    public void onOrderTradeReportEvent(OrderTradeReportEvent event) {
        O order = find(event);
        if (order != null) onTradeReport(order, event); else unknown(event);
    }

    public void onOrderTradeCancelEvent(OrderTradeCancelEvent event) {
        O order = find(event);
        if (order != null) onTradeCancel(order, event); else unknown(event);
    }

    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent event) {
        O order = find(event);
        if (order != null) onTradeCorrect(order, event); else unknown(event);
    }

    public void onOrderRestateEvent(OrderRestateEvent event) {
        O order = find(event);
        if (order != null) onOrderRestate(order, event); else unknown(event);
    }

    /** A status event brings the executed quantity of a known order up to date. */
    public void onOrderStatusEvent(OrderStatusEvent event) {
        O order = find(event);
        // Goes straight to restate, so there is no separate per-order method to override for
        // status events.
        if (order != null) restate(order, event); else unknown(event);
    }

    private void unknown(OrderEvent event) {
        // Only a debug log with the event's class name and order id; the event has no other
        // effect.
        LOG.debug("Ignoring %s of order %s").with(event.getClass().getSimpleName()).with(event.getOrderId());
    }
}
