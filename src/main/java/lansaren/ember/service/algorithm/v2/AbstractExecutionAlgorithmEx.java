/*
 * Adds parent-child bookkeeping to the execution algorithm. When a child order is created with a
 * parent order id, it is attached to the matching inbound parent. Cancelling a parent first
 * requests cancels for all its active children. If children remain active, the parent is left
 * pending cancel, and the outbound processor sends the parent cancel once a child cancel or cancel
 * reject leaves it with none. The nested processor classes only take effect when a subclass
 * returns them from the create-processor hooks.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.algorithm.v2.order.InboundParentOrder;
import lansaren.ember.service.algorithm.v2.order.OutboundChildOrder;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

public abstract class AbstractExecutionAlgorithmEx<Instrument extends InstrumentData, IO extends InboundParentOrder, OO extends OutboundChildOrder>
    extends AbstractExecutionAlgorithm<Instrument, IO, OO>
{

    public AbstractExecutionAlgorithmEx(AlgorithmContext context) {
        super(context);
    }

    public AbstractExecutionAlgorithmEx(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context, cacheSettings);
    }


    /**
     * Each active child gets a cancel with a fixed reason. If any child is still active
     * afterwards, the parent gets a pending-cancel event and the cancel is finished later by the
     * outbound processor's cancel handlers. If none is active, the parent is cancelled at once.
     * Example: with two live children, two cancel requests go out and the parent becomes pending
     * cancel.
     */
    protected void cancelParentOrder(IO order, CharSequence reason, CharSequence cancelRequestId) {
        for (OutboundChildOrder childOrder : order.getActiveChildren()) {
            cancel((OO) childOrder, "Order is canceled");
        }

        if(order.hasActiveChildren()) {
            inboundOrderProcessor.sendPendingCancelEvent(order, reason, cancelRequestId);
            // These asserts are checked only when the JVM runs with assertions enabled.
            assert order.isCancelPending();
        }
        else {
            inboundOrderProcessor.sendCancelEvent(order, reason, cancelRequestId);
            assert !order.isCancelPending() && !order.isActive();
        }
    }

    /**
     * The cast is unchecked, and the result may be null; both callers below check for null.
     */
    protected IO getParent(OO childOrder) {
        return (IO) childOrder.getParent();
    }

    /**
     * Wired to the outer algorithm's factories and shared TradingMessages, so it builds the same
     * orders as the default inbound processor.
     */
    protected class InboundOrderProcessorExImpl extends InboundOrderProcessorImpl<IO> {
        public InboundOrderProcessorExImpl(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            super(context, cacheSettings, AbstractExecutionAlgorithmEx.this.getSecurityMetadata(),
                    AbstractExecutionAlgorithmEx.this.createInboundOrderFactory(),
                    AbstractExecutionAlgorithmEx.this.createInboundOrderEntryFactory(),
                    AbstractExecutionAlgorithmEx.this.tradingMessages);
        }

        @Override
        protected void handleNewOrderRequest(OrderNewRequest request, IO order) {
        }

        @Override
        protected void handleCancelOrderRequest(OrderCancelRequest request, IO order) {
        }

        @Override
        protected void handleReplaceOrderRequest(OrderReplaceRequest request, IO order) {
        }
    }


    protected class OutboundOrderProcessorExImpl extends OutboundOrderProcessorImpl<OO> {

        public OutboundOrderProcessorExImpl(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            super(context, cacheSettings, AbstractExecutionAlgorithmEx.this.getSecurityMetadata(), AbstractExecutionAlgorithmEx.this.createOutboundOrderFactory(), AbstractExecutionAlgorithmEx.this.createOutboundOrderEntryFactory(),
                    AbstractExecutionAlgorithmEx.this.tradingMessages);
        }

        /**
         * A child with a parent order id is attached to the parent found by that source id and
         * order id. If no such parent exists, the error is logged and the child is still returned,
         * but it is not attached, so parent cancel bookkeeping does not see it.
         */
        @Override
        protected OO allocateOrder(OrderNewRequest request) {
            OO order = super.allocateOrder(request);

            if(request.getParentOrderId() != null) {
                IO parent = inboundOrderProcessor.find(request.getParentSourceId(), request.getParentOrderId());
                if(parent != null) {
                    parent.addActiveChild(order);
                } else {
                    AbstractExecutionAlgorithmEx.this.LOGGER.error("Cannot find parent order %s:%s for child order %s")
                            .with(request.getParentSourceId())
                            .with(request.getParentOrderId())
                            .with(order);
                }
            }

            return order;
        }

        @Override
        protected void handleOrderCancelEvent(OO order, OrderCancelEvent event) {
            IO parentOrder = AbstractExecutionAlgorithmEx.this.getParent(order);
            // The parent is finished only if it is pending cancel and this was its last active
            // child. The cancel request id is passed as null.
            if(parentOrder != null && !parentOrder.hasActiveChildren() && parentOrder.isCancelPending()) {
                //  All children are cancelled
                inboundOrderProcessor.sendCancelEvent(parentOrder, "All children cancelled", null);
            }
        }

        @Override
        protected void handleOrderCancelRejectEvent(OO order, OrderCancelRejectEvent event) {
            IO parentOrder = AbstractExecutionAlgorithmEx.this.getParent(order);
            // A cancel reject is checked the same way, because it may also be the event that
            // leaves the parent with no active children.
            if(parentOrder != null && !parentOrder.hasActiveChildren() && parentOrder.isCancelPending()) {
                //  All children are cancelled
                inboundOrderProcessor.sendCancelEvent(parentOrder, "All children cancelled", null);
            }
        }
    }
}
