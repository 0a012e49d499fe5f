/*
 * Represents a pending-new event that adds no fields to MutableOrderEvent. reuse, copyFrom and
 * hashCode delegate to the base class, and equals requires the other object to be an
 * OrderPendingNewEvent as well as equal by the base fields. appendTo writes those base fields
 * inside a JSON object tagged OrderPendingNewEvent, and toString returns that text.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.Reusable;
import lansaren.gflog.AppendableEntry;

public class MutableOrderPendingNewEvent extends MutableOrderEvent implements OrderPendingNewEvent, Reusable {

    public MutableOrderPendingNewEvent() {
    }

    public MutableOrderPendingNewEvent(OrderPendingNewEvent object) {
        super(object);
    }

    @Override
    public void reuse() {
        super.reuse();
    }

    public void copyFrom(OrderPendingNewEvent object) {
        super.copyFrom(object);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Because equality is otherwise all base fields, this type check is what separates a
        // pending-new event from another order event with the same data.
        if (!(object instanceof OrderPendingNewEvent) || !super.equals(object))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        return hash;
    }

    @Override
    public MutableOrderPendingNewEvent copy() {
        return new MutableOrderPendingNewEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderPendingNewEvent\"");
        TradeJson.appendOrderEvent(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
