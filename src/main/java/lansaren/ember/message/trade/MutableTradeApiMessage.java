/*
 * Holds the sequence and custom attribute list shared by mutable trade messages, on top of
 * MutableApiMessage. Absence is marked by sentinels: Long.MIN_VALUE for the sequence and null for
 * the attributes. The has-methods test these sentinels, and reuse() restores them after the
 * parent's reset.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public abstract class MutableTradeApiMessage extends MutableApiMessage implements TradeApiMessage, Reusable {

    @Optional
    protected long sequence = Long.MIN_VALUE;

    @Optional
    protected ObjectList<CustomAttribute> attributes = null;

    public MutableTradeApiMessage() {
    }

    public MutableTradeApiMessage(TradeApiMessage object) {
        super(object);
        this.sequence = object.getSequence();
        // Copies each attribute through CustomAttribute::copy, unlike copyFrom, which shares the
        // source's list object.
        this.attributes = CollectionUtil.copy(object.getAttributes(), CustomAttribute::copy);
    }

    public final void setSequence(@Optional long sequence) {
        this.sequence = sequence;
    }

    @Override
    public final long getSequence() {
        return sequence;
    }

    @Override
    public final boolean hasSequence() {
        return sequence != Long.MIN_VALUE;
    }

    public final void setAttributes(@Optional ObjectList<CustomAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public final ObjectList<CustomAttribute> getAttributes() {
        return attributes;
    }

    @Override
    public final boolean hasAttributes() {
        return attributes != null;
    }

    @Override
    public void reuse() {
        super.reuse();
        sequence = Long.MIN_VALUE;
        attributes = null;
    }

    public void copyFrom(TradeApiMessage object) {
        super.copyFrom(object);
        sequence = object.getSequence();
        // Shares the list, so adding to or clearing it later changes both messages.
        attributes = object.getAttributes();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof TradeApiMessage) || !super.equals(object))
            return false;

        TradeApiMessage that = (TradeApiMessage) object;
        // Sequences compare as raw longs, so two unset messages match on this field; attributes
        // compare through CollectionUtil.
        return sequence == that.getSequence() && CollectionUtil.equals(attributes, that.getAttributes());
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + Long.hashCode(sequence);
        hash = 31 * hash + CollectionUtil.hashCode(attributes);
        return hash;
    }
}
