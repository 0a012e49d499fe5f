package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

/**
 * A key/value pair stored in an update's attribute list. Both parts start as null, and reuse()
 * sets them back to null.
 */
public class MutableInstrumentAttribute implements InstrumentAttribute, Reusable {
    
    
    /**
     * The field stores value of {@link #getKey} property.
     */
    @Required
    protected CharSequence key = null;
    
    /**
     * The field stores value of {@link #getValue} property.
     */
    @Required
    protected CharSequence value = null;
    
    
    public MutableInstrumentAttribute() {
    }
    
    /**
     * Used by copy(). Each part is passed through AsciiString.of, whereas copyFrom keeps the
     * caller's references.
     */
    public MutableInstrumentAttribute(InstrumentAttribute object) {
        key = AsciiString.of(object.getKey());
        value = AsciiString.of(object.getValue());
    }

    /**
     * Assigns a new value to <em>key</em>  property.
     * @param key New value to assign.
     */
    public final void setKey(@Required CharSequence key) {
        this.key = key;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getKey() {
        return key;
    }
    
    /**
     * @return true if <em>key</em>  property is not null.
     */
    @Override
    public final boolean hasKey() {
        return key != null;
    }
    
    /**
     * Assigns a new value to <em>value</em>  property.
     * @param value New value to assign.
     */
    public final void setValue(@Required CharSequence value) {
        this.value = value;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getValue() {
        return value;
    }
    
    /**
     * @return true if <em>value</em>  property is not null.
     */
    @Override
    public final boolean hasValue() {
        return value != null;
    }

    /**
     * Resets this instance to the newly instantiated state.
     */
    @Override
    public void reuse() {
        key = null;
        value = null;
    }
    
    /**
     * Stores the source's key and value references as they are, so a later change to a mutable
     * CharSequence passed in shows through here.
     */
    public void copyFrom(InstrumentAttribute object) {
        key = object.getKey();
        value = object.getValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof InstrumentAttribute))
            return false;

        final InstrumentAttribute that = (InstrumentAttribute)object;

        if (!CharSequenceUtil.equals(this.key, that.getKey()))
            return false;
        if (!CharSequenceUtil.equals(this.value, that.getValue()))
            return false;

        return true;
    }
    
    @Override
    public int hashCode() {
        // Example: if the key hashes to 2 and the value to 5, the result is 31 * 2 + 5 = 67.
        // Swapped, it is 31 * 5 + 2 = 157, so order matters.
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(key);
        hash = 31 * hash + CharSequenceUtil.hashCode(value);

        return hash;
    }

    /**
     * Creates a new mutable copy of this instance.
     * @return Copy of this object.
     */
    @Override
    public MutableInstrumentAttribute copy() {
        return new MutableInstrumentAttribute(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Parts whose has* check fails are omitted, so an attribute with neither part set prints
        // only its $type.
        entry.append("{\"$type\":\"InstrumentAttribute\"");
        if (hasKey()) {
            entry.append(",\"key\":");
            JsonUtil.appendQuotedText(getKey(), entry);
        }
        if (hasValue()) {
            entry.append(",\"value\":");
            JsonUtil.appendQuotedText(getValue(), entry);
        }
        entry.append('}');
    }

    @Override
    public java.lang.String toString() {
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }
}
