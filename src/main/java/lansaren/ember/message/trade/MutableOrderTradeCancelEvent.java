/*
 * Mutable, poolable trade-cancel event that adds one required reference event id to the inherited
 * trade event fields. A null id means unset, and reuse() sets it back to null so the object can be
 * refilled. equals, hashCode and appendTo each combine the parent's handling of the inherited
 * fields with their own handling of the id.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableOrderTradeCancelEvent extends MutableOrderTradeEvent implements OrderTradeCancelEvent, Reusable {

    @Required
    protected CharSequence referenceEventId = null;

    public MutableOrderTradeCancelEvent() {
    }

    public MutableOrderTradeCancelEvent(OrderTradeCancelEvent object) {
        super(object);
        // Goes through AsciiString.of, whereas copyFrom stores the getter's object as it is;
        // copy() uses this constructor.
        this.referenceEventId = AsciiString.of(object.getReferenceEventId());
    }

    public final void setReferenceEventId(@Required CharSequence referenceEventId) {
        this.referenceEventId = referenceEventId;
    }

    @Override
    public final CharSequence getReferenceEventId() {
        return referenceEventId;
    }

    @Override
    public final boolean hasReferenceEventId() {
        return referenceEventId != null;
    }

    @Override
    public void reuse() {
        super.reuse();
        referenceEventId = null;
    }

    public void copyFrom(OrderTradeCancelEvent object) {
        super.copyFrom(object);
        // Keeps the very object the source's getter returned, so later changes to that sequence
        // show through here.
        referenceEventId = object.getReferenceEventId();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Tests against the interface, so another OrderTradeCancelEvent implementation with equal
        // fields compares equal. The id is compared by characters through CharSequenceUtil.
        if (!(object instanceof OrderTradeCancelEvent) || !super.equals(object))
            return false;

        OrderTradeCancelEvent that = (OrderTradeCancelEvent) object;
        return CharSequenceUtil.equals(referenceEventId, that.getReferenceEventId());
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(referenceEventId);
        return hash;
    }

    @Override
    public MutableOrderTradeCancelEvent copy() {
        return new MutableOrderTradeCancelEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderTradeCancelEvent\"");
        // The id is written first, inside the object the type tag opens, and the inherited fields
        // follow it before the closing brace.
        TradeJson.appendText("referenceEventId", hasReferenceEventId(), getReferenceEventId(), entry);
        TradeJson.appendOrderTradeEvent(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
