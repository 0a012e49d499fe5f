/*
 * Base for algorithms that only receive orders. Every order request and execution event except
 * order status requests goes unchanged to one inbound processor, with no source or destination
 * check. Order status requests are dropped. The subclass must create the processor, which is built
 * in the constructor and reports exceptions to handleException. Leadership is read from that
 * processor.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.util.Factory;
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
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.service.algorithm.AbstractAlgorithmBase;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.algorithm.v2.order.InboundOrder;
import lansaren.ember.service.algorithm.v2.order.OrderEntryReq;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import java.util.function.Consumer;

/**
 * Abstract class for trading algorithms
 */
public abstract class AbstractInboundOrdersAlgorithm<Instrument extends InstrumentData, I extends InboundOrder>
    extends AbstractAlgorithmBase<Instrument>
{
    /**
     * Created in the constructor by the abstract hook, so it is never null once construction
     * finishes.
     */
    protected final InboundOrderProcessorImpl<I>    orderProcessor;
    private final Consumer<Throwable>               exceptionListener = this::handleException;

    /**
     * Exists before the constructor body runs, so a subclass's createInboundOrderProcessor can
     * pass it to the processor. It is also exposed through getTradingMessages.
     */
    protected final TradingMessages tradingMessages = new TradingMessages(1);

    public AbstractInboundOrdersAlgorithm(AlgorithmContext context) {
        this(context, OrdersCacheSettings.makeDefault());
    }

    public AbstractInboundOrdersAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context);

        this.orderProcessor = createInboundOrderProcessor(context, cacheSettings);
        // Exception listener to be set right after creation; a processor that throws during its
        // own construction does not yet report to it.
        this.orderProcessor.setExceptionListener(exceptionListener);
    }

    /**
     * This class never calls it; it is a factory for the subclass's processor hook to use.
     */
    protected abstract Factory<I>   createOrderFactory();

    /**
     * Each call gives a factory that constructs a new OrderEntryReq; override it to use a
     * subclass.
     */
    protected Factory<OrderEntryReq> createOrderEntryReqFactory() {
        return OrderEntryReq::new;
    }

    /**
     * Runs inside the base constructor, so any subclass fields it reads are not yet initialized.
     */
    protected abstract InboundOrderProcessorImpl<I> createInboundOrderProcessor(AlgorithmContext context, OrdersCacheSettings cacheSettings);

    @Override
    public void open() {
        super.open();
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        // Forwards the status event with nothing extra, so the role change is not logged.
        orderProcessor.onNodeStatusEvent(event);
    }

    /**
     * Reflects the inbound processor's current role.
     */
    protected final boolean isLeader() {
        return orderProcessor.isLeader();
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onNewOrderRequest(OrderNewRequest request) {
        orderProcessor.onNewOrderRequest(request);
    }

    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request) {
        orderProcessor.onReplaceOrderRequest(request);
    }

    @Override
    public void onCancelOrderRequest(OrderCancelRequest request) {
        orderProcessor.onCancelOrderRequest(request);
    }

    /**
     * Order status requests are neither forwarded to the processor nor answered.
     */
    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) {
    }


    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        // Each event method from here on forwards the event to the one processor unchanged.
        orderProcessor.onOrderPendingNewEvent(event);
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent event) {
        orderProcessor.onOrderNewEvent(event);
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent event) {
        orderProcessor.onOrderRejectEvent(event);
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent event) {
        orderProcessor.onOrderPendingCancelEvent(event);
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent event) {
        orderProcessor.onOrderCancelEvent(event);
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent event) {
        orderProcessor.onOrderCancelRejectEvent(event);
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent event) {
        orderProcessor.onOrderPendingReplaceEvent(event);
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent event) {
        orderProcessor.onOrderReplaceEvent(event);
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent event) {
        orderProcessor.onOrderReplaceRejectEvent(event);
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent event) {
        orderProcessor.onOrderTradeReportEvent(event);
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent event) {
        orderProcessor.onOrderTradeCancelEvent(event);
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent event) {
        orderProcessor.onOrderTradeCorrectEvent(event);
    }

    @Override
    public void onOrderStatusEvent(OrderStatusEvent event) {
        orderProcessor.onOrderStatusEvent(event);
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent event) {
        orderProcessor.onOrderRestateEvent(event);
    }


    /**
     * The processor calls this through exceptionListener. It only logs the error with this
     * algorithm's id; override it to react in another way.
     */
    protected void handleException(Throwable e) {
        LOGGER.error("Unhandled exception in algorithm %s: %s").withAlphanumeric(getId())
                .with(e);
    }

    /**
     * Returns the instance created at construction, the same one any processor built from it uses.
     */
    public TradingMessages getTradingMessages() {
        return tradingMessages;
    }
}
