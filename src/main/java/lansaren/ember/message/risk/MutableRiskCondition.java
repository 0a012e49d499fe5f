/*
 * Mutable pair of a projection key and a text value, with null marking either as unset. It
 * implements RiskCondition on its own rather than extending a message base, so reuse, copyFrom,
 * equals, hashCode and appendTo cover just these two fields.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableRiskCondition implements RiskCondition, Reusable {

    @Required
    protected ProjectionKey projectionKey = null;

    @Required
    protected CharSequence value = null;

    public MutableRiskCondition() {
    }

    /**
     * The value goes through AsciiString.of; the key enum is taken as is.
     */
    public MutableRiskCondition(RiskCondition object) {
        this.projectionKey = object.getProjectionKey();
        this.value = AsciiString.of(object.getValue());
    }

    public final void setProjectionKey(@Required ProjectionKey projectionKey) {
        this.projectionKey = projectionKey;
    }

    public final @Required ProjectionKey getProjectionKey() {
        return this.projectionKey;
    }

    public final boolean hasProjectionKey() {
        return this.projectionKey != null;
    }

    public final void setValue(@Required CharSequence value) {
        this.value = value;
    }

    public final @Required CharSequence getValue() {
        return this.value;
    }

    public final boolean hasValue() {
        return this.value != null;
    }

    /**
     * Afterwards hasProjectionKey and hasValue both return false, as on a new instance.
     */
    public void reuse() {
        this.projectionKey = null;
        this.value = null;
    }

    /**
     * The value reference is assigned directly, so this condition and the source share the same
     * CharSequence.
     */
    public void copyFrom(RiskCondition object) {
        this.projectionKey = object.getProjectionKey();
        this.value = object.getValue();
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskCondition))
            return false;

        RiskCondition that = (RiskCondition) object;

        // The key is an enum, since its ordinal is used below, so identity comparison suffices.
        if (this.projectionKey != that.getProjectionKey())
            return false;

        if (!CharSequenceUtil.equals(this.value, that.getValue()))
            return false;

        return true;
    }

    public int hashCode() {
        int hash = 0;
        // A null key adds -1, keeping it apart from ordinal 0; for example key ordinal 2 with
        // value hash v gives 31*2 + v = 62 + v.
        hash = 31 * hash + (this.projectionKey == null ? -1 : this.projectionKey.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(this.value);
        return hash;
    }

    @Override
    public MutableRiskCondition copy() {
        return new MutableRiskCondition(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"RiskCondition\"");
        if(hasProjectionKey()) { entry.append(",\"projectionKey\":"); entry.append('"').append(getProjectionKey()).append('"'); }
        if(hasValue()) { entry.append(",\"value\":"); JsonUtil.appendQuotedText(getValue(), entry); }
        entry.append('}');
    }

    @Override
    public String toString() {
        // Builds the same JSON text as appendTo into a fresh builder, so logs and toString agree.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }

}
