/*
 * Keeps an in-memory book of orders keyed by source and order ID, and moves each order through its
 * states as client requests and venue events arrive. The request handlers (new, cancel, replace,
 * status) check and record the request in the order's chain of entry requests, then pass it to an
 * abstract handle method. When anything throws, a reject event is built; only the leader node
 * publishes it to the requesting source and applies it to the order. The event handlers look the
 * order up by the event's destination ID, apply the state change, reconcile fills and totals, and
 * deactivate cache entries once the order turns final. Orders, entry requests, cancel requests and
 * trades are borrowed from the cache's object pool, and the node status from onNodeStatusEvent
 * selects bootstrap, leader or follower behaviour.
 */
package lansaren.ember.service.op;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Factory;
import lansaren.anvil.util.ReusableException;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.AggressorIndicator;
import lansaren.ember.message.trade.MultiLegReportingType;
import lansaren.ember.message.trade.MutableOrderCancelRejectEvent;
import lansaren.ember.message.trade.MutableOrderRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRejectEvent;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderMassStatusRequest;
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
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.TradeApiRequest;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.data.Trade;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCache;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.oms.cache.TwoLevelOrdersCache;
import lansaren.ember.service.valid.InvalidOrderException;
import lansaren.ember.service.valid.OrderRequestValidator;
import lansaren.ember.util.MultiObjectPool;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Subclasses supply the follow-up for each request type (handleNewOrderRequest,
 * handleCancelOrderRequest, handleReplaceOrderRequest, handleOrderStatusRequest) and
 * getEventService, which picks where reject events for a source go. All state lives in the cache
 * and the fields below. No method here synchronizes access to the cache or to nodeStatus.
 */
public abstract class FullOrderProcessor<T extends Order>
        implements OrderEventProcessor<T>, OrderMessageHandler {
    /**
     * Cap on the cancel requests that cancelOrder records per order. Once an order holds 100,
     * further cancels are still validated but are no longer added to its history.
     */
    private static final int MAX_NUMBER_OF_CANCEL_REQUESTS_TO_TRACK = 100;
    /**
     * Read once at class load from the JVM system property of that name. When true, onTradeReport
     * skips the findTrade lookup, so every trade report is treated as a new fill, including a
     * repeat of an earlier event ID.
     */
    private static final boolean disableDuplicateTradeCheck = Boolean.getBoolean("lansaren.oms.disableDuplicateTradeCheck");

    /**
     * Shared logger, registered under the OrderEventProcessor interface name rather than under
     * this class.
     */
    protected final static Log LOG = LogFactory.getLog(OrderEventProcessor.class);
    private static final boolean VERBOSE = false;

    /**
     * Supplies the reused reject event instances and the event IDs used when building rejects.
     */
    protected final TradingMessages tradingMessages;
    /**
     * May be null. Each validate call below is then skipped, and requests are accepted after only
     * the basic ID checks done in this class.
     */
    private final OrderRequestValidator validator;
    /**
     * Taken from the cache at construction, so orders and entries are borrowed from and released
     * to the same pool the cache uses.
     */
    protected final MultiObjectPool<T> objectPool;
    /**
     * May be null, in which case orders get no instrument from their symbol.
     */
    private final SecurityMetadataProvider smp;
    private final OrdersCache<T> cache;
    private final EpochClock clock;
    /**
     * Starts at BOOTSTRAP and is changed only by onNodeStatusEvent. In BOOTSTRAP, placeOrder uses
     * request timestamps instead of the clock, and logging of duplicate fills is suppressed.
     */
    private NodeStatus nodeStatus = NodeStatus.BOOTSTRAP;
    /**
     * Optional hook that receives every throwable caught by the request handlers; while null,
     * failures are only logged.
     */
    private Consumer<Throwable> exceptionListener;

    /**
     * Builds a TwoLevelOrdersCache from the order factory and settings, then delegates to the
     * constructor that takes a cache.
     */
    public FullOrderProcessor(Factory<T> orderFactory, OrdersCacheSettings cacheSettings,
                              OrderRequestValidator validator, EpochClock clock,
                              SecurityMetadataProvider smp, TradingMessages tradingMessages) {
        this(new TwoLevelOrdersCache<>(orderFactory, cacheSettings), validator, clock, smp, tradingMessages);
    }

    /**
     * Same as the constructor above, but also gives the cache a factory for entry requests.
     */
    public FullOrderProcessor(Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory,
                              OrdersCacheSettings cacheSettings, OrderRequestValidator validator, EpochClock clock,
                              SecurityMetadataProvider smp, TradingMessages tradingMessages) {
        this(new TwoLevelOrdersCache<>(orderFactory, entryReqFactory, cacheSettings), validator, clock, smp, tradingMessages);
    }

    /**
     * Every other constructor ends here. The object pool is read from the cache at this point, so
     * the cache must be fully built before it is passed in.
     */
    public FullOrderProcessor(OrdersCache<T> cache, OrderRequestValidator validator, EpochClock clock,
                              SecurityMetadataProvider smp, TradingMessages tradingMessages) {
        this.smp = smp;
        this.cache = cache;
        this.clock = clock;
        this.validator = validator;
        this.objectPool = cache.getObjectPool();
        this.tradingMessages = tradingMessages;
    }

    /**
     * Returns null without touching the cache when the order ID is empty or null, or when the
     * source ID is Long.MIN_VALUE, which this class treats as an unset value. Otherwise it returns
     * the cache's answer. The assertion checks that any hit recognises the given ID as one of its
     * own.
     */
    @Override
    @Nullable
    public T find(@Alphanumeric long sourceId, @Nonnull CharSequence orderId) {
        if (CharSequenceUtil.isEmptyOrNull(orderId))
            return null;

        if(sourceId == Long.MIN_VALUE)
            return null;

        T result = cache.get(sourceId, orderId);
        assert result == null || result.isKnownOrderId(orderId);

        return result;
    }

    /**
     * Looks up by order ID alone, across all sources, and hands each match to the consumer. The ID
     * must not be empty, but this is checked only when assertions are enabled.
     */
    public void find(@Nonnull CharSequence orderId, @Nonnull Consumer<T> consumer) {
        assert !CharSequenceUtil.isEmptyOrNull(orderId);

        cache.find(orderId, consumer);
    }

    /**
     * Visits active orders only. The cookie is passed unchanged to every visitor call, and the
     * returned boolean comes straight from the cache.
     */
    @Override
    public <Cookie> boolean iterateActiveOrders(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        return cache.iterateActive(visitor, cookie);
    }

    /**
     * Same walk, limited to the orders of one source.
     */
    @Override
    public <Cookie> boolean iterateActiveOrders(@Alphanumeric long sourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        return cache.iterateActive(sourceId, visitor, cookie);
    }

    /**
     * Also covers inactive orders, not just active ones.
     */
    @Override
    public <Cookie> boolean _iterateAllOrders(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        return cache._iterateAll(visitor, cookie);
    }

    @Override
    public <Cookie> boolean _iterateAllOrders(long sourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        return cache._iterateAll(sourceId, visitor, cookie);
    }

    /**
     * Final, so subclasses cannot change how the node status is tracked. The three role checks
     * below all read the field set here.
     */
    @Override
    public final void onNodeStatusEvent(NodeStatusEvent event) {
        nodeStatus = event.getNodeStatus();
    }

    public final boolean isBootstrap() {
        return nodeStatus == NodeStatus.BOOTSTRAP;
    }

    public final boolean isLeader() {
        return nodeStatus == NodeStatus.LEADER;
    }

    /**
     * True for any status other than LEADER, so it covers BOOTSTRAP as well as every non-leader
     * status.
     */
    public final boolean isBootstrapOrFollower() {
        return nodeStatus != NodeStatus.LEADER;
    }

    /**
     * placeOrder puts the order in the cache, then the subclass handles it, and any throwable from
     * either step becomes a reject. If placeOrder itself threw, order is still null here, so the
     * reject is sent but no order state changes. If the subclass threw, the already cached order
     * is moved to REJECTED on the leader.
     */
    @Override
    public void onNewOrderRequest(OrderNewRequest request) {
        T order = null;
        try {
            order = placeOrder(request);
            handleNewOrderRequest(request, order);
        } catch (Throwable e) {
            // The reject event comes from tradingMessages and is filled in before the handler
            // decides whether to publish it.
            handleNewOrderException(request, order, e,
                    prepareOrderSubmitReject(request, e, tradingMessages.getOrderRejectEvent()));
        }
    }

    /**
     * Only the leader publishes the reject to the requesting source and applies it to the order,
     * so bootstrap and follower nodes change nothing here. The exception listener is notified on
     * every node.
     */
    protected void handleNewOrderException(OrderNewRequest request, T order, Throwable e,
                                           OrderRejectEvent rejectEvent) {
        if (LOG.isDebugEnabled())
            LOG.debug("Error processing order %s:%s: %s")
                    .withAlphanumeric(request.getSourceId())
                    .with(request.getOrderId())
                    .with(e);

        if (isLeader()) {
            getEventService(request.getSourceId()).onOrderRejectEvent(rejectEvent);
            if (order != null)
                onOrderReject(order, rejectEvent);
        }

        if (exceptionListener != null)
            exceptionListener.accept(e);
    }

    /**
     * Creates a pooled order from the request, sets its first entry request, resolves instrument
     * and currency, then validates. Any RuntimeException during setup or validation is held until
     * the cache add has been tried. For example, a validator failure on a fresh ID leaves the
     * order registered in the cache as UNACKNOWLEDGED and then rethrows. A clean request whose ID
     * is already cached releases the order and throws DUPLICATE_ORDER_ID. If setup fails before
     * the entry exists, the order is released and the setup error is rethrown.
     */
    @Override
    public final T placeOrder(OrderNewRequest request) {
        // Empty IDs are refused before anything is borrowed from the pool.
        if (CharSequenceUtil.isEmptyOrNull(request.getOrderId()))
            throw InvalidOrderException.MISSING_ORDER_ID;

        // Create order entry
        T order = cache.getObjectPool().borrowOrder();
        OrderEntryReq submitReq = null;
        RuntimeException exception = null;
        try {
            // The order taken from the pool must be in its cleared state before it is filled.
            assert order.isClear();
            assert !order.isCancelPending();

            // The submit entry becomes the first, last and working request of the order, and later
            // replaces are appended after it.
            submitReq = objectPool.borrowOrderEntryReq().copyFromSubmit(order, request);
            order.copyFrom(request);
            order.add(submitReq);
            order.setLastOrder(submitReq);
            order.setWorkingOrder(submitReq);
            order.setState(OrderState.UNACKNOWLEDGED);
            assert !order.isCancelPending();
            assert !order.isReplacePending();

            initializeOrderInstrument(request.getSymbol(), order);
            initializeOrderCurrency(request.getCurrency(), order);
            // In bootstrap the request's own timestamp is kept; otherwise the clock's current time
            // is used.
            order.setSubmissionTime(isBootstrap() ? request.getTimestamp() : currentTime());

            // Validate request
            if (validator != null)
                validator.validateSubmit(order, request, isBootstrap(), clock);
        } catch (RuntimeException e) {
            exception = e;
        }

        // cache.add returns false when the entry's order ID is already known. The add is not
        // attempted at all when borrowing or copying the entry failed.
        boolean ok = submitReq != null && cache.add(submitReq);
        if (!ok) {
            cache.getObjectPool().release(order);

            // A duplicate ID is reported only when setup succeeded. A pending setup error takes
            // precedence and is rethrown below.
            if (exception == null)
                throw InvalidOrderException.DUPLICATE_ORDER_ID;
        }

        if (exception != null)
            throw exception;

        return order;
    }

    /**
     * Called only after placeOrder succeeds. Anything it throws becomes a reject for the order,
     * which is already in the cache by then.
     */
    protected abstract void handleNewOrderRequest(OrderNewRequest request, T order);

    /**
     * Unlike new and replace requests, cancelOrder reports a validation failure by returning an
     * exception instead of throwing. Both the returned and the thrown error feed the same reject
     * handling. The subclass handler runs only when no error came back. An unknown order ID throws
     * UNKNOWN_ORDER_ID with order still null, so the reject is sent without touching any order.
     */
    @Override
    public void onCancelOrderRequest(OrderCancelRequest request) {
        T order = null;
        Throwable error;
        try {
            order = find(request.getSourceId(), request.getOrderId());
            if (order == null)
                throw InvalidOrderException.UNKNOWN_ORDER_ID;

            error = cancelOrder(order, request);
            if (error == null) {
                handleCancelOrderRequest(request, order);
            }
        } catch (Throwable e) {
            error = e;
        }

        if (error != null) {
            handleCancelException(request, order, error,
                    prepareCancelReject(request, error, tradingMessages.getOrderCancelRejectEvent()));
        }
    }

    /**
     * Publishing is leader-only, as for new orders. Applying the reject to a known order goes
     * through onOrderCancelReject, which removes the pending cancel with the request's ID.
     */
    protected void handleCancelException(OrderCancelRequest request, T order, Throwable e,
                                          MutableOrderCancelRejectEvent cancelRejectEvent) {
        if (LOG.isDebugEnabled())
            LOG.debug("Error processing cancel for %s:%s: %s")
                    .withAlphanumeric(request.getSourceId())
                    .with(request.getOrderId())
                    .with(e);

        if (isLeader()) {
            getEventService(request.getSourceId()).onOrderCancelRejectEvent(cancelRejectEvent);
            if (order != null)
                onOrderCancelReject(order, cancelRejectEvent);
        }

        if (exceptionListener != null)
            exceptionListener.accept(e);
    }

    /**
     * Records the cancel on the order before validating, so even a cancel the validator refuses is
     * first added and makes the order cancel-pending. Returns null when the request passes, or the
     * rejecting exception otherwise. A missing order or request ID is returned as an error before
     * anything is recorded.
     */
    @Override
    public final RequestRejectException cancelOrder(T order, OrderCancelRequest request) {
        // Perform basic validation
        if (CharSequenceUtil.isEmptyOrNull(request.getOrderId()))
            return InvalidOrderException.MISSING_ORDER_ID;
        if (CharSequenceUtil.isEmptyOrNull(request.getRequestId()))
            return InvalidOrderException.MISSING_REQUEST_ID;

        // Record cancel request?
        if (order.getCancelRequestCount() < MAX_NUMBER_OF_CANCEL_REQUESTS_TO_TRACK) {
            order.add(objectPool.borrowCancelReq().copyFrom(request));
            assert order.isCancelPending();
        }

        return validator != null ?
                validator.validateCancel(order, request, isBootstrap()) :
                null;
    }

    /**
     * Called only when cancelOrder returned null. A throw here still becomes a cancel reject.
     */
    protected abstract void handleCancelOrderRequest(OrderCancelRequest request, T order);

    /**
     * The order is found by the request's original order ID. replaceOrder then appends the new
     * entry and the subclass acts on it; any throwable becomes a replace reject.
     */
    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request) {
        T order = null;
        try {
            order = find(request.getSourceId(), request.getOriginalOrderId());
            if (order == null)
                throw InvalidOrderException.UNKNOWN_ORDER_ID;

            replaceOrder(order, request);
            handleReplaceOrderRequest(request, order);
        } catch (Throwable e) {
            handleReplaceOrderException(request, order, e,
                    prepareOrderReplaceReject(request, e, tradingMessages.getOrderReplaceRejectEvent()));
        }
    }

    /**
     * Tags the reject with the first order ID of the chain when the order is known.
     */
    protected void handleReplaceOrderException(OrderReplaceRequest request, T order, Throwable e,
                                               MutableOrderReplaceRejectEvent replaceRejectEvent) {
        if (order != null)
            replaceRejectEvent.setCorrelationOrderId(order.getFirstOrder().getOrderId());

        if (LOG.isDebugEnabled())
            LOG.debug("Error processing order replace request %s:%s -> %s: %s")
                    .withAlphanumeric(request.getSourceId())
                    .with(request.getOriginalOrderId())
                    .with(request.getOrderId())
                    .with(e);

        if (isLeader()) {
            getEventService(request.getSourceId()).onOrderReplaceRejectEvent(replaceRejectEvent);
            if (order != null)
                onOrderReplaceReject(order, replaceRejectEvent);
        }

        if (exceptionListener != null)
            exceptionListener.accept(e);
    }

    /**
     * Checks the IDs, registers the new order ID in the cache, appends the new entry to the
     * order's chain, validates the modification, and then copies the request fields onto the
     * order. The original ID may name either the latest entry or the very first order. For
     * example, with chain A, B, C an original ID of C or A passes and B fails with
     * INVALID_ORIGINAL_ORDER_ID. Validation runs after the entry is added, so a refused modify
     * throws with the new entry already in the chain and the cache.
     */
    @Override
    public final void replaceOrder(T order, OrderReplaceRequest request) {
        CharSequence orderId = request.getOrderId();
        CharSequence originalOrderId = request.getOriginalOrderId();

        // Perform basic validation
        if (CharSequenceUtil.isEmptyOrNull(orderId) || CharSequenceUtil.isEmptyOrNull(originalOrderId))
            throw InvalidOrderException.MISSING_ORDER_ID;
        // A replace must carry a new ID, distinct from the one it replaces.
        if (CharSequenceUtil.equals(orderId, originalOrderId))
            throw InvalidOrderException.DUPLICATE_MODIFY_ORDER_ID;

        // Original order ID must refer either to the last request or to the first order
        OrderEntryReq previous = order.getLastOrder();

        if (!CharSequenceUtil.equals(previous.getOrderId(), originalOrderId)) {
            if (!CharSequenceUtil.equals(originalOrderId, order.getFirstOrder().getOrderId()))
                throw InvalidOrderException.INVALID_ORIGINAL_ORDER_ID;
        }

        OrderEntryReq next = objectPool.borrowOrderEntryReq().copyFromReplace(order, request);
        // A false result means the new ID is already in use. The borrowed entry goes back to the
        // pool and the order is left untouched.
        if (cache.add(next)) {
            // Add replace request to the order history
            order.add(next);

            // Sanity checks
            assert order.isFinal() || order.isReplacePending();
            // After order.add, the new entry must be the last one in the chain.
            assert CharSequenceUtil.equals(order.getLastOrder().getOrderId(), request.getOrderId());
            assert order.getSourceId() == request.getSourceId();

            if (validator != null)
                validator.validateModify(order, request, isBootstrap(), clock);

            // Order fields are overwritten only after validation succeeds.
            order.copyFrom(request);
        } else {
            // Order ID is already known
            objectPool.release(next);
            throw InvalidOrderException.DUPLICATE_ORDER_ID;
        }
    }

    /**
     * Runs only after replaceOrder succeeds; a throw here becomes a replace reject.
     */
    protected abstract void handleReplaceOrderRequest(OrderReplaceRequest request, T order);

    /**
     * The order may be null here. orderStatus below covers both the known and the unknown case.
     */
    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) {
        T order = null;
        try {
            order = find(request.getSourceId(), request.getOrderId());
            handleOrderStatusRequest(order, request);
        } catch (Throwable e) {
            handleOrderStatusRequestException(request, order, e);
        }
    }

    /**
     * No reply is built on failure. The error is only traced and passed to the exception listener.
     */
    protected void handleOrderStatusRequestException(OrderStatusRequest request, T order, Throwable e) {
        if (LOG.isTraceEnabled())
            LOG.trace()
                    .append("Order status request for ")
                    .appendAlphanumeric(request.getSourceId())
                    .append(':')
                    .append(request.getOrderId())
                    .append(" is rejected due to internal error: ")
                    .append(e)
                    .commit();

        if (exceptionListener != null)
            exceptionListener.accept(e);
    }

    protected abstract void handleOrderStatusRequest(@Nullable T order, OrderStatusRequest request);

    /**
     * Fills the reused result event from the cached order when it is known, and from the request
     * otherwise.
     */
    @Override
    public void orderStatus(OrderStatusRequest request, @Nullable T order, MutableOrderStatusEvent result) {
        if (order != null) {
            orderStatusKnown(request, request.getOrderId(), order, result);
        } else {
            orderStatusUnknown(request, result);
        }
    }

    /**
     * Source and destination are swapped relative to the request and the order, so the reply is
     * addressed back to the requester. Quantities come from the order's totals. Display size,
     * prices, external ID, time in force and expiry come from the working entry request. The
     * average price is set only when the order has one; otherwise the event keeps whatever value
     * it already held.
     */
    protected void orderStatusKnown(TradeApiRequest request, CharSequence orderId, T order, MutableOrderStatusEvent result) {
        result.setEventId("0");
        result.setTimestamp(currentTime());
        result.setOriginalTimestamp(order.getOriginalTime());
        result.setDestinationId(request.getSourceId());
        result.setSourceId(order.getDestinationId());
        result.setOrderUnknown(false);
        result.setLastReport(true);
        result.setSymbol(order.getSymbol());
        result.setInstrumentType(order.getInstrumentType());
        result.setSide(order.getSide());
        result.setAccount(order.getAccount());
        result.setTraderId(order.getTrader());
        result.setExchangeId(order.getExchangeId());

        OrderEntryReq workingOrder = order.getWorkingOrder();
        result.setQuantity(order.getWorkingQuantity());
        result.setRemainingQuantity(order.getRemainingQuantity());
        result.setCumulativeQuantity(order.getTotalExecutedQuantity());

        // For an order that is not final, quantity must equal remaining plus executed, for example
        // 100 = 40 + 60. Final orders are exempt from this check.
        assert order.isFinal() || Decimal64Utils.isEqual(result.getQuantity(),
                Decimal64Utils.add(result.getRemainingQuantity(), result.getCumulativeQuantity())) : "bad quantity sum";

        result.setDisplayQuantity(workingOrder.getDisplayQuantity());
        result.setLimitPrice(workingOrder.getLimitPrice());
        result.setStopPrice(workingOrder.getStopPrice());

        if (!Decimal64Utils.isNaN(order.getAvgExecutedPrice()))
            result.setAveragePrice(order.getAvgExecutedPrice());

        result.setOrderType(order.getOrderType());
        result.setOrderStatus(order.getFixOrderStatus());
        result.setExternalOrderId(workingOrder.getExternalId());
        result.setTimeInForce(workingOrder.getTimeInForce());
        result.setExpireTime(workingOrder.getExpireTime());

        // If the asked ID is not the working entry's ID, the reply names the working ID as the
        // order ID and the asked ID as the original. Otherwise the working entry's predecessor, if
        // any, supplies the original ID. For example, with chain A, B and B working, asking for A
        // gives order B with original A, and asking for B also gives B with original A.
        if (!CharSequenceUtil.equals(workingOrder.getOrderId(), orderId)) {
            result.setOrderId(workingOrder.getOrderId());
            result.setOriginalOrderId(orderId);
        } else {
            result.setOrderId(orderId);
            OrderEntryReq prev = workingOrder.getPrevious();
            if (prev != null)
                result.setOriginalOrderId(prev.getOrderId());
        }

        // The first entry's ID ties together all replies for one chain of replaces.
        result.setCorrelationOrderId(order.getFirstOrder().getOrderId());
        result.setParentOrderId(order.getParentOrderId());
        result.setParentSourceId(order.getParentSourceId());
        result.setUserData(order.getUserData());
        result.setModuleKey(order.getModuleKey());
        result.setPortfolioKey(order.getPortfolioKey());
        result.setAttributes(request.getAttributes());
    }

    /**
     * Echoes the request's own order ID, side, account and trader over the values cleared by the
     * common part.
     */
    protected void orderStatusUnknown(OrderStatusRequest request, MutableOrderStatusEvent result) {
        orderStatusUnknownCommon(request, result);
        result.setOrderId(request.getOrderId());
        result.setSide(request.getSide());
        result.setAccount(request.getAccount());
        result.setTraderId(request.getTraderId());
    }

    /**
     * A mass status has no single order, so the order ID and side stay null.
     */
    protected void orderMassStatusUnknown(OrderMassStatusRequest request, MutableOrderStatusEvent result) {
        orderStatusUnknownCommon(request, result);
        result.setOrderId(null);
        result.setSide(null);
        result.setAccount(request.getAccount());
        result.setTraderId(request.getTraderId());
    }

    /**
     * Reply for an order that is not in the cache. It is marked unknown with status REJECTED, zero
     * quantities and average price, NaN limit and stop prices, and the literal external ID NONE.
     * The callers set the order ID and side afterwards.
     */
    protected void orderStatusUnknownCommon(TradeApiRequest request, MutableOrderStatusEvent result) {
        result.setEventId("0");
        result.setExternalOrderId("NONE");
        result.setTimestamp(currentTime());
        result.setDestinationId(request.getSourceId());
        result.setSourceId(request.getDestinationId());
        result.setOrderUnknown(true);
        result.setLastReport(true);
        result.setOrderId(null);
        result.setQuantity(Decimal64Utils.ZERO);
        result.setRemainingQuantity(Decimal64Utils.ZERO);
        result.setCumulativeQuantity(Decimal64Utils.ZERO);
        result.setLimitPrice(Decimal64Utils.NaN);
        result.setStopPrice(Decimal64Utils.NaN);
        result.setAveragePrice(Decimal64Utils.ZERO);
        result.setOrderStatus(OrderStatus.REJECTED);
        result.setSymbol(request.getSymbol());
        result.setInstrumentType(request.getInstrumentType());
        result.setSide(null);
        result.setUserData(null);
        result.setAttributes(request.getAttributes());
    }

    /**
     * Rebuilds an order from a status event in the same way as placeOrder, but without validation
     * and with the submission time taken from the event. The state is set to UNACKNOWLEDGED
     * whatever status the event reports. A duplicate ID throws DUPLICATE_ORDER_ID, and a setup
     * failure is rethrown after the cache attempt.
     */
    public final T restoreOrder(OrderStatusEvent event) {
        // Perform basic validation
        if (CharSequenceUtil.isEmptyOrNull(event.getOrderId()))
            throw InvalidOrderException.MISSING_ORDER_ID;

        // Create order entry
        T order = cache.getObjectPool().borrowOrder();
        OrderEntryReq submitReq = null;
        RuntimeException exception = null;
        try {
            assert order.isClear();
            assert !order.isCancelPending();

            submitReq = objectPool.borrowOrderEntryReq().copyFrom(order, event);
            order.copyFrom(event);
            order.add(submitReq);
            order.setLastOrder(submitReq);
            order.setWorkingOrder(submitReq);
            order.setState(OrderState.UNACKNOWLEDGED);
            assert !order.isCancelPending();
            assert !order.isReplacePending();

            initializeOrderInstrument(event.getSymbol(), order);
            initializeOrderCurrency(event.getCurrency(), order);
            order.setSubmissionTime(event.getTimestamp());
        } catch (RuntimeException e) {
            exception = e;
        }

        // As in placeOrder, a setup error takes precedence over a duplicate ID.
        boolean ok = submitReq != null && cache.add(submitReq);
        if (!ok) {
            if (exception == null)
                throw InvalidOrderException.DUPLICATE_ORDER_ID;
        }

        if (exception != null)
            throw exception;

        return order;
    }

    /**
     * Every event handler looks the order up by the event's destination ID, which is the source
     * that placed the order. Unknown orders are logged and dropped. Exceptions are logged and
     * never rethrown.
     */
    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderPendingNew(order, event);
            } else
                ignoreInactiveOrderEvent(event);
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Moves only UNACKNOWLEDGED to ACKNOWLEDGED; in any other state nothing changes and false is
     * returned. The event's external ID replaces any earlier one.
     */
    @Override
    public boolean onOrderPendingNew(T order, OrderPendingNewEvent event) {
        boolean result = false;
        if (order.getState() == OrderState.UNACKNOWLEDGED) {
            order.setState(OrderState.ACKNOWLEDGED);
            copyExternalId(event, order, true);

            assertOrderState(event, order);

            result = true;
        }

        return result;
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderNew(order, event);
            } else
                ignoreInactiveOrderEvent(event);
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Both unacknowledged states go to OPEN, so a NEW that arrives without a PENDING_NEW still
     * opens the order. Later states are left alone and false is returned.
     */
    @Override
    public boolean onOrderNew(T order, OrderNewEvent event) {
        boolean result = false;
        switch (order.getState()) {
            case UNACKNOWLEDGED:
            case ACKNOWLEDGED:
                order.setState(OrderState.OPEN);
                copyExternalId(event, order, true);

                assertOrderState(event, order);

                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent event) {
        try {
            // An empty order ID cannot be looked up, so such rejects are only logged.
            if (!CharSequenceUtil.isEmptyOrNull(event.getOrderId())) {
                T order = find(event.getDestinationId(), event.getOrderId());
                if (order != null) {
                    onOrderReject(order, event);
                } else {
                    LOG.warn("Ignoring REJECT event for inactive or unknown order %s:%s")
                            .withAlphanumeric(event.getDestinationId())
                            .with(event.getOrderId());
                }
            } else {
                LOG.warn()
                        .appendLast("Ignoring REJECT event for order without ID");
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * A partially filled order gets a warning and then falls through to the handling for the
     * earlier live states. That handling sets REJECTED, clears the pending cancel, keeps any
     * external ID already present, and deactivates the cache entries if the order was active.
     * Cancelled and filled orders are left as they are. An order already REJECTED matches no case
     * and returns false. The annotation silences the static-analysis warnings for the fallthrough
     * and for the missing default.
     */
    @Override
    @SuppressFBWarnings({"SF_SWITCH_FALLTHROUGH", "SF_SWITCH_NO_DEFAULT"})
    public boolean onOrderReject(T order, OrderRejectEvent event) {
        boolean result = false;
        boolean wasActive = order.isActive();
        switch (order.getState()) {
            case OPEN_PARTIALLY_FILLED:
                LOG.warn("Unexpected REJECT event received for partially filled order %s")
                        .with(order);
            case UNACKNOWLEDGED:
            case ACKNOWLEDGED:
            case OPEN:
                order.setState(OrderState.REJECTED);
                order.clearCancelPending();

                copyExternalId(event, order, false);

                assertOrderState(event, order);

                if (wasActive)
                    deactivate(order, event);

                result = true;
                break;
            case CANCELLED:
            case COMPLETELY_FILLED:
                LOG.warn()
                        .append("Ignoring REJECT event received for order ").append(order)
                        .append(" in state ").append(order.getState())
                        .commit();
                break;
        }

        // Every state this method can leave an order in is expected to be final.
        assert order.isFinal();
        return result;
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderPendingCancel(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * For an active order with no cancel pending, records the event itself as a cancel request so
     * that the order reads as cancel-pending. An existing pending cancel is not duplicated. For
     * inactive orders only a warning is logged.
     */
    @Override
    public boolean onOrderPendingCancel(T order, OrderPendingCancelEvent event) {
        boolean result = false;
        if (order.isActive()) {
            if (!order.isCancelPending()) {
                order.add(objectPool.borrowCancelReq().copyFrom(event));
                assert order.isCancelPending();
            }

            copyExternalId(event, order, true);

            assertOrderState(event, order);

            result = true;
        } else {
            LOG.warn()
                    .append("CANCEL PENDING event received for inactive order ").append(order)
                    .commit();
        }

        return result;
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderCancel(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Removes the pending cancel whose request ID matches the event, marks the order CANCELLED and
     * deactivates all of its cache entries. For an order that is already inactive, only the
     * cancel-pending flag is cleared and false is returned.
     */
    @Override
    public boolean onOrderCancel(T order, OrderCancelEvent event) {
        boolean result = false;
        boolean wasActive = order.isActive();
        if (wasActive) {
            order.removePendingCancelRequest(event.getRequestId(), objectPool);
            order.setState(OrderState.CANCELLED);
            order.clearCancelPending();
            copyExternalId(event, order, false);

            assertOrderState(event, order);

            deactivate(order, event);

            result = true;
        } else {
            LOG.info()
                    .append("CANCEL event received for inactive order ").append(order)
                    .commit();
            order.clearCancelPending();
        }

        assert order.isFinal();
        return result;
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            // Without a cached order there is nothing to update, so the reject is dropped without
            // a log.
            if (order != null) {
                onOrderCancelReject(order, event);
            } else {
                // Silently ignore
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Only the pending cancel with the event's request ID is removed; the order's state is left as
     * it is. Always returns true.
     */
    @Override
    public boolean onOrderCancelReject(T order, OrderCancelRejectEvent event) {
        order.removePendingCancelRequest(event.getRequestId(), objectPool);

        copyExternalId(event, order, false);

        assertOrderState(event, order);

        return true;
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderPendingReplace(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Unlike most handlers here, bad IDs throw, and onOrderPendingReplaceEvent catches and logs
     * the throw. For an active order the state does not change and only the external ID is copied.
     * The assertion requires that replaceOrder already left a replace pending.
     */
    @Override
    public boolean onOrderPendingReplace(T order, OrderPendingReplaceEvent event) {
        // Check the order replace request identifiers
        if (CharSequenceUtil.isEmptyOrNull(event.getOrderId()) || CharSequenceUtil.isEmptyOrNull(event.getOriginalOrderId()))
            throw InvalidOrderException.MISSING_ORDER_ID;
        if (CharSequenceUtil.equals(event.getOrderId(), event.getOriginalOrderId()))
            throw InvalidOrderException.DUPLICATE_MODIFY_ORDER_ID;

        boolean result = false;
        if (order.isActive()) {
            assert order.isReplacePending() : "unsolicited replace";

            copyExternalId(event, order, true);

            assertOrderState(event, order);

            result = true;
        } else {
            LOG.warn()
                    .append("MODIFY_PENDING PENDING event received for inactive order ").append(order)
                    .commit();
        }

        return result;
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderReplace(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Accepts a pending replacement only when the last entry in the chain is a replace request.
     * onReplaceRequestAccept makes the entry with the event's order ID the working one, and the
     * entries between the old and new working ones are then deactivated in the cache. If the event
     * reports a final status or zero remaining quantity, the order is marked COMPLETELY_FILLED and
     * fully deactivated; a reported CANCELED status also ends there.
     */
    @Override
    public boolean onOrderReplace(T order, OrderReplaceEvent event) {
        if (CharSequenceUtil.isEmptyOrNull(event.getOrderId()))
            throw InvalidOrderException.MISSING_ORDER_ID;
        if (CharSequenceUtil.isEmptyOrNull(event.getOriginalOrderId()))
            throw InvalidOrderException.MISSING_ORIGINAL_ORDER_ID;
        if (CharSequenceUtil.equals(event.getOrderId(), event.getOriginalOrderId()))
            throw InvalidOrderException.DUPLICATE_MODIFY_ORDER_ID;

        boolean result = false;
        if (order.isActive()) {
            if (order.getLastOrder().getRequestType() == OrderEntryReq.ReqType.ReplaceRequest) {
                OrderEntryReq originallyWorking = order.getWorkingOrder();
                // Returns false when no pending entry has the event's order ID, which leaves the
                // chain and the state unchanged.
                if (order.onReplaceRequestAccept(event.getOrderId())) {
                    assert originallyWorking != order.getWorkingOrder();

                    deactivatePreviouslyWorkingReq(order, originallyWorking);

                    // Completion is detected by final status or zero remaining quantity
                    if (isFinal(event.getOrderStatus())
                            || Decimal64Utils.isZero(event.getRemainingQuantity())) {

                        LOG.warn("Order Replace acknowledgement event %s reports order %s as complete. Executed %s out of %s ")
                                .with(event.getOrderId())
                                .with(order.getFirstOrder().getOrderId())
                                .withDecimal64(order.getTotalExecutedQuantity())
                                .withDecimal64(order.getWorkingQuantity());

                        order.setState(OrderState.COMPLETELY_FILLED);
                        order.clearCancelPending();
                        assert order.isFinal();
                        deactivate(order, event);
                    }

                    copyExternalId(event, order, true);

                    assertOrderState(event, order);

                    result = true;
                } else {
                    LOG.warn()
                            .append("Can't find modification request ").append(event.getOrderId())
                            .commit();
                }
            } else {
                // Last request is not a replace request, so the order state is left unchanged
                LOG.warn()
                        .append("Unexpected MODIFY_ACCEPTED event received for order ").append(order)
                        .commit();
            }
        } else {
            LOG.warn()
                    .append("MODIFY_ACCEPTED event received for inactive order ").append(order)
                    .commit();
        }
        return result;
    }

    /**
     * Walks forward from the previously working entry and deactivates each entry it passes in the
     * cache, stopping at the new working entry, which stays active. The first entry of the chain
     * is never deactivated here. For example, with chain A, B, C, A working and C accepted, A is
     * skipped, B is deactivated, and the walk stops at C. If the walk runs off the end without
     * meeting the working entry, every entry after the start has been deactivated and a warning is
     * logged.
     */
    private void deactivatePreviouslyWorkingReq(
            T order,
            @Nonnull OrderEntryReq originallyWorking) {
        OrderEntryReq entryReq = originallyWorking;
        // skip first
        if (entryReq == order.getFirstOrder())
            entryReq = entryReq.getNext();
        boolean foundWorkingReq = false;
        OrderEntryReq workingOrder = order.getWorkingOrder();
        for (; entryReq != null; entryReq = entryReq.getNext()) {
            if (entryReq == workingOrder) {
                foundWorkingReq = true;
                break;
            }

            cache.deactivate(entryReq);
        }

        if (!foundWorkingReq)
            LOG.warn("Can't find working request in cancel-replace chain of order %s (prev. working %s)")
                    .with(order)
                    .with(originallyWorking.getOrderId());
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderReplaceReject(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Requires the last entry of the chain to be a replace request; otherwise only a warning is
     * logged. onReplaceRequestReject removes the rejected entry, which is then deactivated in the
     * cache if the order was active. If the event reports any final status, an order that is still
     * active becomes CANCELLED. An order that turns final here is deactivated.
     */
    @Override
    public boolean onOrderReplaceReject(T order, OrderReplaceRejectEvent event) {
        if (CharSequenceUtil.isEmptyOrNull(event.getOrderId()) || CharSequenceUtil.isEmptyOrNull(event.getOriginalOrderId()))
            throw InvalidOrderException.MISSING_ORDER_ID;
        if (CharSequenceUtil.equals(event.getOrderId(), event.getOriginalOrderId()))
            throw InvalidOrderException.DUPLICATE_MODIFY_ORDER_ID;

        boolean result = false;
        if (order.getLastOrder().getRequestType() == OrderEntryReq.ReqType.ReplaceRequest) {
            CharSequence rejectedOrderId = event.getOrderId();

            boolean wasActive = order.isActive();
            OrderEntryReq rejectedRequest = order.onReplaceRequestReject(rejectedOrderId);
            if (rejectedRequest != null) {
                if (wasActive) {
                    assert rejectedRequest != order.getFirstOrder();
                    assert rejectedRequest != order.getWorkingOrder();

                    cache.deactivate(rejectedRequest);

                    // Once the rejected entry is gone, a partially filled order with no positive
                    // maximum remaining quantity has nothing left to fill and becomes
                    // COMPLETELY_FILLED.
                    if (order.getState() == OrderState.OPEN_PARTIALLY_FILLED) {
                        if (!Decimal64Utils.isPositive(order.getMaxRemainingQuantity()))
                            order.setState(OrderState.COMPLETELY_FILLED);
                    }
                }
                LOG.trace("MODIFY REJECTED for order %s (%s)")
                        .with(rejectedOrderId)
                        .with(event.getReason());
            } else {
                LOG.warn("Can't find pending replacement order %s")
                        .with(rejectedOrderId);
            }

            // Whichever final status is reported, an order that is still active is recorded as
            // CANCELLED.
            if (isFinal(event.getOrderStatus())) {
                if (order.isActive())
                    order.setState(OrderState.CANCELLED);

                order.clearCancelPending();
                assert order.isFinal();
            }

            deactivateIfFinal(order, event, wasActive);
            copyExternalId(event, order, false);

            assertOrderState(event, order);

            result = true;
        } else {
            LOG.warn("MODIFY_REJECTED event received for original order %s")
                    .with(order);
        }
        return result;
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onTradeReport(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }


    /**
     * A trade whose event ID and symbol are already recorded is a duplicate and goes to
     * processKnownFill, which never changes the order. Any other trade goes to processNewFill,
     * which records it and updates totals and state. The external ID, the state cross-check and
     * deactivation are applied only when something changed.
     */
    @Override
    public boolean onTradeReport(T order, OrderTradeReportEvent event) {
        boolean wasActive = order.isActive();
        // Process trade report
        Trade trade = disableDuplicateTradeCheck? null : order.findTrade(event.getEventId(), event.getSymbol());
        boolean result;
        if (trade == null) {
            // Register a new trade
            result = processNewFill(order, event);
        } else {
            // Check trade information
            result = processKnownFill(order, event, trade);
        }

        if (result) {
            copyExternalId(event, order, false);

            assertOrderState(event, order);

            // if order became inactive - deactivate
            deactivateIfFinal(order, event, wasActive);
        }

        return result;
    }

    /**
     * Deactivates only on the transition from active before the event to final after it, so an
     * order that was already inactive is not deactivated again.
     */
    private void deactivateIfFinal(T order, OrderEvent finalEvent, boolean wasActive) {
        if (wasActive && order.isFinal())
            deactivate(order, finalEvent);
    }

    /**
     * The order records the completing event first; then every cache entry of its chain is
     * deactivated.
     */
    private void deactivate(T order, OrderEvent orderCompletionEvent) {
        order.onDeactivate(orderCompletionEvent);
        cache.deactivateAll(order);
    }

    /**
     * Always returns false. Leg reports return at once. Otherwise, outside bootstrap, the log
     * level shows how the repeat differs: an error for a different size or a different price, and
     * a warning for an exact repeat. In bootstrap, repeats pass without logging.
     */
    private boolean processKnownFill(T order, OrderTradeReportEvent event, Trade trade) {
        if (event.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY)
            return false;

        if (!isBootstrap()) {
            if (event.hasTradeQuantity() && Decimal64Utils.isNotEqual(trade.getFillQuantity(), event.getTradeQuantity())) {
                LOG.error()
                        .append("Ignoring duplicate FILL \"").append(event.getEventId())
                        .append("\" with different size reported for order ").append(order)
                        .commit();
            } else if (event.hasTradePrice() && Decimal64Utils.isNotEqual(trade.getFillPrice(), event.getTradePrice())) {
                LOG.error()
                        .append("Ignoring duplicate FILL \"").append(event.getEventId())
                        .append("\" with different price reported for order ").append(order)
                        .commit();
            } else
                LOG.warn()
                        .append("Ignoring duplicate FILL \"").append(event.getEventId())
                        .append("\" for order ").append(order)
                        .commit();
        }

        return false;
    }

    /**
     * Maps the aggressor side to a numeric trade type: 3 when absent, 2 when the order's initiator
     * is the aggressor, and 1 for any other value.
     */
    private static short computeTradeType(AggressorIndicator aggressorIndicator) {
        short type;
        if (aggressorIndicator == null)
            type = 3;
        else if (aggressorIndicator == AggressorIndicator.ORDER_INITIATOR_IS_AGGRESSOR)
            type = 2;
        else
            type = 1;
        return type;
    }

    /**
     * Records the trade on the order first, then rebuilds cumulative quantity, value and
     * commission. With an explicit trade price and size, these are added to the running totals.
     * With only an average price and a cumulative quantity, the totals are replaced and the single
     * trade's size and price are derived by difference. Leg reports stop after the trade is
     * recorded and return true without touching totals.
     */
    private boolean processNewFill(Order order, OrderTradeReportEvent event) {
        Trade trade = objectPool.borrowTradeEvent()
                .copyFrom(event, event.getCounterPartySourceId(),
                        event.getCounterPartyOrderId(), event.getCommission(), event.getCommissionCurrency(),
                        computeTradeType(event.getAggressorSide()));
        order.add(trade);

        if (event.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY)
            return true;

        long totalQuantity;
        long totalValue;
        long totalCommission;

        if (event.hasTradePrice() && event.hasTradeQuantity()) {
            // Compute cumulative quantity/value from individual trades if possible
            totalQuantity = Decimal64Utils.add(order.getTotalExecutedQuantity(), event.getTradeQuantity());
            totalValue = Decimal64Utils.add(order.getTotalExecutedValue(),
                    Decimal64Utils.multiply(event.getTradePrice(), event.getTradeQuantity()));
            // In this branch the commission is accumulated per trade, while the branch below takes
            // the event's commission as the running total.
            totalCommission = Decimal64Utils.add(order.getTotalCommission(), event.getCommission());
        } else if (event.hasAveragePrice() && event.hasCumulativeQuantity()) {
            // In case of trade report without price and quantity, but with cumulative quantity
            // and average price, we can calculate quantity and price of this trade
            totalQuantity = event.getCumulativeQuantity();
            // Example: a previous total of 30 worth 300, and an event with cumulative 50 at
            // average 11. This gives total value 550, trade size 20 and trade price 250 / 20 =
            // 12.5.
            totalValue = Decimal64Utils.multiply(event.getAveragePrice(), event.getCumulativeQuantity());
            totalCommission = event.getCommission();

            long tradeValue = Decimal64Utils.subtract(totalValue, order.getTotalExecutedValue());
            long tradeQuantity = Decimal64Utils.subtract(totalQuantity, order.getTotalExecutedQuantity());
            long tradePrice = Decimal64Utils.divide(tradeValue, tradeQuantity);

            // A zero difference means nothing new was filled and returns false without a log. A
            // negative difference is also logged as an error. Either way the totals are left
            // unchanged.
            if (!Decimal64Utils.isPositive(tradeQuantity)) {
                if (!Decimal64Utils.isZero(tradeQuantity))
                    LOG.error("Calculated trade quantity is negative (%s): %s")
                            .withDecimal64(tradeQuantity)
                            .with(event);

                return false;
            }

            trade.setFillQuantity(tradeQuantity);
            trade.setFillPrice(tradePrice);
        } else {
            // With neither pair of fields the fill cannot be valued, so totals and state stay as
            // they were.
            LOG.error("Trade Event without price or size: %s")
                    .with(event);

            return false;
        }

        order.setTotalCommission(totalCommission);
        order.setTotalExecutedQuantity(totalQuantity);
        order.setTotalExecutedValue(totalValue);

        // Overfill?
        if (Decimal64Utils.isGreater(order.getTotalExecutedQuantity(), order.getWorkingQuantity())) {
            long maxOrderQuantity = order.getMaxOrderQuantity();
            if (Decimal64Utils.isGreater(order.getTotalExecutedQuantity(), maxOrderQuantity))
                LOG.error("OVERFILL for order %s: executed %s out of %s")
                        .with(order)
                        .withDecimal64(order.getTotalExecutedQuantity())
                        .withDecimal64(maxOrderQuantity);
            else
                LOG.info("Order %s has total fill quantity %s which exceeds amount acknowledged by exchange %s")
                        .with(order)
                        .withDecimal64(order.getTotalExecutedQuantity())
                        .withDecimal64(order.getWorkingQuantity());
        }

        //Update order state
        switch (order.getState()) {
            case UNACKNOWLEDGED:
            case ACKNOWLEDGED:
                // Fill may be reported before the order is acknowledged
            case OPEN_PARTIALLY_FILLED:
            case OPEN:
                order.setState(analyzeOrderState(order, event));
                break;

            case CANCELLED:
                LOG.warn()
                        .append("FILL after CANCEL reported for order ").append(order)
                        .commit();
                break;

            case COMPLETELY_FILLED:
                LOG.error()
                        .append("Potential OVERFILL reported for order ").append(order)
                        .commit();
                break;
            case REJECTED:
                LOG.error()
                        .append("FILL after REJECT reported for order ").append(order)
                        .commit();
                break;
        }

        return true;
    }

    /**
     * Picks the new state from the report in order of trust. A positive remaining quantity always
     * means partially filled. A zero remaining quantity defers to the status, or without one to
     * the order's maximum remaining quantity. With no remaining quantity the status decides, and
     * without either the maximum remaining quantity does. For example, remaining 0 with status
     * CANCELED gives CANCELLED, while no remaining, no status and a maximum remaining of 20 gives
     * OPEN_PARTIALLY_FILLED.
     */
    private static OrderState analyzeOrderState(Order order, OrderTradeReportEvent event) {
        if (event.hasRemainingQuantity()) {
            if (Decimal64Utils.isPositive(event.getRemainingQuantity()))
                // -> we know there is a remaining quantity, regardless of order status
                //    the order is not COMPLETELY FILLED
                return OrderState.OPEN_PARTIALLY_FILLED;

            // A. remaining quantity is reported and is not positive
            if (event.hasOrderStatus()) {
                if (event.getOrderStatus() == OrderStatus.CANCELED)
                    return OrderState.CANCELLED;

                if (event.getOrderStatus() != OrderStatus.COMPLETELY_FILLED)
                    LOG.warn("Unexpected order status (%s) reported for trade event with no remaining quantity for order %s")
                            .with(event.getOrderStatus())
                            .with(order);

                return OrderState.COMPLETELY_FILLED;
            } else {
                // Without status, a positive 'max' remaining quantity means the order was cancelled
                if (Decimal64Utils.isPositive(order.getMaxRemainingQuantity()))
                    return OrderState.CANCELLED;

                return OrderState.COMPLETELY_FILLED;
            }
        } else {
            // B. no remaining quantity reported, rely on order status
            if (event.hasOrderStatus()) {
                if (event.getOrderStatus() == OrderStatus.COMPLETELY_FILLED)
                    return OrderState.COMPLETELY_FILLED;

                if (event.getOrderStatus() == OrderStatus.CANCELED)
                    return OrderState.CANCELLED;

                // if event.getOrderStatus() == PARTIALLY_FILLED or other
                if (event.getOrderStatus() != OrderStatus.PARTIALLY_FILLED)
                    LOG.warn("Unexpected order status (%s) reported for trade event of order %s")
                            .with(event.getOrderStatus())
                            .with(order);

                return OrderState.OPEN_PARTIALLY_FILLED;
            } else {
                // if we don't know remaining quantity and don't have order status
                // we still can rely on 'max' remaining quantity

                // order potentially still open (which is indicated by positive acknowledged remaining quantity)
                if (Decimal64Utils.isGreater(order.getMaxRemainingQuantity(), Decimal64Utils.ZERO))
                    return OrderState.OPEN_PARTIALLY_FILLED;

                return OrderState.COMPLETELY_FILLED;
            }
        }
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onTradeCancel(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    @Override
    public boolean onTradeCancel(T order, OrderTradeCancelEvent event) {
        // Leg reports are ignored before anything is logged or changed.
        if (event.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY)
            return false;

        LOG.info()
                .append("TRADE_CANCEL event \"")
                .append(event.getEventId())
                .append("\" reported for order ")
                .append(order)
                .commit();

        boolean wasActive = order.isActive();
        boolean result = false;
        // Matched by the referenced event ID, not by this event's own ID.
        Trade cancelledTrade = order.findTrade(event.getReferenceEventId(), event.getSymbol());

        if (cancelledTrade == null) {
            LOG.error()
                    .append("TRADE_CANCEL event \"")
                    .append(event.getEventId())
                    .append("\" refers to unknown trade for order ")
                    .append(order)
                    .commit();
        } else {
            // Record trade event in order history
            order.add(objectPool.borrowTradeEvent().copyFrom(event,
                    Long.MIN_VALUE, null, Decimal64Utils.NULL,
                    Long.MIN_VALUE, (short) 5));

            // Update order total quantity and value
            long totalQuantity = order.getTotalExecutedQuantity();
            long totalValue = order.getTotalExecutedValue();
            // Backs the cancelled trade out of the totals. For example, totals of 50 and 550 with
            // a cancelled 20 at 12.5 become 30 and 300.
            long correctedValue = Decimal64Utils.subtract(totalValue,
                    Decimal64Utils.multiply(cancelledTrade.getFillPrice(),
                            cancelledTrade.getFillQuantity()));

            long correctedQuantity = Decimal64Utils.subtract(totalQuantity,
                    cancelledTrade.getFillQuantity());

            order.setTotalExecutedQuantity(correctedQuantity);
            order.setTotalExecutedValue(correctedValue);

            // Update order state
            long remainingQuantity = event.getRemainingQuantity();

            // A reported remaining quantity of zero gives CANCELLED. A positive one gives OPEN or
            // OPEN_PARTIALLY_FILLED depending on the corrected executed total. Any other value,
            // including an unset one, falls to the else branch.
            if (Decimal64Utils.isGreaterOrEqual(remainingQuantity, Decimal64Utils.ZERO)) {
                if (Decimal64Utils.isGreater(remainingQuantity, Decimal64Utils.ZERO))
                    // There is still a remaining order quantity, check the total executed quantity
                    order.setState(Decimal64Utils.isGreater(order.getTotalExecutedQuantity(), Decimal64Utils.ZERO) ?
                            OrderState.OPEN_PARTIALLY_FILLED : OrderState.OPEN);
                else
                    // No remaining quantity
                    order.setState(OrderState.CANCELLED);
            } else {
                // Missing remaining quantity, rely on other fields
                OrderState state = null;

                // Statuses other than NEW, PARTIALLY_FILLED and CANCELED leave state null, so the
                // order's state is not changed.
                if (event.hasOrderStatus()) {
                    // Use reported order status
                    switch (event.getOrderStatus()) {
                        case NEW:
                            state = OrderState.OPEN;
                            break;

                        case PARTIALLY_FILLED:
                            state = OrderState.OPEN_PARTIALLY_FILLED;
                            break;

                        case CANCELED:
                            state = OrderState.CANCELLED;
                            break;
                    }
                } else {
                    // Rely on corrected executed quantity
                    if(Decimal64Utils.isZero(correctedQuantity))
                        state = OrderState.OPEN;
                    else
                        state = OrderState.OPEN_PARTIALLY_FILLED;
                }

                if (state != null)
                    order.setState(state);
            }

            copyExternalId(event, order, false);

            assertOrderState(event, order);
            deactivateIfFinal(order, event, wasActive);

            result = true;
        }

        return result;
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onTradeCorrect(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Like onTradeCancel, but replaces the referenced trade instead of removing it. The old
     * trade's value and size are backed out, the event's price times size and its size are added
     * in, and the recorded entry uses type code 4. For example, totals of 50 and 550, with 20 at
     * 12.5 corrected to 20 at 12, give 50 and 540. An unknown reference is logged and returns
     * false.
     */
    @Override
    public boolean onTradeCorrect(T order, OrderTradeCorrectEvent event) {
        if (event.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY)
            return false;

        LOG.info()
                .append("TRADE_CORRECT event \"")
                .append(event.getEventId())
                .append("\" reported for order ")
                .append(order)
                .commit();

        boolean wasActive = order.isActive();
        boolean result = false;
        Trade incorrectTrade = order.findTrade(event.getReferenceEventId(), event.getSymbol());

        if (incorrectTrade == null) {
            LOG.error()
                    .append("TRADE_CORRECT event \"")
                    .append(event.getEventId())
                    .append("\" refers to unknown trade for order ")
                    .append(order)
                    .commit();
        } else {
            // Record trade event in order history
            order.add(objectPool.borrowTradeEvent().copyFrom(event,
                    Long.MIN_VALUE, null, Decimal64Utils.NULL, Long.MIN_VALUE, (short) 4));

            // Update order total quantity and value
            long correctedValue = Decimal64Utils.subtract(order.getTotalExecutedValue(),
                    Decimal64Utils.multiply(incorrectTrade.getFillPrice(), incorrectTrade.getFillQuantity()));

            correctedValue = Decimal64Utils.add(correctedValue,
                    Decimal64Utils.multiply(event.getTradePrice(), event.getTradeQuantity()));

            long correctedQuantity = Decimal64Utils.subtract(order.getTotalExecutedQuantity(), incorrectTrade.getFillQuantity());
            correctedQuantity = Decimal64Utils.add(correctedQuantity, event.getTradeQuantity());

            order.setTotalExecutedQuantity(correctedQuantity);
            order.setTotalExecutedValue(correctedValue);

            // Update order state
            long remainingQuantity = event.getRemainingQuantity();

            if (Decimal64Utils.isGreaterOrEqual(remainingQuantity, Decimal64Utils.ZERO)) {
                if (Decimal64Utils.isGreater(remainingQuantity, Decimal64Utils.ZERO))
                    // There is still a remaining order quantity, check the total executed quantity
                    order.setState(Decimal64Utils.isGreater(order.getTotalExecutedQuantity(), Decimal64Utils.ZERO) ?
                            OrderState.OPEN_PARTIALLY_FILLED : OrderState.OPEN);
                else
                    // No remaining quantity
                    order.setState(OrderState.CANCELLED);
            } else {
                // Missing remaining quantity, rely on other fields
                OrderState state = null;

                // Without a usable remaining quantity, a reported status wins. Otherwise a zero
                // corrected total gives OPEN, a zero maximum remaining quantity gives
                // COMPLETELY_FILLED, and anything else gives OPEN_PARTIALLY_FILLED; the filled
                // case does not exist in onTradeCancel.
                if (event.hasOrderStatus()) {
                    // Use reported order status
                    switch (event.getOrderStatus()) {
                        case NEW:
                            state = OrderState.OPEN;
                            break;

                        case PARTIALLY_FILLED:
                            state = OrderState.OPEN_PARTIALLY_FILLED;
                            break;

                        case CANCELED:
                            state = OrderState.CANCELLED;
                            break;
                    }
                } else {
                    // Rely on corrected executed quantity and 'max' remaining quantity
                    if(Decimal64Utils.isZero(correctedQuantity))
                        state = OrderState.OPEN;
                    else if(Decimal64Utils.isZero(order.getMaxRemainingQuantity()))
                        state = OrderState.COMPLETELY_FILLED;
                    else
                        state = OrderState.OPEN_PARTIALLY_FILLED;
                }

                if (state != null)
                    order.setState(state);
            }

            copyExternalId(event, order, false);

            assertOrderState(event, order);
            deactivateIfFinal(order, event, wasActive);

            result = true;
        }

        return result;
    }

    /**
     * Unlike the other event handlers, this one also ignores inactive orders, because
     * onOrderStatus asserts the order is active.
     */
    @Override
    public void onOrderStatusEvent(OrderStatusEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null && order.isActive()) {
                onOrderStatus(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * An order the venue reports as unknown is taken as CANCELLED. Otherwise the reported status
     * sets the state. NEW only opens orders that are unacknowledged or acknowledged, so it never
     * moves a partially filled order back to OPEN. Totals are overwritten from cumulative quantity
     * times average price only when both are present. Always returns true.
     */
    protected boolean onOrderStatus(T order, OrderStatusEvent event) {
        assert order.isActive() : "active";

        if (event.isOrderUnknown()) {
            order.setState(OrderState.CANCELLED);
        } else {
            if (event.hasOrderStatus()) {
                switch (event.getOrderStatus()) {
                    case NEW:
                        if (order.getState() == OrderState.ACKNOWLEDGED || order.getState() == OrderState.UNACKNOWLEDGED)
                            order.setState(OrderState.OPEN);
                        break;
                    case PARTIALLY_FILLED:
                        order.setState(OrderState.OPEN_PARTIALLY_FILLED);
                        break;
                    case CANCELED:
                    case EXPIRED:
                        order.setState(OrderState.CANCELLED);
                        break;
                    case REJECTED:
                        order.setState(OrderState.REJECTED);
                        break;
                    case COMPLETELY_FILLED:
                        order.setState(OrderState.COMPLETELY_FILLED);
                        break;
                }
            }

            copyExternalId(event, order, true);

            if (event.hasCumulativeQuantity() && event.hasAveragePrice()) {
                order.setTotalExecutedQuantity(event.getCumulativeQuantity());
                order.setTotalExecutedValue(Decimal64Utils.multiply(event.getAveragePrice(), event.getCumulativeQuantity()));
            } else if (event.hasCumulativeQuantity() || event.hasAveragePrice()) {
                LOG.warn("Status event %s for order %s is missing AvgPx or CumQty")
                        .with(event.getEventId())
                        .with(order);
            }

            assertOrderState(event, order);
        }

        // A resulting final state, including the CANCELLED set for an unknown order, clears the
        // cancel-pending flag and deactivates the order.
        if (order.isFinal()) {
            order.clearCancelPending();
            deactivate(order, event);
        }

        return true;
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent event) {
        try {
            T order = find(event.getDestinationId(), event.getOrderId());
            if (order != null) {
                onOrderRestated(order, event);
            } else {
                ignoreInactiveOrderEvent(event);
            }
        } catch (Exception e) {
            handleEventException(event, e);
        }
    }

    /**
     * Applies a venue restatement directly to the order. The order type is set when present. NEW
     * and CANCELED set the state, and other statuses leave it alone. Quantity, stop price and
     * limit price on the working entry are overwritten when they differ from the event.
     */
    public void onOrderRestated(T order, OrderRestateEvent event) {
        if (event.hasOrderType())
            order.setOrderType(event.getOrderType());

        if (event.hasOrderStatus()) {
            switch (event.getOrderStatus()) {
                case NEW:
                    order.setState(OrderState.OPEN);
                    break;
                case CANCELED:
                    order.setState(OrderState.CANCELLED);
                    break;
            }
            assertOrderState(event, order);
        }

        if (event.hasQuantity() && !Decimal64Utils.equals(event.getQuantity(), order.getWorkingQuantity())) {
            LOG.warn("Adjusting quantity of order %s to %s based on restate event")
                    .with(order)
                    .withDecimal64(event.getQuantity());
            // Only the working entry changes; earlier entries in the chain keep their values.
            order.getWorkingOrder().setQuantity(event.getQuantity());
        }

        if (event.hasStopPrice() && !Decimal64Utils.isEqual(event.getStopPrice(), order.getWorkingOrder().getStopPrice())) {
            LOG.info("Adjusting stop price of order %s to %s based on restate event")
                    .with(order)
                    .withDecimal64(event.getStopPrice());
            order.getWorkingOrder().setStopPrice(event.getStopPrice());
        }

        if (event.hasLimitPrice() && !Decimal64Utils.isEqual(event.getLimitPrice(), order.getWorkingOrder().getLimitPrice())) {
            LOG.info("Adjusting limit price of order %s to %s based on restate event")
                    .with(order)
                    .withDecimal64(event.getLimitPrice());
            order.getWorkingOrder().setLimitPrice(event.getLimitPrice());
        }
    }

    /**
     * Overridable. The default only logs, so the event has no other effect.
     */
    protected void ignoreInactiveOrderEvent(OrderEvent event) {
        LOG.warn("Ignoring %s from %s for inactive or unknown order %s:%s (Event ID %s)")
                .with(event.getClass().getSimpleName())
                .withAlphanumeric(event.getSourceId())
                .withAlphanumeric(event.getDestinationId())
                .with(event.getOrderId())
                .with(event.getEventId());
    }

    /**
     * Exceptions from event handling end here and are not passed to the exception listener, unlike
     * failures of requests.
     */
    protected void handleEventException(OrderEvent event, Exception e) {
        LOG.error("Error processing event %s from %s for order %s:%s (Event ID %s): %s")
                .with(event.getClass().getSimpleName())
                .withAlphanumeric(event.getSourceId())
                .withAlphanumeric(event.getDestinationId())
                .with(event.getOrderId())
                .with(event.getEventId())
                .with(e);
    }

    /**
     * Returns where reject events for requests from the given source are sent; it is called only
     * on the leader.
     */
    protected abstract OrderEventHandler getEventService(long handlerSourceId);

    /**
     * Fills the reused reject event as a reply. Source and destination are swapped from the
     * request and the order details are echoed. All quantities and the average price are zero, the
     * status is REJECTED, and the event gets a fresh ID and the current time.
     */
    protected MutableOrderRejectEvent prepareOrderSubmitReject(OrderNewRequest request, Throwable e, MutableOrderRejectEvent event) {
        event.setSourceId(request.getDestinationId());
        event.setDestinationId(request.getSourceId());

        event.setInstrumentType(request.getInstrumentType());
        event.setSide(request.getSide());
        event.setSymbol(request.getSymbol());
        event.setReason(formatRejectionReason(e));
        event.setTraderId(request.getTraderId());
        event.setAccount(request.getAccount());
        event.setExchangeId(request.getExchangeId());
        event.setOrderId(request.getOrderId());
        event.setQuantity(request.getQuantity());
        event.setMinQuantity(request.getMinQuantity());
        event.setDisplayQuantity(request.getDisplayQuantity());
        event.setCumulativeQuantity(Decimal64Utils.ZERO);
        event.setAveragePrice(Decimal64Utils.ZERO);
        event.setRemainingQuantity(Decimal64Utils.ZERO);

        event.setEventId(generateEventId());
        event.setTimestamp(currentTime());
        event.setOrderStatus(OrderStatus.REJECTED);

        event.setOrderType(request.getOrderType());
        event.setTimeInForce(request.getTimeInForce());
        return event;
    }

    /**
     * Addresses the reply back to the requester, echoes the order and request IDs, and leaves the
     * order status null.
     */
    private MutableOrderCancelRejectEvent prepareCancelReject(OrderCancelRequest request, Throwable e, MutableOrderCancelRejectEvent event) {
        event.setReason(formatRejectionReason(e));
        event.setSourceId(request.getDestinationId());
        event.setDestinationId(request.getSourceId());
        event.setOrderId(request.getOrderId());
        event.setTimestamp(currentTime());
        event.setRequestId(request.getRequestId());
        event.setEventId(generateEventId());
        event.setOrderStatus(null);
        return event;
    }

    /**
     * Carries both the new and the original order ID, so the requester can match the reject to its
     * replace. The order status is null.
     */
    private MutableOrderReplaceRejectEvent prepareOrderReplaceReject(OrderReplaceRequest request, Throwable e, MutableOrderReplaceRejectEvent event) {
        event.setReason(formatRejectionReason(e));
        event.setSourceId(request.getDestinationId());
        event.setDestinationId(request.getSourceId());
        event.setOrderId(request.getOrderId());
        event.setTimestamp(currentTime());
        event.setOriginalOrderId(request.getOriginalOrderId());
        event.setOrderStatus(null);
        return event;
    }

    /**
     * Overridable source of IDs for the rejects built here; by default it asks tradingMessages.
     */
    protected CharSequence generateEventId() {
        return tradingMessages.generateEventId();
    }

    /**
     * Long.MIN_VALUE marks an unset currency. In that case the currency is taken from the
     * instrument's default when an instrument is present, and stays Long.MIN_VALUE otherwise. Both
     * callers run this after initializeOrderInstrument.
     */
    private void initializeOrderCurrency(@Alphanumeric long currency, T order) {
        // Initialize order currency
        if (currency == Long.MIN_VALUE) { // derive from security definition
            InstrumentInfo instrumentInfo = order.getInstrumentUpdate();
            if (instrumentInfo != null)
                currency = instrumentInfo.getDefaultOrderCurrency();
        }
        order.setCurrency(currency);
    }

    /**
     * Leaves the instrument unset when there is no smp or no symbol.
     */
    private void initializeOrderInstrument(CharSequence symbol, T order) {
        if (smp != null && !CharSequenceUtil.isEmptyOrNull(symbol))
            order.setInstrument(smp.get(symbol));
    }

    /**
     * Walks forward from the working entry, so pending replacements are searched but earlier,
     * replaced entries are not. Stores the event's external ID on the first entry whose order ID
     * matches the event. With override false an existing external ID is kept. Acknowledgements,
     * pending and status events pass true; rejects, cancels and fills pass false.
     */
    private static void copyExternalId(OrderEvent event, Order order, boolean override) {
        if (event.hasExternalOrderId()) {
            OrderEntryReq req = order.getWorkingOrder();
            for (; req != null; req = req.getNext()) {
                if (CharSequenceUtil.equals(req.getOrderId(), event.getOrderId())) {
                    // copy external ID to request entry
                    if (override || CharSequenceUtil.isEmptyOrNull(req.getExternalId()))
                        req.setExternalId(event.getExternalOrderId());

                    break;
                }
            }
        }
    }

    /**
     * Cross-checks the status reported by the event against the state just set and only logs on a
     * mismatch; it never changes the order. Statuses not listed are not checked.
     */
    private static void assertOrderState(OrderEvent event, Order order) {
        if (event.hasOrderStatus()) {
            switch (event.getOrderStatus()) {
                case NEW:
                    assertOrderState(order, OrderState.OPEN);
                    break;
                case PARTIALLY_FILLED:
                    assertOrderState(order, OrderState.OPEN_PARTIALLY_FILLED);
                    break;
                case CANCELED:
                case EXPIRED:
                    assertOrderState(order, OrderState.CANCELLED);
                    break;
                case REJECTED:
                    assertOrderState(order, OrderState.REJECTED);
                    break;
                case COMPLETELY_FILLED:
                    // This may not be true if some orders are being replaced
                    if (!order.isReplacePending()) {
                        assertOrderState(order, OrderState.COMPLETELY_FILLED);
                    }
                    break;
                case PENDING_NEW:
                    assertOrderState(order, OrderState.UNACKNOWLEDGED, OrderState.ACKNOWLEDGED);
                    break;
                case PENDING_CANCEL:
                    if (!order.isCancelPending())
                        LOG.warn()
                                .append("According to the last status update event order ").append(order)
                                .append(" should be pending cancellation (but it is not)")
                                .commit();
                    break;
                case PENDING_REPLACE:
                    if (!order.isReplacePending())
                        LOG.warn()
                                .append("According to the last status update event order ").append(order)
                                .append(" should be pending replace (but it is not)")
                                .commit();
                    break;
            }
        }
    }

    /**
     * Null and every status outside the four terminal ones count as not final.
     */
    private static boolean isFinal(OrderStatus status) {
        if (status != null) {
            switch (status) {
                case CANCELED:
                case EXPIRED:
                case REJECTED:
                case COMPLETELY_FILLED:
                    return true;
            }
        }

        return false;
    }

    private static void assertOrderState(Order order, OrderState state) {
        if (state != order.getState()) {
            LOG.warn()
                    .append("Event state reported for order ").append(order)
                    .append(" doesn't match internal state. Reported state: {").append(state)
                    .append("} actual state: {").append(order.getState()).append("}.")
                    .commit();
        }
    }

    private static void assertOrderState(Order order, OrderState state1, OrderState state2) {
        if (state1 != order.getState() && state2 != order.getState()) {
            LOG.warn()
                    .append("Event state reported for order ").append(order)
                    .append(" doesn't match internal state. Expected state: {").append(state1).append(" or ").append(state2)
                    .append("} actual state: {").append(order.getState()).append("}.")
                    .commit();
        }
    }

    /**
     * A ReusableException supplies its message as a CharSequence. Other throwables use getMessage,
     * falling back to the simple class name when there is no message.
     */
    private static CharSequence formatRejectionReason(Throwable e) {
        if (e instanceof ReusableException)
            return ((ReusableException) e).getMessageCharSequence();

        CharSequence message = e.getMessage();
        if (message == null)
            message = e.getClass().getSimpleName();

        return message;
    }

    /**
     * Every timestamp this class generates goes through here, so subclasses can supply another
     * time source.
     */
    protected long currentTime() {
        return clock.time();
    }

    public OrderRequestValidator getValidator() {
        return validator;
    }

    /**
     * Setting null stops the forwarding of exceptions.
     */
    public void setExceptionListener(Consumer<Throwable> exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    /**
     * The same pool the cache draws from, so objects released through it return to the cache's own
     * pool.
     */
    public MultiObjectPool<T> getObjectPool() {
        return objectPool;
    }
}
