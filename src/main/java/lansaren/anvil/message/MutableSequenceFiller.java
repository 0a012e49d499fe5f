/*
 * Holds a single long delta that uses Long.MIN_VALUE as its unset marker, so one instance can be
 * filled, cleared by reuse() and copied from any SequenceFiller. equals and hashCode look only at
 * the delta, and appendTo writes a JSON-style record that leaves the delta out when it is unset.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableSequenceFiller implements SequenceFiller, Reusable {

    /**
     * A delta of exactly Long.MIN_VALUE cannot be told apart from unset, so hasDelta reports false
     * for it and appendTo omits it.
     */
    @Required
    protected long delta = Long.MIN_VALUE;

    public MutableSequenceFiller() {
    }

    public MutableSequenceFiller(SequenceFiller object) {
        delta = object.getDelta();
    }

    public final void setDelta(@Required long delta) {
        this.delta = delta;
    }

    @Required
    public final long getDelta() {
        return delta;
    }

    public final boolean hasDelta() {
        return delta != Long.MIN_VALUE;
    }

    @Override
    public void reuse() {
        delta = Long.MIN_VALUE;
    }

    public void copyFrom(SequenceFiller object) {
        delta = object.getDelta();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof SequenceFiller))
            return false;

        SequenceFiller that = (SequenceFiller) object;

        if (delta != that.getDelta())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Long.hashCode XORs the high and low 32 bits; because hash starts at 0, the multiplier 31
        // adds nothing when there is only one field.
        hash = 31 * hash + Long.hashCode(delta);

        return hash;
    }

    @Override
    public MutableSequenceFiller copy() {
        return new MutableSequenceFiller(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"SequenceFiller\"");

        if (hasDelta()) {
            entry.append(",\"delta\":");
            entry.append(getDelta());
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(32);
        appendTo(entry);
        return entry.toString();
    }
}
