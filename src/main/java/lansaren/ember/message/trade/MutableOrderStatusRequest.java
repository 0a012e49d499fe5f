/*
 * Holds a mutable order-status request on top of MutableTradeApiRequest: an order id plus optional
 * correlation, external and request ids, side, account and trader id. Setters and null-based
 * has-checks cover each field. The copying constructor, copyFrom and reuse fill or clear all seven
 * after the base class. equals and hashCode compare them against any OrderStatusRequest. appendTo
 * writes them as a JSON object tagged OrderStatusRequest and closes with the base fields from
 * TradeJson.appendTradeApiMessage.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableOrderStatusRequest extends MutableTradeApiRequest implements OrderStatusRequest, Reusable {

    /**
     * Starts null and is not checked by the setter or the constructors, so hasOrderId is the only
     * way to tell whether it was set.
     */
    @Required
    protected CharSequence orderId = null;

    @Optional
    protected CharSequence correlationOrderId = null;

    @Optional
    protected CharSequence externalOrderId = null;

    @Optional
    protected CharSequence requestId = null;

    /**
     * Optional here, unlike the side in MutableOrderRequest; a null side simply reads as absent
     * through hasSide.
     */
    @Optional
    protected Side side = null;

    @Optional
    protected CharSequence account = null;

    @Optional
    protected CharSequence traderId = null;

    public MutableOrderStatusRequest() {
    }

    /**
     * super(object) fills the base request fields first. Then the six texts go through
     * AsciiString.of, and the side enum is assigned as it is, null included.
     */
    public MutableOrderStatusRequest(OrderStatusRequest object) {
        super(object);
        this.orderId = AsciiString.of(object.getOrderId());
        this.correlationOrderId = AsciiString.of(object.getCorrelationOrderId());
        this.externalOrderId = AsciiString.of(object.getExternalOrderId());
        this.requestId = AsciiString.of(object.getRequestId());
        this.side = object.getSide();
        this.account = AsciiString.of(object.getAccount());
        this.traderId = AsciiString.of(object.getTraderId());
    }

    public final void setOrderId(@Required CharSequence orderId) {
        this.orderId = orderId;
    }

    @Override
    public final CharSequence getOrderId() {
        return orderId;
    }

    @Override
    public final boolean hasOrderId() {
        return orderId != null;
    }

    public final void setCorrelationOrderId(@Optional CharSequence correlationOrderId) {
        this.correlationOrderId = correlationOrderId;
    }

    @Override
    public final CharSequence getCorrelationOrderId() {
        return correlationOrderId;
    }

    @Override
    public final boolean hasCorrelationOrderId() {
        return correlationOrderId != null;
    }

    public final void setExternalOrderId(@Optional CharSequence externalOrderId) {
        this.externalOrderId = externalOrderId;
    }

    @Override
    public final CharSequence getExternalOrderId() {
        return externalOrderId;
    }

    @Override
    public final boolean hasExternalOrderId() {
        return externalOrderId != null;
    }

    public final void setRequestId(@Optional CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setSide(@Optional Side side) {
        this.side = side;
    }

    @Override
    public final Side getSide() {
        return side;
    }

    @Override
    public final boolean hasSide() {
        return side != null;
    }

    public final void setAccount(@Optional CharSequence account) {
        this.account = account;
    }

    @Override
    public final CharSequence getAccount() {
        return account;
    }

    @Override
    public final boolean hasAccount() {
        return account != null;
    }

    public final void setTraderId(@Optional CharSequence traderId) {
        this.traderId = traderId;
    }

    @Override
    public final CharSequence getTraderId() {
        return traderId;
    }

    @Override
    public final boolean hasTraderId() {
        return traderId != null;
    }

    /**
     * The base fields are cleared first, then all seven fields return to null as in their
     * initializers, so a pooled instance reports each has-check false.
     */
    @Override
    public void reuse() {
        super.reuse();
        orderId = null;
        correlationOrderId = null;
        externalOrderId = null;
        requestId = null;
        side = null;
        account = null;
        traderId = null;
    }

    /**
     * Copies the source's references directly, so texts may be shared with the source, unlike in
     * the copying constructor.
     */
    public void copyFrom(OrderStatusRequest object) {
        super.copyFrom(object);
        orderId = object.getOrderId();
        correlationOrderId = object.getCorrelationOrderId();
        externalOrderId = object.getExternalOrderId();
        requestId = object.getRequestId();
        side = object.getSide();
        account = object.getAccount();
        traderId = object.getTraderId();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Any OrderStatusRequest implementation can match through its getters, after super.equals
        // has compared the MutableTradeApiRequest fields.
        if (!(object instanceof OrderStatusRequest) || !super.equals(object))
            return false;

        OrderStatusRequest that = (OrderStatusRequest) object;
        // Texts compare by content through CharSequenceUtil, which also has to handle the null of
        // an absent field, and the side compares by identity.
        return CharSequenceUtil.equals(orderId, that.getOrderId())
                && CharSequenceUtil.equals(correlationOrderId, that.getCorrelationOrderId())
                && CharSequenceUtil.equals(externalOrderId, that.getExternalOrderId())
                && CharSequenceUtil.equals(requestId, that.getRequestId())
                && side == that.getSide()
                && CharSequenceUtil.equals(account, that.getAccount())
                && CharSequenceUtil.equals(traderId, that.getTraderId());
    }

    /**
     * Fields fold in the same order as equals with multiplier 31. A null side contributes -1, a
     * set side its ordinal; for example, base hash h followed only by absent fields still ends as
     * a fixed function of h, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(externalOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + (side == null ? -1 : side.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);
        return hash;
    }

    @Override
    public MutableOrderStatusRequest copy() {
        return new MutableOrderStatusRequest(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // After the type tag, texts go through appendText and the side enum through appendValue,
        // each with its has-flag. The base request fields come last, just before the closing
        // brace.
        entry.append("{\"$type\":\"OrderStatusRequest\"");
        TradeJson.appendText("orderId", hasOrderId(), getOrderId(), entry);
        TradeJson.appendText("correlationOrderId", hasCorrelationOrderId(), getCorrelationOrderId(), entry);
        TradeJson.appendText("externalOrderId", hasExternalOrderId(), getExternalOrderId(), entry);
        TradeJson.appendText("requestId", hasRequestId(), getRequestId(), entry);
        TradeJson.appendValue("side", hasSide(), getSide(), entry);
        TradeJson.appendText("account", hasAccount(), getAccount(), entry);
        TradeJson.appendText("traderId", hasTraderId(), getTraderId(), entry);
        TradeJson.appendTradeApiMessage(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        // Passes 512 to the builder, where the other messages pass 1024; appendTo fills it, so
        // toString always matches the logged form.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
