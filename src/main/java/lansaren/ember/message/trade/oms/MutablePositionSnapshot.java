/*
 * Holds one position snapshot as a mutable, reusable message: setters fill the fields, the has*
 * methods report which non-boolean values are present, and reuse() returns every field to its
 * starting value so one instance can carry message after message. copy() and the copy constructor
 * build a new instance from any PositionSnapshot, while copyFrom overwrites this one in place.
 * equals and hashCode cover this class's fields plus the inherited symbol, instrumentType,
 * timestamp, sourceId and destinationId. appendTo writes the same data as a JSON-style object, and
 * toString returns that text.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutablePositionSnapshot extends MutableApiMessage implements PositionSnapshot, Reusable {

    /**
     * Null means unset; hasProjectionPath tests only for null, so an empty sequence still counts
     * as present.
     */
    @Required
    protected CharSequence         projectionPath                = null;
    @Required
    protected boolean              last                          = false;
    @Required
    protected boolean              relative                      = false;
    /**
     * Decimal fields hold 64-bit decimal bits and start at -128L, the same value reuse() restores;
     * their has* methods test the bits with Decimal64Utils.isNaN, not against this literal.
     */
    @Required @Decimal
    protected long                 size                          = -128L;
    @Optional @Decimal
    protected long                 averageCost                   = -128L;
    @Optional @Decimal
    protected long                 realizedPnL                   = -128L;

    public MutablePositionSnapshot() {}

    public MutablePositionSnapshot(PositionSnapshot object) {
        super(object);
        // The path goes through AsciiString.of here, whereas copyFrom stores the source's
        // reference exactly as returned.
        this.projectionPath = AsciiString.of(object.getProjectionPath());
        this.last = object.isLast();
        this.relative = object.isRelative();
        this.size = object.getSize();
        this.averageCost = object.getAverageCost();
        this.realizedPnL = object.getRealizedPnL();
    }

    public final void setProjectionPath(@Required CharSequence projectionPath) {
        this.projectionPath = projectionPath;
    }

    @Override @Required
    public final CharSequence getProjectionPath() {
        return projectionPath;
    }

    @Override
    public final boolean hasProjectionPath() {
        return projectionPath != null;
    }

    public final void setLast(@Required boolean last) {
        this.last = last;
    }

    @Override @Required
    public final boolean isLast() {
        return last;
    }

    public final void setRelative(@Required boolean relative) {
        this.relative = relative;
    }

    @Override @Required
    public final boolean isRelative() {
        return relative;
    }

    public final void setSize(@Required  @Decimal long size) {
        this.size = size;
    }

    @Override @Required @Decimal
    public final long getSize() {
        return size;
    }

    @Override
    public final boolean hasSize() {
        return !Decimal64Utils.isNaN(size);
    }

    public final void setAverageCost(@Optional @Decimal long averageCost) {
        this.averageCost = averageCost;
    }

    @Override @Optional @Decimal
    public final long getAverageCost() {
        return averageCost;
    }

    @Override
    public final boolean hasAverageCost() {
        return !Decimal64Utils.isNaN(averageCost);
    }

    public final void setRealizedPnL(@Optional @Decimal long realizedPnL) {
        this.realizedPnL = realizedPnL;
    }

    @Override @Optional @Decimal
    public final long getRealizedPnL() {
        return realizedPnL;
    }

    @Override
    public final boolean hasRealizedPnL() {
        return !Decimal64Utils.isNaN(realizedPnL);
    }

    /**
     * Resets the inherited fields first, then sets each field here to the same value its
     * initializer gives, so a reused instance reads the same as a newly built one.
     */
    @Override
    public void reuse() {
        super.reuse();
        this.projectionPath = null;
        this.last = false;
        this.relative = false;
        this.size = -128L;
        this.averageCost = -128L;
        this.realizedPnL = -128L;
    }

    public void copyFrom(PositionSnapshot object) {
        super.copyFrom(object);
        // Keeps the very CharSequence object the source returns, so if that object later changes
        // in place, this snapshot's path changes with it.
        this.projectionPath = object.getProjectionPath();
        this.last = object.isLast();
        this.relative = object.isRelative();
        this.size = object.getSize();
        this.averageCost = object.getAverageCost();
        this.realizedPnL = object.getRealizedPnL();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Accepts any PositionSnapshot implementation, not only this class, and reads the other
        // side through its getters.
        if ( !(object instanceof PositionSnapshot) ) {
            return false;
        }

        PositionSnapshot that = (PositionSnapshot) object;
        if (!CharSequenceUtil.equals(this.projectionPath, that.getProjectionPath())) {
            return false;
        }
        if (this.last != that.isLast()) {
            return false;
        }
        if (this.relative != that.isRelative()) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.size, that.getSize())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.averageCost, that.getAverageCost())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.realizedPnL, that.getRealizedPnL())) {
            return false;
        }
        // Inherited message fields are checked after this class's own; this side reads them from
        // fields directly, the other side through getters.
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) {
            return false;
        }
        if (this.instrumentType != that.getInstrumentType()) {
            return false;
        }
        if (this.timestamp != that.getTimestamp()) {
            return false;
        }
        if (this.sourceId != that.getSourceId()) {
            return false;
        }
        if (this.destinationId != that.getDestinationId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in the same order, with a multiplier of 31;
        // decimals are hashed from their raw long bits.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(projectionPath);
        hash = 31 * hash + Boolean.hashCode(last);
        hash = 31 * hash + Boolean.hashCode(relative);
        hash = 31 * hash + Long.hashCode(size);
        hash = 31 * hash + Long.hashCode(averageCost);
        hash = 31 * hash + Long.hashCode(realizedPnL);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null instrumentType adds -1, any other value adds its ordinal; for example ordinal 2
        // adds 2 after the running hash is multiplied by 31.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }

    @Override
    public MutablePositionSnapshot copy() {
        return new MutablePositionSnapshot(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // last and relative are always written, every other field only when its has* method
        // returns true, so an unset optional is left out rather than written as null.
        entry.append("{\"$type\":\"PositionSnapshot\"");
        if(hasProjectionPath()) {
            entry.append(",\"projectionPath\":");
            JsonUtil.appendQuotedText(getProjectionPath(), entry);
        }
        entry.append(",\"last\":");
        entry.append(isLast());
        entry.append(",\"relative\":");
        entry.append(isRelative());
        if(hasSize()) {
            entry.append(",\"size\":");
            JsonUtil.appendDecimal(getSize(), entry);
        }
        if(hasAverageCost()) {
            entry.append(",\"averageCost\":");
            JsonUtil.appendDecimal(getAverageCost(), entry);
        }
        if(hasRealizedPnL()) {
            entry.append(",\"realizedPnL\":");
            JsonUtil.appendDecimal(getRealizedPnL(), entry);
        }
        if(hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if(hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The instrument type is appended as the enum value between quote characters, so its
            // text is that value's string form.
            entry.append('"').append(getInstrumentType()).append('"');
        }
        if(hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }
        if(hasSourceId()) {
            // The separator before this key and destinationId includes a space, so the text
            // differs there from the other fields.
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }
        if(hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }
        entry.append('}');
    }

    @Override
    public String toString() {
        // toString gives the same text that appendTo writes to any entry.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
