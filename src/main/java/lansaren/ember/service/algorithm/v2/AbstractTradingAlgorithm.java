/*
 * Routes an algorithm's order traffic through one OutboundOrderProcessorImpl. Client requests and
 * returning execution events are both forwarded unchanged to that processor, while subclasses
 * issue their own orders through the protected submit, replace and cancel helpers. The processor
 * is built during construction from the subclass's order factory, the request factory, security
 * metadata and the shared TradingMessages instance. Exceptions it reports go to handleException,
 * and leadership is read from it after it receives node status events.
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
import lansaren.ember.service.algorithm.v2.order.OrderEntryReq;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AbstractTradingAlgorithm<Instrument extends InstrumentData, O extends OutboundOrder> extends AbstractAlgorithmBase<Instrument> {

    protected final OutboundOrderProcessorImpl<O> orderProcessor;
    /**
     * Field initializers run after super(context) and before the constructor body, so this
     * listener and tradingMessages already exist when the processor is created and wired.
     */
    private final Consumer<Throwable> exceptionListener = this::handleException;
    protected final TradingMessages tradingMessages = new TradingMessages(1L);

    public AbstractTradingAlgorithm(AlgorithmContext context) {
        this(context, OrdersCacheSettings.makeDefault());
    }

    public AbstractTradingAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context);
        // This is called from the constructor, so an override of it or of createOrderFactory runs
        // before the subclass's own fields are initialized and must not rely on them.
        orderProcessor = createOutboundOrderProcessor(context, cacheSettings);
        orderProcessor.setExceptionListener(exceptionListener);
    }

    protected abstract Factory<O> createOrderFactory();

    /**
     * Each call to the returned factory makes a new OrderEntryReq; subclasses may override this to
     * supply their own type.
     */
    protected Factory<OrderEntryReq> createOrderEntryReqFactory() {
        return OrderEntryReq::new;
    }

    protected OutboundOrderProcessorImpl<O> createOutboundOrderProcessor(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        // createOrderFactory is called once here, so a subclass's factory is created a single time
        // per algorithm instance.
        return new OutboundOrderProcessorImpl<>(context, cacheSettings, getSecurityMetadata(), createOrderFactory(), createOrderEntryReqFactory(), tradingMessages);
    }

    @Override
    public void open() {
        super.open();
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        orderProcessor.onNodeStatusEvent(event);
    }

    /**
     * Final so that subclasses always see the processor's view of leadership, which changes
     * through onNodeStatusEvent.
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

    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) {}


    protected O submit(@Nonnull OrderNewRequest request) {
        return orderProcessor.submit(request);
    }

    protected void replace(@Nonnull O order, OrderReplaceRequest request) {
        orderProcessor.replaceOrder(order, request);
    }

    protected void cancel(@Nonnull O order, @Nullable CharSequence reason) {
        // The processor builds the cancel request for this order with the optional reason, and the
        // overload below then sends it, so both cancel paths end in cancelOrder.
        cancel(order, orderProcessor.makeCancelRequest(order, reason));
    }

    protected void cancel(@Nonnull O order, @Nonnull OrderCancelRequest request) {
        orderProcessor.cancelOrder(order, request);
    }

    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        orderProcessor.onOrderPendingNewEvent(event);
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent event) {
        orderProcessor.onOrderNewEvent(event);
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent request) {
        orderProcessor.onOrderRejectEvent(request);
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

    protected void handleException(Throwable e) {
        // Logs the algorithm id and the throwable; the exception is not rethrown here.
        LOGGER.error("Unhandled exception in algorithm %s: %s")
                .withAlphanumeric(getId()).with(e);
    }

    /**
     * Returns the same instance the processor was constructed with, so callers and the processor
     * share it.
     */
    public TradingMessages getTradingMessages() {
        return tradingMessages;
    }

}
