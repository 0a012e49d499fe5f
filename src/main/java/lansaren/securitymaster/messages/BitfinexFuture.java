/*
 * Holds a mutable crypto future record with eight optional properties of its own on top of
 * everything inherited from CryptoFuture. Each property lives in a field whose sentinel value
 * means unset, and it is reached through matching get, set, has and nullify methods, so callers
 * should read a value only after its has method returns true. nullify, reset, copyFrom, equals and
 * hashCode each handle the superclass part first and then these eight fields in a fixed order.
 * toString writes these fields before the inherited ones. clone chains createInstance and
 * copyFrom, and schema annotations on the class and getters supply names, titles and encodings.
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
 * The schema name is the fully qualified class name, which is the same string CLASS_NAME holds.
 */
@SchemaElement (name="lansaren.securitymaster.messages.BitfinexFuture"
        ,title="Bitfinex Future"
)
@Vendors (value={"BITFINEX"})
public class BitfinexFuture extends CryptoFuture implements BitfinexFutureInterface {

    // Computed once from the class object, so it follows a rename or package move, unlike the
    // literal in the schema annotation.
    public static final String CLASS_NAME = BitfinexFuture.class.getName ();

    // The five decimal fields hold DECIMAL64-encoded values in a long, and Decimal64Utils.NULL
    // marks a value as not set. A setter given that same sentinel therefore leaves the field
    // reading as absent.
    protected long pricePrecision = Decimal64Utils.NULL;
    protected long initialMargin = Decimal64Utils.NULL;
    protected long minimumMargin = Decimal64Utils.NULL;
    protected long minimumOrderSize = Decimal64Utils.NULL;
    protected long maximumOrderSize = Decimal64Utils.NULL;
    // Null means not set. Otherwise it holds the sequence last passed to setExpiration, or the
    // StringBuilder filled by copyFrom.
    protected CharSequence expiration = null;
    // Tri-state flag: -1 is not set, 0 is false and 1 is true. For example, setMargin(false)
    // stores 0, so hasMargin returns true and isMargin returns false.
    protected byte margin = (byte) -1;
    // Integer.MIN_VALUE means not set, so that number cannot be stored as a real digit count.
    protected int pricePrecisionSignificantDigits = Integer.MIN_VALUE;

    // The schema metadata sits on the getter and declares the value as a nullable
    // DECIMAL64-encoded float.
    @Override
    @SchemaElement (name="pricePrecision", title="Price Precision")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getPricePrecision () {
        // Returns the raw encoded long, including the NULL sentinel when the value is unset; call
        // hasPricePrecision first.
        return pricePrecision;
    }

    @Override
    public void setPricePrecision (long value) {
        this.pricePrecision = value;
    }

    @Override
    public boolean hasPricePrecision () {
        // Absence is judged only by comparison with the sentinel; there is no separate presence
        // flag.
        return this.pricePrecision != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPricePrecision () {
        this.pricePrecision = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name="initialMargin", title="Initial Margin")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getInitialMargin () {
        return initialMargin;
    }

    @Override
    public void setInitialMargin (long value) {
        this.initialMargin = value;
    }

    @Override
    public boolean hasInitialMargin () {
        return this.initialMargin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyInitialMargin () {
        this.initialMargin = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name="minimumMargin", title="Minimum Margin")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getMinimumMargin () {
        return minimumMargin;
    }

    @Override
    public void setMinimumMargin (long value) {
        this.minimumMargin = value;
    }

    @Override
    public boolean hasMinimumMargin () {
        return this.minimumMargin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinimumMargin () {
        this.minimumMargin = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name="minimumOrderSize", title="Minimum Order Size")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getMinimumOrderSize () {
        return minimumOrderSize;
    }

    @Override
    public void setMinimumOrderSize (long value) {
        this.minimumOrderSize = value;
    }

    @Override
    public boolean hasMinimumOrderSize () {
        return this.minimumOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinimumOrderSize () {
        this.minimumOrderSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name="maximumOrderSize", title="Maximum Order Size")
    @SchemaType (encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getMaximumOrderSize () {
        return maximumOrderSize;
    }

    @Override
    public void setMaximumOrderSize (long value) {
        this.maximumOrderSize = value;
    }

    @Override
    public boolean hasMaximumOrderSize () {
        return this.maximumOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaximumOrderSize () {
        this.maximumOrderSize = Decimal64Utils.NULL;
    }

    // Unlike the decimal fields, no encoding is given, only that the value may be null.
    @Override
    @SchemaElement (name="expiration", title="Expiration")
    @SchemaType (isNullable=true)
    public CharSequence getExpiration () {
        // Returns the stored object itself, which may be a StringBuilder that copyFrom clears and
        // refills.
        return expiration;
    }

    @Override
    public void setExpiration (CharSequence value) {
        // Keeps the caller's object rather than a copy. A StringBuilder passed here may later be
        // cleared and refilled by copyFrom.
        this.expiration = value;
    }

    @Override
    public boolean hasExpiration () {
        return this.expiration != null;
    }

    @Override
    public void nullifyExpiration () {
        this.expiration = null;
    }

    @Override
    @SchemaElement (name="margin", title="Margin")
    @SchemaType (isNullable=true)
    public boolean isMargin () {
        // Compares with 1, so an unset margin (-1) reads as false; only hasMargin tells unset
        // apart from false.
        return margin == 1;
    }

    @Override
    public void setMargin (boolean value) {
        this.margin = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasMargin () {
        // Both stored values 0 and 1 count as set.
        return this.margin != (byte) -1;
    }

    @Override
    public void nullifyMargin () {
        this.margin = (byte) -1;
    }

    @Override
    @SchemaElement (name="pricePrecisionSignificantDigits", title="Price Precision Significant Digits")
    @SchemaType (encoding="SIGNED(32)", isNullable=true)
    public int getPricePrecisionSignificantDigits () {
        return pricePrecisionSignificantDigits;
    }

    @Override
    public void setPricePrecisionSignificantDigits (int value) {
        this.pricePrecisionSignificantDigits = value;
    }

    @Override
    public boolean hasPricePrecisionSignificantDigits () {
        return this.pricePrecisionSignificantDigits != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyPricePrecisionSignificantDigits () {
        this.pricePrecisionSignificantDigits = Integer.MIN_VALUE;
    }

    @Override
    protected BitfinexFuture createInstance () {
        // Factory used by clone. A subclass that overrides it makes clone return that subclass's
        // type.
        return new BitfinexFuture();
    }

    @Override
    public BitfinexFuture nullify () {
        // Superclass fields are cleared first. Then each own field is cleared through its nullify
        // method, so overrides of those methods take effect here.
        super.nullify();
        nullifyPricePrecision();
        nullifyInitialMargin();
        nullifyMinimumMargin();
        nullifyMinimumOrderSize();
        nullifyMaximumOrderSize();
        nullifyExpiration();
        nullifyMargin();
        nullifyPricePrecisionSignificantDigits();
        return this;
    }

    @Override
    public BitfinexFuture reset () {
        // Reaches the same end state as nullify for these fields, but assigns the sentinels
        // directly and bypasses any overridden nullify methods.
        super.reset();
        pricePrecision = Decimal64Utils.NULL;
        initialMargin = Decimal64Utils.NULL;
        minimumMargin = Decimal64Utils.NULL;
        minimumOrderSize = Decimal64Utils.NULL;
        maximumOrderSize = Decimal64Utils.NULL;
        expiration = null;
        margin = (byte) -1;
        pricePrecisionSignificantDigits = Integer.MIN_VALUE;
        return this;
    }

    @Override
    @SuppressWarnings({"CloneDoesntDeclareCloneNotSupportedException", "CloneDoesntCallSuperClone"})
    public BitfinexFuture clone () {
        // Builds the copy through createInstance and copyFrom rather than Object.clone. Because
        // the new instance has no expiration yet, copyFrom gives it its own StringBuilder instead
        // of sharing this record's sequence.
        BitfinexFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;

        // The superclass comparison runs first, so records that differ only in inherited fields
        // are reported unequal before any field below is read.
        boolean superEquals = super.equals(obj);
        if (!superEquals) {
            return false;
        }

        // Any implementation of BitfinexFutureInfo may compare equal, not just this class, since
        // the fields are read only through that interface.
        if (!(obj instanceof BitfinexFutureInfo)) {
            return false;
        }

        BitfinexFutureInfo other = (BitfinexFutureInfo) obj;
        // For each field, set-ness must match before values are compared; two unset fields count
        // as equal whatever their raw contents.
        if (hasPricePrecision() != other.hasPricePrecision())
            return false;

        if (hasPricePrecision ()) {
            // Decimal values are compared through Decimal64Utils.equals, not by raw long equality.
            if (!Decimal64Utils.equals(getPricePrecision(), other.getPricePrecision()))
                return false;
        }

        if (hasInitialMargin() != other.hasInitialMargin())
            return false;

        if (hasInitialMargin ()) {
            if (!Decimal64Utils.equals(getInitialMargin(), other.getInitialMargin()))
                return false;
        }

        if (hasMinimumMargin() != other.hasMinimumMargin())
            return false;

        if (hasMinimumMargin ()) {
            if (!Decimal64Utils.equals(getMinimumMargin(), other.getMinimumMargin()))
                return false;
        }

        if (hasMinimumOrderSize() != other.hasMinimumOrderSize())
            return false;

        if (hasMinimumOrderSize ()) {
            if (!Decimal64Utils.equals(getMinimumOrderSize(), other.getMinimumOrderSize()))
                return false;
        }

        if (hasMaximumOrderSize() != other.hasMaximumOrderSize())
            return false;

        if (hasMaximumOrderSize ()) {
            if (!Decimal64Utils.equals(getMaximumOrderSize(), other.getMaximumOrderSize()))
                return false;
        }

        if (hasExpiration() != other.hasExpiration())
            return false;

        if (hasExpiration ()) {
            // Both sides are set here, so neither getExpiration call returns null, and a length
            // mismatch ends the comparison cheaply.
            if (getExpiration().length() != other.getExpiration().length())
                return false;

            CharSequence s1 = getExpiration(), s2 = other.getExpiration();
            // When both sequences are MutableString, both are String, or both are
            // BinaryAsciiString, that type's own equals is used. Any other pairing, including two
            // StringBuilders, goes to CharSequenceUtils.equals.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!(s1.equals(s2)))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (hasMargin() != other.hasMargin())
            return false;

        if (hasMargin ()) {
            if (isMargin() != other.isMargin())
                return false;
        }

        if (hasPricePrecisionSignificantDigits() != other.hasPricePrecisionSignificantDigits())
            return false;

        if (hasPricePrecisionSignificantDigits ()) {
            if (getPricePrecisionSignificantDigits() != other.getPricePrecisionSignificantDigits())
                return false;
        }

        return true;
    }

    @Override
    public int hashCode () {
        // Starts from the superclass hash. Each set field then folds in as hash*31 plus its value,
        // and unset fields add nothing.
        int hash = super.hashCode();
        if (hasPricePrecision())
            hash = hash * 31 + (int) (getPricePrecision () ^ (getPricePrecision () >>> 32));
        if (hasInitialMargin())
            hash = hash * 31 + (int) (getInitialMargin () ^ (getInitialMargin () >>> 32));
        if (hasMinimumMargin())
            hash = hash * 31 + (int) (getMinimumMargin () ^ (getMinimumMargin () >>> 32));
        if (hasMinimumOrderSize())
            hash = hash * 31 + (int) (getMinimumOrderSize () ^ (getMinimumOrderSize () >>> 32));
        if (hasMaximumOrderSize())
            hash = hash * 31 + (int) (getMaximumOrderSize () ^ (getMaximumOrderSize () >>> 32));
        if (hasExpiration ())
            hash = hash * 31 + getExpiration().toString().hashCode();
        if (hasMargin())
            hash = hash * 31 + (isMargin() ? 1231 : 1237);
        if (hasPricePrecisionSignificantDigits())
            hash = hash * 31 + getPricePrecisionSignificantDigits ();
        return hash;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BitfinexFuture copyFrom (RecordInfo template) {
        // Inherited fields are copied first. If the template is not a BitfinexFutureInfo, the
        // eight fields here keep their current values.
        super.copyFrom(template);

        if (template instanceof BitfinexFutureInfo) {
            BitfinexFutureInfo t = (BitfinexFutureInfo) template;
            // Each field is either copied or explicitly cleared, so after the call this record
            // matches the template's set-ness field by field.
            if (t.hasPricePrecision())
                setPricePrecision(t.getPricePrecision());
            else
                nullifyPricePrecision();
            if (t.hasInitialMargin())
                setInitialMargin(t.getInitialMargin());
            else
                nullifyInitialMargin();
            if (t.hasMinimumMargin())
                setMinimumMargin(t.getMinimumMargin());
            else
                nullifyMinimumMargin();
            if (t.hasMinimumOrderSize())
                setMinimumOrderSize(t.getMinimumOrderSize());
            else
                nullifyMinimumOrderSize();
            if (t.hasMaximumOrderSize())
                setMaximumOrderSize(t.getMaximumOrderSize());
            else
                nullifyMaximumOrderSize();
            if (t.hasExpiration()) {
                // Reuses a current StringBuilder by setting its length to 0, and otherwise
                // installs a fresh one. Either way the characters are appended as a copy. For
                // example, with a current builder of three chars and a template of five, the
                // length goes to 0 and then five chars are appended.
                if (hasExpiration() && getExpiration() instanceof StringBuilder)
                    ((StringBuilder) getExpiration()).setLength(0);
                else
                    setExpiration(new StringBuilder());
                ((StringBuilder) getExpiration()).append(t.getExpiration());
            } else
                nullifyExpiration();
            if (t.hasMargin())
                setMargin(t.isMargin());
            else
                nullifyMargin();
            if (t.hasPricePrecisionSignificantDigits())
                setPricePrecisionSignificantDigits(t.getPricePrecisionSignificantDigits());
            else
                nullifyPricePrecisionSignificantDigits();
        }
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public String toString () {
        StringBuilder str = new StringBuilder();
        // Delegates to the builder form with a fresh builder.
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString (StringBuilder str) {
        // Writes a JSON-like object with the type tag first, then this class's fields, then the
        // inherited ones, and omits every unset field. With only margin set to true, the result is
        // { "$type":  "BitfinexFuture", "margin": true}.
        str.append("{ \"$type\":  \"BitfinexFuture\"");
        if (hasPricePrecision()) {
            str.append(", \"pricePrecision\": ");
            // Decimal values are written through Decimal64Utils.appendTo rather than as the raw
            // long.
            Decimal64Utils.appendTo(getPricePrecision(), str);
        }
        if (hasInitialMargin()) {
            str.append(", \"initialMargin\": ");
            Decimal64Utils.appendTo(getInitialMargin(), str);
        }
        if (hasMinimumMargin()) {
            str.append(", \"minimumMargin\": ");
            Decimal64Utils.appendTo(getMinimumMargin(), str);
        }
        if (hasMinimumOrderSize()) {
            str.append(", \"minimumOrderSize\": ");
            Decimal64Utils.appendTo(getMinimumOrderSize(), str);
        }
        if (hasMaximumOrderSize()) {
            str.append(", \"maximumOrderSize\": ");
            Decimal64Utils.appendTo(getMaximumOrderSize(), str);
        }
        if (hasExpiration()) {
            // Text fields are wrapped in quotes, while booleans and integers are appended bare.
            str.append(", \"expiration\": \"").append(getExpiration()).append("\"");
        }
        if (hasMargin()) {
            str.append(", \"margin\": ").append(isMargin());
        }
        if (hasPricePrecisionSignificantDigits()) {
            str.append(", \"pricePrecisionSignificantDigits\": ").append(getPricePrecisionSignificantDigits());
        }
        // From here on, the fields come from the superclass and are read only through their has
        // and get methods.
        if (hasCurrencyName()) {
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        }
        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        }
        if (hasVendorName()) {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }
        if (hasSecurity()) {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }
        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        }
        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        }
        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        }
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }
        if (hasIsInversed()) {
            str.append(", \"isInversed\": ").append(isInversed());
        }
        if (hasIsIndex()) {
            str.append(", \"isIndex\": ").append(isIndex());
        }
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
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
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
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        }
        if (hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
        }
        if (hasRollDate()) {
            str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
        }
        if (hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
        }
        if (hasContractMonth()) {
            str.append(", \"contractMonth\": ").append(getContractMonth());
        }
        if (hasContractYear()) {
            str.append(", \"contractYear\": ").append(getContractYear());
        }
        if (hasRootSymbol()) {
            str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
        }
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // The price format writes itself into the same builder through its own
            // toString(StringBuilder).
            getPriceFormat().toString(str);
        }
        if (hasContractMonths()) {
            str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
        }
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }
        if (hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }
        if (hasName()) {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }
        if (hasMultiplier()) {
            str.append(", \"multiplier\": ").append(getMultiplier());
        }
        if (hasTick()) {
            str.append(", \"tick\": ").append(getTick());
        }
        if (hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        }
        if (hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }
        if (hasCalendar()) {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }
        if (hasTimeStampMs()) {
            // The timestamp is written as quoted text that formatNanos builds from the millisecond
            // time stamp and the nano time narrowed to int.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        // The closing brace is added even when no field is set, which gives { "$type":
        // "BitfinexFuture"}.
        str.append("}");
        // Returns the same builder that was passed in, so callers can keep appending.
        return str;
    }
}
