/*
 * Represents an order-new event that adds no fields to MutableOrderEvent. reuse, copyFrom and
 * hashCode only delegate to the base class, and equals adds an OrderNewEvent type check on top of
 * the base comparison. appendTo wraps the inherited fields in a JSON object tagged OrderNewEvent,
 * which toString returns as a string.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.Reusable;
import lansaren.gflog.AppendableEntry;

public class MutableOrderNewEvent extends MutableOrderEvent implements OrderNewEvent, Reusable {

    public MutableOrderNewEvent() {
    }

    public MutableOrderNewEvent(OrderNewEvent object) {
        super(object);
    }

    @Override
    public void reuse() {
        super.reuse();
    }

    public void copyFrom(OrderNewEvent object) {
        super.copyFrom(object);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // The instanceof test makes an object with identical base fields compare unequal when it
        // is not an OrderNewEvent.
        if (!(object instanceof OrderNewEvent) || !super.equals(object))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        return hash;
    }

    @Override
    public MutableOrderNewEvent copy() {
        return new MutableOrderNewEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderNewEvent\"");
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
