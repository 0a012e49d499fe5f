/*
 * Holds a mutable, poolable reply to a risk update: the request id, a success flag, an optional
 * error message, the projection and the command list, plus the symbol, instrument type, timestamp
 * and routing ids inherited from MutableRiskMessage. Values arrive through the setters, the copy
 * constructor or copyFrom, and reuse() returns every field to its empty state so the instance can
 * be refilled. equals, hashCode and appendTo each cover the same ten fields. Any new field must be
 * added to all three, to reuse and to both copy paths.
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
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableRiskUpdateResponse extends MutableRiskMessage implements RiskUpdateResponse, Reusable {
    @Required
    protected CharSequence requestId = null;
    /**
     * success is a primitive, so it has no has* method and no unset state. It is always part of
     * equals, hashCode and appendTo, and reuse sets it back to false.
     */
    @Required
    protected boolean success = false;
    @Optional
    protected CharSequence errorMessage = null;
    @Required
    protected CharSequence projection = null;
    @Required
    protected ObjectList<RiskTableCommand> commands = null;

    public MutableRiskUpdateResponse() {
    }

    /**
     * super(object) fills the inherited fields first. The text fields go through AsciiString.of,
     * including errorMessage, and the commands through CollectionUtil.copy with each command's own
     * copy(). In contrast, copyFrom keeps the source's values as returned.
     */
    public MutableRiskUpdateResponse(RiskUpdateResponse object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.success = object.isSuccess();
        this.errorMessage = AsciiString.of(object.getErrorMessage());
        this.projection = AsciiString.of(object.getProjection());
        this.commands = CollectionUtil.copy(object.getCommands(), RiskTableCommand::copy);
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

    public final void setSuccess(@Required boolean success) {
        this.success = success;
    }

    @Override
    @Required
    public final boolean isSuccess() {
        return success;
    }

    public final void setErrorMessage(@Optional CharSequence errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    @Optional
    public final CharSequence getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final boolean hasErrorMessage() {
        return errorMessage != null;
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

    @Override
    public void reuse() {
        // The inherited fields are reset by super.reuse() before this class's own fields. A reused
        // response therefore reports success false until setSuccess is called again.
        super.reuse();
        requestId = null;
        success = false;
        errorMessage = null;
        projection = null;
        commands = null;
    }

    /**
     * Takes the source's values exactly as its getters return them, with no conversion, so this
     * response can hold the same list and text objects as the source.
     */
    public void copyFrom(RiskUpdateResponse object) {
        super.copyFrom(object);
        this.requestId = object.getRequestId();
        this.success = object.isSuccess();
        this.errorMessage = object.getErrorMessage();
        this.projection = object.getProjection();
        this.commands = object.getCommands();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Any RiskUpdateResponse implementation may compare equal, since the other side is read
        // through its getters; the success flag and the three long fields compare by value, and
        // instrumentType by identity.
        if (!(object instanceof RiskUpdateResponse)) return false;

        RiskUpdateResponse that = (RiskUpdateResponse) object;

        if (!CharSequenceUtil.equals(requestId, that.getRequestId())) return false;
        if (this.success != that.isSuccess()) return false;
        if (!CharSequenceUtil.equals(this.errorMessage, that.getErrorMessage())) return false;
        if (!CharSequenceUtil.equals(this.projection, that.getProjection())) return false;
        if (!CollectionUtil.equals(this.commands, that.getCommands())) return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) return false;
        if (this.instrumentType != that.getInstrumentType()) return false;
        if (this.timestamp != that.getTimestamp()) return false;
        if (this.sourceId != that.getSourceId()) return false;
        if (this.destinationId != that.getDestinationId()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals, in the same order, multiplying by 31 at each
        // step. Boolean.hashCode adds 1231 for true and 1237 for false, and a null instrumentType
        // adds -1 so it differs from ordinal 0.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.requestId);
        hash = 31 * hash + Boolean.hashCode(this.success);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.errorMessage);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.projection);
        hash = 31 * hash + CollectionUtil.hashCode(this.commands);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);
        return hash;
    }

    @Override
    public MutableRiskUpdateResponse copy() {
        return new MutableRiskUpdateResponse(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Writes a JSON-style object tagged with $type. Each reference field is written only when
        // its has* method is true, so absent fields are omitted rather than written as null.
        entry.append("{\"$type\":\"RiskUpdateResponse\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }
        // success is written every time, between requestId and errorMessage, because a boolean has
        // no absent state to test.
        entry.append(",\"success\":");
        entry.append(isSuccess());
        if (hasErrorMessage()) {
            entry.append(",\"errorMessage\":");
            JsonUtil.appendQuotedText(getErrorMessage(), entry);
        }
        if (hasProjection()) {
            entry.append(",\"projection\":");
            JsonUtil.appendQuotedText(getProjection(), entry);
        }
        if (hasCommands()) {
            entry.append(",\"commands\":");
            JsonUtil.appendObjectList(getCommands(), entry);
        }
        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The instrument type is written between literal quote characters rather than through
            // JsonUtil.appendQuotedText.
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
        // Starts with room for 256 characters and renders through appendTo, so the string form
        // matches the logged form.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
