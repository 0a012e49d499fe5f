/*
 * Holds one named risk limit as a required name and an optional value, both character sequences,
 * in a mutable object that can be filled, copied, compared and cleared for reuse. Presence is
 * tested by null checks, so appendTo skips an unset field when it writes the limit as JSON text.
 * toString produces the same text.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableRiskLimit implements RiskLimit, Reusable {
    public MutableRiskLimit() {
    }

    /**
     * Passes each field of the source through AsciiString.of, whereas copyFrom keeps the source's
     * own references.
     */
    public MutableRiskLimit(RiskLimit object) {
        name = AsciiString.of(object.getName());
        value = AsciiString.of(object.getValue());
    }

    @Required
    protected CharSequence name = null;

    public final void setName(@Required CharSequence name) {
        this.name = name;
    }

    @Required
    public final @Override CharSequence getName() {
        return name;
    }

    public final @Override boolean hasName() {
        return name != null;
    }

    @Optional
    protected CharSequence value = null;

    public final void setValue(@Optional CharSequence value) {
        this.value = value;
    }

    @Optional
    public final @Override CharSequence getValue() {
        return value;
    }

    public final @Override boolean hasValue() {
        return value != null;
    }

    public @Override void reuse() {
        name = null;
        value = null;
    }

    /**
     * Takes the source's name and value references as they are, so both objects then point at the
     * same sequence objects.
     */
    public void copyFrom(RiskLimit object) {
        name = object.getName();
        value = object.getValue();
    }

    public @Override boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskLimit))
            return false;

        RiskLimit that = (RiskLimit) object;

        if (!CharSequenceUtil.equals(name, that.getName()))
            return false;

        if (!CharSequenceUtil.equals(value, that.getValue()))
            return false;

        return true;
    }

    /**
     * Mixes the two field hashes with multiplier 31 from a start of 0: a name hash of 5 and a
     * value hash of 7 give 31 * 5 + 7 = 162.
     */
    public @Override int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(name);
        hash = 31 * hash + CharSequenceUtil.hashCode(value);

        return hash;
    }

    public @Override MutableRiskLimit copy() {
        return new MutableRiskLimit(this);
    }

    public @Override void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"RiskLimit\"");

        if (hasName()) {
            entry.append(",\"name\":");
            JsonUtil.appendQuotedText(getName(), entry);
        }

        if (hasValue()) {
            entry.append(",\"value\":");
            JsonUtil.appendQuotedText(getValue(), entry);
        }

        entry.append('}');
    }

    public @Override String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }
}
