/*
 * Represents a request for a snapshot of the risk table, adding a required request id and
 * projection text to the common risk message fields. The copy constructor passes both texts
 * through AsciiString.of after the superclass handles its own part, while copyFrom shares
 * references. Equality and hashing cover the two new fields first and then the inherited ones.
 * appendTo writes every present field as one JSON object in that same order.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableRiskTableSnapshotRequest extends lansaren.ember.message.risk.MutableRiskMessage implements RiskTableSnapshotRequest, Reusable {
    public MutableRiskTableSnapshotRequest() {
    }

    /**
     * super(object) runs first, so the inherited fields are set before the request fields.
     */
    public MutableRiskTableSnapshotRequest(RiskTableSnapshotRequest object) {
        super(object);
        requestId = AsciiString.of(object.getRequestId());
        projection = AsciiString.of(object.getProjection());
    }

    @Required
    protected CharSequence requestId = null;

    public final void setRequestId(@Required CharSequence requestId) {
        this.requestId = requestId;
    }

    @Required
    public final @Override CharSequence getRequestId() {
        return requestId;
    }

    public final @Override boolean hasRequestId() {
        return requestId != null;
    }

    @Required
    protected CharSequence projection = null;

    public final void setProjection(@Required CharSequence projection) {
        this.projection = projection;
    }

    @Required
    public final @Override CharSequence getProjection() {
        return projection;
    }

    public final @Override boolean hasProjection() {
        return projection != null;
    }

    /**
     * super.reuse first clears the inherited fields; both request fields then return to null, so
     * hasRequestId and hasProjection report false until set again.
     */
    public @Override void reuse() {
        super.reuse();
        requestId = null;
        projection = null;
    }

    public void copyFrom(RiskTableSnapshotRequest object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        projection = object.getProjection();
    }

    /**
     * Any RiskTableSnapshotRequest implementation can match; the inherited fields are read from
     * this object's protected state and through getters on the other.
     */
    public @Override boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskTableSnapshotRequest))
            return false;

        RiskTableSnapshotRequest that = (RiskTableSnapshotRequest) object;

        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (!CharSequenceUtil.equals(projection, that.getProjection()))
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
     * Seven fields are folded in order with multiplier 31, so the order matters: after the first
     * two steps, hashes 1 then 2 give 31 * 1 + 2 = 33, while 2 then 1 give 63.
     */
    public @Override int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(projection);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    public @Override MutableRiskTableSnapshotRequest copy() {
        return new MutableRiskTableSnapshotRequest(this);
    }

    public @Override void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"RiskTableSnapshotRequest\"");

        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }

        if (hasProjection()) {
            entry.append(",\"projection\":");
            JsonUtil.appendQuotedText(getProjection(), entry);
        }

        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The instrument type is quoted by hand from its string form instead of going through
            // JsonUtil.
            entry.append('"').append(getInstrumentType()).append('"');
        }

        // Presence of the numeric fields comes from the superclass checks; the timestamp is
        // formatted by JsonUtil.appendTimestamp and the ids by JsonUtil.appendAlphanumeric instead
        // of being appended directly.
        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }

        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }

        entry.append('}');
    }

    public @Override String toString() {
        // Renders the same text as appendTo into a fresh builder, so toString and entries written
        // through appendTo read alike.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
