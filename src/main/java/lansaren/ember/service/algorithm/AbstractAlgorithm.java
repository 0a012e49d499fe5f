/*
 * Runs an algorithm as two order processors of one inner type: parentOrders for orders other
 * services send in, and childOrders for orders the algorithm places. Incoming requests go to
 * parentOrders, whose overridden hooks pass new, cancel and replace requests to the subclass and
 * answer status requests directly. The subclass builds and places children with makeChildRequest
 * and submit, cancels them with cancel, and reports on parents through sendNewEvent,
 * sendTradeEvent and sendCancelEvent. Each order event goes by its destination id to one
 * processor. After a child event, afterChildEvent updates the parent's active children, calls
 * handleChildEvent and may complete a pending parent cancel. Both processors and all outgoing
 * messages share one TradingMessages.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.util.Factory;
import lansaren.dfp.Decimal;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEvent;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.op.FullOrderProcessor;

import java.util.List;

/**
 * Version 1 base of algorithms that work parent orders, sent to the algorithm by other services, through child
 * orders that the algorithm sends to the OMS. Both are kept by OMS order processors: parents under their source,
 * children under this algorithm's id (the events about children come back with it as destination). A child that
 * becomes final leaves its parent's active children. Requests and events go out from the leader only.
 */
public abstract class AbstractAlgorithm<Parent extends AlgoOrder, Instrument extends InstrumentData>
    extends AbstractAlgorithmBase<Instrument>
{
    /**
     * Supplies the request and event objects filled in below and the event ids used in prepare. As
     * a field initialiser it runs before the constructor body, so both Orders processors receive
     * it non-null.
     */
    protected final TradingMessages tradingMessages = new TradingMessages(1);
    /**
     * Parent processor; isLeader reads its leadership state, and onNodeStatusEvent feeds it the
     * same node status events as childOrders.
     */
    protected final FullOrderProcessor<Parent> parentOrders;
    /**
     * Its request hooks are the empty ones of Orders, so no child request ever reaches this
     * class's handle methods.
     */
    protected final FullOrderProcessor<ChildOrder<Parent>> childOrders;

    public AbstractAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context);
        // An anonymous Orders subclass, so that parent requests come back to this class: new,
        // cancel and replace go to the overridable methods below.
        this.parentOrders = new Orders<Parent>(createParentOrderFactory(), cacheSettings) {
            @Override
            protected void handleNewOrderRequest(OrderNewRequest request, Parent order) {
                AbstractAlgorithm.this.handleNewOrderRequest(request, order);
            }

            @Override
            protected void handleCancelOrderRequest(OrderCancelRequest request, Parent order) {
                AbstractAlgorithm.this.handleCancelOrderRequest(request, order);
            }

            @Override
            protected void handleReplaceOrderRequest(OrderReplaceRequest request, Parent order) {
                AbstractAlgorithm.this.handleReplaceOrderRequest(request, order);
            }

            @Override
            protected void handleOrderStatusRequest(Parent order, OrderStatusRequest request) {
                // Answers only for a known parent and only on the leader; an unknown order or a
                // follower node sends nothing.
                if (order != null && isLeader()) {
                    MutableOrderStatusEvent event = tradingMessages.getOrderStatusEvent();
                    orderStatus(request, order, event);
                    getOMS().onOrderStatusEvent(event);
                }
            }
        };
        this.childOrders = new Orders<>(createChildOrderFactory(), cacheSettings);
        // Both processors report exceptions to handleException, which only logs them with the
        // algorithm id.
        parentOrders.setExceptionListener(this::handleException);
        childOrders.setExceptionListener(this::handleException);
    }

    /**
     * Called from the constructor, before a subclass's own field initialisers have run, so an
     * implementation sees those fields at their default values.
     */
    protected abstract Factory<Parent> createParentOrderFactory();

    /**
     * Overridable and, like the parent factory, called during construction; the default makes
     * plain ChildOrder objects.
     */
    protected Factory<ChildOrder<Parent>> createChildOrderFactory() {
        return ChildOrder::new;
    }

    /** Works a new parent order; an exception rejects it. */
    protected abstract void handleNewOrderRequest(OrderNewRequest request, Parent parent);

    /** Cancels the parent's active children; the parent is cancelled when the last of them is final. */
    protected void handleCancelOrderRequest(OrderCancelRequest request, Parent parent) {
        // Each active child gets a cancel request with the parent request's reason. Walking down
        // from the last index means that removing the child just cancelled shifts no child still
        // to be visited.
        List<ChildOrder> children = parent.getActiveChildren();
        for (int i = children.size() - 1; i >= 0; i--)
            cancel(children.get(i), request.getReason());
        // With no active child left, the parent is cancelled at once; otherwise afterChildEvent
        // sends the cancel later. For example, with two working children nothing is sent here. The
        // first child's final cancel event leaves one child, and the second's triggers the parent
        // cancel with reason "All children are final".
        if (!parent.hasActiveChildren())
            sendCancelEvent(parent, request.getReason());
    }

    /** Replacing a parent is refused unless a subclass handles it. */
    protected void handleReplaceOrderRequest(OrderReplaceRequest request, Parent parent) {
        throw new UnsupportedOperationException("Replace is not supported by " + getName());
    }

    /**
     * Called after each event of a child order, once the child has left its parent if it became final; a parent
     * waiting for its cancel is cancelled after this when it has no active child left.
     */
    protected void handleChildEvent(ChildOrder<Parent> child, OrderEvent event) {
    }

    /**
     * Both processors get the same node status events, so the parent processor's answer stands for
     * both.
     */
    protected final boolean isLeader() {
        return parentOrders.isLeader();
    }

    protected void handleException(Throwable e) {
        LOGGER.error("Unhandled exception in algorithm %s: %s").withAlphanumeric(getId()).with(e);
    }

    /* Child orders */

    /** A new order request for a child of the parent, at the parent's price: the caller sets its quantity. */
    protected MutableOrderNewRequest makeChildRequest(Parent parent) {
        // Order ids come from the context's shared request sequence, and the source is this
        // algorithm's id. That is why events about the child come back with this id as
        // destination.
        MutableOrderNewRequest request = tradingMessages.getNewOrderRequest();
        request.setSourceId(id);
        request.setOrderId(context.getRequestSequence().next());
        request.setTimestamp(currentTime());
        request.setSymbol(parent.getSymbol());
        request.setInstrumentType(parent.getInstrumentType());
        request.setSide(parent.getSide());
        request.setOrderType(parent.getOrderType());
        request.setTimeInForce(parent.getWorkingOrder().getTimeInForce());
        request.setLimitPrice(parent.getWorkingOrder().getLimitPrice());
        request.setParentSourceId(parent.getSourceId());
        request.setParentOrderId(parent.getOrderId());
        return request;
    }

    protected ChildOrder<Parent> submit(Parent parent, OrderNewRequest request) {
        // The child is registered and attached to its parent before the OMS sees the request, so
        // afterChildEvent can find it through childOrders.find. On a follower this bookkeeping
        // still happens and only the send is skipped.
        ChildOrder<Parent> child = childOrders.placeOrder(request);
        parent.addActiveChild(child);
        if (isLeader())
            getOMS().onNewOrderRequest(request);
        return child;
    }

    /**
     * Records the cancel in childOrders before sending it, under a fresh request id. The child
     * stays among the parent's active children until an event makes it final.
     */
    protected void cancel(ChildOrder<Parent> child, CharSequence reason) {
        MutableOrderCancelRequest request = tradingMessages.getCancelOrderRequest();
        request.setSourceId(id);
        request.setDestinationId(child.getDestinationId());
        request.setOrderId(child.getOrderId());
        request.setRequestId(context.getRequestSequence().next());
        request.setReason(reason);
        request.setTimestamp(currentTime());
        childOrders.cancelOrder(child, request);
        if (isLeader())
            getOMS().onCancelOrderRequest(request);
    }

    /* Events of parent orders, kept here and sent to their source */

    private <E extends MutableOrderEvent> E prepare(E event, Parent parent) {
        // Fills the fields every parent event shares: this algorithm as source, the parent's order
        // id, the current time and a new event id.
        event.setSourceId(id);
        event.setOrderId(parent.getOrderId());
        event.setTimestamp(currentTime());
        event.setEventId(tradingMessages.generateEventId());
        return event;
    }

    protected void sendNewEvent(Parent parent) {
        MutableOrderNewEvent event = prepare(tradingMessages.getOrderNewEvent(), parent);
        // The event is recorded in parentOrders on every node, so parent state matches everywhere.
        // Only the leader forwards it, enriched with the parent and the parent's source id.
        parentOrders.onOrderNew(parent, event);
        if (isLeader())
            getOMS().onOrderNewEvent(tradingMessages.enrich(event, parent, parent.getSourceId()));
    }

    protected void sendTradeEvent(Parent parent, @Decimal long quantity, @Decimal long price) {
        MutableOrderTradeReportEvent event = prepare(tradingMessages.getTradeReportEvent(), parent);
        event.setTradeQuantity(quantity);
        event.setTradePrice(price);
        parentOrders.onTradeReport(parent, event);
        if (isLeader())
            getOMS().onOrderTradeReportEvent(tradingMessages.enrich(event, parent, parent.getSourceId()));
    }

    protected void sendCancelEvent(Parent parent, CharSequence reason) {
        MutableOrderCancelEvent event = prepare(tradingMessages.getOrderCancelEvent(), parent);
        // Ties the cancel event to the earliest cancel request still pending on the parent.
        event.setRequestId(parent.getFirstPendingCancelRequestId());
        event.setReason(reason);
        parentOrders.onOrderCancel(parent, event);
        if (isLeader())
            getOMS().onOrderCancelEvent(tradingMessages.enrich(event, parent, parent.getSourceId()));
    }

    /* Algorithm: requests are about parents; events come back either about a child or about a parent */

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        parentOrders.onNodeStatusEvent(event);
        childOrders.onNodeStatusEvent(event);
    }

    @Override
    public void onNewOrderRequest(OrderNewRequest request) {
        parentOrders.onNewOrderRequest(request);
    }

    @Override
    public void onCancelOrderRequest(OrderCancelRequest request) {
        parentOrders.onCancelOrderRequest(request);
    }

    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request) {
        parentOrders.onReplaceOrderRequest(request);
    }

    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) {
        parentOrders.onOrderStatusRequest(request);
    }

    /**
     * Children are sent with this id as source, so an event whose destination is this id concerns
     * a child. With id 7, an event for destination 7 goes to childOrders and any other destination
     * goes to parentOrders.
     */
    private boolean isChildEvent(OrderEvent event) {
        return event.getDestinationId() == id;
    }

    private void afterChildEvent(OrderEvent event) {
        // Looked up under this algorithm's id, the key children are kept under. An event for an
        // unknown child stops here, and handleChildEvent is not called for it.
        ChildOrder<Parent> child = childOrders.find(id, event.getOrderId());
        if (child == null)
            return;
        Parent parent = child.getParent();
        // The hasActiveChild check removes a child only once, even when more events arrive after
        // it became final. A child without a parent is still passed to handleChildEvent.
        if (child.isFinal() && parent != null && parent.hasActiveChild(child))
            parent.removeActiveChild(child);
        handleChildEvent(child, event);
        // A parent cancel completes only when the parent is still active, has a cancel pending and
        // has no active child left. It therefore fires on the event that finishes its last child.
        if (parent != null && parent.isActive() && parent.isCancelPending() && !parent.hasActiveChildren())
            sendCancelEvent(parent, "All children are final");
    }

    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        // Every event method follows this pattern: the processor applies the event first, so
        // afterChildEvent sees the child's updated state such as isFinal. Parent events only
        // update parentOrders.
        if (isChildEvent(event)) {
            childOrders.onOrderPendingNewEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderPendingNewEvent(event);
        }
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderNewEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderNewEvent(event);
        }
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderRejectEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderRejectEvent(event);
        }
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderPendingCancelEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderPendingCancelEvent(event);
        }
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderCancelEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderCancelEvent(event);
        }
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderCancelRejectEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderCancelRejectEvent(event);
        }
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderPendingReplaceEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderPendingReplaceEvent(event);
        }
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderReplaceEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderReplaceEvent(event);
        }
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderReplaceRejectEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderReplaceRejectEvent(event);
        }
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent event) {
        // A child fill updates only childOrders and reaches handleChildEvent; no parent trade
        // event is sent here, so a subclass reports parent trades itself with sendTradeEvent.
        if (isChildEvent(event)) {
            childOrders.onOrderTradeReportEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderTradeReportEvent(event);
        }
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderTradeCancelEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderTradeCancelEvent(event);
        }
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderTradeCorrectEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderTradeCorrectEvent(event);
        }
    }

    @Override
    public void onOrderStatusEvent(OrderStatusEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderStatusEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderStatusEvent(event);
        }
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent event) {
        if (isChildEvent(event)) {
            childOrders.onOrderRestateEvent(event);
            afterChildEvent(event);
        } else {
            parentOrders.onOrderRestateEvent(event);
        }
    }

    /** Order processor of this algorithm: rejects go to the request's source through the OMS. */
    private class Orders<T extends Order> extends FullOrderProcessor<T> {
        Orders(Factory<T> orderFactory, OrdersCacheSettings cacheSettings) {
            // Passes null as the third argument, the context's clock, the base's security metadata
            // and this algorithm's tradingMessages, so processors and send methods draw from one
            // TradingMessages.
            super(orderFactory, cacheSettings, null, context.getClock(), getSecurityMetadata(),
                AbstractAlgorithm.this.tradingMessages);
        }

        /**
         * Empty request hooks: childOrders keeps them as they are, and only the parent processor
         * overrides them.
         */
        @Override
        protected void handleNewOrderRequest(OrderNewRequest request, T order) {
        }

        @Override
        protected void handleCancelOrderRequest(OrderCancelRequest request, T order) {
        }

        @Override
        protected void handleReplaceOrderRequest(OrderReplaceRequest request, T order) {
        }

        @Override
        protected void handleOrderStatusRequest(T order, OrderStatusRequest request) {
        }

        /**
         * sourceId is not used: whichever service an order came from, the processor's outgoing
         * events go to the OMS handler.
         */
        @Override
        protected OrderEventHandler getEventService(long sourceId) {
            return getOMS();
        }
    }
}
