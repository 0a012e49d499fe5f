/*
 * Keeps one preallocated mutable instance of each order request and order event type, and fills
 * them in from an Order's state before they are emitted. Getters reset and return the shared
 * instance; the enrich methods copy an incoming message into the matching instance (unless it
 * already is that instance) and then add missing fields from the order. Request enrichment is
 * written out separately for each request type. Every event variant ends in one private enrich
 * that fills routing, account, order and quantity fields and assigns an event ID from the shared
 * counter when none is set. Each type has only one instance, so a caller must finish with a result
 * before the next call for that type overwrites it.
 */
package lansaren.ember.service.engine;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.MultiLegReportingType;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRejectEvent;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEvent;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderPendingCancelEvent;
import lansaren.ember.message.trade.MutableOrderPendingNewEvent;
import lansaren.ember.message.trade.MutableOrderPendingReplaceEvent;
import lansaren.ember.message.trade.MutableOrderRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderRestateEvent;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.message.trade.MutableOrderTradeCancelEvent;
import lansaren.ember.message.trade.MutableOrderTradeCorrectEvent;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.MutableTradeApiMessage;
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
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.TradeApiMessage;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.oms.risk.api.RiskOrder;
import lansaren.ember.util.CharSeqCounter;

/**
 * Holds mutable messages for emitting + enrichment helpers.
 */
public final class TradingMessages {
    /**
     * Each message field below is created once and reused for the life of this holder. Every
     * getter and every enrich call for a type hands back this same object, so its earlier contents
     * are replaced.
     */
    private final MutableOrderNewRequest newOrderRequest = new MutableOrderNewRequest();

    private final MutableOrderCancelRequest cancelOrderRequest = new
        MutableOrderCancelRequest();

    private final MutableOrderMassCancelRequest massCancelOrderRequest = new
        MutableOrderMassCancelRequest();

    private final MutableOrderReplaceRequest replaceOrderRequest = new
        MutableOrderReplaceRequest();

    private final MutableOrderStatusRequest orderStatusRequest = new
        MutableOrderStatusRequest();

    private final MutableOrderPendingNewEvent orderPendingNewEvent = new
        MutableOrderPendingNewEvent();

    private final MutableOrderNewEvent orderNewEvent = new MutableOrderNewEvent();

    private final MutableOrderRejectEvent orderRejectEvent = new MutableOrderRejectEvent();

    private final MutableOrderPendingCancelEvent orderPendingCancelEvent = new
        MutableOrderPendingCancelEvent();

    private final MutableOrderCancelEvent orderCancelEvent = new MutableOrderCancelEvent();

    private final MutableOrderCancelRejectEvent orderCancelRejectEvent = new
        MutableOrderCancelRejectEvent();

    private final MutableOrderPendingReplaceEvent orderPendingReplaceEvent = new
        MutableOrderPendingReplaceEvent();

    private final MutableOrderReplaceEvent orderReplaceEvent = new MutableOrderReplaceEvent();

    private final MutableOrderReplaceRejectEvent orderReplaceRejectEvent = new
        MutableOrderReplaceRejectEvent();

    private final MutableOrderStatusEvent orderStatusEvent = new MutableOrderStatusEvent();

    private final MutableOrderTradeReportEvent tradeReportEvent = new MutableOrderTradeReportEvent();

    private final MutableOrderTradeCancelEvent tradeCancelEvent = new MutableOrderTradeCancelEvent();

    private final MutableOrderTradeCorrectEvent tradeCorrectEvent = new MutableOrderTradeCorrectEvent();

    private final MutableOrderRestateEvent restateEvent = new MutableOrderRestateEvent();

    /**
     * Shared counter behind both generateEventId and the event IDs assigned in the private enrich.
     * It can be null only when the CharSeqCounter constructor is given null.
     */
    private final CharSeqCounter eventSequence;

    /**
     * Decides whether full-mode event enrichment reports the order's max remaining quantity
     * instead of its plain remaining quantity. It is false until the setter is called.
     */
    private boolean useMaxRemainingQuantity;

    /**
     * Starts a new counter at the given value. Later IDs come from incrementing or advancing that
     * counter.
     */
    public TradingMessages(long initialEventSequenceValue) {
        this(new CharSeqCounter(initialEventSequenceValue));
    }

    /**
     * Takes the counter as given, so several holders built from one counter draw IDs from the same
     * sequence.
     */
    public TradingMessages(CharSeqCounter eventSequence) {
        this.eventSequence = eventSequence;
    }

    public void setUseMaxRemainingQuantity(boolean useMaxRemainingQuantity) {
        this.useMaxRemainingQuantity = useMaxRemainingQuantity;
    }

    public CharSeqCounter getEventSequence() {
        return eventSequence;
    }

    /**
     * Advances the counter and returns the counter object itself, not a snapshot. A caller that
     * keeps the returned sequence will see its value change on the next increment. Returns null
     * when no counter was supplied.
     */
    public CharSequence generateEventId() {
        if (eventSequence == null) {
            return null;
        }
        eventSequence.increment();
        return eventSequence;
    }

    /**
     * Resets the shared new-order request and returns it. The same pattern applies to every getter
     * below: a second call on the same getter clears whatever the first caller wrote.
     */
    public MutableOrderNewRequest getNewOrderRequest() {
        return reuse (newOrderRequest);
    }

    public MutableOrderCancelRequest getCancelOrderRequest() {
        return reuse (cancelOrderRequest);
    }

    public MutableOrderMassCancelRequest getMassCancelOrderRequest() {
        return reuse (massCancelOrderRequest);
    }

    public MutableOrderReplaceRequest getReplaceOrderRequest() {
        return reuse (replaceOrderRequest);
    }

    public MutableOrderStatusRequest getOrderStatusRequest() {
        return reuse (orderStatusRequest);
    }

    public MutableOrderPendingNewEvent getOrderPendingNewEvent() {
        return reuse (orderPendingNewEvent);
    }

    public MutableOrderNewEvent getOrderNewEvent() {
        return reuse (orderNewEvent);
    }

    public MutableOrderRejectEvent getOrderRejectEvent() {
        return reuse (orderRejectEvent);
    }

    public MutableOrderPendingCancelEvent getOrderPendingCancelEvent() {
        return reuse (orderPendingCancelEvent);
    }

    public MutableOrderCancelEvent getOrderCancelEvent() {
        return reuse (orderCancelEvent);
    }

    public MutableOrderCancelRejectEvent getOrderCancelRejectEvent() {
        return reuse (orderCancelRejectEvent);
    }

    public MutableOrderPendingReplaceEvent getOrderPendingReplaceEvent() {
        return reuse (orderPendingReplaceEvent);
    }

    public MutableOrderReplaceEvent getOrderReplaceEvent() {
        return reuse (orderReplaceEvent);
    }

    public MutableOrderReplaceRejectEvent getOrderReplaceRejectEvent() {
        return reuse (orderReplaceRejectEvent);
    }

    public MutableOrderRestateEvent getOrderRestateEvent() {
        return reuse (restateEvent);
    }

    public MutableOrderStatusEvent getOrderStatusEvent() {
        return reuse (orderStatusEvent);
    }

    public MutableOrderTradeReportEvent getTradeReportEvent() {
        return reuse (tradeReportEvent);
    }

    public MutableOrderTradeCancelEvent getTradeCancelEvent() {
        return reuse (tradeCancelEvent);
    }

    public MutableOrderTradeCorrectEvent getTradeCorrectEvent() {
        return reuse (tradeCorrectEvent);
    }

    // =================================================================================================================
    // Enrichment requests
    // =================================================================================================================

    public MutableOrderNewRequest enrich(OrderNewRequest from, Order order) {
        // When the caller passes this holder's own instance (for example one taken from
        // getNewOrderRequest), the copy is skipped and the message is enriched in place.
        MutableOrderNewRequest to = newOrderRequest;
        if(from != to) {
            to.copyFrom(from);
        }

        // The instrument type is taken from the order only when the request lacks one.
        if(!to.hasInstrumentType())
            to.setInstrumentType(order.getInstrumentType());

        // The currency is filled from the order only when the incoming request has none.
        if(!from.hasCurrency())
            to.setCurrency(order.getCurrency());

        // The destination always comes from the order and overwrites any value in the request.
        to.setDestinationId(order.getDestinationId());
        return to;
    }

    public MutableOrderCancelRequest enrich(OrderCancelRequest from, Order order) {
        // Unlike the event enrich methods, the request enrich methods do not call reuse before
        // copyFrom.
        MutableOrderCancelRequest to = cancelOrderRequest;
        if(from != to) {
            to.copyFrom(from);
        }

        // The destination, symbol, side, instrument type, quantity and order type are always
        // overwritten from the order, so the cancel describes the order as it is now. The quantity
        // is the order's current working quantity. The account is filled only when the request has
        // none.
        to.setDestinationId(order.getDestinationId());
        if(!to.hasAccount()) {
            to.setAccount(order.getAccount());
        }
        to.setSymbol(order.getSymbol());
        to.setSide(order.getSide());
        to.setInstrumentType(order.getInstrumentType());
        to.setQuantity(order.getWorkingQuantity());
        to.setOrderType(order.getOrderType());

        // An absent correlation ID is set to the order ID of the order's first order.
        if(!to.hasCorrelationOrderId()) {
            to.setCorrelationOrderId(order.getFirstOrder().getOrderId());
        }
        if(!to.hasExchangeId()) {
            to.setExchangeId(order.getExchangeId());
        }

        // The working order's external ID is preferred. When it is empty or null, the first
        // order's external ID is used instead. For example, if the working ID is empty and the
        // first order's ID is set, the cancel carries the first order's ID.
        CharSequence externalOrderId = order.getWorkingOrder().getExternalId();
        // Fall back to the first/original external ID
        if (CharSequenceUtil.isEmptyOrNull(externalOrderId)) {
            externalOrderId = order.getFirstOrder().getExternalId();
        }

        to.setExternalOrderId(externalOrderId);

        return to;
    }

    public MutableOrderReplaceRequest enrich(OrderReplaceRequest from, Order order) {
        // Only the destination is overwritten unconditionally. Instrument type, side, correlation
        // ID, time in force and exchange ID are filled from the order only when the request lacks
        // them.
        MutableOrderReplaceRequest to = replaceOrderRequest;
        if(from != to) {
            to.copyFrom(from);
        }

        to.setDestinationId(order.getDestinationId());




        // A missing instrument type is detected here by a null check rather than a has-method.
        if(to.getInstrumentType() == null) {
            to.setInstrumentType(order.getInstrumentType());
        }

        if(!to.hasSide()) {
            to.setSide(order.getSide());
        }

        if(!to.hasCorrelationOrderId()) {
            to.setCorrelationOrderId(order.getFirstOrder().getOrderId());
        }

        if (!to.hasExternalOrderId()) {
            to.setExternalOrderId(order.getWorkingOrder().getExternalId());
        }

        // The time in force falls back to the working order's, not to the first order's.
        if (!to.hasTimeInForce()) {
            to.setTimeInForce(order.getWorkingOrder().getTimeInForce());
        }

        if(!to.hasExchangeId())
            to.setExchangeId(order.getExchangeId());

        // The external order ID is set again from the working order, or from the first order when
        // the working one is empty or null. Any value set above is replaced by this result.
        CharSequence externalOrderId = order.getWorkingOrder().getExternalId();
        // Fall back to the first/original external ID
        if (CharSequenceUtil.isEmptyOrNull(externalOrderId)) {
            externalOrderId = order.getFirstOrder().getExternalId();
        }

        to.setExternalOrderId(externalOrderId);

        return to;
    }

    public MutableOrderStatusRequest enrichOrderStatusRequest(Order order) {
        MutableOrderStatusRequest to = orderStatusRequest;
        // The status request is reset before use, so nothing from earlier requests remains. Every
        // field below is derived from the order alone.
        to.reuse();

        // The order, source and destination IDs are always written. The remaining fields are
        // filled only when still absent.
        to.setOrderId(order.getOrderId());
        to.setSourceId(order.getSourceId());
        to.setDestinationId(order.getDestinationId());

        if(!to.hasCorrelationOrderId()) {
            to.setCorrelationOrderId(order.getFirstOrder().getOrderId());
        }

        if(!to.hasExternalOrderId()) {
            to.setExternalOrderId(order.getWorkingOrder().getExternalId());
        }

        if(!to.hasSymbol()) {
            to.setSymbol(order.getSymbol());
        }

        if(!to.hasInstrumentType()) {
            to.setInstrumentType(order.getInstrumentType());
        }

        if(!to.hasSide()) {
            to.setSide(order.getSide());
        }

        return to;
    }

    // =================================================================================================================
    // Enriching Events
    // =================================================================================================================

    public MutableOrderPendingNewEvent enrich(OrderPendingNewEvent from, Order order, long destinationId) {
        // The instance is reset only when the source is a different object. Resetting it when it
        // is the source would erase the very fields about to be enriched.
        final MutableOrderPendingNewEvent to = orderPendingNewEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    /**
     * The "enrichAs" variants build one event type from another message type. They always reset
     * and copy, because the source can never be the target instance.
     */
    public MutableOrderPendingNewEvent enrichAsAckEvent(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderPendingNewEvent to = orderPendingNewEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderNewEvent enrich(OrderNewEvent from, Order order, long destinationId) {
        final MutableOrderNewEvent to = orderNewEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderNewEvent enrichAsOpenEvent(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderNewEvent to = orderNewEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderRejectEvent enrich(OrderRejectEvent from, Order order, long destinationId) {
        final MutableOrderRejectEvent to = orderRejectEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        // When the reject carries no reason, a fixed default text is supplied so that downstream
        // consumers always see one.
        if(to.getReason() == null) {
            to.setReason("Order Rejected by execution side");
        }
        return to;
    }

    public MutableOrderRejectEvent enrichAsRejectEvent(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderRejectEvent to = orderRejectEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderPendingCancelEvent enrich(OrderPendingCancelEvent from, Order order, long destinationId) {
        final MutableOrderPendingCancelEvent to = orderPendingCancelEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderCancelEvent enrich(OrderCancelEvent from, Order order, long destinationId) {
        final MutableOrderCancelEvent to = orderCancelEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    /**
     * Converts a status event into a cancel event. When the status event reports the order as
     * unknown, the status is forced to CANCELED, overriding what the general enrich filled in.
     */
    public MutableOrderCancelEvent enrichAsCancelEvent(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderCancelEvent to = orderCancelEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);

        if (from.isOrderUnknown()) {
            // Update the order status to CANCELED
            to.setOrderStatus(OrderStatus.CANCELED);
        }
        return to;
    }

    /**
     * Converts a cancel reject into a cancel event. The status becomes CANCELED only when the
     * reject code equals 11; for any other code it keeps whatever value the copy and enrichment
     * produced.
     */
    public MutableOrderCancelEvent enrichAsCancelEvent(OrderCancelRejectEvent from, Order order, long destinationId) {
        final MutableOrderCancelEvent to = orderCancelEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);

        if (from.getLansarenRejectCode() == 11) {
            // Update the order status to CANCELED
            to.setOrderStatus(OrderStatus.CANCELED);
        }
        return to;
    }

    /**
     * Builds a cancel event from a trade report and always forces the status to CANCELED, whatever
     * the report or the order says.
     */
    public MutableOrderCancelEvent enrichAsCancelEvent(OrderTradeReportEvent from, RiskOrder order, long destinationId) {
        final MutableOrderCancelEvent to = orderCancelEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);

        to.setOrderStatus(OrderStatus.CANCELED);

        return to;
    }

    public MutableOrderCancelRejectEvent enrich(OrderCancelRejectEvent from, Order order, long destinationId) {
        final MutableOrderCancelRejectEvent to = orderCancelRejectEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        // A cancel reject without a reason gets a fixed default text.
        if(to.getReason() == null) {
            to.setReason("Cancel Rejected by execution side");
        }
        return to;
    }

    public MutableOrderPendingReplaceEvent enrich(OrderPendingReplaceEvent from, Order order, long destinationId) {
        final MutableOrderPendingReplaceEvent to = orderPendingReplaceEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderReplaceEvent enrich(OrderReplaceEvent from, Order order, long destinationId) {
        final MutableOrderReplaceEvent to = orderReplaceEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderReplaceRejectEvent enrich(OrderReplaceRejectEvent from, Order order, long destinationId) {
        final MutableOrderReplaceRejectEvent to = orderReplaceRejectEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        // A replace reject without a reason gets a fixed default text.
        if(to.getReason() == null) {
            to.setReason("Replace Rejected by execution side");
        }
        return to;
    }

    public MutableOrderStatusEvent enrich(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderStatusEvent to = orderStatusEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderTradeReportEvent enrich(OrderTradeReportEvent from, Order order, long destinationId) {
        final MutableOrderTradeReportEvent to = tradeReportEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }

        // A report for an individual leg of a multi-leg order is treated differently. It is tagged
        // as a future and enriched in reduced mode, so the quantities, prices, symbol and
        // instrument type of the parent order are not copied onto the leg.
        final boolean isSingleLegEvent = from.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY;
        if (isSingleLegEvent) {
            // Individual legs are reported as futures
            to.setInstrumentType(InstrumentType.FUTURE);
        }

        // For a leg report, full mode is off. The only quantity change is that the remaining
        // quantity is set to zero when the order is final and the report has none.
        enrich(from, order, destinationId, to, !isSingleLegEvent);
        return to;
    }

    public MutableOrderTradeCancelEvent enrich(OrderTradeCancelEvent from, Order order, long destinationId) {
        final MutableOrderTradeCancelEvent to = tradeCancelEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }

        // Leg-level trade cancels follow the same rule as leg trade reports: tagged as a future,
        // reduced enrichment.
        final boolean isSingleLegEvent = from.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY;
        if (isSingleLegEvent) {
            // Individual legs are reported as futures
            to.setInstrumentType(InstrumentType.FUTURE);
        }

        enrich(from, order, destinationId, to, !isSingleLegEvent);
        return to;
    }

    public MutableOrderTradeCorrectEvent enrich(OrderTradeCorrectEvent from, Order order, long destinationId) {
        final MutableOrderTradeCorrectEvent to = tradeCorrectEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }

        // Leg-level trade corrections follow the same rule: tagged as a future, reduced
        // enrichment.
        final boolean isSingleLegEvent = from.getMultiLegReportingType() == MultiLegReportingType.INDIVIDUAL_LEG_SECURITY;
        if (isSingleLegEvent) {
            // Individual legs are reported as futures
            to.setInstrumentType(InstrumentType.FUTURE);
        }

        enrich(from, order, destinationId, to, !isSingleLegEvent);
        return to;
    }

    /**
     * Converts a status event into a trade report using full enrichment, so the cumulative
     * quantity, average price and remaining quantity come from the order's current totals.
     */
    public MutableOrderTradeReportEvent enrichAsTradeReport(OrderStatusEvent from, Order order, long destinationId) {
        final MutableOrderTradeReportEvent to = tradeReportEvent;
        to.reuse();
        to.copyFrom(from);
        enrich(from, order, destinationId, to, true);
        return to;
    }

    public MutableOrderRestateEvent enrich(OrderRestateEvent from, Order order, long destinationId) {
        final MutableOrderRestateEvent to = restateEvent;
        if(from != to) {
            to.reuse();
            to.copyFrom(from);
        }
        enrich(from, order, destinationId, to, true);
        return to;
    }

    // Generic Event enrichment code
    private void enrich(OrderEvent from, Order order, long destinationId, MutableOrderEvent to, boolean fullMode) {
        // Required fields
        assert to.getOrderId() != null;
        // The order ID is filled from the order only when the event has none.
        if(!to.hasOrderId())
            to.setOrderId(order.getOrderId());
        // The destination always comes from the caller's argument, replacing whatever was copied.
        to.setDestinationId(destinationId);
        // Long.MIN_VALUE serves as the unset sentinel for long fields here. An event without a
        // source gets the order's destination ID as its source.
        if(to.getSourceId() == Long.MIN_VALUE)
            to.setSourceId(order.getDestinationId());
        if(to.getSide() == null)
            to.setSide(order.getSide());


        // The account, clearing, party and trader fields are filled from the order only when null,
        // so values already on the event are kept.
        if(to.getAccount() == null)
            to.setAccount(order.getAccount());
        if(to.getClearingAccount() == null)
            to.setClearingAccount(order.getClearingAccount());
        if(to.getClearingBroker() == null)
            to.setClearingBroker(order.getClearingBroker());
        if(to.getParty() == null)
            to.setParty(order.getParty());
        if(to.getTraderId() == null)
            to.setTraderId(order.getTrader());
        if(to.getTraderGroup() == null)
            to.setTraderGroup(order.getTraderGroup());

        // The exchange ID uses the same Long.MIN_VALUE unset check as the source ID.
        if(to.getExchangeId() == Long.MIN_VALUE)
            to.setExchangeId(order.getExchangeId());

        if(to.getOrderType() == null)
            to.setOrderType(order.getOrderType());
        // The time in force and expire time come from the working order, not from the order's
        // top-level values.
        if(to.getTimeInForce() == null)
            to.setTimeInForce(order.getWorkingOrder().getTimeInForce());

        if(to.getExpireTime() == Long.MIN_VALUE) // OK, using MIN_VALUE as "null" value here
            to.setExpireTime(order.getWorkingOrder().getExpireTime());

        if (fullMode) {
            // Full mode fills missing order attributes (quantity, symbol, instrument type, display
            // and minimum quantity, limit and stop prices) from the order or its working order.
            if (!to.hasQuantity()) {
                to.setQuantity(order.getWorkingQuantity());
            }

            if(to.getSymbol() == null)
                to.setSymbol(order.getSymbol());
            if(to.getInstrumentType() == null)
                to.setInstrumentType(order.getInstrumentType());


            if (!to.hasDisplayQuantity()) {
                to.setDisplayQuantity(order.getWorkingOrder().getDisplayQuantity());
            }

            if (!to.hasMinQuantity()) {
                to.setMinQuantity(order.getWorkingOrder().getMinQuantity());
            }

            if (!to.hasLimitPrice()) {
                to.setLimitPrice(order.getWorkingOrder().getLimitPrice());
            }

            if (!to.hasStopPrice()) {
                to.setStopPrice(order.getWorkingOrder().getStopPrice());
            }

            // The cumulative quantity and average price are always overwritten with the order's
            // totals, even if the event carried its own. For example, an event reporting a
            // cumulative quantity of 5 on an order whose executed total is now 8 leaves with 8.
            to.setCumulativeQuantity(order.getTotalExecutedQuantity());
            to.setAveragePrice(order.getAvgExecutedPrice());
            // When the flag is set, the remaining quantity uses the order's max remaining
            // quantity; otherwise it uses the order's plain remaining quantity.
            to.setRemainingQuantity(useMaxRemainingQuantity
                    ? order.getMaxRemainingQuantity() : order.getRemainingQuantity());
        } else if (!to.hasRemainingQuantity() && order.isFinal()) {
            to.setRemainingQuantity(Decimal64Utils.ZERO);
        }

        // An absent correlation ID points at the order ID of the order's first order, the same
        // rule the requests use.
        if(!to.hasCorrelationOrderId()) {
            to.setCorrelationOrderId(order.getFirstOrder().getOrderId());
        }

        // An absent status is derived from the order's FIX order status.
        if(to.getOrderStatus() == null)
            to.setOrderStatus(order.getFixOrderStatus());


        if(!to.hasExternalOrderId()) {
            to.setExternalOrderId(order.getWorkingOrder().getExternalId());
        }

        // An event that already has an ID keeps it. Otherwise the next value is drawn from the
        // shared counter, so each enriched event without an ID uses up one value of the sequence.
        if(!to.hasEventId()) {
            to.setEventId(eventSequence.next());
        }

        if (!to.hasParentOrderId()) {
            to.setParentOrderId(order.getParentOrderId());
        }

        if (!to.hasParentSourceId()) {
            to.setParentSourceId(order.getParentSourceId());
        }

        // The user data, module key and portfolio key are copied only when the event lacks them
        // and the order actually has a value.
        if (!to.hasUserData() && order.getUserData() != null) {
            to.setUserData(order.getUserData());
        }

        if (!to.hasModuleKey() && order.getModuleKey() != null) {
            to.setModuleKey(order.getModuleKey());
        }

        if (!to.hasPortfolioKey() && order.getPortfolioKey() != null) {
            to.setPortfolioKey(order.getPortfolioKey());
        }

        // The attributes always come from the source message, replacing whatever the target held.
        to.setAttributes(from.getAttributes());
    }

    // =================================================================================================================
    // Utility functions
    // =================================================================================================================

    @SuppressWarnings("unchecked")
    private static  <T extends TradeApiMessage,MT extends MutableTradeApiMessage>
    MT prepareTo(T from, MT to) {
        // Resets the target only when it is a different object from the source, the same guard the
        // event enrich methods use.
        if(from != to)
            to.reuse();
        return to;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Reusable> T reuse(T message) {
        // Clears the shared instance before handing it out, so callers always start from an empty
        // message.
        message.reuse();
        return message;
    }

}
