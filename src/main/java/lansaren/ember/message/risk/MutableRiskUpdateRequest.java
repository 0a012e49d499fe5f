/*
 * Holds a mutable, poolable risk update request: four reference fields declared here plus the
 * symbol, instrument type, timestamp, source id and destination id kept in MutableRiskMessage.
 * Values arrive through the setters, the copy constructor or copyFrom, and reuse() clears them so
 * the same instance can be filled again. equals, hashCode and appendTo each read the same nine
 * fields, so a field added here must be added to all three, to reuse and to both copy paths.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableRiskUpdateRequest extends MutableRiskMessage implements RiskUpdateRequest, Reusable {
    /**
     * Each field starts null and its has* method reports whether it is set; the setters themselves
     * do no null check, so a required field can still be cleared by passing null.
     */
    @Required
    protected CharSequence requestId = null;
    @Required
    protected CharSequence projection = null;
    @Required
    protected ObjectList<RiskTableCommand> commands = null;
    @Required
    protected CharSequence changedByUserId = null;

    public MutableRiskUpdateRequest() {
    }

    /**
     * super(object) fills the inherited fields first; the text fields then go through
     * AsciiString.of, and the command list is built by CollectionUtil.copy calling each command's
     * own copy(), unlike copyFrom, which keeps the source's values as returned.
     */
    public MutableRiskUpdateRequest(RiskUpdateRequest object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.projection = AsciiString.of(object.getProjection());
        this.commands = CollectionUtil.copy(object.getCommands(), RiskTableCommand::copy);
        this.changedByUserId = AsciiString.of(object.getChangedByUserId());
    }

    public final void setRequestId(@Required CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    @Required
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setProjection(@Required CharSequence projection) {
        this.projection = projection;
    }

    @Override
    @Required
    public final CharSequence getProjection() {
        return projection;
    }

    @Override
    public final boolean hasProjection() {
        return projection != null;
    }

    public final void setCommands(@Required ObjectList<RiskTableCommand> commands) {
        this.commands = commands;
    }

    @Override
    @Required
    public final ObjectList<RiskTableCommand> getCommands() {
        return commands;
    }

    @Override
    public final boolean hasCommands() {
        return commands != null;
    }

    public final void setChangedByUserId(@Required CharSequence changedByUserId) {
        this.changedByUserId = changedByUserId;
    }

    @Override
    @Required
    public final CharSequence getChangedByUserId() {
        return changedByUserId;
    }

    @Override
    public final boolean hasChangedByUserId() {
        return changedByUserId != null;
    }

    @Override
    public void reuse() {
        // The inherited fields are reset by super.reuse() before this class's own fields;
        // afterwards the four has* methods declared here return false.
        super.reuse();
        requestId = null;
        projection = null;
        commands = null;
        changedByUserId = null;
    }

    /**
     * Stores whatever objects the source's getters return, with no AsciiString conversion and no
     * per-command copy. The instance can therefore hold the same list and text objects as the
     * source.
     */
    public void copyFrom(RiskUpdateRequest object) {
        super.copyFrom(object);
        this.requestId = object.getRequestId();
        this.projection = object.getProjection();
        this.commands = object.getCommands();
        this.changedByUserId = object.getChangedByUserId();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Any RiskUpdateRequest implementation may compare equal, not only this class, because the
        // other side is read only through its getters.
        if (!(object instanceof RiskUpdateRequest)) return false;

        RiskUpdateRequest that = (RiskUpdateRequest) object;

        if (!CharSequenceUtil.equals(requestId, that.getRequestId())) return false;
        if (!CharSequenceUtil.equals(this.projection, that.getProjection())) return false;
        if (!CollectionUtil.equals(this.commands, that.getCommands())) return false;
        if (!CharSequenceUtil.equals(this.changedByUserId, that.getChangedByUserId())) return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) return false;
        // Own fields are compared before the inherited ones; instrumentType is an enum compared by
        // identity, and the three long fields are compared by value.
        if (this.instrumentType != that.getInstrumentType()) return false;
        if (this.timestamp != that.getTimestamp()) return false;
        if (this.sourceId != that.getSourceId()) return false;
        if (this.destinationId != that.getDestinationId()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields as equals, in the same order, by multiplying by 31 at each
        // step. A null instrumentType adds -1 instead of an ordinal, so an unset type and the
        // first constant (ordinal 0) hash differently.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.projection);
        hash = 31 * hash + CollectionUtil.hashCode(this.commands);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.changedByUserId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);
        return hash;
    }

    @Override
    public MutableRiskUpdateRequest copy() {
        return new MutableRiskUpdateRequest(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Writes a JSON-style object tagged with $type. Every field after the tag is written only
        // when its has* method is true, so an unset field is left out rather than written as null.
        entry.append("{\"$type\":\"RiskUpdateRequest\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }
        if (hasProjection()) {
            entry.append(",\"projection\":");
            JsonUtil.appendQuotedText(getProjection(), entry);
        }
        if (hasCommands()) {
            entry.append(",\"commands\":");
            JsonUtil.appendObjectList(getCommands(), entry);
        }
        if (hasChangedByUserId()) {
            entry.append(",\"changedByUserId\":");
            JsonUtil.appendQuotedText(getChangedByUserId(), entry);
        }
        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The instrument type is placed between literal quote characters instead of going
            // through JsonUtil.appendQuotedText as the text fields do.
            entry.append('"').append(getInstrumentType()).append('"');
        }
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

    @Override
    public String toString() {
        // Starts with room for 256 characters and renders through appendTo, so toString and log
        // output share one format.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
