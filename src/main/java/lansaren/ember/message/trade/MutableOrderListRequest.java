/*
 * Holds a mutable, reusable request that carries a list of new-order requests and an optional
 * contingency type, on top of the common trade request fields inherited from
 * MutableTradeApiRequest. Each own field uses null to mean unset, and the has methods expose that.
 * appendTo reads those has methods to decide which keys to write. equals and hashCode walk the own
 * fields first and then the inherited ones, in the same order.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

/**
 * <code>OrderListRequest</code> requests creation of multiple orders.
 *
 * @see ContingencyType
 */
public class MutableOrderListRequest extends MutableTradeApiRequest implements OrderListRequest, Reusable {
    /**
     * Null means no orders were set. hasOrders tests for null, not for emptiness, so an empty list
     * still counts as present and is written by appendTo.
     */
    @Optional
    protected ObjectList<OrderNewRequest> orders = null;

    /**
     * Null means unset. hashCode folds null in as -1 and any other value as its ordinal.
     */
    @Optional
    protected ContingencyType contingencyType = null;

    public MutableOrderListRequest() {}

    /**
     * Accepts any OrderListRequest implementation. Inherited fields go through the superclass
     * constructor, and the order list is rebuilt with each element passed through
     * OrderNewRequest::copy.
     */
    public MutableOrderListRequest(OrderListRequest object) {
        super(object);
        orders = CollectionUtil.copy(object.getOrders(), OrderNewRequest::copy);
        contingencyType = object.getContingencyType();
    }

    public final void setOrders(@Optional ObjectList<OrderNewRequest> orders) {
        this.orders = orders;
    }

    @Override
    @Optional
    public final ObjectList<OrderNewRequest> getOrders() {
        return orders;
    }

    @Override
    public final boolean hasOrders() {
        return orders != null;
    }

    public final void setContingencyType(@Optional ContingencyType contingencyType) {
        this.contingencyType = contingencyType;
    }

    @Override
    @Optional
    public final ContingencyType getContingencyType() {
        return contingencyType;
    }

    @Override
    public final boolean hasContingencyType() {
        return contingencyType != null;
    }

    /**
     * Clears the inherited state first through super.reuse, then restores the own fields to their
     * initializer values, so a pooled instance reports hasOrders and hasContingencyType as false.
     */
    @Override
    public void reuse() {
        super.reuse();
        orders = null;
        contingencyType = null;
    }

    /**
     * Unlike the copy constructor, this assigns the source's list reference directly. This request
     * and the source then share one ObjectList, so later changes to it are seen by both.
     */
    public void copyFrom(OrderListRequest object) {
        super.copyFrom(object);
        orders = object.getOrders();
        contingencyType = object.getContingencyType();
    }

    /**
     * Matches any OrderListRequest implementation, not only this class. Enums and longs are
     * compared with !=, and lists and text through CollectionUtil and CharSequenceUtil.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof OrderListRequest))
            return false;

        OrderListRequest that = (OrderListRequest) object;
        if (!CollectionUtil.equals(orders, that.getOrders()))
            return false;

        if (contingencyType != that.getContingencyType())
            return false;

        if (sequence != that.getSequence())
            return false;

        if (!CollectionUtil.equals(attributes, that.getAttributes()))
            return false;

        if (!CharSequenceUtil.equals(symbol, that.getSymbol()))
            return false;

        if (instrumentType != that.getInstrumentType())
            return false;

        if (timestamp != that.getTimestamp())
            return false;

        if (sourceId != that.getSourceId())
            return false;

        if (destinationId != that.getDestinationId())
            return false;

        return true;
    }

    /**
     * Uses the usual 31-multiplier chain over the fields equals compares. For example, if the
     * orders term leaves hash at 0, a null contingencyType makes the second step 31 * 0 + (-1) =
     * -1, while an enum at ordinal 2 makes it 2.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + CollectionUtil.hashCode(orders);

        hash = 31 * hash + (contingencyType == null ? -1 : contingencyType.ordinal());

        hash = 31 * hash + Long.hashCode(sequence);

        hash = 31 * hash + CollectionUtil.hashCode(attributes);

        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);

        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());

        hash = 31 * hash + Long.hashCode(timestamp);

        hash = 31 * hash + Long.hashCode(sourceId);

        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    @Override
    public MutableOrderListRequest copy() {
        return new MutableOrderListRequest(this);
    }

    /**
     * The $type key always opens the object. Each present field is then appended with a leading
     * comma, and the brace closes it, so a request with nothing set yields only the $type entry.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderListRequest\"");
        if (hasOrders()) {
            entry.append(",\"orders\":");
            lansaren.anvil.util.JsonUtil.appendObjectList(getOrders(), entry);
        }

        if (hasContingencyType()) {
            entry.append(",\"contingencyType\":");
            entry.append('"').append(getContingencyType()).append('"');
        }

        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
        }

        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            lansaren.anvil.util.JsonUtil.appendObjectList(getAttributes(), entry);
        }

        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            entry.append('"').append(getInstrumentType()).append('"');
        }

        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            lansaren.anvil.util.JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            lansaren.anvil.util.JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }

        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            lansaren.anvil.util.JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
