/*
 * Routes order requests and execution events to one of two order processors. Requests whose source
 * id equals this algorithm's id, and events whose destination id equals it, concern orders this
 * algorithm sent itself, so they go to the outbound processor. All others concern orders sent to
 * this algorithm and go to the inbound processor. The constructor builds both processors through
 * overridable factory hooks, gives them one shared TradingMessages instance, and sends their
 * exceptions to handleException. Subclasses send child orders with submit, replace and cancel, and
 * build child requests from an inbound parent with makeSubmitRequest and makeReplaceRequest.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.util.Factory;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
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
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * IO is the order type kept by the inbound processor, and OO is the order type kept by the
 * outbound processor.
 */
public abstract class AbstractExecutionAlgorithm<Instrument extends InstrumentData, IO extends InboundOrder, OO extends OutboundOrder>
    extends AbstractAlgorithmBase<Instrument>
{
    protected final InboundOrderProcessorImpl<IO>   inboundOrderProcessor;
    protected final OutboundOrderProcessorImpl<OO>  outboundOrderProcessor;
    /**
     * Bound once in a field initializer, so one listener instance is passed to both processors.
     * Field initializers run after super(context) and before the rest of the constructor, so it
     * exists when the processors are wired.
     */
    private final Consumer<Throwable>               exceptionListener = this::handleException;

    /**
     * Created in a field initializer so it is ready before the constructor passes it to both
     * processor factories; both processors receive this same object.
     */
    protected final TradingMessages tradingMessages = new TradingMessages(1);


    /**
     * Uses OrdersCacheSettings.makeDefault() for both processors.
     */
    public AbstractExecutionAlgorithm(AlgorithmContext context) {
        this(context, OrdersCacheSettings.makeDefault());
    }

    public AbstractExecutionAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context);

        // These hooks run inside the base constructor, so any subclass fields they read are not
        // yet initialized. Each exception listener is set right after its processor is created.
        this.inboundOrderProcessor = createInboundOrderProcessor(context, cacheSettings);
        this.inboundOrderProcessor.setExceptionListener(exceptionListener);

        this.outboundOrderProcessor = createOutboundOrderProcessor(context, cacheSettings);
        this.outboundOrderProcessor.setExceptionListener(exceptionListener);
    }

    /**
     * Supplies the order objects that the inbound processor allocates.
     */
    protected abstract Factory<IO>                      createInboundOrderFactory();
    protected abstract Factory<OO>                      createOutboundOrderFactory();
    /**
     * Each call gives a factory that constructs a new OrderEntryReq; override it to use a
     * subclass.
     */
    protected Factory<OrderEntryReq> createInboundOrderEntryFactory() {
        return OrderEntryReq::new;
    }
    protected Factory<OrderEntryReq> createOutboundOrderEntryFactory() {
        return OrderEntryReq::new;
    }

    /**
     * The default inbound processor accepts new, cancel and replace requests, and its three
     * request hooks do nothing extra. Override this method to react to client requests.
     */
    protected InboundOrderProcessorImpl<IO> createInboundOrderProcessor(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        return new InboundOrderProcessorImpl<IO>(context, cacheSettings, getSecurityMetadata(),
                createInboundOrderFactory(),
                createInboundOrderEntryFactory(),
                tradingMessages)
        {
            @Override
            protected void handleNewOrderRequest(OrderNewRequest request, IO order) {
            }

            @Override
            protected void handleCancelOrderRequest(OrderCancelRequest request, IO order) {
            }

            @Override
            protected void handleReplaceOrderRequest(OrderReplaceRequest request, IO order) {
            }
        };
    }


    /**
     * Both overrides only call super; they exist as points where a subclass can change how submit
     * and replace requests are built.
     */
    protected OutboundOrderProcessorImpl<OO> createOutboundOrderProcessor(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        return new OutboundOrderProcessorImpl<OO>(context, cacheSettings, getSecurityMetadata(), createOutboundOrderFactory(), createOutboundOrderEntryFactory(),
            tradingMessages)
        {
            @Override
            public MutableOrderNewRequest makeSubmitRequest() {
                return super.makeSubmitRequest();
            }

            @Override
            public MutableOrderReplaceRequest makeReplaceRequest(OO order) {
                return super.makeReplaceRequest(order);
            }
        };
    }


    @Override
    public void open() {
        super.open();
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        // Both processors must see every node status change, because isLeader reads only the
        // inbound one. The role is logged after both processors have been updated.
        inboundOrderProcessor.onNodeStatusEvent(event);
        outboundOrderProcessor.onNodeStatusEvent(event);

        LOGGER.info("Algorithm %s switched to %s role")
            .with(name)
            .with(event.getNodeStatus());
    }

    /**
     * Leadership is read from the inbound processor alone, which relies on both processors having
     * received the same node status events.
     */
    protected final boolean isLeader() {
        return inboundOrderProcessor.isLeader();
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public final void onNewOrderRequest(OrderNewRequest request) {
        // A request carrying this algorithm's own id as source is one it issued for its own order,
        // so the outbound processor tracks it. For example, with id 7, a request with source id 7
        // goes outbound and one with source id 3 goes inbound. The comparison is a primitive
        // equality check.
        if (id == request.getSourceId()) {
            outboundOrderProcessor.onNewOrderRequest(request);
        } else {
            inboundOrderProcessor.onNewOrderRequest(request);
        }
    }

    @Override
    public final void onCancelOrderRequest(OrderCancelRequest request) {
        if (id == request.getSourceId()) {
            outboundOrderProcessor.onCancelOrderRequest(request);
        } else {
            inboundOrderProcessor.onCancelOrderRequest(request);
        }
    }

    @Override
    public final void onReplaceOrderRequest(OrderReplaceRequest request) {
        if (id == request.getSourceId()) {
            outboundOrderProcessor.onReplaceOrderRequest(request);
        } else {
            inboundOrderProcessor.onReplaceOrderRequest(request);
        }
    }

    /**
     * Uses the same routing rule as the three request methods above, but it is not final, so
     * subclasses may override it.
     */
    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) {
        if (id == request.getSourceId()) {
            outboundOrderProcessor.onOrderStatusRequest(request);
        } else {
            inboundOrderProcessor.onOrderStatusRequest(request);
        }
    }

    /*
     * Outbound order requests
     */

    protected OO submit(@Nonnull OrderNewRequest request) {
        // Returns the outbound order the processor creates for the request, and that order is what
        // replace and cancel take later.
        return outboundOrderProcessor.submit(request);
    }

    protected void replace(@Nonnull OO order, OrderReplaceRequest request) {
        outboundOrderProcessor.replaceOrder(order, request);
    }

    protected void cancel(@Nonnull OO order, @Nullable CharSequence reason) {
        // The outbound processor builds the cancel request, and reason may be null. The work is
        // then passed to the overload that takes a prepared request.
        cancel(order, outboundOrderProcessor.makeCancelRequest(order, reason));
    }

    protected void cancel(@Nonnull OO order, @Nonnull OrderCancelRequest request) {
        outboundOrderProcessor.cancelOrder(order, request);
    }

    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        // Events are routed by destination. An event addressed to this algorithm reports on an
        // order it sent, so it goes outbound, and all other events go to the inbound processor.
        // Every event method below uses the same rule.
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderPendingNewEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderPendingNewEvent(event);
        }
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderNewEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderNewEvent(event);
        }
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderRejectEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderRejectEvent(event);
        }
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent event) {
        if (id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderPendingCancelEvent(event);
        } else {
            inboundOrderProcessor.onOrderPendingCancelEvent(event);
        }
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderCancelEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderCancelEvent(event);
        }
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderCancelRejectEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderCancelRejectEvent(event);
        }
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderPendingReplaceEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderPendingReplaceEvent(event);
        }
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderReplaceEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderReplaceEvent(event);
        }
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderReplaceRejectEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderReplaceRejectEvent(event);
        }
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderTradeReportEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderTradeReportEvent(event);
        }
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderTradeCancelEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderTradeCancelEvent(event);
        }
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent event) {
        if(id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderTradeCorrectEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderTradeCorrectEvent(event);
        }
    }

    @Override
    public void onOrderStatusEvent(OrderStatusEvent event) {
        if (id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderStatusEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderStatusEvent(event);
        }
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent event) {
        if (id == event.getDestinationId()) {
            outboundOrderProcessor.onOrderRestateEvent(event);
        }
        else {
            inboundOrderProcessor.onOrderRestateEvent(event);
        }
    }

    /*  Message factories */

    protected MutableOrderNewRequest makeSubmitRequest(IO parent) {
        // The outbound processor creates the request object, and this method then copies the order
        // attributes from the parent.
        MutableOrderNewRequest request = outboundOrderProcessor.makeSubmitRequest();

        //  application fills remaining fields
        request.setSymbol(parent.getSymbol());
        // Time in force, expire time, limit price and stop price come from the parent's working
        // order, and quantity comes from its working quantity, not from the original request.
        request.setInstrumentType(parent.getInstrumentType());
        request.setTimeInForce(parent.getWorkingOrder().getTimeInForce());
        request.setOrderType(parent.getOrderType());
        request.setAccount(parent.getAccount());
        request.setTraderId(parent.getTrader());
        request.setTraderGroup(parent.getTraderGroup());
        request.setQuantity(parent.getWorkingQuantity());
        request.setCurrency(parent.getCurrency());
        request.setSide(parent.getSide());
        request.setExchangeId(parent.getExchangeId());
        request.setExpireTime(parent.getWorkingOrder().getExpireTime());
        request.setLimitPrice(parent.getWorkingOrder().getLimitPrice());
        request.setStopPrice(parent.getWorkingOrder().getStopPrice());

        // These two fields link the child to its parent. AbstractExecutionAlgorithmEx uses them to
        // find the parent and attach the child to it.
        request.setParentSourceId(parent.getSourceId());
        request.setParentOrderId(parent.getCorrelationOrderId());
        request.setModuleKey(parent.getModuleKey());
        request.setPortfolioKey(parent.getPortfolioKey());
        request.setParty(parent.getParty());

        request.setClearingAccount(parent.getClearingAccount());
        request.setClearingBroker(parent.getClearingBroker());

        return request;
    }


    protected MutableOrderReplaceRequest makeReplaceRequest(OO order, IO parent) {
        // Sets only the parent link; all other fields come from the outbound processor's
        // makeReplaceRequest.
        MutableOrderReplaceRequest request = outboundOrderProcessor.makeReplaceRequest(order);
        request.setParentSourceId(parent.getSourceId());
        request.setParentOrderId(parent.getCorrelationOrderId());
        return request;
    }

    /**
     * Both processors call this through exceptionListener. It only logs the error with this
     * algorithm's id; override it to react in another way.
     */
    protected void handleException(Throwable e) {
        LOGGER.error("Unhandled exception in algorithm %s: %s").withAlphanumeric(getId())
                .with(e);
    }
}
