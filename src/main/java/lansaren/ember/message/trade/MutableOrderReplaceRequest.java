/*
 * Holds a mutable order-replace request built on MutableOrderEntryRequest, adding an original
 * order id plus optional correlation id, external id and user data, all held as text. It follows
 * the same pattern as the other messages: setters and has-checks per field, a copying constructor
 * and copyFrom, and a reuse() that clears everything. equals and hashCode cover these fields after
 * the inherited ones. appendTo writes a JSON object tagged OrderReplaceRequest, with the inherited
 * entry-request fields added by TradeJson.appendOrderEntryRequest.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableOrderReplaceRequest extends MutableOrderEntryRequest implements OrderReplaceRequest, Reusable {

    /**
     * Starts null like the optional fields, and hasOriginalOrderId reports false until
     * setOriginalOrderId runs; neither the setter nor the constructors here reject a null.
     */
    @Required
    protected CharSequence originalOrderId = null;

    @Optional
    protected CharSequence correlationOrderId = null;

    @Optional
    protected CharSequence externalOrderId = null;

    @Optional
    protected CharSequence userData = null;

    public MutableOrderReplaceRequest() {
    }

    /**
     * super(object) fills the inherited entry-request fields first, then each of the four texts
     * goes through AsciiString.of. copyFrom, by contrast, keeps the source's references.
     */
    public MutableOrderReplaceRequest(OrderReplaceRequest object) {
        super(object);
        this.originalOrderId = AsciiString.of(object.getOriginalOrderId());
        this.correlationOrderId = AsciiString.of(object.getCorrelationOrderId());
        this.externalOrderId = AsciiString.of(object.getExternalOrderId());
        this.userData = AsciiString.of(object.getUserData());
    }

    public final void setOriginalOrderId(@Required CharSequence originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    @Override
    public final CharSequence getOriginalOrderId() {
        return originalOrderId;
    }

    @Override
    public final boolean hasOriginalOrderId() {
        return originalOrderId != null;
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

    public final void setUserData(@Optional CharSequence userData) {
        this.userData = userData;
    }

    @Override
    public final CharSequence getUserData() {
        return userData;
    }

    @Override
    public final boolean hasUserData() {
        return userData != null;
    }

    /**
     * After the base reset, all four texts return to null, matching the initializers, so every
     * has-check in this class reports false on a reused instance.
     */
    @Override
    public void reuse() {
        super.reuse();
        originalOrderId = null;
        correlationOrderId = null;
        externalOrderId = null;
        userData = null;
    }

    /**
     * Assigns the getter results directly, so the copy and the source may share CharSequence
     * instances for all four ids and the user data.
     */
    public void copyFrom(OrderReplaceRequest object) {
        super.copyFrom(object);
        originalOrderId = object.getOriginalOrderId();
        correlationOrderId = object.getCorrelationOrderId();
        externalOrderId = object.getExternalOrderId();
        userData = object.getUserData();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Matches any OrderReplaceRequest implementation through its getters. The inherited
        // entry-request fields are compared first by super.equals.
        if (!(object instanceof OrderReplaceRequest) || !super.equals(object))
            return false;

        OrderReplaceRequest that = (OrderReplaceRequest) object;
        return CharSequenceUtil.equals(originalOrderId, that.getOriginalOrderId())
                && CharSequenceUtil.equals(correlationOrderId, that.getCorrelationOrderId())
                && CharSequenceUtil.equals(externalOrderId, that.getExternalOrderId())
                && CharSequenceUtil.equals(userData, that.getUserData());
    }

    /**
     * Texts are folded in the same order equals checks them, with each step multiplying by 31. For
     * base hash h and text hashes a, b, c and d, the result is 31^4·h + 31^3·a + 31^2·b + 31·c +
     * d, wrapping on overflow.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(originalOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(externalOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(userData);
        return hash;
    }

    @Override
    public MutableOrderReplaceRequest copy() {
        return new MutableOrderReplaceRequest(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // The type tag opens the object, the four texts are written with their has-flags, and
        // TradeJson.appendOrderEntryRequest then adds the inherited fields before the closing
        // brace below.
        entry.append("{\"$type\":\"OrderReplaceRequest\"");
        TradeJson.appendText("originalOrderId", hasOriginalOrderId(), getOriginalOrderId(), entry);
        TradeJson.appendText("correlationOrderId", hasCorrelationOrderId(), getCorrelationOrderId(), entry);
        TradeJson.appendText("externalOrderId", hasExternalOrderId(), getExternalOrderId(), entry);
        TradeJson.appendText("userData", hasUserData(), getUserData(), entry);
        TradeJson.appendOrderEntryRequest(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        // Renders through appendTo into a builder given 1024, so toString and the logged entry
        // carry the same text.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
