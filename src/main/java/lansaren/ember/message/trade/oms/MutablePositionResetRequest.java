/*
 * Holds a mutable, reusable position reset request with two fields of its own: an optional
 * projection alias, where null means absent, and a required isDaily flag that defaults to false
 * and has no absent state. It is filled by setters, by the copying constructor or by copyFrom, and
 * reuse clears it so it can be filled again. equals and hashCode cover its two fields plus the
 * inherited symbol, instrumentType, timestamp, sourceId and destinationId, and appendTo writes
 * them as one JSON object, which toString returns.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutablePositionResetRequest extends MutableApiMessage implements PositionResetRequest, Reusable {

    /**
     * Alias under which scoped projection information is available.
     */
    @Optional
    protected CharSequence projection = null;

    /**
     * A primitive, so there is no has method, false is both the default and a real value, and
     * appendTo always writes it.
     */
    @Required
    protected boolean isDaily = false;

    public MutablePositionResetRequest() {
    }

    /**
     * Copies from any PositionResetRequest implementation, with inherited fields handled by
     * super(object) and the projection passed through AsciiString.of.
     */
    public MutablePositionResetRequest(PositionResetRequest object) {
        super(object);
        this.projection = AsciiString.of(object.getProjection());
        this.isDaily = object.isDaily();
    }

    // Properties

    public final void setProjection(@Optional CharSequence projection) {
        this.projection = projection;
    }

    @Override
    @Optional
    public final CharSequence getProjection() {
        return projection;
    }

    @Override
    public final boolean hasProjection() {
        return projection != null;
    }

    public final void setDaily(@Required boolean isDaily) {
        this.isDaily = isDaily;
    }

    @Override
    @Required
    public final boolean isDaily() {
        return isDaily;
    }

    // Methods

    @Override
    public void reuse() {
        // After the inherited reset, projection goes back to null and isDaily back to false, which
        // matches a freshly constructed instance.
        super.reuse();
        this.projection = null;
        this.isDaily = false;
    }

    /**
     * Stores the projection reference exactly as the source's getter returns it, without the
     * AsciiString.of step the constructor uses.
     */
    public void copyFrom(PositionResetRequest object) {
        super.copyFrom(object);
        this.projection = object.getProjection();
        this.isDaily = object.isDaily();
    }

    /**
     * Matches any PositionResetRequest implementation, comparing the projection text, then the
     * flag, then the inherited fields, and returns at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof PositionResetRequest))
            return false;

        PositionResetRequest that = (PositionResetRequest) object;

        if (!CharSequenceUtil.equals(projection, that.getProjection()))
            return false;

        if (isDaily != that.isDaily())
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(projection);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash
        // either way.
        hash = 31 * hash + Boolean.hashCode(isDaily);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }

    @Override
    public MutablePositionResetRequest copy() {
        return new MutablePositionResetRequest(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"PositionResetRequest\"");

        if (hasProjection()) {
            entry.append(",\"projection\":");
            JsonUtil.appendQuotedText(getProjection(), entry);
        }

        // Written without a presence check, so the output always includes isDaily as true or
        // false, even right after reuse.
        entry.append(",\"isDaily\":");
        entry.append(isDaily());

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
        // Starts the builder at 256 and renders through appendTo, so toString always shows the
        // same text that appendTo produces.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }

}
