/*
 * Holds one long sequence value that uses Long.MIN_VALUE as its unset marker, so one instance can
 * be refilled after reuse() or filled from any SequenceReset through copyFrom. equals accepts any
 * SequenceReset with the same sequence, hashCode uses only that value, and toString renders the
 * JSON-style text built by appendTo.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableSequenceReset implements SequenceReset, Reusable {

    /**
     * A sequence equal to Long.MIN_VALUE reads as unset through hasSequence and is not printed.
     */
    @Required
    protected long sequence = Long.MIN_VALUE;

    public MutableSequenceReset() {
    }

    public MutableSequenceReset(SequenceReset object) {
        sequence = object.getSequence();
    }

    public final void setSequence(@Required long sequence) {
        this.sequence = sequence;
    }

    @Required
    public final long getSequence() {
        return sequence;
    }

    public final boolean hasSequence() {
        return sequence != Long.MIN_VALUE;
    }

    @Override
    public void reuse() {
        sequence = Long.MIN_VALUE;
    }

    public void copyFrom(SequenceReset object) {
        sequence = object.getSequence();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof SequenceReset))
            return false;

        SequenceReset that = (SequenceReset) object;

        if (sequence != that.getSequence())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(sequence);

        return hash;
    }

    @Override
    public MutableSequenceReset copy() {
        return new MutableSequenceReset(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // With the sequence unset the output is just {"$type":"SequenceReset"}; with sequence 42
        // it becomes {"$type":"SequenceReset","sequence":42}.
        entry.append("{\"$type\":\"SequenceReset\"");

        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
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
