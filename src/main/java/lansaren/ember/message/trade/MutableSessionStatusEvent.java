/*
 * Holds a session status message as a mutable, reusable event: a status enum and an optional
 * free-text description on top of the inherited base message fields. Null means absent for both of
 * them, and reuse sets them back to null. The copy constructor, copyFrom and copy fill an instance
 * from any SessionStatusEvent. equals and hashCode cover the same seven fields in one order, and
 * appendTo writes the present ones as JSON, which toString returns.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutableSessionStatusEvent extends MutableApiMessage implements SessionStatusEvent, Reusable {
    /**
     * Annotated as required, but it starts at null. hasStatus reports whether it is set, and
     * appendTo leaves it out while it is null, as it is after reuse.
     */
    @Required
    protected SessionStatus status = null;
    @Optional
    protected CharSequence description = null;

    public MutableSessionStatusEvent() {
    }

    /**
     * Copies the inherited fields through the superclass first, then the status and description.
     * The description passes through AsciiString.of, whereas copyFrom keeps the source's
     * reference.
     */
    public MutableSessionStatusEvent(SessionStatusEvent object) {
        super(object);
        this.status = object.getStatus();
        this.description = AsciiString.of(object.getDescription());
    }

    public final void setStatus(@Required SessionStatus status) {
        this.status = status;
    }

    @Override
    @Required
    public final SessionStatus getStatus() {
        return status;
    }

    @Override
    public final boolean hasStatus() {
        return status != null;
    }

    /**
     * Keeps the caller's reference; passing null clears the description.
     */
    public final void setDescription(@Optional CharSequence description) {
        this.description = description;
    }

    @Override
    @Optional
    public final CharSequence getDescription() {
        return description;
    }

    @Override
    public final boolean hasDescription() {
        return description != null;
    }

    /**
     * Clears the base fields through super.reuse, then sets both own fields to null, so hasStatus
     * and hasDescription return false.
     */
    @Override
    public void reuse() {
        super.reuse();
        status = null;
        description = null;
    }

    public void copyFrom(SessionStatusEvent object) {
        super.copyFrom(object);
        this.status = object.getStatus();
        this.description = object.getDescription();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any SessionStatusEvent can compare equal because the other side is read only through
        // getters. Status and instrument type are compared with ==, and text with
        // CharSequenceUtil.equals.
        if (!(object instanceof SessionStatusEvent)) {
            return false;
        }
        SessionStatusEvent that = (SessionStatusEvent) object;
        if (this.status != that.getStatus())
            return false;
        if (!CharSequenceUtil.equals(this.description, that.getDescription()))
            return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;
        if (this.instrumentType != that.getInstrumentType())
            return false;
        if (this.timestamp != that.getTimestamp())
            return false;
        if (this.sourceId != that.getSourceId())
            return false;
        if (this.destinationId != that.getDestinationId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals. With a null status the first step gives -1, and the
        // next step gives 31 * -1 plus the description's hash.
        int hash = 0;
        hash = 31 * hash + (status == null ? -1 : status.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(description);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }

    @Override
    public MutableSessionStatusEvent copy() {
        return new MutableSessionStatusEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Emits "$type" first, then each present field. The sourceId and destinationId keys carry
        // a space after their comma.
        entry.append("{\"$type\":\"SessionStatusEvent\"");
        if (hasStatus()) {
            entry.append(",\"status\":");
            entry.append('"').append(getStatus()).append('"');
        }
        if (hasDescription()) {
            entry.append(",\"description\":");
            JsonUtil.appendQuotedText(getDescription(), entry);
        }
        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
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
        // A 256 starting size suits this message's short field list.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
