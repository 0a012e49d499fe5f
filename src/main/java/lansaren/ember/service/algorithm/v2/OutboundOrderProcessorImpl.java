/*
 * Builds new, cancel and replace requests for this algorithm and passes them to the OMS taken from
 * the context, tracking each order in a cache keyed by correlation order id. The expected sequence
 * is a make*Request call, then the caller fills in the remaining fields, then submit, cancelOrder
 * or replaceOrder. These check leadership and record the request on the order before the OMS
 * receives it. On a follower, the on*Request methods repeat the same bookkeeping for replayed
 * requests without sending anything.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.Factory;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.v2.order.OrderEntryReq;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.valid.InvalidOrderException;

import java.util.function.BiPredicate;

/**
 * Orders an algorithm sends to the OMS. Only the leader sends: submit, cancel and replace refuse otherwise.
 * A follower registers the leader's requests when they are replayed to it (requests whose source is this algorithm).
 */
public class OutboundOrderProcessorImpl<O extends OutboundOrder> extends AbstractOrderProcessor<O>
    implements OutboundOrderProcessor<O>
{
    /**
     * Holds the active orders plus a bounded number of deactivated ones; deactivate moves an order
     * from the first group to the second.
     */
    private final SingleSourceOrdersCache<O> cache;

    public OutboundOrderProcessorImpl(AlgorithmContext context, OrdersCacheSettings cacheSettings,
                                      SecurityMetadataProvider smd, Factory<O> orderFactory,
                                      Factory<OrderEntryReq> entryReqFactory, TradingMessages tradingMessages) {
        super(context, cacheSettings, smd, orderFactory, entryReqFactory, tradingMessages);
        this.cache = new SingleSourceOrdersCache<>(cacheSettings.getInitialActiveOrdersCacheSize(),
            cacheSettings.getMaxInactiveOrdersCacheSize(), pool);
    }

    @Override
    public O find(CharSequence correlationOrderId) {
        return cache.get(correlationOrderId);
    }

    @Override
    protected O find(OrderEvent event) {
        // The lookup key is built by orderKey from the event's correlation order id and its order
        // id.
        return find(orderKey(event.getCorrelationOrderId(), event.getOrderId()));
    }

    @Override
    public <Cookie> boolean iterateActiveOrders(BiPredicate<O, Cookie> visitor, Cookie cookie) {
        // The cache stops at the first order the visitor accepts and returns true then; false
        // means no order was accepted, which includes the case where none are active.
        return cache.visitActive(visitor, cookie);
    }

    @Override
    protected void deactivate(O order) {
        cache.deactivate(order);
    }

    /* Requests: the caller fills in the rest */

    public MutableOrderNewRequest makeSubmitRequest() {
        MutableOrderNewRequest request = tradingMessages.getNewOrderRequest();
        request.setSourceId(context.getId());
        // Each make call takes a fresh value from the context's request sequence, so a request
        // that is built and then dropped still uses up a number.
        request.setOrderId(context.getRequestSequence().next());
        request.setTimestamp(context.getClock().time());
        return request;
    }

    public MutableOrderReplaceRequest makeReplaceRequest(O order) {
        OrderEntryReq working = order.getWorkingOrder();
        MutableOrderReplaceRequest request = tradingMessages.getReplaceOrderRequest();
        request.setSourceId(context.getId());
        request.setDestinationId(order.getDestinationId());
        request.setTimestamp(context.getClock().time());
        request.setOrderId(context.getRequestSequence().next());
        // The replace points at the order's last order id and carries the order's unchanged
        // correlation order id.
        request.setOriginalOrderId(order.getLastOrderId());
        request.setCorrelationOrderId(order.getCorrelationOrderId());
        request.setSymbol(order.getSymbol());
        request.setInstrumentType(order.getInstrumentType());
        request.setSide(order.getSide());
        request.setOrderType(order.getOrderType());
        // Time in force, quantity and limit price start from the working order, so the caller only
        // overwrites the values that change.
        request.setTimeInForce(working.getTimeInForce());
        request.setQuantity(working.getQuantity());
        request.setLimitPrice(working.getLimitPrice());
        return request;
    }

    public MutableOrderCancelRequest makeCancelRequest(O order, CharSequence reason) {
        MutableOrderCancelRequest request = tradingMessages.getCancelOrderRequest();
        request.setSourceId(context.getId());
        request.setDestinationId(order.getDestinationId());
        request.setTimestamp(context.getClock().time());
        // For a cancel, the sequence value becomes the request id, while the order id names the
        // working order being cancelled.
        request.setRequestId(context.getRequestSequence().next());
        request.setOrderId(order.getWorkingOrderId());
        request.setCorrelationOrderId(order.getCorrelationOrderId());
        request.setSymbol(order.getSymbol());
        request.setSide(order.getSide());
        request.setReason(reason);
        return request;
    }

    @Override
    public O submit(OrderNewRequest request) {
        checkLeader();
        // The order enters the cache before the OMS is called; a duplicate id throws here, and the
        // OMS never receives the request.
        O order = allocateOrder(request);
        context.getOMS().onNewOrderRequest(request);
        return order;
    }

    /** Registers the order of a new order request; refuses a correlation order id already known. */
    protected O allocateOrder(OrderNewRequest request) {
        O order = newOrder(request);
        // put hands back the order already known under the same correlation id, whether active or
        // still kept as inactive; the new order is then marked REJECTED and returned to the pool
        // before the exception is thrown.
        if (cache.put(order) != order) {
            order.setState(OrderState.REJECTED);
            order.release(pool);
            throw InvalidOrderException.DUPLICATE_ORDER_ID;
        }
        return order;
    }

    @Override
    public void cancelOrder(O order, OrderCancelRequest request) {
        checkLeader();
        // The request is copied into a pooled object and added to the order's history ahead of the
        // OMS call.
        order.add(pool.borrowCancelReq().copyFrom(request));
        context.getOMS().onCancelOrderRequest(request);
    }

    @Override
    public void replaceOrder(O order, OrderReplaceRequest request) {
        checkLeader();
        // The pooled entry request is filled from the request together with the order it replaces.
        order.add(pool.borrowOrderEntryReq().copyFrom(request, order));
        context.getOMS().onReplaceOrderRequest(request);
    }

    private void checkLeader() {
        // A call on a follower throws here, before the order or the OMS is touched.
        if (!isLeader())
            throw new IllegalStateException("Not the leader: order requests are sent by the leader");
    }

    /* The leader's own requests replayed to a follower */

    public void onNewOrderRequest(OrderNewRequest request) {
        try {
            // A leader already registered the order in submit, so only followers allocate here; a
            // duplicate id or any other RuntimeException goes to onError instead of to the caller.
            if (!isLeader())
                allocateOrder(request);
        } catch (RuntimeException e) {
            onError(e);
        }
    }

    public void onCancelOrderRequest(OrderCancelRequest request) {
        // Leaders skip the lookup, and on a follower an unknown order turns the request into a
        // no-op.
        O order = isLeader() ? null : find(orderKey(request.getCorrelationOrderId(), request.getOrderId()));
        if (order != null)
            order.add(pool.borrowCancelReq().copyFrom(request));
    }

    public void onReplaceOrderRequest(OrderReplaceRequest request) {
        // A replace is found through its original order id, the id under which the version being
        // replaced was sent.
        O order = isLeader() ? null : find(orderKey(request.getCorrelationOrderId(), request.getOriginalOrderId()));
        if (order != null)
            order.add(pool.borrowOrderEntryReq().copyFrom(request, order));
    }

    /** Status requests leave the orders as they are. */
    public void onOrderStatusRequest(OrderStatusRequest request) {
    }
}
