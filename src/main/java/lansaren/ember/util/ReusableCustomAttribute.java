/*
 * Mutable custom attribute that keeps its value as ASCII text in one reused AsciiStringBuilder,
 * with flags telling whether a key and a value are set. Every setter converts its input to text
 * and marks the value present, so a value can be present yet empty. It is filled by setters or
 * copyFrom, emptied by clear(), written as JSON by appendTo, and compared by key and value text.
 */
package lansaren.ember.util;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.gflog.AppendableEntry;

public class ReusableCustomAttribute implements CustomAttribute {
    private int key;
    private final AsciiStringBuilder value = new AsciiStringBuilder();

    private boolean hasKey = false;
    private boolean hasValue = false;

    public ReusableCustomAttribute() {
    }

    public ReusableCustomAttribute(CustomAttribute other) {
        copyFrom(other);
    }

    @Override
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.hasKey = true;
        this.key = key;
    }

    @Override
    public boolean hasKey() {
        return hasKey;
    }

    @Override
    public AsciiStringBuilder getValue() {
        // Returns the internal builder itself, so its text changes with the next setter or
        // clear(); null means no value was set.
        return hasValue ? value : null;
    }

    public void setValue(CharSequence value) {
        this.hasValue = true;
        this.value.clear();
        // A null input still marks the value as present, leaving it empty.
        if (value != null)
            this.value.append(value);
    }

    public void setValue(boolean value) {
        this.hasValue = true;
        this.value.clear();
        // Booleans are stored as "Y" or "N".
        this.value.append(value ? "Y" : "N");
    }

    public void setValue(int value) {
        this.hasValue = true;
        this.value.clear();
        this.value.append(value);
    }

    public void setValue(long value) {
        this.hasValue = true;
        this.value.clear();
        this.value.append(value);
    }

    public void setValue(char value) {
        this.hasValue = true;
        this.value.clear();
        this.value.append(value);
    }

    public void setValueAsDecimal(@Decimal long value) {
        this.hasValue = true;
        this.value.clear();
        // NaN, like Long.MIN_VALUE in the alphanumeric and timestamp setters, yields a present but
        // empty value.
        if (!Decimal64Utils.isNaN(value))
            this.value.appendDecimal64(value);
    }

    public void setValueAsAlphanumeric(@Alphanumeric long value) {
        this.hasValue = true;
        this.value.clear();
        if (value != Long.MIN_VALUE)
            this.value.appendAlphanumeric(value);
    }

    public void setValueAsTimestamp(@Timestamp long value) {
        this.hasValue = true;
        this.value.clear();
        if (value != Long.MIN_VALUE)
            this.value.appendTimestamp(value);
    }

    @Override
    public boolean hasValue() {
        return hasValue;
    }

    public void clear() {
        this.hasKey = false;
        this.hasValue = false;
        // After clear() the key reads -1 and hasKey is false.
        this.key = -1;
        this.value.clear();
    }

    public void copyFrom(CustomAttribute source) {
        // Fields the source lacks are left as they are, not cleared.
        if (source.hasKey())
            setKey(source.getKey());
        if (source.hasValue())
            setValue(source.getValue());
    }

    @Override
    public CustomAttribute copy() {
        // The copy gets its own builder holding the appended text, so later changes to this
        // attribute do not reach it.
        ReusableCustomAttribute copy = new ReusableCustomAttribute();
        if (this.hasKey)
            copy.setKey(this.key);
        if (this.hasValue)
            copy.setValue(this.value);
        return copy;
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Produces for example {"$type":"CustomAttribute","key":5,"value":"Y"}, leaving out key or
        // value when not set; the value text is quoted through JsonUtil.
        entry.append("{\"$type\":\"CustomAttribute\"");
        if (hasKey) {
            entry.append(",\"key\":");
            entry.append(key);
        }
        if (hasValue) {
            entry.append(",\"value\":");
            JsonUtil.appendQuotedText(value, entry);
        }
        entry.append('}');
    }

    @Override
    public int hashCode() {
        // Fields that are not set add nothing: key 5 alone hashes to 5, and key 5 with a value
        // hashes to 155 plus the text's hash.
        int hash = 0;
        if (hasKey)
            hash = 31 * hash + key;
        if (hasValue)
            hash = 31 * hash + CharSequenceUtil.hashCode(value);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomAttribute) {
            CustomAttribute other = (CustomAttribute) obj;
            // Compares the key even when it is unset, and the value through getValue, so an unset
            // value compares as null; any CustomAttribute implementation can match.
            return this.key == other.getKey() && CharSequenceUtil.equals(this.getValue(), other.getValue());
        }
        return false;
    }

}
