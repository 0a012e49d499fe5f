/*
 * Keeps a cache of EnrichedOrder state through its base class and relays order traffic to one
 * OrderMessageHandler. Each event override first lets the base class apply the event to the order.
 * Only when that returns true does it build an enriched copy with tradingMessages, fill a missing
 * clearing account from the order and pass the copy to the delegate, so events the base class
 * refuses reach nobody. Trade reports also rebuild a missing fill quantity or price from
 * cumulative totals. New, cancel and replace requests are enriched and forwarded the same way, and
 * an optional router chooses a new order's destination.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRejectEvent;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderPendingCancelEvent;
import lansaren.ember.message.trade.MutableOrderPendingNewEvent;
import lansaren.ember.message.trade.MutableOrderPendingReplaceEvent;
import lansaren.ember.message.trade.MutableOrderRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.MutableOrderTradeCancelEvent;
import lansaren.ember.message.trade.MutableOrderTradeCorrectEvent;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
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
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.engine.router.OrderRouter;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

public class EnrichingOrderProcessor<T extends EnrichedOrder> extends FullOrderProcessorEx<T> {

    /**
     * Downstream receiver of every enriched request and event; it is fixed at construction.
     */
    private final OrderMessageHandler delegate;
    /**
     * May be null, as EnrichingEmber passes; new orders then get no destination from this class.
     */
    private final OrderRouter orderRouter;

    /**
     * Shortest constructor: default cache settings and a stub security metadata provider.
     */
    public EnrichingOrderProcessor(OrderMessageHandler delegate, Factory<T> orderFactory, OrderRouter orderRouter) {
        this(delegate, orderFactory, orderRouter, new OrdersCacheSettings(), new SecurityMetadataProviderStub());
    }

    public EnrichingOrderProcessor(OrderMessageHandler delegate, Factory<T> orderFactory, OrderRouter orderRouter, OrdersCacheSettings cacheSettings,
                                   SecurityMetadataProvider smp)
    {
        // Supplies OrderEntryReq::new as the entry request factory.
        this(delegate, orderFactory, OrderEntryReq::new, orderRouter, cacheSettings, smp);
    }

    public EnrichingOrderProcessor(OrderMessageHandler delegate, Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory, OrderRouter orderRouter, OrdersCacheSettings cacheSettings,
                                   SecurityMetadataProvider smp)
    {
        // The base class receives a null validator, the system wall clock and a new
        // TradingMessages instance; every override below reaches that instance through the
        // inherited tradingMessages field.
        super(orderFactory, entryReqFactory, cacheSettings, null, SystemEpochClock.INSTANCE, smp, new TradingMessages(1L));
        this.delegate = delegate;
        this.orderRouter = orderRouter;
    }

    @Override
    public boolean onOrderPendingNew(final T order, final OrderPendingNewEvent e) {
        // The base call must come first, because the enriched copy is built from the order after
        // the event has been applied; on false nothing is enriched or forwarded.
        if (super.onOrderPendingNew(order, e)) {
            MutableOrderPendingNewEvent pending = tradingMessages.enrich(e, order, order.getSourceId());
            // A clearing account already on the event wins and the order's account is only a
            // fallback: an event with no account, for an order booked to account X, leaves with X.
            if (!pending.hasClearingAccount()) {
                pending.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderPendingNewEvent(pending);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderNew(final T order, final OrderNewEvent e) {
        if (super.onOrderNew(order, e)) {
            MutableOrderNewEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderNewEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderReject(final T order, final OrderRejectEvent e) {
        if (super.onOrderReject(order, e)) {
            MutableOrderRejectEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderRejectEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderPendingCancel(final T order, final OrderPendingCancelEvent e) {
        if (super.onOrderPendingCancel(order, e)) {
            MutableOrderPendingCancelEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderPendingCancelEvent(mutable);
            return true;
        }
        return false;
    }

    /**
     * Also reached from FullOrderProcessorEx when a cancel reject is turned into a synthetic
     * cancel, so the delegate then receives a cancel event.
     */
    @Override
    public boolean onOrderCancel(final T order, final OrderCancelEvent e) {
        if (super.onOrderCancel(order, e)) {
            MutableOrderCancelEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderCancelEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderCancelReject(final T order, final OrderCancelRejectEvent e) {
        // When the base class converts the reject into a cancel it returns false, so only the
        // cancel reaches the delegate, not the reject.
        if (super.onOrderCancelReject(order, e)) {
            MutableOrderCancelRejectEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderCancelRejectEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderPendingReplace(final T order, final OrderPendingReplaceEvent e) {
        if (super.onOrderPendingReplace(order, e)) {
            MutableOrderPendingReplaceEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderPendingReplaceEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderReplace(final T order, final OrderReplaceEvent e) {
        if (super.onOrderReplace(order, e)) {
            MutableOrderReplaceEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderReplaceEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOrderReplaceReject(final T order, final OrderReplaceRejectEvent e) {
        if (super.onOrderReplaceReject(order, e)) {
            MutableOrderReplaceRejectEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderReplaceRejectEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTradeReport(final T order, final OrderTradeReportEvent e) {
        // Both cumulative totals are read before the base call applies this fill, so the
        // difference afterwards covers this fill alone.
        long prevTotalQty = order.getTotalExecutedQuantity();
        long prevTotalValue = order.getTotalExecutedValue();
        if (super.onTradeReport(order, e)) {

            MutableOrderTradeReportEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            // Derive missing trade quantity and price from the change in cumulative totals
            if (!mutable.hasTradeQuantity() || !mutable.hasTradePrice()) {
                // For example, totals moving from quantity 100 and value 1000 to 150 and 1750 give
                // quantity 50 and price 750 / 50 = 15; both fields are overwritten even if only
                // one was missing.
                mutable.setTradeQuantity(Decimal64Utils.subtract(order.getTotalExecutedQuantity(), prevTotalQty));
                // The price is the average over this fill, value added divided by quantity added,
                // computed with Decimal64 arithmetic on the encoded long values.
                mutable.setTradePrice(Decimal64Utils.divide(Decimal64Utils.subtract(order.getTotalExecutedValue(), prevTotalValue), mutable.getTradeQuantity()));
            }

            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderTradeReportEvent(mutable);

            return true;
        }
        return false;
    }

    @Override
    public boolean onTradeCancel(final T order, final OrderTradeCancelEvent e) {
        // Unlike trade reports, cancelled and corrected trades are forwarded with whatever
        // quantity and price the event already carries.
        if (super.onTradeCancel(order, e)) {
            MutableOrderTradeCancelEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderTradeCancelEvent(mutable);
            return true;
        }

        return false;
    }

    @Override
    public boolean onTradeCorrect(final T order, final OrderTradeCorrectEvent e) {
        if (super.onTradeCorrect(order, e)) {
            MutableOrderTradeCorrectEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderTradeCorrectEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onOrderStatus(final T order, final OrderStatusEvent e) {
        // Protected, unlike the public event overrides above, but it uses the same apply, enrich
        // and fallback path.
        if (super.onOrderStatus(order, e)) {
            MutableOrderStatusEvent mutable = tradingMessages.enrich(e, order, order.getSourceId());
            if (!mutable.hasClearingAccount()) {
                mutable.setClearingAccount(order.getClearingAccount());
            }
            this.delegate.onOrderStatusEvent(mutable);
            return true;
        }
        return false;
    }

    @Override
    protected void handleNewOrderRequest(OrderNewRequest request, T order) {
        // The router stores its chosen destination on the order before enrichment, so enrich sees
        // the updated order.
        if (orderRouter != null) {
            order.setDestination(orderRouter.getServiceId(request, order));
        }

        // Unlike cancel and replace below, new requests get no clearing-account fallback from the
        // order.
        MutableOrderNewRequest mutable = tradingMessages.enrich(request, order);
        this.delegate.onNewOrderRequest(mutable);
    }

    @Override
    protected void handleCancelOrderRequest(OrderCancelRequest request, T order) {
        MutableOrderCancelRequest mutable = tradingMessages.enrich(request, order);
        // Cancel and replace requests take the order's clearing account when the request has none.
        if (!mutable.hasClearingAccount()) {
            mutable.setClearingAccount(order.getClearingAccount());
        }
        this.delegate.onCancelOrderRequest(mutable);
    }

    @Override
    protected void handleReplaceOrderRequest(OrderReplaceRequest request, T order) {
        MutableOrderReplaceRequest mutable = tradingMessages.enrich(request, order);
        if (!mutable.hasClearingAccount()) {
            mutable.setClearingAccount(order.getClearingAccount());
        }
        this.delegate.onReplaceOrderRequest(mutable);
    }

    /**
     * Status requests produce nothing here: no status event is built or sent to the delegate.
     */
    @Override
    protected void handleOrderStatusRequest(T order, OrderStatusRequest request) {

    }

    @Override
    protected OrderEventHandler getEventService(long destinationId) {
        // Any per-destination lookup fails with UnsupportedOperationException; this class sends
        // events through its delegate instead of a per-destination OrderEventHandler.
        throw new UnsupportedOperationException();
    }
}
