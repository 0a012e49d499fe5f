/*
 * Mutable, reusable option record that adds strike price, expiration date and underlying to the
 * instrument fields it inherits. Each added field starts at an absent marker (NaN, Long.MIN_VALUE,
 * null) that its has-method checks, and reuse puts those markers back after the parent resets its
 * own fields. equals and hashCode walk the three option fields first and then the inherited ones,
 * and appendTo writes the same fields as JSON text, leaving out absent ones; toString renders
 * through appendTo. The copy constructor, used by copy, passes the underlying through
 * AsciiString.of, while copyFrom stores the source's references as they are.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

public class MutableOptionUpdate extends MutableInstrumentUpdate implements OptionUpdate, Reusable {


    /**
     * NaN marks an absent strike, so a strike of 0.0 still counts as present.
     */
    @Required
    protected double strikePrice = Double.NaN;
    /**
     * Long.MIN_VALUE is the absent marker, so an expiration of 0 is present and hasExpirationDate
     * returns true for it.
     */
    @Required @Timestamp
    protected long expirationDate = Long.MIN_VALUE;
    @Required
    protected CharSequence underlying = null;

    public MutableOptionUpdate() {
        // Blank constructor
    }

    /**
     * The parent constructor fills the inherited fields first. The underlying goes through
     * AsciiString.of here, unlike copyFrom, which keeps the source's CharSequence reference.
     */
    public MutableOptionUpdate(OptionUpdate object) {
        super(object);
        this.strikePrice = object.getStrikePrice();
        this.expirationDate = object.getExpirationDate();
        this.underlying = AsciiString.of(object.getUnderlying());
    }

    /**
     * No value check is made; passing NaN makes hasStrikePrice false again.
     */
    public final void setStrikePrice(@Required double strikePrice) {
        this.strikePrice = strikePrice;
    }

    @Required
    @Override
    public final double getStrikePrice() {
        return strikePrice;
    }

    @Override
    public final boolean hasStrikePrice() {
        return !Double.isNaN(strikePrice);
    }

    /**
     * Passing Long.MIN_VALUE makes the date read as absent.
     */
    public final void setExpirationDate(@Required @Timestamp long expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Required
    @Timestamp
    @Override
    public final long getExpirationDate() {
        return expirationDate;
    }

    @Override
    public final boolean hasExpirationDate() {
        return expirationDate != Long.MIN_VALUE;
    }

    /**
     * The reference is stored as given, so a mutable sequence the caller changes later changes
     * this update as well.
     */
    public final void setUnderlying(@Required CharSequence underlying) {
        this.underlying = underlying;
    }

    @Required
    @Override
    public final CharSequence getUnderlying() {
        return underlying;
    }

    @Override
    public final boolean hasUnderlying() {
        return underlying != null;
    }

    @Override
    public void reuse() {
        // The parent is reset first so its fields are cleared too; after this call,
        // hasStrikePrice, hasExpirationDate and hasUnderlying all return false.
        super.reuse();
        this.strikePrice = Double.NaN;
        this.expirationDate = Long.MIN_VALUE;
        this.underlying = null;
    }

    /**
     * Values are assigned directly, and the underlying is the same object the source holds.
     */
    public void copyFrom(OptionUpdate object) {
        super.copyFrom(object);
        this.strikePrice = object.getStrikePrice();
        this.expirationDate = object.getExpirationDate();
        this.underlying = object.getUnderlying();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        // Any OptionUpdate implementation is accepted, and the other side is read only through its
        // getters, so a different implementation holding the same values compares equal.
        if (!(object instanceof OptionUpdate)) return false;

        final OptionUpdate that = (OptionUpdate)object;

        // Doubles go through TypeConstants.isEqual, and tick and multiplier through
        // isDecimal64Equal, instead of plain ==.
        if (!TypeConstants.isEqual(this.strikePrice, that.getStrikePrice())) return false;
        if (this.expirationDate != that.getExpirationDate()) return false;
        if (!CharSequenceUtil.equals(this.underlying, that.getUnderlying())) return false;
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
        // A 31-multiplier fold over the same fields in the same order as equals: with fields
        // hashing to a and then b, the result is 31*a + b. A field added to equals needs a
        // matching step here so equal objects keep equal hashes.
        int hash = 0;

        hash = 31 * hash + Double.hashCode(this.strikePrice);
        hash = 31 * hash + Long.hashCode(this.expirationDate);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.underlying);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.name);
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        // A null instrument type contributes -1, which no ordinal can be, so it stays apart from
        // the first constant's 0.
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
    public MutableOptionUpdate copy() {
        return new MutableOptionUpdate(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // The $type key is always written first, which lets every later field start with a leading
        // comma. Fields whose has-method returns false are left out entirely.
        entry.append('{').append("\"$type\":").append("\"OptionUpdate\"");

        if (this.hasStrikePrice()) {
            entry.append(",\"strikePrice\":").append(this.getStrikePrice());
        }
        if (this.hasExpirationDate()) {
            entry.append(",\"expirationDate\":"); JsonUtil.appendTimestamp(this.getExpirationDate(), entry);
        }
        if (this.hasUnderlying()) {
            entry.append(",\"underlying\":"); JsonUtil.appendQuotedText(this.getUnderlying(), entry);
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
            // The instrument type is written wrapped in quotes, as a string value.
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
        // 512 is only the builder's starting size.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
