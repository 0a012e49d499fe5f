/*
 * Holds a crypto currency record tagged for the HITBTC vendor, adding seven optional fields to
 * CryptoCurrency, each with get, set, has and nullify methods. Five decimal fields are stored as
 * raw Decimal64 longs with Decimal64Utils.NULL marking absence, the margin flag as a three-state
 * byte, and the fee currency as a nullable CharSequence. nullify, reset, copyFrom, equals and
 * hashCode call the superclass version first and then handle these seven fields, checking the
 * has-method before reading any value. toString writes both these and the inherited fields itself.
 * clone builds a blank instance through createInstance and fills it with copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The SchemaElement annotation gives the schema name and title, and Vendors ties the class to
 * HITBTC; implementing HitBTCCurrencyInterface exposes both the read and the write methods of the
 * record.
 */
@SchemaElement (name="lansaren.securitymaster.messages.HitBTCCurrency", title="HitBTC Currency")
@Vendors("HITBTC")
public class HitBTCCurrency extends CryptoCurrency
    implements HitBTCCurrencyInterface
{
    // Fully qualified class name, the same string given as the schema name above.
    public static final String  CLASS_NAME = HitBTCCurrency.class.getName();

    // Holds raw Decimal64 bits, with Decimal64Utils.NULL meaning absent; tickSize,
    // takeLiquidityRate, provideLiquidityRate and maxInitialLeverage below follow the same rule.
    protected long              quantityIncrement = Decimal64Utils.NULL; // 8

    protected long              tickSize = Decimal64Utils.NULL; // 8

    protected long              takeLiquidityRate = Decimal64Utils.NULL; // 8

    protected long              provideLiquidityRate = Decimal64Utils.NULL; // 8

    // Null means absent; the setter keeps the caller's reference, while copyFrom installs a
    // StringBuilder of its own.
    protected CharSequence      feeCurrency = null;

    // Three states: -1 means absent, 0 false and 1 true, which a plain boolean field could not
    // hold.
    protected byte              marginTrading = -1; // Nullable boolean 

    protected long              maxInitialLeverage = Decimal64Utils.NULL; // 8

    // The schema annotations describe a nullable DECIMAL64-encoded float; the getter returns the
    // raw long, which is Decimal64Utils.NULL when absent, so callers should check
    // hasQuantityIncrement first, and the other decimal getters work the same way.
    @SchemaElement (name="quantityIncrement", title="Quantity Increment")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType = SchemaDataType.FLOAT)
    @Override
    public long                 getQuantityIncrement() {
        return (quantityIncrement);
    }

    /**
     * Set value of 'quantityIncrement'.
     * @param quantityIncrement Value to set
     */
    @Override
    public void                 setQuantityIncrement(long quantityIncrement) {
        // No check is made, so passing Decimal64Utils.NULL has the same effect as
        // nullifyQuantityIncrement; the same holds for every long setter in this class.
        this.quantityIncrement = quantityIncrement;
    }

    @Override
    public boolean              hasQuantityIncrement() {
        // Compares against the sentinel rather than zero, so any other value, zero included,
        // counts as present.
        return (quantityIncrement != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyQuantityIncrement() {
        quantityIncrement = Decimal64Utils.NULL;
    }

    @SchemaElement (name="tickSize", title="Tick Size")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType = SchemaDataType.FLOAT)
    @Override
    public long                 getTickSize() {
        return (tickSize);
    }

    /**
     * Set value of 'tickSize'.
     * @param tickSize Value to set
     */
    @Override
    public void                 setTickSize(long tickSize) {
        this.tickSize = tickSize;
    }

    @Override
    public boolean              hasTickSize() {
        return (tickSize != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyTickSize() {
        tickSize = Decimal64Utils.NULL;
    }

    @SchemaElement (name="takeLiquidityRate", title="Take Liquidity Rate")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType = SchemaDataType.FLOAT)
    @Override
    public long                 getTakeLiquidityRate() {
        return (takeLiquidityRate);
    }

    /**
     * Set value of 'takeLiquidityRate'.
     * @param takeLiquidityRate Value to set
     */
    @Override
    public void                 setTakeLiquidityRate(long takeLiquidityRate) {
        this.takeLiquidityRate = takeLiquidityRate;
    }

    @Override
    public boolean              hasTakeLiquidityRate() {
        return (takeLiquidityRate != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyTakeLiquidityRate() {
        takeLiquidityRate = Decimal64Utils.NULL;
    }

    @SchemaElement (name="provideLiquidityRate", title="Provide Liquidity Rate")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType = SchemaDataType.FLOAT)
    @Override
    public long                 getProvideLiquidityRate() {
        return (provideLiquidityRate);
    }

    /**
     * Set value of 'provideLiquidityRate'.
     * @param provideLiquidityRate Value to set
     */
    @Override
    public void                 setProvideLiquidityRate(long provideLiquidityRate) {
        this.provideLiquidityRate = provideLiquidityRate;
    }

    @Override
    public boolean              hasProvideLiquidityRate() {
        return (provideLiquidityRate != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyProvideLiquidityRate() {
        provideLiquidityRate = Decimal64Utils.NULL;
    }

    @SchemaElement (name="feeCurrency", title="Fee Currency")
    @SchemaType (isNullable=true)
    @Override
    public CharSequence         getFeeCurrency() {
        return (feeCurrency);
    }

    /**
     * Set value of 'feeCurrency'.
     * @param feeCurrency Value to set
     */
    @Override
    public void                 setFeeCurrency(CharSequence feeCurrency) {
        // Stores the reference itself, so later changes to a mutable sequence passed here show
        // through this record.
        this.feeCurrency = feeCurrency;
    }

    @Override
    public boolean              hasFeeCurrency() {
        // Only null means absent; an empty sequence still counts as present.
        return (feeCurrency != null);
    }

    @Override
    public void                 nullifyFeeCurrency() {
        feeCurrency = null;
    }

    @SchemaElement (name="marginTrading", title="Margin Trading")
    @SchemaType  (isNullable = true)
    @Override
    public boolean              isMarginTrading() {
        // Returns false both when the flag is false and when it is absent, so hasMarginTrading is
        // needed to tell those apart.
        return (marginTrading == 1);
    }

    /**
     * Set value of 'marginTrading'.
     * @param marginTrading Value to set
     */
    @Override
    public void                 setMarginTrading(boolean marginTrading) {
        // Always leaves the field present by writing 1 or 0; only nullifyMarginTrading and reset
        // bring back -1.
        this.marginTrading = (byte)(marginTrading ? 1 : 0);
    }

    @Override
    public boolean              hasMarginTrading() {
        return (marginTrading != -1);
    }

    @Override
    public void                 nullifyMarginTrading() {
        marginTrading = -1;
    }

    @SchemaElement (name="maxInitialLeverage", title="Max Initial Leverage")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType = SchemaDataType.FLOAT)
    @Override
    public long                 getMaxInitialLeverage() {
        return (maxInitialLeverage);
    }

    /**
     * Set value of 'maxInitialLeverage'.
     * @param maxInitialLeverage Value to set
     */
    @Override
    public void                 setMaxInitialLeverage(long maxInitialLeverage) {
        this.maxInitialLeverage = maxInitialLeverage;
    }

    @Override
    public boolean              hasMaxInitialLeverage() {
        return (maxInitialLeverage != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyMaxInitialLeverage() {
        maxInitialLeverage = Decimal64Utils.NULL;
    }

    @Override
    protected HitBTCCurrency  createInstance () {
        // Factory used by clone; the new record has every field of this class at its absent value
        // from the field initializers.
        return new HitBTCCurrency();
    }
    
    @Override
    public HitBTCCurrency  nullify () {
        // Clears the inherited fields first, then each field here through its public nullify
        // method, so an override of one of those methods in a subclass is also run.
        super.nullify();
        nullifyQuantityIncrement();
        nullifyTickSize();
        nullifyTakeLiquidityRate();
        nullifyProvideLiquidityRate();
        nullifyFeeCurrency();
        nullifyMarginTrading();
        nullifyMaxInitialLeverage();
        return this;
    }

    @Override
    public HitBTCCurrency  reset () {
        // Unlike nullify, assigns the absent values straight to the fields without going through
        // the nullify methods; the end state of the seven fields is the same.
        super.reset();
        quantityIncrement = Decimal64Utils.NULL;
        tickSize = Decimal64Utils.NULL;
        takeLiquidityRate = Decimal64Utils.NULL;
        provideLiquidityRate = Decimal64Utils.NULL;
        feeCurrency = null;
        marginTrading = -1;
        maxInitialLeverage = Decimal64Utils.NULL;
        return this;
    }

    @Override
    public HitBTCCurrency  clone () {
        // Copies through copyFrom, so inherited fields come from the superclass copy and the fee
        // currency is rebuilt as a new StringBuilder rather than shared with this record.
        HitBTCCurrency  t = createInstance();

        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean      equals (Object obj) {
        if (this == obj)
            return(true);
        // The superclass comparison must pass before any field of this class is looked at.
        boolean     superEquals = super.equals(obj);
        if (!superEquals)
            return(false);
        // obj only has to implement HitBTCCurrencyInfo, not be this class, so another
        // implementation of that interface can compare equal.
        if (!(obj instanceof HitBTCCurrencyInfo))
            return(false);
        HitBTCCurrencyInfo  other = (HitBTCCurrencyInfo) obj;
        // For each field the presence flags must match first; values are compared only when both
        // sides have the field, so two absent fields count as equal whatever raw bits they hold.
        if (hasQuantityIncrement() != other.hasQuantityIncrement())
            return(false);
        if (hasQuantityIncrement() && !Decimal64Utils.equals(getQuantityIncrement(),
              other.getQuantityIncrement()))
            return(false);
        if (hasTickSize() != other.hasTickSize())
            return(false);
        if (hasTickSize() && !Decimal64Utils.equals(getTickSize(), other.getTickSize()))
            return(false);
        if (hasTakeLiquidityRate() != other.hasTakeLiquidityRate())
            return(false);
        if (hasTakeLiquidityRate() && !Decimal64Utils.equals(getTakeLiquidityRate(),
              other.getTakeLiquidityRate()))
            return(false);
        if (hasProvideLiquidityRate() != other.hasProvideLiquidityRate())
            return(false);
        if (hasProvideLiquidityRate() && !Decimal64Utils.equals(
              getProvideLiquidityRate(), other.getProvideLiquidityRate()))
            return(false);
        if (hasFeeCurrency() != other.hasFeeCurrency())
            return(false);
        if (hasFeeCurrency()) {
            // A length mismatch ends the comparison before any characters are read.
            if (getFeeCurrency().length() != other.getFeeCurrency().length())
                return(false);
            CharSequence    s1 = getFeeCurrency();
            CharSequence    s2 = other.getFeeCurrency();
            // When both sequences are of the same one of these three types, that type's own equals
            // decides; any mixed pair, such as a String against a StringBuilder, goes through
            // CharSequenceUtils.equals instead.
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) &&
                    (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return(false);
            } else if (!CharSequenceUtils.equals(s1, s2))
                return(false);
        }
        if (hasMarginTrading() != other.hasMarginTrading())
            return(false);
        // Compared only when both flags are present, because isMarginTrading also returns false
        // for an absent flag.
        if (hasMarginTrading() && (isMarginTrading() != other.isMarginTrading()))
            return(false);
        if (hasMaxInitialLeverage() != other.hasMaxInitialLeverage())
            return(false);
        if (hasMaxInitialLeverage() && !Decimal64Utils.equals(getMaxInitialLeverage(),
              other.getMaxInitialLeverage()))
            return(false);
        return(true);
    }

    @Override
    public int      hashCode () {
        // Starts from the superclass hash and, for each present field only, multiplies by 31 and
        // adds that field's part, so absent fields leave the hash unchanged.
        int     hash = super.hashCode();
        if (hasQuantityIncrement()) {
            hash *= 31;
            // A long is folded by XOR-ing its high half into the low half, and the compound +=
            // narrows the sum to int; for bits 0x0000000100000002 the shift gives 1, the XOR gives
            // 0x0000000100000003, and 3 is added.
            hash += getQuantityIncrement() ^ (getQuantityIncrement() >>> 32);
        }
        if (hasTickSize()) {
            hash *= 31;
            hash += getTickSize() ^ (getTickSize() >>> 32);
        }
        if (hasTakeLiquidityRate()) {
            hash *= 31;
            hash += getTakeLiquidityRate() ^ (getTakeLiquidityRate() >>> 32);
        }
        if (hasProvideLiquidityRate()) {
            hash *= 31;
            hash += getProvideLiquidityRate() ^ (getProvideLiquidityRate() >>> 32);
        }
        if (hasFeeCurrency()) {
            hash *= 31;
            // Hashes the characters as a String, so a String and a StringBuilder with the same
            // content add the same amount even though equals compares them along different paths.
            hash += getFeeCurrency().toString().hashCode();
        }
        if (hasMarginTrading()) {
            hash *= 31;
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash += isMarginTrading() ? 1231 : 1237;
        }
        if (hasMaxInitialLeverage()) {
            hash *= 31;
            hash += getMaxInitialLeverage() ^ (getMaxInitialLeverage() >>> 32);
        }
        return(hash);
    }

    @Override
    public HitBTCCurrency  copyFrom (RecordInfo template) {
        // Inherited fields are copied first; the fields below are copied only when template
        // implements HitBTCCurrencyInfo and keep their current values otherwise.
        super.copyFrom(template);
        if (template instanceof HitBTCCurrencyInfo) {
            HitBTCCurrencyInfo  t = (HitBTCCurrencyInfo) template;
            // Each field is either set from template or nullified, so afterwards its presence
            // matches template's exactly.
            if (t.hasQuantityIncrement())
                setQuantityIncrement(t.getQuantityIncrement());
            else
                nullifyQuantityIncrement();
            if (t.hasTickSize())
                setTickSize(t.getTickSize());
            else
                nullifyTickSize();
            if (t.hasTakeLiquidityRate())
                setTakeLiquidityRate(t.getTakeLiquidityRate());
            else
                nullifyTakeLiquidityRate();
            if (t.hasProvideLiquidityRate())
                setProvideLiquidityRate(t.getProvideLiquidityRate());
            else
                nullifyProvideLiquidityRate();
            if (t.hasFeeCurrency()) {
                // Reuses a StringBuilder already held here by clearing it, and otherwise installs
                // a new one, then appends template's characters; this record thus owns its buffer,
                // and a String or other sequence stored earlier is replaced rather than changed.
                if (hasFeeCurrency() && (getFeeCurrency() instanceof StringBuilder))
                    ((StringBuilder) (getFeeCurrency())).setLength(0);
                else
                    setFeeCurrency(new StringBuilder());
                ((StringBuilder) (getFeeCurrency())).append(t.getFeeCurrency());
            } else
                nullifyFeeCurrency();
            if (t.hasMarginTrading())
                setMarginTrading(t.isMarginTrading());
            else
                nullifyMarginTrading();
            if (t.hasMaxInitialLeverage())
                setMaxInitialLeverage(t.getMaxInitialLeverage());
            else
                nullifyMaxInitialLeverage();
        }
        return(this);
    }

    @Override
    public String       toString () {
        // Delegates to the builder overload with a fresh StringBuilder.
        StringBuilder   str = new StringBuilder();
        return(toString(str).toString());
    }

    @Override
    public StringBuilder    toString (StringBuilder str) {
        // Writes a JSON-like object: the type tag, then this class's present fields, then the
        // inherited ones; absent fields are left out entirely, and Decimal64 values are written as
        // numbers through Decimal64Utils.appendTo rather than as raw longs.
        str.append("{ \"$type\":  \"HitBTCCurrency\"");
        if (hasQuantityIncrement()) {
            str.append(", \"quantityIncrement\": ");
            Decimal64Utils.appendTo(getQuantityIncrement(), str);
        }
        if (hasTickSize()) {
            str.append(", \"tickSize\": ");
            Decimal64Utils.appendTo(getTickSize(), str);
        }
        if (hasTakeLiquidityRate()) {
            str.append(", \"takeLiquidityRate\": ");
            Decimal64Utils.appendTo(getTakeLiquidityRate(), str);
        }
        if (hasProvideLiquidityRate()) {
            str.append(", \"provideLiquidityRate\": ");
            Decimal64Utils.appendTo(getProvideLiquidityRate(), str);
        }
        // Text values are wrapped in quotes as they are, while booleans and numbers passed to
        // append are written without quotes.
        if (hasFeeCurrency())
            str.append(", \"feeCurrency\": \"").append(getFeeCurrency()).append(
                  "\"");
        if (hasMarginTrading())
            str.append(", \"marginTrading\": ").append(isMarginTrading());
        if (hasMaxInitialLeverage()) {
            str.append(", \"maxInitialLeverage\": ");
            Decimal64Utils.appendTo(getMaxInitialLeverage(), str);
        }
        // Inherited fields follow, each read through the superclass has and get methods in a fixed
        // order.
        if (hasCurrencyName())
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        if (hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        if (hasVendorName())
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        if (hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        if (hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        if (hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        if (hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        if (hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        if (hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if (hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if (hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if (hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if (hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if (hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        if (hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if (hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if (hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if (hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if (hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        if (hasCurrencyType())
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        if (hasBaseCurrency())
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        if (hasBaseCurrencyAlphanumeric())
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        if (hasPricingSource())
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        if (hasInverseQuoted())
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
        if (hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        if (hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        if (hasName())
            str.append(", \"name\": \"").append(getName()).append("\"");
        if (hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
        if (hasTick())
            str.append(", \"tick\": ").append(getTick());
        if (hasIssueDate())
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        if (hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        if (hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if (hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if (hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        // The timestamp text comes from formatNanos, given the millisecond value and getNanoTime
        // narrowed to int.
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)(getNanoTime()))).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // Closes the object and returns the same builder so the caller can keep appending to it.
        str.append("}");
        return(str);
    }
}
