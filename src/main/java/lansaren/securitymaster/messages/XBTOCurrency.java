/*
 * Defines the XBTO-vendor record type for a crypto currency, which adds no fields of its own.
 * Every method either delegates to the CryptoCurrency parent or narrows the return type, so
 * chained calls keep the XBTOCurrency type. clone builds a blank instance through createInstance
 * and fills it with copyFrom, so a subclass that overrides createInstance gets clones of its own
 * type. equals and hashCode rest on the parent's fields, and equals also requires the other object
 * to implement XBTOCurrencyInfo. toString writes a JSON-like text of the inherited fields that are
 * set.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;

/**
 * Registers the class as a schema type under its fully qualified name with a display title, and
 * tags it with the XBTO vendor.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.XBTOCurrency", title = "XBTO Currency" )
@Vendors(value = "XBTO")
public class XBTOCurrency extends CryptoCurrency implements XBTOCurrencyInterface {

    /**
     * Same text as the schema name given in the annotation above, computed once at class load.
     */
    public static final String          CLASS_NAME = XBTOCurrency.class.getName ();

    /**
     * Used by createInstance; nothing is set here, so a new record starts with whatever defaults
     * the parent gives.
     */
    public XBTOCurrency () {}

    @Override
    protected XBTOCurrency              createInstance () {
        return (new XBTOCurrency ());
    }

    @Override
    public XBTOCurrency                 nullify () {
        super.nullify ();
        return (this);
    }

    @Override
    public XBTOCurrency                 reset () {
        super.reset ();
        return (this);
    }

    @Override
    public XBTOCurrency                 clone () {
        // Two steps: create a blank instance, then copy every field that the parent's copyFrom
        // handles; this class has no state of its own to copy.
        XBTOCurrency t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    @Override
    public boolean                      equals (Object obj) {
        if (this == obj) {
            return (true);
        }
        // The parent compares the inherited fields, and a mismatch there settles the result.
        boolean superEquals = (super.equals (obj));
        if (!superEquals) {
            return (false);
        }
        // An object that passes the parent check but does not implement XBTOCurrencyInfo is still
        // unequal.
        if (! (obj instanceof XBTOCurrencyInfo)) {
            return (false);
        }
        return (true);
    }

    @Override
    public int                          hashCode () {
        // With no fields of its own, the parent's hash stays consistent with equals, because equal
        // objects already have equal parent fields.
        int hash = (super.hashCode ());
        return (hash);
    }

    @Override
    public XBTOCurrency                 copyFrom (RecordInfo template) {
        // Accepts any RecordInfo; the parent decides which fields it can take from the template.
        super.copyFrom (template);
        return (this);
    }

    @Override
    public String                       toString () {
        // Uses a fresh builder for each call; the two-argument form does the work and can also
        // append into a builder the caller supplies.
        final StringBuilder str = new StringBuilder ();
        return (toString (str).toString ());
    }

    @Override
    public StringBuilder                toString (final StringBuilder str) {
        // Output starts with a type tag, and each later field is added, comma-prefixed, only when
        // its has-check is true, so unset fields are left out rather than written as null. For
        // example, with only symbol set to BTC the result is { "$type":  "XBTOCurrency", "symbol":
        // "BTC"}.
        str.append ("{ \"$type\":  \"XBTOCurrency\"");
        if (hasCurrencyName ()) str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        if (hasBaseCurrencyName ()) str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
        if (hasVendorName ()) str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        if (hasSecurity ()) str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity ()) str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity ()) str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorBaseCurrency ()) str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
        if (hasVendorCurrency ()) str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        if (hasVendorStatus ()) str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        // Decimal fields go through Decimal64Utils.appendTo and are written without quotes as
        // numbers, unlike text fields.
        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision (), str);
        }
        if (hasOrderSizePrecision ()) {
            str.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo (getOrderSizePrecision (), str);
        }
        if (hasOrderPriceMultiplier ()) {
            str.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
        }
        if (hasOrderSizeMultiplier ()) {
            str.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
        }
        if (hasMinOrderSize ()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize (), str);
        }
        if (hasMaxOrderSize ()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize (), str);
        }
        if (hasOrderSizeCurrency ()) str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
        if (hasMinOrderPrice ()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice (), str);
        }
        if (hasMaxOrderPrice ()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice (), str);
        }
        if (hasMakerCommission ()) {
            str.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo (getMakerCommission (), str);
        }
        if (hasTakerCommission ()) {
            str.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo (getTakerCommission (), str);
        }
        if (hasCommissionCurrency ()) str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
        if (hasCurrencyType ()) str.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");
        // Numeric and boolean values like this one are appended without surrounding quotes.
        if (hasBaseCurrency ()) str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        if (hasBaseCurrencyAlphanumeric ()) str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
        if (hasPricingSource ()) str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
        if (hasInverseQuoted ()) str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
        if (hasExchangeId ()) str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID ()) str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName ()) str.append (", \"name\": \"").append (getName ()).append ("\"");
        if (hasMultiplier ()) str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick ()) str.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate ()) str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate ()) str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        if (hasCurrencyCode ()) str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric ()) str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar ()) str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        // Combines the millisecond time with the nanosecond part, cast to int, into one formatted
        // string in quotes.
        if (hasTimeStampMs ()) str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        if (hasInstrumentType ()) str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        if (hasSymbol ()) str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        // Closes the object and returns the same builder that was passed in, so calls can be
        // chained.
        str.append ("}");
        return (str);
    }

}
