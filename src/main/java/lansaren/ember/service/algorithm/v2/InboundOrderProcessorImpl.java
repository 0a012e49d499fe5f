/*
 * Keeps the orders that other services send to an algorithm in a cache keyed by source id and
 * correlation order id, and routes new, cancel, replace and status requests through it to the
 * subclass handlers. Each request method finds or registers the order and records the request on
 * it before calling the handler. Any Throwable undoes that record, lets the leader send a reject
 * built from the request's own fields, and then reaches onError. The send* methods apply each
 * event to the order through the base class on every node, but only the leader fills it from the
 * order and forwards it to the OMS.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.Factory;
import lansaren.dfp.Decimal;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRejectEvent;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderPendingCancelEvent;
import lansaren.ember.message.trade.MutableOrderRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRejectEvent;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.v2.order.InboundOrder;
import lansaren.ember.service.algorithm.v2.order.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.valid.InvalidOrderException;

import java.util.function.BiPredicate;

/**
 * Orders that other services send to an algorithm. Requests are registered here and handed to the handle* methods;
 * a request that fails (unknown order, duplicate order id, or the handler's exception) is answered with a reject.
 * Events about these orders go back to their source through the OMS, from the leader only.
 */
public abstract class InboundOrderProcessorImpl<O extends InboundOrder> extends AbstractOrderProcessor<O>
    implements InboundOrderProcessor<O>
{
    /**
     * Holds every inbound order of this processor; find, iterateActiveOrders and deactivate all go
     * through it.
     */
    private final InboundOrdersCache<O> cache;

    public InboundOrderProcessorImpl(AlgorithmContext context, OrdersCacheSettings cacheSettings,
                                     SecurityMetadataProvider smd, Factory<O> orderFactory,
                                     Factory<OrderEntryReq> entryReqFactory, TradingMessages tradingMessages) {
        super(context, cacheSettings, smd, orderFactory, entryReqFactory, tradingMessages);
        // pool is the base class's field, so the cache can only be built after super has run;
        // orders it releases return to that same pool.
        this.cache = new InboundOrdersCacheImpl<>(pool, cacheSettings);
    }

    /**
     * Runs after the order is in the cache; an exception thrown here reaches onNewOrderRequest's
     * catch, which rejects the order (if still active) and the request.
     */
    protected abstract void handleNewOrderRequest(OrderNewRequest request, O order);

    /**
     * Runs after the cancel request has been attached to the order; throwing removes that pending
     * request again and answers with a cancel reject.
     */
    protected abstract void handleCancelOrderRequest(OrderCancelRequest request, O order);

    /**
     * Runs after the replace entry has been added to the order; throwing calls
     * onReplaceRequestReject with the replace's new order id and answers with a replace reject.
     */
    protected abstract void handleReplaceOrderRequest(OrderReplaceRequest request, O order);

    @Override
    public O find(long sourceId, CharSequence correlationOrderId) {
        // The same correlation order id under two source ids names two different orders.
        return cache.get(sourceId, correlationOrderId);
    }

    /** Followers mirror the events the leader reported on these orders; the leader applied them when it sent them. */
    @Override
    protected O find(OrderEvent event) {
        // The key is built the same way the request methods build it, and the event's destination
        // id is the order's source id, so an event finds the order it reports on.
        CharSequence orderId = orderKey(event.getCorrelationOrderId(), event.getOrderId());
        return isLeader() ? null : find(event.getDestinationId(), orderId);
    }

    @Override
    public <Cookie> boolean iterateActiveOrders(BiPredicate<O, Cookie> visitor, Cookie cookie) {
        return cache.visitActive(visitor, cookie);
    }

    @Override
    protected void deactivate(O order) {
        cache.deactivate(order);
    }

    private OrderMessageHandler oms() {
        return context.getOMS();
    }

    /* Requests */

    public void onNewOrderRequest(OrderNewRequest request) {
        // Stays null until the put has succeeded, so the catch never rejects an order that was
        // already registered under the same id.
        O order = null;
        try {
            O created = newOrder(request);
            // Another instance back from put means the id is taken; the new object was never
            // stored, so it is marked rejected and returned to the pool before the throw.
            if (cache.put(created) != created) {
                created.setState(OrderState.REJECTED);
                created.release(pool);
                throw InvalidOrderException.DUPLICATE_ORDER_ID;
            }
            order = created;
            handleNewOrderRequest(request, order);
        } catch (Throwable e) {
            // Only an order still active is rejected; a handler that already finished the order
            // before throwing leaves it as it is.
            if (order != null && order.isActive())
                onOrderReject(order, null);
            // The reject is built from the request alone, because after a duplicate id or a failed
            // newOrder there is no order to fill it from.
            if (isLeader()) {
                MutableOrderRejectEvent event = tradingMessages.getOrderRejectEvent();
                event.setSourceId(context.getId());
                event.setDestinationId(request.getSourceId());
                event.setTimestamp(context.getClock().time());
                event.setEventId(tradingMessages.generateEventId());
                event.setOrderId(request.getOrderId());
                event.setSymbol(request.getSymbol());
                event.setSide(request.getSide());
                event.setQuantity(request.getQuantity());
                event.setOrderStatus(OrderStatus.REJECTED);
                event.setReason(e.getMessage());
                oms().onOrderRejectEvent(event);
            }
            // Runs on every node, leader or not, after any reject has been sent.
            onError(e);
        }
    }

    public void onCancelOrderRequest(OrderCancelRequest request) {
        // Looked up before the try so that the catch can still reach the order to undo the
        // attached request.
        O order = find(request.getSourceId(), orderKey(request.getCorrelationOrderId(), request.getOrderId()));
        try {
            if (order == null)
                throw InvalidOrderException.UNKNOWN_ORDER_ID;
            // The request is copied into a pooled object, since the incoming message is not kept;
            // the handler then sees it among the order's pending cancels.
            order.add(pool.borrowCancelReq().copyFrom(request));
            handleCancelOrderRequest(request, order);
        } catch (Throwable e) {
            // Removes by request id, which undoes the add above; with an unknown order there is
            // nothing to undo.
            if (order != null)
                order.removePendingCancelRequest(request.getRequestId(), pool);
            if (isLeader()) {
                MutableOrderCancelRejectEvent event = tradingMessages.getOrderCancelRejectEvent();
                event.setSourceId(context.getId());
                event.setDestinationId(request.getSourceId());
                event.setTimestamp(context.getClock().time());
                event.setEventId(tradingMessages.generateEventId());
                event.setOrderId(request.getOrderId());
                event.setRequestId(request.getRequestId());
                event.setReason(e.getMessage());
                oms().onOrderCancelRejectEvent(event);
            }
            onError(e);
        }
    }

    public void onReplaceOrderRequest(OrderReplaceRequest request) {
        // A replace finds its order by the original order id; the request's own order id names the
        // new entry.
        O order = find(request.getSourceId(), orderKey(request.getCorrelationOrderId(), request.getOriginalOrderId()));
        try {
            if (order == null)
                throw InvalidOrderException.UNKNOWN_ORDER_ID;
            // The entry is copied with a link to the order and added before the handler runs.
            order.add(pool.borrowOrderEntryReq().copyFrom(request, order));
            handleReplaceOrderRequest(request, order);
        } catch (Throwable e) {
            if (order != null)
                order.onReplaceRequestReject(request.getOrderId(), pool);
            if (isLeader()) {
                MutableOrderReplaceRejectEvent event = tradingMessages.getOrderReplaceRejectEvent();
                event.setSourceId(context.getId());
                event.setDestinationId(request.getSourceId());
                event.setTimestamp(context.getClock().time());
                event.setEventId(tradingMessages.generateEventId());
                event.setOrderId(request.getOrderId());
                event.setOriginalOrderId(request.getOriginalOrderId());
                event.setReason(e.getMessage());
                oms().onOrderReplaceRejectEvent(event);
            }
            onError(e);
        }
    }

    /** The leader answers with the status of a known order. */
    public void onOrderStatusRequest(OrderStatusRequest request) {
        // A follower, or an unknown order, gets no answer at all; no reject is sent for a status
        // request.
        O order = find(request.getSourceId(), orderKey(request.getCorrelationOrderId(), request.getOrderId()));
        if (order != null && isLeader())
            oms().onOrderStatusEvent(fill(tradingMessages.getOrderStatusEvent(), order, order.getSourceId()));
    }

    /* Events this algorithm reports on its inbound orders */

    public void sendNewEvent(O order) {
        MutableOrderNewEvent event = tradingMessages.getOrderNewEvent();
        // State is applied before the leader check, so followers keep the same order state as the
        // leader.
        onOrderNew(order, event);
        // fill addresses the event to the order's source id, the one copied from its new request.
        if (isLeader())
            oms().onOrderNewEvent(fill(event, order, order.getSourceId()));
    }

    public void sendTradeEvent(O order, @Decimal long quantity, @Decimal long price) {
        MutableOrderTradeReportEvent event = tradingMessages.getTradeReportEvent();
        // Quantity and price go on the event before onTradeReport, so the base class sees the
        // trade it applies.
        event.setTradeQuantity(quantity);
        event.setTradePrice(price);
        onTradeReport(order, event);
        if (isLeader())
            oms().onOrderTradeReportEvent(fill(event, order, order.getSourceId()));
    }

    public void sendPendingCancelEvent(O order, CharSequence reason, CharSequence cancelRequestId) {
        MutableOrderPendingCancelEvent event = tradingMessages.getOrderPendingCancelEvent();
        // Reason and cancel request id are set before onOrderPendingCancel, which receives the
        // event.
        event.setReason(reason);
        event.setRequestId(cancelRequestId);
        onOrderPendingCancel(order, event);
        if (isLeader())
            oms().onOrderPendingCancelEvent(fill(event, order, order.getSourceId()));
    }

    public void sendCancelEvent(O order, CharSequence reason, CharSequence cancelRequestId) {
        MutableOrderCancelEvent event = tradingMessages.getOrderCancelEvent();
        // Reason and request id tie the cancel to the request that asked for it; they are set
        // before onOrderCancel sees the event.
        event.setReason(reason);
        event.setRequestId(cancelRequestId);
        onOrderCancel(order, event);
        if (isLeader())
            oms().onOrderCancelEvent(fill(event, order, order.getSourceId()));
    }
}
