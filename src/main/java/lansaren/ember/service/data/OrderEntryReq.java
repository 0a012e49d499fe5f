/*
 * Holds the fields of one entry request, copied from a submit, a replace or an order status event,
 * plus a link to its order. The entries of one order form a doubly linked chain in which the head
 * is the submit and each later entry a replace. Pooled objects are checked on borrow and release
 * by checkBorrow and checkRelease and reset by clear.
 */
package lansaren.ember.service.data;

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

/** One request (the submit or a replace) in an order's chain; the chain is linked through previous/next. */
public class OrderEntryReq extends TradingReq {

    /**
     * The type is not stored; getRequestType derives it from the entry's place in the chain.
     */
    public enum ReqType {
        SubmitRequest,
        ReplaceRequest
    }

    /**
     * Ids are copied into owned builders of initial capacity 32, so the entry keeps no reference
     * to the message it came from.
     */
    private final AsciiStringBuilder orderId = new AsciiStringBuilder(32);
    private final AsciiStringBuilder externalId = new AsciiStringBuilder(32);
    /**
     * Set by each copyFrom; null marks an entry that is not in use, which checkBorrow relies on.
     */
    private Order order;
    @Timestamp
    private long timestamp = Long.MIN_VALUE;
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
    @Timestamp
    private long expireTime = Long.MIN_VALUE;
    private OrderEntryReq next;
    private OrderEntryReq previous;

    public ReqType getRequestType() {
        // Only the head has no previous; in submit, replace1, replace2 the entry replace2 has
        // previous replace1 and reports ReplaceRequest.
        return previous == null ? ReqType.SubmitRequest : ReqType.ReplaceRequest;
    }

    public Order getOrder() {
        return order;
    }

    public AsciiStringBuilder getOrderId() {
        return orderId;
    }

    public CharSequence getExternalId() {
        // An empty builder reads as null, so no external id and an empty one look the same to
        // callers.
        return externalId.isEmpty() ? null : externalId;
    }

    public void setExternalId(CharSequence externalId) {
        CharSequenceUtil.copy(externalId, this.externalId);
    }

    @Timestamp
    public long getTimestamp() {
        return timestamp;
    }

    @Decimal
    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(@Decimal long quantity) {
        this.quantity = quantity;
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

    public void setLimitPrice(@Decimal long limitPrice) {
        this.limitPrice = limitPrice;
    }

    @Decimal
    public long getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(@Decimal long stopPrice) {
        this.stopPrice = stopPrice;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    @Timestamp
    public long getExpireTime() {
        return expireTime;
    }

    public OrderEntryReq getNext() {
        return next;
    }

    public OrderEntryReq getPrevious() {
        return previous;
    }

    /** Links req after the last entry of the chain this entry belongs to. */
    public void listAppend(OrderEntryReq req) {
        // Walks from this entry to the tail, so it can be called on any entry of the chain and
        // costs one step per entry after it.
        OrderEntryReq last = this;
        while (last.next != null)
            last = last.next;
        last.next = req;
        req.previous = last;
    }

    /** Unlinks this entry from its neighbours. */
    public void listRemove() {
        // Bridges the neighbours: removing B from A, B, C leaves A.next = C and C.previous = A;
        // removing the head makes the next entry report SubmitRequest.
        if (previous != null)
            previous.next = next;
        if (next != null)
            next.previous = previous;
        next = previous = null;
    }

    public OrderEntryReq copyFromSubmit(Order order, OrderNewRequest request) {
        return copyFrom(order, request);
    }

    public OrderEntryReq copyFromReplace(Order order, OrderReplaceRequest request) {
        return copyFrom(order, request);
    }

    /**
     * Submit and replace share this copy; it leaves externalId as it is, and only clear empties
     * it.
     */
    private OrderEntryReq copyFrom(Order order, OrderEntryRequest request) {
        this.order = order;
        CharSequenceUtil.copy(request.getOrderId(), orderId);
        timestamp = request.getTimestamp();
        quantity = request.getQuantity();
        displayQuantity = request.getDisplayQuantity();
        minQuantity = request.getMinQuantity();
        limitPrice = request.getLimitPrice();
        stopPrice = request.getStopPrice();
        timeInForce = request.getTimeInForce();
        expireTime = request.getExpireTime();
        return this;
    }

    /**
     * Unlike a request, a status event also carries the external order id, which is copied too.
     */
    public OrderEntryReq copyFrom(Order order, OrderStatusEvent event) {
        this.order = order;
        CharSequenceUtil.copy(event.getOrderId(), orderId);
        setExternalId(event.getExternalOrderId());
        timestamp = event.getTimestamp();
        quantity = event.getQuantity();
        displayQuantity = event.getDisplayQuantity();
        minQuantity = event.getMinQuantity();
        limitPrice = event.getLimitPrice();
        stopPrice = event.getStopPrice();
        timeInForce = event.getTimeInForce();
        expireTime = event.getExpireTime();
        return this;
    }

    /** A borrowed entry is unused: no order, no links. */
    public boolean checkBorrow() {
        // True only for a cleared entry: no order and no links.
        return order == null && next == null && previous == null;
    }

    /** A released entry was taken into use by an order. */
    public boolean checkRelease() {
        // An entry is released only after a copyFrom has tied it to an order.
        return order != null;
    }

    @Override
    public void clear() {
        // Dropping the order and both links makes checkBorrow true again for the next borrower.
        order = null;
        next = previous = null;
        orderId.clear();
        externalId.clear();
    }
}
