/*
 * Holds a settable, reusable order cancel event: an optional request id, reason and cancel type on
 * top of the fields MutableOrderEvent keeps. Null marks each of the three as absent. The copy
 * constructor, reuse, copyFrom, equals and hashCode each hand the inherited part to the superclass
 * before dealing with these three fields, so they stay in step with the parent.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;

public class MutableOrderCancelEvent extends MutableOrderEvent implements OrderCancelEvent, Reusable {

    @Optional
    protected CharSequence requestId = null;

    @Optional
    protected CharSequence reason = null;

    @Optional
    protected CancelType cancelType = null;

    public MutableOrderCancelEvent() {
    }

    /**
     * copy() uses this constructor, which passes both strings through AsciiString.of, while
     * copyFrom keeps the source's references.
     */
    public MutableOrderCancelEvent(OrderCancelEvent object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.reason = AsciiString.of(object.getReason());
        this.cancelType = object.getCancelType();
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

    public final void setCancelType(@Optional CancelType cancelType) {
        this.cancelType = cancelType;
    }

    @Override
    public final CancelType getCancelType() {
        return cancelType;
    }

    @Override
    public final boolean hasCancelType() {
        return cancelType != null;
    }

    @Override
    public void reuse() {
        // Without the super.reuse call, a reused event would keep the inherited field values from
        // its previous use.
        super.reuse();
        requestId = null;
        reason = null;
        cancelType = null;
    }

    public void copyFrom(OrderCancelEvent object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        reason = object.getReason();
        cancelType = object.getCancelType();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // super.equals must agree as well, so two events with equal cancel fields but different
        // inherited fields are unequal. Cancel types are compared by identity, which holds for
        // enum constants.
        if (!(object instanceof OrderCancelEvent) || !super.equals(object))
            return false;

        OrderCancelEvent that = (OrderCancelEvent) object;
        return CharSequenceUtil.equals(requestId, that.getRequestId())
                && CharSequenceUtil.equals(reason, that.getReason())
                && cancelType == that.getCancelType();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(reason);
        // An absent cancel type adds -1, which no ordinal can equal; REQUESTED adds 0 and
        // UNSOLICITED adds 1.
        hash = 31 * hash + (cancelType == null ? -1 : cancelType.ordinal());
        return hash;
    }

    @Override
    public MutableOrderCancelEvent copy() {
        return new MutableOrderCancelEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // The three cancel fields are written first, then TradeJson.appendOrderEvent adds the
        // inherited ones, all inside one object tagged OrderCancelEvent.
        entry.append("{\"$type\":\"OrderCancelEvent\"");
        TradeJson.appendText("requestId", hasRequestId(), getRequestId(), entry);
        TradeJson.appendText("reason", hasReason(), getReason(), entry);
        TradeJson.appendValue("cancelType", hasCancelType(), getCancelType(), entry);
        TradeJson.appendOrderEvent(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        // The builder starts with a capacity of 1024 characters.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
