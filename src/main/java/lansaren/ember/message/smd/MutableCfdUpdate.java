/*
 * Holds a CFD instrument update: a rollover date and an underlying, on top of the fields inherited
 * from MutableInstrumentUpdate. Long.MIN_VALUE and null mark the unset state, and hasRolloverDate
 * and hasUnderlying test for these sentinels. reuse() clears both fields after the superclass
 * reset so the instance can be filled again. equals, hashCode and appendTo take the CFD fields
 * first and the inherited fields after them, and toString returns the JSON text built by appendTo.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

public class MutableCfdUpdate extends MutableInstrumentUpdate implements CfdUpdate, Reusable {
    
    /**
     * Long.MIN_VALUE means no rollover date. Storing that value through the setter therefore reads
     * back as absent.
     */
    @Optional
    @Timestamp
    protected long                          rolloverDate = Long.MIN_VALUE;
    
    /**
     * null means unset. The setter stores the given CharSequence as is, so later changes to a
     * mutable argument show through getUnderlying.
     */
    @Optional
    protected CharSequence                  underlying = null;
    
    
    public MutableCfdUpdate() {/* Default construction*/}
    
    /**
     * super(object) copies the inherited fields before the CFD fields. underlying passes through
     * AsciiString.of here, while copyFrom keeps the source's reference.
     */
    public MutableCfdUpdate(final CfdUpdate object) {
        super(object);
        this.rolloverDate = object.getRolloverDate();
        this.underlying = AsciiString.of(object.getUnderlying());
    }
    
    public final void setRolloverDate(@Optional @Timestamp long value) {
        this.rolloverDate = value;
    }
    
    @Override
    @Optional
    @Timestamp
    public final long getRolloverDate() {
        return this.rolloverDate;
    }
    
    @Override
    public final boolean hasRolloverDate() {
        return this.rolloverDate != Long.MIN_VALUE;
    }
    
    public final void setUnderlying(@Optional CharSequence value) {
        this.underlying = value;
    }
    
    @Override
    @Optional
    public final CharSequence getUnderlying() {
        return this.underlying;
    }
    
    @Override
    public final boolean hasUnderlying() {
        return this.underlying != null;
    }
    
    /**
     * Calls super.reuse() first so the inherited fields are reset too. Afterwards both
     * hasRolloverDate and hasUnderlying return false.
     */
    @Override
    public void reuse() {
        super.reuse();
        this.rolloverDate = Long.MIN_VALUE;
        this.underlying = null;
    }
    
    /**
     * Copies the sentinels as well, so a field unset in the source becomes unset here. underlying
     * is assigned by reference and shared with the source.
     */
    public void copyFrom(final CfdUpdate object) {
        super.copyFrom(object);
        this.rolloverDate = object.getRolloverDate();
        this.underlying = object.getUnderlying();
    }
    
    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        // Any CfdUpdate implementation can match, because the other side is read only through its
        // getters.
        if (!(object instanceof CfdUpdate)) return false;
        final CfdUpdate that = (CfdUpdate) object;
        // The CFD fields are compared before the inherited ones, in the same order as hashCode and
        // appendTo.
        if (this.rolloverDate != that.getRolloverDate()) return false;
        if (!CharSequenceUtil.equals(this.underlying, that.getUnderlying()))return false;
        if (!CharSequenceUtil.equals(this.name, that.getName()))return false;
        if (this.timestamp != that.getTimestamp()) return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))return false;
        if (this.instrumentType != that.getInstrumentType())return false;
        if (!TypeConstants.isDecimal64Equal(this.tick, that.getTick()))return false;
        if (!TypeConstants.isDecimal64Equal(this.multiplier, that.getMultiplier()))return false;
        if (this.currency != that.getCurrency()) return false;
        if (!CharSequenceUtil.equals(this.exchange, that.getExchange()))return false;
        if (this.issueDate != that.getIssueDate()) return false;
        if (!CharSequenceUtil.equals(this.calendar, that.getCalendar()))return false;
        if (!CharSequenceUtil.equals(this.gateway, that.getGateway()))return false;
        if (!CharSequenceUtil.equals(this.broker, that.getBroker()))return false;
        if (this.inactiveDate != that.getInactiveDate()) return false;
        if (!CollectionUtil.equals(this.attributes, that.getAttributes()))return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Starts at 0 and folds each field in as hash * 31 + term, with int overflow wrapping
        // silently. With only rolloverDate r and underlying u, the result would be 31 * hash(r) +
        // hash(u).
        int hash = 0;
        hash = (hash * 31) + Long.hashCode(this.rolloverDate);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.underlying);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.name);
        hash = (hash * 31) + Long.hashCode(this.timestamp);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.symbol);
        // A null instrumentType adds -1; otherwise its enum ordinal is added.
        hash = (hash * 31) + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = (hash * 31) + Long.hashCode(this.tick);
        hash = (hash * 31) + Long.hashCode(this.multiplier);
        hash = (hash * 31) + Long.hashCode(this.currency);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.exchange);
        hash = (hash * 31) + Long.hashCode(this.issueDate);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.calendar);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.gateway);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.broker);
        hash = (hash * 31) + Long.hashCode(this.inactiveDate);
        hash = (hash * 31) + CollectionUtil.hashCode(this.attributes);
        return hash;
    }
    
    @Override
    public MutableCfdUpdate copy() {
        // Uses the copy constructor, so underlying goes through AsciiString.of instead of being
        // shared.
        return new MutableCfdUpdate(this);
    }
    
    @Override
    public void appendTo(final AppendableEntry entry) {
        // $type comes first so each later member can begin with a comma. Members whose has* check
        // fails are omitted, and an empty instance yields {"$type":"CfdUpdate"}.
        entry.append("{\"$type\":\"CfdUpdate\"");
        if (this.hasRolloverDate()) {
            entry.append(",\"rolloverDate\":");
            JsonUtil.appendTimestamp(this.getRolloverDate(), entry);
        }
        if (this.hasUnderlying()) {
            entry.append(",\"underlying\":");
            JsonUtil.appendQuotedText(this.getUnderlying(), entry);
        }
        if (this.hasName()) {
            entry.append(",\"name\":");
            JsonUtil.appendQuotedText(this.getName(), entry);
        }
        if (this.hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(this.getTimestamp(), entry);
        }
        if (this.hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(this.getSymbol(), entry);
        }
        if (this.hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The instrument type is placed between quote characters so that it appears as a JSON
            // string.
            entry.append('"').append(this.getInstrumentType()).append('"');
        }
        if (this.hasTick()) {
            entry.append(",\"tick\":");
            JsonUtil.appendDecimal(this.getTick(), entry);
        }
        if (this.hasMultiplier()) {
            entry.append(",\"multiplier\":");
            JsonUtil.appendDecimal(this.getMultiplier(), entry);
        }
        if (this.hasCurrency()) {
            entry.append(", \"currency\":");
            JsonUtil.appendAlphanumeric(this.getCurrency(), entry);
        }
        if (this.hasExchange()) {
            entry.append(",\"exchange\":");
            JsonUtil.appendQuotedText(this.getExchange(), entry);
        }
        if (this.hasIssueDate()) {
            entry.append(",\"issueDate\":");
            JsonUtil.appendTimestamp(this.getIssueDate(), entry);
        }
        if (this.hasCalendar()) {
            entry.append(",\"calendar\":");
            JsonUtil.appendQuotedText(this.getCalendar(), entry);
        }
        if (this.hasGateway()) {
            entry.append(",\"gateway\":");
            JsonUtil.appendQuotedText(this.getGateway(), entry);
        }
        if (this.hasBroker()) {
            entry.append(",\"broker\":");
            JsonUtil.appendQuotedText(this.getBroker(), entry);
        }
        if (this.hasInactiveDate()) {
            entry.append(",\"inactiveDate\":");
            JsonUtil.appendTimestamp(this.getInactiveDate(), entry);
        }
        if (this.hasAttributes()) {
            entry.append(",\"attributes\":");
            JsonUtil.appendObjectList(this.getAttributes(), entry);
        }
        // Closes the object opened by the $type member.
        entry.append('}');
    }
    
    @Override
    public String toString() {
        // Builds the text through appendTo, so toString and appendTo always produce the same JSON.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        this.appendTo(entry);
        return entry.toString();
    }
}
