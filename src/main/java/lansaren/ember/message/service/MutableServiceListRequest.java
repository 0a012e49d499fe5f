/*
 * Mutable, reusable request for a service list, holding only an optional correlation id on top of
 * the inherited routing and instrument fields. It follows the same pattern as the other service
 * messages: Long.MIN_VALUE marks an unset id, reuse returns every field to its unset state, and
 * equality runs across any ServiceListRequest implementation. appendTo writes a JSON object with
 * only the fields that are set.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutableServiceListRequest extends MutableApiMessage implements ServiceListRequest, Reusable {
    @Optional
    protected long                  correlationId = Long.MIN_VALUE;

    public MutableServiceListRequest() {
    }

    /**
     * The superclass constructor copies the inherited message fields before the correlation id is
     * taken.
     */
    public MutableServiceListRequest(ServiceListRequest object) {
        super (object);
        correlationId = object.getCorrelationId();
    }

    public final void setCorrelationId(@Optional long correlationId) {
        this.correlationId = correlationId;
    }

    @Optional
    public final long getCorrelationId() {
        return correlationId;
    }

    public final boolean hasCorrelationId() {
        return correlationId != Long.MIN_VALUE;
    }

    /**
     * Resetting the inherited fields through super first leaves the object just as a fresh
     * instance would be.
     */
    public void reuse() {
        super.reuse();
        correlationId = Long.MIN_VALUE;
    }

    /**
     * Copies the inherited fields and then the correlation id from any ServiceListRequest.
     */
    public void copyFrom(ServiceListRequest object) {
        super.copyFrom(object);
        correlationId = object.getCorrelationId();
    }

    /**
     * Compares the correlation id and the five inherited fields through getters, so any
     * ServiceListRequest with equal values matches.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        
        if (!(object instanceof ServiceListRequest))
            return false;
            
        ServiceListRequest that = (ServiceListRequest) object;
        
        if (this.correlationId != that.getCorrelationId())
            return false;

        // The symbol is compared by content, null-aware, through CharSequenceUtil.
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
     * Mixes the same six values that equals compares, so equal requests hash alike; a null
     * instrument type counts as -1.
     */
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(correlationId);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    public MutableServiceListRequest copy() {
        return new MutableServiceListRequest(this);
    }

    /**
     * Writes a JSON object whose $type is ServiceListRequest; with nothing set, the output is just
     * the $type entry and the closing brace.
     */
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"ServiceListRequest\"");

        if (hasCorrelationId()) {
            entry.append(",\"correlationId\":");
            entry.append(getCorrelationId());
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
            // Timestamps are formatted by JsonUtil.appendTimestamp; ids are written in
            // alphanumeric form.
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
        // The builder starts at 256 bytes, the same as the kill-switch request.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);

        appendTo(entry);

        return entry.toString();
    }
}
