/*
 * Holds a reusable snapshot of one order entry, either a new or replace request or the terms
 * reported by a status event, copied field by field from the incoming message into primitive
 * fields and an ASCII builder. Entries are chained through next and previous links. An entry with
 * no previous link counts as the original submission, and any later one counts as a replace.
 * appendTo renders the snapshot as a JSON-like log object. It leaves out decimals that are NaN and
 * an expiry that was never set.
 */
package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.OrderEntryRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

public class OrderEntryReq implements Loggable {

    /**
     * Not stored anywhere; getRequestType derives it from the entry's position in the chain.
     */
    public enum ReqType {
        SubmitRequest,

        ReplaceRequest,
    }

    /**
     * Reused across pool cycles; an empty builder means no order id, so getOrderId reports null.
     */
    private final AsciiStringBuilder orderId = new AsciiStringBuilder(32);

    /**
     * Starts at Long.MIN_VALUE until a copyFrom call fills it.
     */
    @Timestamp
    private long timestamp = Long.MIN_VALUE;

    /**
     * Decimal64 values packed in a long; these decimal fields start as Decimal64Utils.NULL and are
     * overwritten by every copyFrom.
     */
    @Decimal
    private long quantity = Decimal64Utils.NULL;

    @Decimal
    private long displayQuantity = Decimal64Utils.NULL;

    @Decimal
    private long minQuantity = Decimal64Utils.NULL;

    @Decimal
    private long limitPrice = Decimal64Utils.NULL;

    @Decimal
    private long stopPrice = Decimal64Utils.NULL;

    private TimeInForce timeInForce;

    /**
     * Long.MIN_VALUE means no expiry; appendTo leaves the field out in that case.
     */
    @Timestamp
    private long expireTime = Long.MIN_VALUE;

    /**
     * Doubly linked chain of entries; only previous decides whether this entry is a submit or a
     * replace.
     */
    private OrderEntryReq next;
    private OrderEntryReq previous;

    public ReqType getRequestType() {
        // Example: the head of a chain, whose previous is null, reports SubmitRequest, and an
        // entry linked after it reports ReplaceRequest.
        return previous == null ? ReqType.SubmitRequest : ReqType.ReplaceRequest;
    }

    public AsciiStringBuilder getOrderId() {
        // Returns null instead of an empty builder; otherwise it hands out the live builder, so a
        // later copyFrom or clear changes what the caller holds.
        return orderId.isEmpty() ? null : orderId;
    }

    public void setOrderId(CharSequence orderId) {
        CharSequenceUtil.copy(orderId, this.orderId);
    }

    public void setQuantity(@Decimal long quantity) {
        this.quantity = quantity;
    }

    @Decimal
    public long getQuantity() {
        return quantity;
    }

    @Decimal
    public long getDisplayQuantity() {
        return displayQuantity;
    }

    @Decimal
    public long getMinQuantity() {
        return minQuantity;
    }

    @Decimal
    public long getLimitPrice() {
        return limitPrice;
    }

    @Decimal
    public long getStopPrice() {
        return stopPrice;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    @Timestamp
    public long getExpireTime() {
        return expireTime;
    }

    @Timestamp
    public long getTimestamp() {
        return timestamp;
    }

    public OrderEntryReq getNext() {
        return next;
    }

    public void setNext(OrderEntryReq next) {
        this.next = next;
    }

    public OrderEntryReq getPrevious() {
        return previous;
    }

    public void setPrevious(OrderEntryReq previous) {
        this.previous = previous;
    }

    /**
     * Both public request overloads cast to OrderEntryRequest and funnel into the shared overload,
     * so new and replace requests are captured identically.
     */
    public OrderEntryReq copyFrom(OrderNewRequest request, Order order) {
        copyFrom((OrderEntryRequest) request, order);
        return this;
    }

    public OrderEntryReq copyFrom(OrderReplaceRequest request, Order order) {
        copyFrom((OrderEntryRequest) request, order);
        return this;
    }

    /**
     * Overwrites every captured field, so a pooled instance keeps nothing from its previous use
     * apart from the chain links.
     */
    protected OrderEntryReq copyFrom(OrderEntryRequest request, Order order) {
        timestamp = request.getTimestamp();
        quantity = request.getQuantity();
        displayQuantity = request.getDisplayQuantity();
        minQuantity = request.getMinQuantity();
        limitPrice = request.getLimitPrice();
        stopPrice = request.getStopPrice();
        timeInForce = request.getTimeInForce();
        setOrderId(request.getOrderId());
        expireTime = request.getExpireTime();
        return this;
    }

    /**
     * Fills the same fields from a status event, mirroring the request overload field for field.
     */
    public OrderEntryReq copyFrom(OrderStatusEvent event, Order order) {
        timestamp = event.getTimestamp();
        quantity = event.getQuantity();
        displayQuantity = event.getDisplayQuantity();
        minQuantity = event.getMinQuantity();
        limitPrice = event.getLimitPrice();
        stopPrice = event.getStopPrice();
        timeInForce = event.getTimeInForce();
        setOrderId(event.getOrderId());
        expireTime = event.getExpireTime();
        return this;
    }

    public void clear() {
        // Only the links and order id are reset here; the remaining fields are replaced by the
        // next copyFrom.
        this.next = this.previous = null;
        orderId.clear();
    }

    @Override
    public void appendTo(AppendableEntry appendableEntry) {
        // Keys come in a fixed order: type, orderId, timestamp, the non-NaN decimals, timeInForce,
        // then expireTime when set.
        appendableEntry.append("{\"type\":\"").append(getRequestType()).append('"');
        appendableEntry.append(", ").append("\"orderId\":");
        appendableEntry.append('"').append(getOrderId()).append('"');
        appendableEntry.append(", ").append("\"timestamp\":");
        appendableEntry.append('"').appendTimestamp(getTimestamp()).append('"');
        // Example: a request carrying only quantity and limitPrice logs those two and none of
        // displayQuantity, minQuantity or stopPrice.
        if (!Decimal64Utils.isNaN(quantity)) {
            appendableEntry.append(", ").append("\"quantity\":");
            appendableEntry.append('"').appendDecimal64(quantity).append('"');
        }

        if (!Decimal64Utils.isNaN(displayQuantity)) {
            appendableEntry.append(", ").append("\"displayQuantity\":");
            appendableEntry.append('"').appendDecimal64(displayQuantity).append('"');
        }

        if (!Decimal64Utils.isNaN(minQuantity)) {
            appendableEntry.append(", ").append("\"minQuantity\":");
            appendableEntry.append('"').appendDecimal64(minQuantity).append('"');
        }

        if (!Decimal64Utils.isNaN(limitPrice)) {
            appendableEntry.append(", ").append("\"limitPrice\":");
            appendableEntry.append('"').appendDecimal64(limitPrice).append('"');
        }

        if (!Decimal64Utils.isNaN(stopPrice)) {
            appendableEntry.append(", ").append("\"stopPrice\":");
            appendableEntry.append('"').appendDecimal64(stopPrice).append('"');
        }

        appendableEntry.append(", ").append("\"timeInForce\":");
        // Written on every call, even when timeInForce is null.
        appendableEntry.append('"').append(timeInForce).append('"');

        // Tested against the Long.MIN_VALUE sentinel, not NaN, because expireTime is a timestamp
        // rather than a decimal.
        if (getExpireTime() != Long.MIN_VALUE) {
            appendableEntry.append(", \"expireTime\":\"").appendTimestamp(getExpireTime()).append('"');
        }

        appendableEntry.append('}');
    }
}
