/*
 * Holds a settable, reusable CustomAttribute whose key uses Integer.MIN_VALUE to mean unset and
 * whose value uses null to mean unset. reuse restores both markers. Equality works against any
 * CustomAttribute, and appendTo writes a JSON-style entry through TradeJson.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableCustomAttribute implements CustomAttribute, Reusable {

    /**
     * Because MIN_VALUE is the unset marker, a key actually set to Integer.MIN_VALUE reports
     * hasKey as false.
     */
    @Required
    protected int key = Integer.MIN_VALUE;

    @Required
    protected CharSequence value = null;

    public MutableCustomAttribute() {
    }

    /**
     * copy() uses this constructor, which passes the value through AsciiString.of, whereas
     * copyFrom assigns the source's CharSequence reference as is.
     */
    public MutableCustomAttribute(CustomAttribute object) {
        this.key = object.getKey();
        this.value = AsciiString.of(object.getValue());
    }

    public final void setKey(@Required int key) {
        this.key = key;
    }

    @Override
    public final int getKey() {
        return key;
    }

    @Override
    public final boolean hasKey() {
        return key != Integer.MIN_VALUE;
    }

    public final void setValue(@Required CharSequence value) {
        this.value = value;
    }

    @Override
    public final CharSequence getValue() {
        return value;
    }

    @Override
    public final boolean hasValue() {
        return value != null;
    }

    @Override
    public void reuse() {
        key = Integer.MIN_VALUE;
        value = null;
    }

    public void copyFrom(CustomAttribute object) {
        key = object.getKey();
        value = object.getValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof CustomAttribute))
            return false;

        CustomAttribute that = (CustomAttribute) object;
        // This accepts any CustomAttribute implementation, and values are compared through
        // CharSequenceUtil rather than through equals on the CharSequence.
        return key == that.getKey() && CharSequenceUtil.equals(value, that.getValue());
    }

    @Override
    public int hashCode() {
        // For example, key 2 gives 62 plus the CharSequenceUtil hash of the value.
        return 31 * key + CharSequenceUtil.hashCode(value);
    }

    @Override
    public MutableCustomAttribute copy() {
        return new MutableCustomAttribute(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"CustomAttribute\"");
        TradeJson.appendInt("key", hasKey(), getKey(), entry);
        TradeJson.appendText("value", hasValue(), getValue(), entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        // The builder starts with room for 64 characters.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }
}
