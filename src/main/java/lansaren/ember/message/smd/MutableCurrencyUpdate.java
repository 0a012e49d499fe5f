/*
 * Holds a reusable, mutable currency-instrument update: four currency fields added to the
 * instrument fields it inherits. Each field starts at a sentinel (null, Long.MIN_VALUE or -128),
 * and the matching has-method tests against that sentinel to tell whether it is set. reuse returns
 * every field to its sentinel so one instance can be refilled, while copyFrom and the copy
 * constructor fill it from any CurrencyUpdate. equals, hashCode and appendTo take the own fields
 * first and then the inherited ones, in the same order.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.util.collections.CollectionUtil;


public class MutableCurrencyUpdate extends MutableInstrumentUpdate implements lansaren.ember.message.smd.CurrencyUpdate, Reusable {

    /**
     * Unset when null; a null passed to setCurrencyType also reads back as unset.
     */
    @Required
    protected CurrencyType          currencyType = null;
    /**
     * Long.MIN_VALUE is the unset marker, so that value cannot be stored as a real base currency.
     */
    @Required
    @Alphanumeric
    protected long                  baseCurrency = Long.MIN_VALUE;
    /**
     * -128 is the lowest byte value and marks unset; a real -128 cannot be told apart from it.
     */
    @Required
    protected byte                  inverseQuoted = -128;
    @Required
    protected CharSequence          pricingSource = null;


    /**
     * Leaves every own field at its sentinel, so all four own has-methods report false until a
     * setter runs.
     */
    public MutableCurrencyUpdate() {
    }

    /**
     * super(object) copies the inherited fields first; pricingSource is passed through
     * AsciiString.of, and the other three fields are copied as plain values or enum references.
     */
    public MutableCurrencyUpdate(CurrencyUpdate object) {
        super(object);
        this.currencyType = object.getCurrencyType();
        this.baseCurrency = object.getBaseCurrency();
        this.inverseQuoted = object.getInverseQuoted();
        this.pricingSource = AsciiString.of(object.getPricingSource());
    }


    


    
    public final void setCurrencyType(@Required CurrencyType currencyType) {
        this.currencyType = currencyType;
    }
    

    @Override
    @Required
    public final CurrencyType getCurrencyType() {
        return currencyType;
    }


    
    @Override
    public final boolean hasCurrencyType() {
        return currencyType != null;
    }


    
    /**
     * Passing Long.MIN_VALUE stores the unset marker, so hasBaseCurrency returns false afterwards.
     */
    public final void setBaseCurrency(@Required @Alphanumeric long baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
    

    @Override
    @Required
    @Alphanumeric
    public final long getBaseCurrency() {
        return baseCurrency;
    }


    
    @Override
    public final boolean hasBaseCurrency() {
        return baseCurrency != Long.MIN_VALUE;
    }


    
    public final void setInverseQuoted(@Required byte inverseQuoted) {
        this.inverseQuoted = inverseQuoted;
    }
    

    @Override
    @Required
    public final byte getInverseQuoted() {
        return inverseQuoted;
    }


    
    @Override
    public final boolean hasInverseQuoted() {
        return inverseQuoted != -128;
    }


    
    public final void setPricingSource(@Required CharSequence pricingSource) {
        this.pricingSource = pricingSource;
    }
    

    @Override
    @Required
    public final CharSequence getPricingSource() {
        return pricingSource;
    }


    
    @Override
    public final boolean hasPricingSource() {
        return pricingSource != null;
    }


    /**
     * Resets the parent fields first and then puts the four own fields back to the same sentinels
     * the field initializers use, so a reused instance matches a new one.
     */
    @Override
    public  void     reuse () {
        super.reuse();
        currencyType = null;
        baseCurrency = Long.MIN_VALUE;
        inverseQuoted = -128;
        pricingSource = null;
    }

    

    /**
     * Unlike the copy constructor, this keeps the CharSequence reference that getPricingSource
     * returns. Sentinels are copied as they are, so a field unset in the source stays unset here.
     */
    public void     copyFrom (CurrencyUpdate object) {
        super.copyFrom(object);
        this.currencyType = object.getCurrencyType();
        this.baseCurrency = object.getBaseCurrency();
        this.inverseQuoted = object.getInverseQuoted();
        this.pricingSource = object.getPricingSource();
    }

    /**
     * Accepts any CurrencyUpdate implementation. Own values are read from fields and the other
     * object's values through its getters, and the first mismatch returns false. Two fields that
     * are both at their sentinel count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof CurrencyUpdate))
            return false;

        CurrencyUpdate that = (CurrencyUpdate) object;

        // Enum constants are compared by identity, which also makes two nulls equal.
        if ((this.currencyType != that.getCurrencyType()))
            return false;

        if ((this.baseCurrency != that.getBaseCurrency()))
            return false;

        if ((this.inverseQuoted != that.getInverseQuoted()))
            return false;

        if (!CharSequenceUtil.equals(this.pricingSource, that.getPricingSource()))
            return false;

        if (!CharSequenceUtil.equals(this.name, that.getName()))
            return false;

        if ((this.timestamp != that.getTimestamp()))
            return false;

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;

        if ((this.instrumentType != that.getInstrumentType()))
            return false;

        // Tick and multiplier go through isDecimal64Equal rather than !=.
        if (!TypeConstants.isDecimal64Equal(this.tick, that.getTick()))
            return false;

        if (!TypeConstants.isDecimal64Equal(this.multiplier, that.getMultiplier()))
            return false;

        if ((this.currency != that.getCurrency()))
            return false;

        if (!CharSequenceUtil.equals(this.exchange, that.getExchange()))
            return false;

        if ((this.issueDate != that.getIssueDate()))
            return false;

        if (!CharSequenceUtil.equals(this.calendar, that.getCalendar()))
            return false;

        if (!CharSequenceUtil.equals(this.gateway, that.getGateway()))
            return false;

        if (!CharSequenceUtil.equals(this.broker, that.getBroker()))
            return false;

        if ((this.inactiveDate != that.getInactiveDate()))
            return false;

        if (!CollectionUtil.equals(this.attributes, that.getAttributes()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes in the same order that equals compares, using the 31 * hash + value pattern.
        // Example: currencyType null gives 31 * 0 + -1 = -1, and with baseCurrency unset the next
        // step gives 31 * -1 + Integer.MIN_VALUE.
        int hash = 0;
        // Null maps to -1 so it differs from the constant with ordinal 0.
        hash = 31 * hash + ((this.currencyType == null) ? -1 : this.currencyType.ordinal());
        // For the unset marker, Long.hashCode(Long.MIN_VALUE) is Integer.MIN_VALUE, because the
        // high and low halves XOR to 0x80000000.
        hash = 31 * hash + Long.hashCode(this.baseCurrency);
        // The byte widens to int, so an unset value adds -128.
        hash = 31 * hash + (this.inverseQuoted);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.pricingSource);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.name);
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + ((this.instrumentType == null) ? -1 : this.instrumentType.ordinal());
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


    /**
     * Copies through the copy constructor, so pricingSource goes through AsciiString.of.
     */
    @Override
    public MutableCurrencyUpdate copy() {
        return new MutableCurrencyUpdate(this);
    }


    @Override
    public void     appendTo (lansaren.gflog.AppendableEntry entry) {
        
        // Opens the object with the $type entry. Every later field starts with a comma, which is
        // valid only because this entry always comes first. A fresh instance writes just
        // {"$type":"CurrencyUpdate"}.
        entry.append("{\"$type\":\"CurrencyUpdate\"");

        if (hasCurrencyType()) {
            entry.append(",\"currencyType\":");
            // The enum value is written between literal quote characters.
            entry.append('"').append(getCurrencyType()).append('"');
        }

        if (hasBaseCurrency()) {
            entry.append(", \"baseCurrency\":");
            // The long is written through JsonUtil.appendAlphanumeric, not as a number.
            JsonUtil.appendAlphanumeric(getBaseCurrency(), entry);
        }

        if (hasInverseQuoted()) {
            entry.append(",\"inverseQuoted\":");
            entry.append(getInverseQuoted());
        }

        if (hasPricingSource()) {
            entry.append(",\"pricingSource\":");
            JsonUtil.appendQuotedText(getPricingSource(), entry);
        }

        // Inherited fields follow the own fields, and each is written only when its has-method
        // reports it set.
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

        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            JsonUtil.appendObjectList(getAttributes(), entry);
        }

        // Always closes the object, even when no field was set.
        entry.append('}');
    }

    @Override
    public String   toString() {
        // Allocates a new builder on each call and renders through appendTo, so toString and
        // appendTo give the same text.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
