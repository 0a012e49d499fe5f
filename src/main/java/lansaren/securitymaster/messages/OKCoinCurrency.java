/*
 * Holds one OKCoin crypto-currency record: the inherited CryptoCurrency fields plus two nullable
 * fields of its own, an instrument ID and a category. Category uses Integer.MIN_VALUE to mean
 * null, and the instrument ID uses a null reference. Each lifecycle method (nullify, reset,
 * copyFrom, equals, hashCode, toString) first defers to the superclass for inherited fields and
 * then handles these two. clone is built on createInstance plus copyFrom, so the copy gets its own
 * StringBuilder holding the instrument ID text.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * A Time series data object holding current record value.
 * Use "ordinary" Java setters and getters to change and access the data
 */


@SchemaElement(
        name = "lansaren.securitymaster.messages.OKCoinCurrency",
        title = "OKCoin Currency"
)
@Vendors (value = {
        "OKCOIN"
})
public 	class OKCoinCurrency extends CryptoCurrency implements OKCoinCurrencyInterface
{
    public static final String CLASS_NAME = OKCoinCurrency.class.getName ();
    // Null means absent. The setter stores the caller's reference as is, so a caller's
    // StringBuilder passed in becomes shared with this record.
    protected              CharSequence instrumentID = null;
    // Integer.MIN_VALUE is the null marker, so a real category of that value cannot be stored: it
    // reads back as absent.
    protected              int          category = Integer.MIN_VALUE;
    

    // access methods
    // -------------
    /**
     *Instrument identifier.
     *<BR>Nullable (see {@link #hasInstrumentID} and {@link #nullifyInstrumentID}).
     */
    @SchemaElement (
            name = "instrumentID",
            title = "Instrument ID"
    )
    @SchemaType (
            isNullable = true
    )
    @Override
	public CharSequence   getInstrumentID ()       { return instrumentID; }

    /**
     *Instrument identifier.
     *<BR>Nullable (see {@link #hasInstrumentID} and {@link #nullifyInstrumentID}).
     */
    @Override
	public void       setInstrumentID (CharSequence value)   
    { 
        // No copy is taken. A later copyFrom may clear and refill this same object in place if it
        // is a StringBuilder.
        instrumentID = value;
    }

    /**
     *Instrument identifier.
     *<BR>Returns True if the field InstrumentID is not null.
     *@see #getInstrumentID
     */
    @Override
	public boolean       hasInstrumentID () { return instrumentID != null; }

    /**
     *Instrument identifier.
     *<BR>Nullify the field InstrumentID
     */
    @Override
	public void       nullifyInstrumentID () { instrumentID = null; }


    /**
     *Category.
     *<BR>Nullable (see {@link #hasCategory} and {@link #nullifyCategory}).
     */
    @SchemaElement (
            name = "category",
            title = "Category"
    )
    @SchemaType (
            encoding = "SIGNED(32)",
            isNullable = true
    )
    @Override
	public int           getCategory ()       { return category; }

    /**
     *Category.
     *<BR>Nullable (see {@link #hasCategory} and {@link #nullifyCategory}).
     */
    @Override
	public void       setCategory (int value)   
    { 
        // Passing Integer.MIN_VALUE here is the same as calling nullifyCategory, because
        // hasCategory tests against that value.
        category = value;
    }

    /**
     *Category.
     *<BR>Returns True if the field Category is not null.
     *@see #getCategory
     */
    @Override
	public boolean       hasCategory () { return category != Integer.MIN_VALUE; }

    /**
     *Category.
     *<BR>Nullify the field Category
     */
    @Override
	public void       nullifyCategory () { category = Integer.MIN_VALUE; }


    // Factory used by clone. A subclass overriding it makes clone return the subclass type.
    @Override
    protected OKCoinCurrency createInstance()
    {
        return new OKCoinCurrency();
    }

    // Clears inherited fields first, then both own fields, and returns this so calls can be
    // chained.
    @Override
    public OKCoinCurrency nullify()
    {
        super.nullify();
        nullifyInstrumentID ();
        nullifyCategory ();
        return this;
    }

    // Sets the same null markers as nullify, but by direct assignment rather than through the
    // nullify methods.
    @Override
    public OKCoinCurrency        reset ()
    {
        super.reset();
        instrumentID = null;
        category = Integer.MIN_VALUE;
        return this;
    }

    @Override
	public OKCoinCurrency          clone()
    {
        // Starts from a blank instance and copies every field through copyFrom, so the clone never
        // shares this record's instrument ID object.
        OKCoinCurrency t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    @Override
    public boolean equals (Object obj)
    {
        if (this == obj)
            return true;

        // Inherited fields are compared first; any mismatch there ends the check before the
        // subtype test.
        boolean superEquals = super.equals(obj);

        if (!superEquals) {
            return false;
        }

        // Comparison is against the read-only interface, so any OKCoinCurrencyInfo implementation
        // can be equal to this class, not only OKCoinCurrency.
        if (!(obj instanceof OKCoinCurrencyInfo))
            return false;

        OKCoinCurrencyInfo other = (OKCoinCurrencyInfo) obj;


        // Presence must match first. Two records that both lack an instrument ID count as equal on
        // that field without comparing values.
        if (hasInstrumentID() != other.hasInstrumentID()) 
            return false;

        if (hasInstrumentID()) {
            // A length mismatch rejects early, before any character comparison.
            if (getInstrumentID().length() != other.getInstrumentID().length())
                return false;
            CharSequence s1 = getInstrumentID();
            CharSequence s2 = other.getInstrumentID();
            // use fast equals if possible...
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                // Used only when both sides share one of the listed concrete types, whose own
                // equals compares content.
                if (!s1.equals(s2))
                    return false;
            } else {
                // Mixed types, such as a String against a StringBuilder produced by copyFrom, are
                // compared here by content.
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // Same presence rule for category: absent on both sides counts as equal.
        if (hasCategory() != other.hasCategory()) 
            return false;

        if (hasCategory())
            if (getCategory () != other.getCategory())
                return false;

        return true;
    }

    @Override
	public int hashCode()
    {
        // Each present own field is folded in with the factor 31. For example, a super hash of 7,
        // no instrument ID and category 5 gives 7 * 31 + 5 = 222.
        int hash = super.hashCode();

        // The instrument ID is hashed through toString so that equal text gives the same hash
        // whatever CharSequence type holds it, which keeps hashCode consistent with equals.
        if (hasInstrumentID())
            hash = hash * 31 + getInstrumentID().toString().hashCode();
        if (hasCategory())
            hash = hash * 31 + getCategory ();
        return hash;
    }

    @Override
    public OKCoinCurrency copyFrom (RecordInfo template)
    {
        // Inherited fields are copied from any RecordInfo. The two own fields are touched only
        // when the template has them.
        super.copyFrom(template);

        // For a template of another record type, instrumentID and category keep their current
        // values.
        if (template instanceof OKCoinCurrencyInfo) {
            OKCoinCurrencyInfo t = (OKCoinCurrencyInfo) template;

            // The text is copied into a StringBuilder owned by this record. An existing builder is
            // cleared and reused, otherwise a new one is allocated.
            if (t.hasInstrumentID()) {
                // Try to reuse existing CharSequence
                if (hasInstrumentID () && getInstrumentID () instanceof StringBuilder) {
                    ((StringBuilder)getInstrumentID ()).setLength(0);
                } else {
                    // A current value that is a String or another CharSequence type is replaced
                    // rather than altered, leaving the caller's object untouched.
                    setInstrumentID (new StringBuilder ());
                }
                ((StringBuilder)getInstrumentID ()).append (t.getInstrumentID());
            } else {
                // Absence in the template is copied as absence, so stale values do not survive the
                // copy.
                nullifyInstrumentID ();
            }
            if (t.hasCategory()) {
                setCategory (t.getCategory ());
            } else {
                nullifyCategory ();
            }
        }

        return this;
    }

    @Override
    public String toString ()
    {
        // A fresh builder is filled by the overload below.
        StringBuilder str = new StringBuilder ();
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString (StringBuilder str)
    {
        // Writes a JSON-like object: the type tag, then the own fields, then the inherited fields.
        // Fields that are absent are left out entirely.
        str.append ("{ \"$type\":  \"OKCoinCurrency\"");
        if (hasInstrumentID())
            str.append (", \"instrumentID\": \"").append (getInstrumentID()).append ("\""); 
            
        if (hasCategory())
            str.append (", \"category\": ").append (getCategory());
            
        if (hasCurrencyName())
            str.append (", \"currencyName\": \"").append (getCurrencyName()).append ("\"");
            
        if (hasBaseCurrencyName())
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName()).append ("\"");
            
        if (hasVendorName())
            str.append (", \"vendorName\": \"").append (getVendorName()).append ("\"");
            
        if (hasSecurity())
            str.append (", \"security\": \"").append (getSecurity()).append ("\"");
            
        if (hasVendorFeedSecurity())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity()).append ("\"");
            
        if (hasVendorTradingSecurity())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity()).append ("\"");
            
        if (hasVendorBaseCurrency())
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency()).append ("\"");
            
        if (hasVendorCurrency())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency()).append ("\"");
            
        if (hasVendorStatus())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus()).append ("\"");
            
        // Decimal fields are written through Decimal64Utils rather than appended as their raw long
        // value.
        if (hasOrderPricePrecision()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision(), str);
        }
            
        if (hasOrderSizePrecision()) {
            str.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo (getOrderSizePrecision(), str);
        }
            
        if (hasOrderPriceMultiplier()) {
            str.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo (getOrderPriceMultiplier(), str);
        }
            
        if (hasOrderSizeMultiplier()) {
            str.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo (getOrderSizeMultiplier(), str);
        }
            
        if (hasMinOrderSize()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize(), str);
        }
            
        if (hasMaxOrderSize()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize(), str);
        }
            
        if (hasOrderSizeCurrency())
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency()).append ("\"");
            
        if (hasMinOrderPrice()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice(), str);
        }
            
        if (hasMaxOrderPrice()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice(), str);
        }
            
        if (hasMakerCommission()) {
            str.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo (getMakerCommission(), str);
        }
            
        if (hasTakerCommission()) {
            str.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo (getTakerCommission(), str);
        }
            
        if (hasCommissionCurrency())
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency()).append ("\"");
            
        if (hasCurrencyType())
            str.append (", \"currencyType\": \"").append (getCurrencyType()).append ("\"");
            
        if (hasBaseCurrency())
            str.append (", \"baseCurrency\": ").append (getBaseCurrency());
            
        if (hasBaseCurrencyAlphanumeric())
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric());
            
        if (hasPricingSource())
            str.append (", \"pricingSource\": \"").append (getPricingSource()).append ("\"");
            
        if (hasInverseQuoted())
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted());
            
        if (hasExchangeId())
            str.append (", \"exchangeId\": \"").append (getExchangeId()).append ("\"");
            
        if (hasBrokerID())
            str.append (", \"brokerID\": \"").append (getBrokerID()).append ("\"");
            
        if (hasName())
            str.append (", \"name\": \"").append (getName()).append ("\"");
            
        if (hasMultiplier())
            str.append (", \"multiplier\": ").append (getMultiplier());
            
        if (hasTick())
            str.append (", \"tick\": ").append (getTick());
            
        if (hasIssueDate())
            str.append (", \"issueDate\": \"").append (getIssueDate()).append ("\"");
            
        if (hasInactiveDate())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate()).append ("\"");
            
        if (hasCurrencyCode())
            str.append (", \"currencyCode\": ").append (getCurrencyCode());
            
        if (hasCurrencyAlphanumeric())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric());
            
        if (hasCalendar())
            str.append (", \"calendar\": \"").append (getCalendar()).append ("\"");
            
        // The timestamp is formatted from the millisecond time together with the nano part, which
        // is cast to int.
        if (hasTimeStampMs())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs(), (int) getNanoTime())).append ("\"");
            
        if (hasInstrumentType())
            str.append (", \"instrumentType\": \"").append (getInstrumentType()).append ("\"");
            
        if (hasSymbol())
            str.append (", \"symbol\": \"").append (getSymbol()).append ("\"");
            
        // Returns the same builder it was given, so callers can keep appending to it.
        str.append("}");
        return str;     
    }
    
}
