/*
 * A mutable, reusable index-update message that adds no fields of its own and keeps all of its
 * state in the inherited instrument-update fields. The constructor and copy() take copies of the
 * text fields and the attribute list, while copyFrom takes over the source's references. equals
 * and hashCode work through the same fields in the same order. appendTo writes the set fields as a
 * one-line JSON object, and toString returns that text.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Defining equals, hashCode and appendTo here means an IndexUpdate only matches other IndexUpdate
 * instances and prints its own $type tag.
 */
public class MutableIndexUpdate extends MutableInstrumentUpdate implements IndexUpdate, Reusable {
   
    public MutableIndexUpdate() {
    }
    
    /**
     * The inherited copy constructor copies each text value with AsciiString.of and copies every
     * attribute with InstrumentAttribute::copy, so later changes to the source do not show up
     * here.
     */
    public MutableIndexUpdate(IndexUpdate object) {
        super(object);
    }
    
    /**
     * Puts every inherited field back to its unset marker, so that the has* checks report false
     * and appendTo writes only the $type tag.
     */
    @Override
    public void reuse() {
        super.reuse();
    }
    
    /**
     * Keeps the source's references instead of copying them, so the source must stay unchanged for
     * as long as this object uses them.
     */
    public void copyFrom(IndexUpdate object) {
        super.copyFrom(object);
    }
    
    /**
     * Fields are checked in declaration order, and the first mismatch ends the check.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Any IndexUpdate implementation can match, not only this class, because every comparison
        // reads the other side through its getters.
        if (!(object instanceof IndexUpdate))
            return false;

        final IndexUpdate that = (IndexUpdate)object;

        if (!CharSequenceUtil.equals(this.name, that.getName()))
            return false;
        if (this.timestamp != that.getTimestamp())
            return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;
        // Enum constants are singletons, so comparing references is enough here, and two null
        // types count as equal.
        if (this.instrumentType != that.getInstrumentType())
            return false;
        // Decimal fields are compared with the decimal equality helper instead of ==.
        if (!TypeConstants.isDecimal64Equal(this.tick, that.getTick()))
            return false;
        if (!TypeConstants.isDecimal64Equal(this.multiplier, that.getMultiplier()))
            return false;
        if (this.currency != that.getCurrency())
            return false;
        if (!CharSequenceUtil.equals(this.exchange, that.getExchange()))
            return false;
        if (this.issueDate != that.getIssueDate())
            return false;
        if (!CharSequenceUtil.equals(this.calendar, that.getCalendar()))
            return false;
        if (!CharSequenceUtil.equals(this.gateway, that.getGateway()))
            return false;
        if (!CharSequenceUtil.equals(this.broker, that.getBroker()))
            return false;
        if (this.inactiveDate != that.getInactiveDate())
            return false;
        // Two null attribute lists are passed to the collection helper in the same way as filled
        // lists.
        if (!CollectionUtil.equals(this.attributes, that.getAttributes()))
            return false;

        return true;
    }
    
    /**
     * Starting from 0, each field is folded in as hash = 31 * hash + fieldHash, so two updates
     * that differ only in field order get different results.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(name);
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null type adds -1 instead of throwing, which keeps reset instances hashable.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(tick);
        hash = 31 * hash + Long.hashCode(multiplier);
        hash = 31 * hash + Long.hashCode(currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(exchange);
        hash = 31 * hash + Long.hashCode(issueDate);
        hash = 31 * hash + CharSequenceUtil.hashCode(calendar);
        hash = 31 * hash + CharSequenceUtil.hashCode(gateway);
        hash = 31 * hash + CharSequenceUtil.hashCode(broker);
        hash = 31 * hash + Long.hashCode(inactiveDate);
        hash = 31 * hash + CollectionUtil.hashCode(attributes);

        return hash;
    }

    /**
     * Built with the copying constructor, so the result shares no text or attribute objects with
     * this instance.
     */
    @Override
    public MutableIndexUpdate copy() {
        return new MutableIndexUpdate(this);
    }

    /**
     * Writes the $type tag first so that every later field can begin with a comma.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"IndexUpdate\"");
        // Each has* check compares the field to its unset marker, such as null, Long.MIN_VALUE or
        // the decimal default, so unset fields are left out instead of being written as
        // placeholders.
        if (hasName()) {
            entry.append(",\"name\":");
            JsonUtil.appendQuotedText(getName(), entry);
        }
        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }
        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The enum's toString text goes between the quotes without any escaping.
            entry.append('"').append(getInstrumentType()).append('"');
        }
        if (hasTick()) {
            entry.append(",\"tick\":");
            JsonUtil.appendDecimal(getTick(), entry);
        }
        if (hasMultiplier()) {
            entry.append(",\"multiplier\":");
            JsonUtil.appendDecimal(getMultiplier(), entry);
        }
        if (hasCurrency()) {
            entry.append(", \"currency\":");
            JsonUtil.appendAlphanumeric(getCurrency(), entry);
        }
        if (hasExchange()) {
            entry.append(",\"exchange\":");
            JsonUtil.appendQuotedText(getExchange(), entry);
        }
        if (hasIssueDate()) {
            entry.append(",\"issueDate\":");
            JsonUtil.appendTimestamp(getIssueDate(), entry);
        }
        if (hasCalendar()) {
            entry.append(",\"calendar\":");
            JsonUtil.appendQuotedText(getCalendar(), entry);
        }
        if (hasGateway()) {
            entry.append(",\"gateway\":");
            JsonUtil.appendQuotedText(getGateway(), entry);
        }
        if (hasBroker()) {
            entry.append(",\"broker\":");
            JsonUtil.appendQuotedText(getBroker(), entry);
        }
        if (hasInactiveDate()) {
            entry.append(",\"inactiveDate\":");
            JsonUtil.appendTimestamp(getInactiveDate(), entry);
        }
        // Each attribute writes its own key and value object through its appendTo.
        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            JsonUtil.appendObjectList(getAttributes(), entry);
        }
        // This closes the object even when every field is unset, giving {"$type":"IndexUpdate"}.
        entry.append('}');
    }

    /**
     * The 512 is only the builder's starting capacity, and longer output still fits.
     */
    @Override
    public java.lang.String toString() {
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
