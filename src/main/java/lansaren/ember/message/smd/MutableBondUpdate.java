/*
 * Holds a bond instrument update as mutable fields added to those inherited from
 * MutableInstrumentUpdate. Each field marks its unset state with a sentinel (Long.MIN_VALUE,
 * Integer.MIN_VALUE, NaN or null), and the matching has* method tests for it. Values arrive
 * through the setters, the copy constructor or copyFrom. reuse() runs the superclass reset and
 * then puts this class's fields back to their sentinels, so one instance can be filled again.
 * equals and hashCode cover the bond fields and then the inherited ones, and appendTo writes the
 * set fields as a JSON object, which toString also returns.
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
import lansaren.util.collections.generated.LongList;

public class MutableBondUpdate extends MutableInstrumentUpdate implements BondUpdate, Reusable {
    
    /**
     * Long.MIN_VALUE means no first coupon date. A date equal to that value cannot be stored as
     * present, because hasFirstCouponDate would report it absent.
     */
    @Required
    @Timestamp
    protected long                          firstCouponDate = Long.MIN_VALUE;
    
    @Required
    protected int                           couponFrequency = Integer.MIN_VALUE;
    
    /**
     * NaN marks an unset coupon, so hasCoupon uses Double.isNaN. A plain comparison against NaN is
     * always false and could never detect the sentinel.
     */
    @Required
    protected double                        coupon = Double.NaN;
    
    @Required
    protected double                        parAmount = Double.NaN;
    
    @Required
    protected long                          maturity = Long.MIN_VALUE;
    
    /**
     * null means unset. The list is stored and returned by reference, so a caller that changes a
     * list passed to setCouponDates or taken from getCouponDates changes this object's value too.
     */
    @Required
    protected LongList                      couponDates = null;
    
    /**
     * null means unset. Any CharSequence is accepted as given by setIssuer; only the copy
     * constructor passes it through AsciiString.of.
     */
    @Required
    protected CharSequence                  issuer = null;
    
    @Required
    protected int                           daysToSettle = Integer.MIN_VALUE;
    
    
    public MutableBondUpdate() {/* Default construction*/}
    
    /**
     * super(object) fills the inherited fields before the bond fields are read. couponDates goes
     * through CollectionUtil.copy and issuer through AsciiString.of, whereas copyFrom keeps the
     * source's own references.
     */
    public MutableBondUpdate(final BondUpdate object) {
        super(object);
        this.firstCouponDate = object.getFirstCouponDate();
        this.couponFrequency = object.getCouponFrequency();
        this.coupon = object.getCoupon();
        this.parAmount = object.getParAmount();
        this.maturity = object.getMaturity();
        this.couponDates = CollectionUtil.copy(object.getCouponDates());
        this.issuer = AsciiString.of(object.getIssuer());
        this.daysToSettle = object.getDaysToSettle();
    }
    
    /**
     * Passing Long.MIN_VALUE here clears the field, since it is the unset sentinel; the same holds
     * for Integer.MIN_VALUE, NaN and null in the other setters.
     */
    public final void setFirstCouponDate(@Required @Timestamp long value) {
        this.firstCouponDate = value;
    }
    
    @Override
    @Required
    @Timestamp
    public final long getFirstCouponDate() {
        return this.firstCouponDate;
    }
    
    @Override
    public final boolean hasFirstCouponDate() {
        return this.firstCouponDate != Long.MIN_VALUE;
    }
    
    public final void setCouponFrequency(@Required int value) {
        this.couponFrequency = value;
    }
    
    @Override
    @Required
    public final int getCouponFrequency() {
        return this.couponFrequency;
    }
    
    @Override
    public final boolean hasCouponFrequency() {
        return this.couponFrequency != Integer.MIN_VALUE;
    }
    
    public final void setCoupon(@Required double value) {
        this.coupon = value;
    }
    
    @Override
    @Required
    public final double getCoupon() {
        return this.coupon;
    }
    
    @Override
    public final boolean hasCoupon() {
        return !Double.isNaN(this.coupon);
    }
    
    public final void setParAmount(@Required double value) {
        this.parAmount = value;
    }
    
    @Override
    @Required
    public final double getParAmount() {
        return this.parAmount;
    }
    
    @Override
    public final boolean hasParAmount() {
        return !Double.isNaN(this.parAmount);
    }
    
    public final void setMaturity(@Required long value) {
        this.maturity = value;
    }
    
    @Override
    @Required
    public final long getMaturity() {
        return this.maturity;
    }
    
    @Override
    public final boolean hasMaturity() {
        return this.maturity != Long.MIN_VALUE;
    }
    
    public final void setCouponDates(@Required LongList value) {
        this.couponDates = value;
    }
    
    @Override
    @Required
    public final LongList getCouponDates() {
        return this.couponDates;
    }
    
    @Override
    public final boolean hasCouponDates() {
        return this.couponDates != null;
    }
    
    public final void setIssuer(@Required CharSequence value) {
        this.issuer = value;
    }
    
    @Override
    @Required
    public final CharSequence getIssuer() {
        return this.issuer;
    }
    
    @Override
    public final boolean hasIssuer() {
        return this.issuer != null;
    }
    
    public final void setDaysToSettle(@Required int value) {
        this.daysToSettle = value;
    }
    
    @Override
    @Required
    public final int getDaysToSettle() {
        return this.daysToSettle;
    }
    
    @Override
    public final boolean hasDaysToSettle() {
        return this.daysToSettle != Integer.MIN_VALUE;
    }
    
    /**
     * super.reuse() resets the inherited fields, and the lines below restore each bond field to
     * the sentinel its has* method checks. Afterwards every has* in this class returns false.
     */
    @Override
    public void reuse() {
        super.reuse();
        this.firstCouponDate = Long.MIN_VALUE;
        this.couponFrequency = Integer.MIN_VALUE;
        this.coupon = Double.NaN;
        this.parAmount = Double.NaN;
        this.maturity = Long.MIN_VALUE;
        this.couponDates = null;
        this.issuer = null;
        this.daysToSettle = Integer.MIN_VALUE;
    }
    
    /**
     * Copies every field, including unset sentinels, so a field absent in the source becomes
     * absent here. couponDates and issuer are assigned by reference, so this object and the source
     * then share the same list and text.
     */
    public void copyFrom(final BondUpdate object) {
        super.copyFrom(object);
        this.firstCouponDate = object.getFirstCouponDate();
        this.couponFrequency = object.getCouponFrequency();
        this.coupon = object.getCoupon();
        this.parAmount = object.getParAmount();
        this.maturity = object.getMaturity();
        this.couponDates = object.getCouponDates();
        this.issuer = object.getIssuer();
        this.daysToSettle = object.getDaysToSettle();
    }
    
    @Override
    public boolean equals(final Object object) {
        // Any BondUpdate implementation can be equal to this one, because the other side is read
        // only through its getters.
        if (this == object) return true;
        if (!(object instanceof BondUpdate)) return false;
        final BondUpdate that = (BondUpdate) object;
        // Bond fields are checked first and the inherited instrument fields afterwards, in the
        // same order that hashCode and appendTo use.
        if (this.firstCouponDate != that.getFirstCouponDate()) return false;
        if (this.couponFrequency != that.getCouponFrequency()) return false;
        // With ==, two unset NaN coupons would never match, so double fields are compared through
        // TypeConstants.isEqual.
        if (!TypeConstants.isEqual(this.coupon, that.getCoupon()))return false;
        if (!TypeConstants.isEqual(this.parAmount, that.getParAmount()))return false;
        if (this.maturity != that.getMaturity()) return false;
        if (!CollectionUtil.equals(this.couponDates, that.getCouponDates()))return false;
        if (!CharSequenceUtil.equals(this.issuer, that.getIssuer()))return false;
        if (this.daysToSettle != that.getDaysToSettle()) return false;
        // Inherited fields are read directly on this side and through getters on the other.
        if (!CharSequenceUtil.equals(this.name, that.getName()))return false;
        if (this.timestamp != that.getTimestamp()) return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))return false;
        if (this.instrumentType != that.getInstrumentType())return false;
        // tick and multiplier are held as long values and compared through
        // TypeConstants.isDecimal64Equal rather than ==.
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
        // Starts at 0 and folds each field in as hash * 31 + term, wrapping silently on int
        // overflow. With only two terms a and b, the result would be 31 * a + b. Unset fields
        // still contribute the hash of their sentinel, so an empty instance has a fixed,
        // nonzero-prone hash rather than 0.
        int hash = 0;
        hash = (hash * 31) + Long.hashCode(this.firstCouponDate);
        hash = (hash * 31) + this.couponFrequency;
        hash = (hash * 31) + Double.hashCode(this.coupon);
        hash = (hash * 31) + Double.hashCode(this.parAmount);
        hash = (hash * 31) + Long.hashCode(this.maturity);
        hash = (hash * 31) + CollectionUtil.hashCode(this.couponDates);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.issuer);
        hash = (hash * 31) + this.daysToSettle;
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.name);
        hash = (hash * 31) + Long.hashCode(this.timestamp);
        hash = (hash * 31) + CharSequenceUtil.hashCode(this.symbol);
        // A null instrumentType adds -1; otherwise its enum ordinal is added, for example 2 for
        // the third constant.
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
    public MutableBondUpdate copy() {
        // Goes through the copy constructor, so couponDates and issuer pass through
        // CollectionUtil.copy and AsciiString.of rather than being shared.
        return new MutableBondUpdate(this);
    }
    
    @Override
    public void appendTo(final AppendableEntry entry) {
        // The $type member is written first so that every later member can begin with a comma
        // whether or not earlier ones were set. An instance with nothing set yields
        // {"$type":"BondUpdate"}.
        entry.append("{\"$type\":\"BondUpdate\"");
        // Each member is written only when its has* check passes, so unset fields are left out
        // entirely rather than written as null.
        if (this.hasFirstCouponDate()) {
            entry.append(",\"firstCouponDate\":");
            JsonUtil.appendTimestamp(this.getFirstCouponDate(), entry);
        }
        if (this.hasCouponFrequency()) {
            entry.append(",\"couponFrequency\":");
            entry.append(this.getCouponFrequency());
        }
        if (this.hasCoupon()) {
            entry.append(",\"coupon\":");
            entry.append(this.getCoupon());
        }
        if (this.hasParAmount()) {
            entry.append(",\"parAmount\":");
            entry.append(this.getParAmount());
        }
        if (this.hasMaturity()) {
            entry.append(",\"maturity\":");
            // maturity is appended as a plain number, while firstCouponDate, issueDate and
            // inactiveDate go through JsonUtil.appendTimestamp.
            entry.append(this.getMaturity());
        }
        if (this.hasCouponDates()) {
            entry.append(",\"couponDates\":");
            // Each element of the list is written by JsonUtil.appendTimestampList, matching the
            // timestamp form used for firstCouponDate.
            JsonUtil.appendTimestampList(this.getCouponDates(), entry);
        }
        if (this.hasIssuer()) {
            entry.append(",\"issuer\":");
            JsonUtil.appendQuotedText(this.getIssuer(), entry);
        }
        if (this.hasDaysToSettle()) {
            entry.append(",\"daysToSettle\":");
            entry.append(this.getDaysToSettle());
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
            // The instrument type is wrapped in quote characters by hand so that it appears as a
            // JSON string.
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
        // toString reuses appendTo, so the text it returns is the same JSON that appendTo writes
        // into an entry.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        this.appendTo(entry);
        return entry.toString();
    }
}
