/*
 * Mutable, reusable synthetic-instrument record that adds a rule text and a list of legs to the
 * inherited instrument fields. Both added fields use null as the absent marker, and reuse clears
 * them after the parent resets its part. equals, hashCode and appendTo handle rule and legs first
 * and then the inherited fields, with legs written through JsonUtil.appendObjectList. The copy
 * constructor hands the legs to CollectionUtil.copy with each leg's copy method, whereas copyFrom
 * shares the source's list.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableSyntheticUpdate extends MutableInstrumentUpdate implements SyntheticUpdate, Reusable {


    @Required
    protected CharSequence rule = null;
    /**
     * Only null means absent. An empty list is present, so hasLegs returns true and appendTo
     * writes the legs key.
     */
    @Required
    protected ObjectList<SyntheticLeg> legs = null;

    public MutableSyntheticUpdate() {
        // Blank constructor
    }

    public MutableSyntheticUpdate(SyntheticUpdate object) {
        // The parent constructor fills the inherited fields first. The rule goes through
        // AsciiString.of, and the legs through CollectionUtil.copy with SyntheticLeg::copy as the
        // per-element copier.
        super(object);
        this.rule = AsciiString.of(object.getRule());
        this.legs = CollectionUtil.copy(object.getLegs(), SyntheticLeg::copy);
    }

    public final void setRule(@Required CharSequence rule) {
        this.rule = rule;
    }

    @Required
    @Override
    public final CharSequence getRule() {
        return rule;
    }

    @Override
    public final boolean hasRule() {
        return rule != null;
    }

    /**
     * The list is stored by reference, so legs the caller adds or removes later show up in equals,
     * hashCode and appendTo.
     */
    public final void setLegs(@Required ObjectList<SyntheticLeg> legs) {
        this.legs = legs;
    }

    @Required
    @Override
    public final ObjectList<SyntheticLeg> getLegs() {
        return legs;
    }

    @Override
    public final boolean hasLegs() {
        return legs != null;
    }

    @Override
    public void reuse() {
        // The parent is reset first. Setting legs to null only drops this object's reference; the
        // list itself is not emptied, so any other holder keeps its legs.
        super.reuse();
        this.rule = null;
        this.legs = null;
    }

    public void copyFrom(SyntheticUpdate object) {
        super.copyFrom(object);
        this.rule = object.getRule();
        // The same list object is kept, so adding a leg through either object's getLegs changes
        // both.
        this.legs = object.getLegs();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        // Any SyntheticUpdate implementation is accepted, and the other side is read only through
        // its getters.
        if (!(object instanceof SyntheticUpdate)) return false;

        final SyntheticUpdate that = (SyntheticUpdate)object;

        if (!CharSequenceUtil.equals(this.rule, that.getRule())) return false;
        if (!CollectionUtil.equals(this.legs, that.getLegs())) return false;
        if (!CharSequenceUtil.equals(this.name, that.getName())) return false;
        if (this.timestamp != that.getTimestamp()) return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) return false;
        if (this.instrumentType != that.getInstrumentType()) return false;
        if (!TypeConstants.isDecimal64Equal(this.tick, that.getTick())) return false;
        if (!TypeConstants.isDecimal64Equal(this.multiplier, that.getMultiplier())) return false;
        if (this.currency != that.getCurrency()) return false;
        if (!CharSequenceUtil.equals(this.exchange, that.getExchange())) return false;
        if (this.issueDate != that.getIssueDate()) return false;
        if (!CharSequenceUtil.equals(this.calendar, that.getCalendar())) return false;
        if (!CharSequenceUtil.equals(this.gateway, that.getGateway())) return false;
        if (!CharSequenceUtil.equals(this.broker, that.getBroker())) return false;
        if (this.inactiveDate != that.getInactiveDate()) return false;
        if (!CollectionUtil.equals(this.attributes, that.getAttributes())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold and field order as equals, starting with rule and legs. A field
        // added to equals needs a matching step here.
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(this.rule);
        hash = 31 * hash + CollectionUtil.hashCode(this.legs);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.name);
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        // A null instrument type contributes -1, kept apart from any ordinal.
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.tick);
        hash = 31 * hash + Long.hashCode(this.multiplier);
        hash = 31 * hash + Long.hashCode(this.currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.exchange);
        hash = 31 * hash + Long.hashCode(this.issueDate);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.calendar);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.gateway);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.broker);
        hash = 31 * hash + Long.hashCode(this.inactiveDate);
        hash = 31 * hash + CollectionUtil.hashCode(this.attributes);

        return hash;
    }

    @Override
    public MutableSyntheticUpdate copy() {
        return new MutableSyntheticUpdate(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // $type goes first so each later field can begin with a comma. Absent fields are skipped.
        entry.append('{').append("\"$type\":").append("\"SyntheticUpdate\"");

        if (this.hasRule()) {
            entry.append(",\"rule\":"); JsonUtil.appendQuotedText(this.getRule(), entry);
        }
        if (this.hasLegs()) {
            entry.append(",\"legs\":"); JsonUtil.appendObjectList(this.getLegs(), entry);
        }
        if (this.hasName()) {
            entry.append(",\"name\":"); JsonUtil.appendQuotedText(this.getName(), entry);
        }
        if (this.hasTimestamp()) {
            entry.append(",\"timestamp\":"); JsonUtil.appendTimestamp(this.getTimestamp(), entry);
        }
        if (this.hasSymbol()) {
            entry.append(",\"symbol\":"); JsonUtil.appendQuotedText(this.getSymbol(), entry);
        }
        if (this.hasInstrumentType()) {
            entry.append(",\"instrumentType\":").append('"').append(this.getInstrumentType()).append('"');
        }
        if (this.hasTick()) {
            entry.append(",\"tick\":"); JsonUtil.appendDecimal(this.getTick(), entry);
        }
        if (this.hasMultiplier()) {
            entry.append(",\"multiplier\":"); JsonUtil.appendDecimal(this.getMultiplier(), entry);
        }
        if (this.hasCurrency()) {
            entry.append(", \"currency\":"); JsonUtil.appendAlphanumeric(this.getCurrency(), entry);
        }
        if (this.hasExchange()) {
            entry.append(",\"exchange\":"); JsonUtil.appendQuotedText(this.getExchange(), entry);
        }
        if (this.hasIssueDate()) {
            entry.append(",\"issueDate\":"); JsonUtil.appendTimestamp(this.getIssueDate(), entry);
        }
        if (this.hasCalendar()) {
            entry.append(",\"calendar\":"); JsonUtil.appendQuotedText(this.getCalendar(), entry);
        }
        if (this.hasGateway()) {
            entry.append(",\"gateway\":"); JsonUtil.appendQuotedText(this.getGateway(), entry);
        }
        if (this.hasBroker()) {
            entry.append(",\"broker\":"); JsonUtil.appendQuotedText(this.getBroker(), entry);
        }
        if (this.hasInactiveDate()) {
            entry.append(",\"inactiveDate\":"); JsonUtil.appendTimestamp(this.getInactiveDate(), entry);
        }
        if (this.hasAttributes()) {
            entry.append(",\"attributes\":"); JsonUtil.appendObjectList(this.getAttributes(), entry);
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        // 512 is the builder's starting size.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
