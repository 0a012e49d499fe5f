/*
 * Concrete Coinfloor currency record that adds no fields of its own: all state lives in
 * CryptoCurrency. Every override here delegates to the superclass and only narrows the return type
 * to CoinfloorCurrency. Clone builds a fresh instance through createInstance and fills it with
 * copyFrom. Equality is the superclass check plus a type test. toString writes a JSON-like object
 * that lists only the fields whose has method reports a value.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;

/**
 * The schema name is the fully qualified class name, the same string CLASS_NAME computes at run
 * time. If the class is moved or renamed, this literal has to be changed by hand to stay in step.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CoinfloorCurrency", title = "Coinfloor Currency")
@Vendors("COINFLOOR")
public class CoinfloorCurrency
    extends      CryptoCurrency 
    implements   CoinfloorCurrencyInterface
{
    public static final String          CLASS_NAME = 
        CoinfloorCurrency.class.getName ();

    /**
     * Factory used by clone; a subclass that overrides it makes clone return its own type while
     * reusing the copy logic.
     */
    protected CoinfloorCurrency                 createInstance () {
        return new CoinfloorCurrency ();
    }

    
    /**
     * Returns this after the superclass has done the work, so calls can be chained with the
     * Coinfloor type kept.
     */
    @Override public CoinfloorCurrency nullify () {
        super.nullify ();
        return (this);
    }

    
    @Override public CoinfloorCurrency reset () {
        super.reset ();
        return (this);
    }

    
    /**
     * The copy goes through copyFrom, so the clone carries exactly the fields that CryptoCurrency
     * copies.
     */
    @Override public CoinfloorCurrency clone () {
        CoinfloorCurrency                   t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    
    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean                      equals (
        Object                              obj
    )
    {
        if (this == obj) return true;    

        final boolean                   superEquals = 
            super.equals (obj);
        
        if (!superEquals)
            return (false);
        
        // This test runs only after the superclass fields match. It rejects any object not of a
        // Coinfloor type, so a plain CryptoCurrency with equal fields is still not equal to this
        // one. At this point superEquals is already true, so the return yields true.
        if (!(obj instanceof CoinfloorCurrencyInfo))
            return (false);
        
        return         
            superEquals              
        ;
    }

    
    @Override
    public int                          hashCode () {
        // No fields are added here, so the superclass hash stays consistent with equals, whose
        // extra type test only makes fewer objects equal.
        int                             hash = super.hashCode ();
        return (hash);
    }

    
    @Override public CoinfloorCurrency               copyFrom (
        RecordInfo                          other
    )
    {
        // There are no Coinfloor-specific fields, so copying is just the superclass copy.
        super.copyFrom (other);

        return (this);
    }

    
    @Override
    public String                       toString () {
        // Builds into a fresh builder; the overload below can instead append into a caller's
        // builder and return it for further appends.
        final  StringBuilder           str = new StringBuilder();
        return (toString (str).toString ());
    }

    
    @Override
    public StringBuilder              toString (
        StringBuilder                       str
    )
    {
        // Output starts with the type tag, then one comma-prefixed entry for each field that is
        // present. Absent fields are left out entirely rather than printed as null, so the set of
        // keys varies from record to record. For example, with only symbol set, the result is the
        // tag, a single symbol entry and the closing brace.
        str.append ("{ \"$type\": ").append (" \"CoinfloorCurrency\"");

        if (hasCurrencyName ())
            str.append (", \"currencyName\": ").append ("\"").append(getCurrencyName()).append("\"");

        if (hasBaseCurrencyName ())
            str.append (", \"baseCurrencyName\": ").append ("\"").append(getBaseCurrencyName()).append("\"");

        if (hasVendorName ())
            str.append (", \"vendorName\": ").append ("\"").append(getVendorName()).append("\"");

        if (hasSecurity ())
            str.append (", \"security\": ").append ("\"").append(getSecurity()).append("\"");

        if (hasVendorFeedSecurity ())
            str.append (", \"vendorFeedSecurity\": ").append ("\"").append(getVendorFeedSecurity()).append("\"");

        if (hasVendorTradingSecurity ())
            str.append (", \"vendorTradingSecurity\": ").append ("\"").append(getVendorTradingSecurity()).append("\"");

        if (hasVendorBaseCurrency ())
            str.append (", \"vendorBaseCurrency\": ").append ("\"").append(getVendorBaseCurrency()).append("\"");

        if (hasVendorCurrency ())
            str.append (", \"vendorCurrency\": ").append ("\"").append(getVendorCurrency()).append("\"");

        if (hasVendorStatus ())
            str.append (", \"vendorStatus\": ").append ("\"").append(getVendorStatus()).append("\"");

        // The long price and size fields are written through Decimal64Utils, so their bits are
        // read as Decimal64 numbers rather than printed as raw integers.
        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }

        if (hasOrderSizePrecision ()) {
            str.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }

        if (hasOrderPriceMultiplier ()) {
            str.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }

        if (hasOrderSizeMultiplier ()) {
            str.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }

        if (hasMinOrderSize ()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }

        if (hasMaxOrderSize ()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }

        if (hasOrderSizeCurrency ())
            str.append (", \"orderSizeCurrency\": ").append ("\"").append(getOrderSizeCurrency()).append("\"");

        if (hasMinOrderPrice ()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }

        if (hasMaxOrderPrice ()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }

        if (hasMakerCommission ()) {
            str.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }

        if (hasTakerCommission ()) {
            str.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }

        if (hasCommissionCurrency ())
            str.append (", \"commissionCurrency\": ").append ("\"").append(getCommissionCurrency()).append("\"");

        if (hasCurrencyType ())
            str.append (", \"currencyType\": ").append ("\"").append(getCurrencyType()).append("\"");

        // Base currency is appended without quotes, unlike the text fields, and so are the
        // alphanumeric codes, inverseQuoted and currencyCode below.
        if (hasBaseCurrency ())
            str.append (", \"baseCurrency\": ").append (getBaseCurrency());

        if (hasBaseCurrencyAlphanumeric ())
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric());

        if (hasPricingSource ())
            str.append (", \"pricingSource\": ").append ("\"").append(getPricingSource()).append("\"");

        if (hasInverseQuoted ())
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted());

        if (hasExchangeId ())
            str.append (", \"exchangeId\": ").append ("\"").append(getExchangeId()).append("\"");

        if (hasBrokerID ())
            str.append (", \"brokerID\": ").append ("\"").append(getBrokerID()).append("\"");

        if (hasName ())
            str.append (", \"name\": ").append ("\"").append(getName()).append("\"");

        // Multiplier and tick go through the builder's plain append rather than through
        // Decimal64Utils.
        if (hasMultiplier ()) {
            str.append (", \"multiplier\": ");
            str.append (getMultiplier()); }

        if (hasTick ()) {
            str.append (", \"tick\": ");
            str.append (getTick()); }

        if (hasIssueDate ())
            str.append (", \"issueDate\": ").append ("\"").append(getIssueDate()).append("\"");

        if (hasInactiveDate ())
            str.append (", \"inactiveDate\": ").append ("\"").append(getInactiveDate()).append("\"");

        if (hasCurrencyCode ())
            str.append (", \"currencyCode\": ").append (getCurrencyCode());

        if (hasCurrencyAlphanumeric ())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric());

        if (hasCalendar ())
            str.append (", \"calendar\": ").append ("\"").append(getCalendar()).append("\"");

        // The entry combines the millisecond time with the nano part, which is narrowed to int for
        // formatNanos. It is keyed as timestamp, not timeStampMs.
        if (hasTimeStampMs ()) {
            str.append (", \"timestamp\": ").append ("\"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }

        if (hasInstrumentType ())
            str.append (", \"instrumentType\": ").append ("\"").append(getInstrumentType()).append("\"");

        if (hasSymbol ())
            str.append (", \"symbol\": ").append ("\"").append(getSymbol()).append("\"");

        // The closing brace is appended even when no field is present, which gives just the type
        // tag in braces.
        str.append ("}");

        return (str);
    }
}
