/*
 * Holds a mutable cancel-reject event on top of MutableOrderEvent: an optional request id, a
 * reason text and two int reject codes. Each has-check treats null or Integer.MIN_VALUE as absent.
 * Instances are filled by setters, by the copying constructor or by copyFrom, and are cleared for
 * pooling by reuse(). They compare and hash against any OrderCancelRejectEvent and are written as
 * JSON by appendTo, which toString also uses. reuse, copyFrom, equals and hashCode run the
 * MutableOrderEvent step first, while appendTo writes the inherited fields through
 * TradeJson.appendOrderEvent.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;

public class MutableOrderCancelRejectEvent extends MutableOrderEvent implements OrderCancelRejectEvent, Reusable {

    @Optional
    protected CharSequence requestId = null;

    @Optional
    protected CharSequence reason = null;

    @Optional
    protected int lansarenRejectCode = Integer.MIN_VALUE;

    @Optional
    protected int vendorRejectCode = Integer.MIN_VALUE;

    public MutableOrderCancelRejectEvent() {
    }

    /**
     * Text fields pass through AsciiString.of here, whereas copyFrom stores the getter results as
     * they are. The codes are copied as plain ints, sentinel included, so an absent code stays
     * absent.
     */
    public MutableOrderCancelRejectEvent(OrderCancelRejectEvent object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.reason = AsciiString.of(object.getReason());
        this.lansarenRejectCode = object.getLansarenRejectCode();
        this.vendorRejectCode = object.getVendorRejectCode();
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

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    @Override
    public final CharSequence getReason() {
        return reason;
    }

    @Override
    public final boolean hasReason() {
        return reason != null;
    }

    public final void setLansarenRejectCode(@Optional int lansarenRejectCode) {
        this.lansarenRejectCode = lansarenRejectCode;
    }

    @Override
    public final int getLansarenRejectCode() {
        return lansarenRejectCode;
    }

    @Override
    public final boolean hasLansarenRejectCode() {
        return lansarenRejectCode != Integer.MIN_VALUE;
    }

    public final void setVendorRejectCode(@Optional int vendorRejectCode) {
        this.vendorRejectCode = vendorRejectCode;
    }

    @Override
    public final int getVendorRejectCode() {
        return vendorRejectCode;
    }

    @Override
    public final boolean hasVendorRejectCode() {
        return vendorRejectCode != Integer.MIN_VALUE;
    }

    /**
     * The base reset runs first, then the four fields return to the same values as their
     * initializers, so a pooled instance reports false from all four has-checks, just like a new
     * one.
     */
    @Override
    public void reuse() {
        super.reuse();
        requestId = null;
        reason = null;
        lansarenRejectCode = Integer.MIN_VALUE;
        vendorRejectCode = Integer.MIN_VALUE;
    }

    /**
     * Keeps the source's text references instead of passing them through AsciiString.of as the
     * copying constructor does, so both objects may end up holding the same CharSequence
     * instances.
     */
    public void copyFrom(OrderCancelRejectEvent object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        reason = object.getReason();
        lansarenRejectCode = object.getLansarenRejectCode();
        vendorRejectCode = object.getVendorRejectCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Accepts any OrderCancelRejectEvent implementation, not only this class, and reads it
        // through its getters. The inherited fields are checked by super.equals before the cast
        // below.
        if (!(object instanceof OrderCancelRejectEvent) || !super.equals(object))
            return false;

        OrderCancelRejectEvent that = (OrderCancelRejectEvent) object;
        return CharSequenceUtil.equals(requestId, that.getRequestId())
                && CharSequenceUtil.equals(reason, that.getReason())
                && lansarenRejectCode == that.getLansarenRejectCode()
                && vendorRejectCode == that.getVendorRejectCode();
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31 and int wraparound. With
     * base hash h, text hashes r and s and codes a and b, the result is 31^4·h + 31^3·r + 31^2·s +
     * 31·a + b.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(reason);
        hash = 31 * hash + lansarenRejectCode;
        hash = 31 * hash + vendorRejectCode;
        return hash;
    }

    @Override
    public MutableOrderCancelRejectEvent copy() {
        return new MutableOrderCancelRejectEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Opens the JSON object with a type tag. This event's own fields are written before the
        // inherited order-event fields, and the single closing brace below ends the object.
        entry.append("{\"$type\":\"OrderCancelRejectEvent\"");
        TradeJson.appendText("requestId", hasRequestId(), getRequestId(), entry);
        TradeJson.appendText("reason", hasReason(), getReason(), entry);
        TradeJson.appendInt("lansarenRejectCode", hasLansarenRejectCode(), getLansarenRejectCode(), entry);
        TradeJson.appendInt("vendorRejectCode", hasVendorRejectCode(), getVendorRejectCode(), entry);
        TradeJson.appendOrderEvent(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        // toString renders through appendTo into a builder given 1024, so the string and the log
        // form always carry the same text.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
