/*
 * Mutable, reusable kill-switch request: a correlation id, an enable flag and an optional reason
 * text, added to the routing and instrument fields inherited from MutableApiMessage. Each
 * inherited field and each field of this class is reset by reuse, compared in equals, mixed into
 * hashCode and written to JSON. Long.MIN_VALUE and null act as "not set" markers, and appendTo
 * omits a field that holds one; the enable flag has no such marker.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutableServiceKillSwitchRequest extends MutableApiMessage implements ServiceKillSwitchRequest, Reusable {
    @Required
    protected long                  correlationId = Long.MIN_VALUE;
    @Required
    protected boolean               enable = false;
    /**
     * Absent when null; it may hold any CharSequence, including one that the caller keeps
     * changing.
     */
    @Optional
    protected CharSequence          reason = null;

    public MutableServiceKillSwitchRequest() {
    }

    /**
     * The reason is passed through AsciiString.of, whereas copyFrom stores the source's reason
     * reference as returned.
     */
    public MutableServiceKillSwitchRequest(ServiceKillSwitchRequest object) {
        super (object);
        correlationId = object.getCorrelationId();
        enable = object.isEnable();
        reason = AsciiString.of(object.getReason());
    }

    public final void setCorrelationId(@Required long correlationId) {
        this.correlationId = correlationId;
    }

    @Required
    public final long getCorrelationId() {
        return correlationId;
    }

    public final boolean hasCorrelationId() {
        return correlationId != Long.MIN_VALUE;
    }

    public final void setEnable(@Required boolean enable) {
        this.enable = enable;
    }

    @Required
    public final boolean isEnable() {
        return enable;
    }

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    @Optional
    public final CharSequence getReason() {
        return reason;
    }

    public final boolean hasReason() {
        return reason != null;
    }

    /**
     * The superclass resets the shared message fields first, then the three fields of this class
     * go back to their initial values.
     */
    public void reuse() {
        super.reuse();
        correlationId = Long.MIN_VALUE;
        enable = false;
        reason = null;
    }

    /**
     * The reason is taken as the object returned by getReason, so a later change to that sequence
     * shows through this request.
     */
    public void copyFrom(ServiceKillSwitchRequest object) {
        super.copyFrom(object);
        correlationId = object.getCorrelationId();
        enable = object.isEnable();
        reason = object.getReason();
    }

    /**
     * Accepts any ServiceKillSwitchRequest. Text fields are compared by content through
     * CharSequenceUtil, so different CharSequence types holding the same characters are equal.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        
        if (!(object instanceof ServiceKillSwitchRequest))
            return false;
            
        ServiceKillSwitchRequest that = (ServiceKillSwitchRequest) object;
        
        if (this.correlationId != that.getCorrelationId())
            return false;

        if (this.enable != that.isEnable())
            return false;

        // Content comparison also handles null, so two absent reasons compare equal here.
        if (!CharSequenceUtil.equals(this.reason, that.getReason()))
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

    /**
     * Mixes the same eight values that equals compares, in the same order, with the usual 31
     * multiplier; text contributes through CharSequenceUtil so that equal content hashes alike.
     */
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(correlationId);
        hash = 31 * hash + Boolean.hashCode(enable);
        hash = 31 * hash + CharSequenceUtil.hashCode(reason);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null instrument type hashes as -1, matching equals, which treats it by identity.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    public MutableServiceKillSwitchRequest copy() {
        return new MutableServiceKillSwitchRequest(this);
    }

    /**
     * Writes a JSON object whose $type is ServiceKillSwitchRequest. enable is always written; each
     * other field appears only when its has method says it is set.
     */
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"ServiceKillSwitchRequest\"");

        if (hasCorrelationId()) {
            entry.append(",\"correlationId\":");
            entry.append(getCorrelationId());
        }

        entry.append(",\"enable\":");
        entry.append(isEnable());

        if (hasReason()) {
            entry.append(",\"reason\":");
            // appendQuotedText writes the reason as a quoted JSON string.
            JsonUtil.appendQuotedText(getReason(), entry);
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
            // The timestamp goes through JsonUtil.appendTimestamp, not as a raw long.
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }
        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            // The source and destination ids are written in alphanumeric form, like the service id
            // elsewhere.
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
        // The builder starts at 256, larger than the ServiceInfo builder, since this record
        // carries more fields and free text.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);

        appendTo(entry);

        return entry.toString();
    }
}
