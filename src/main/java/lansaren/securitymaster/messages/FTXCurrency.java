/*
 * Holds one currency record for the FTX vendor as a mutable message that adds six nullable fields
 * to the inherited crypto-currency record. Five flags are kept as tri-state bytes (-1 unset, 0
 * false, 1 true), and one size is kept as a Decimal64 long with Decimal64Utils.NULL as its unset
 * value. Each field has a getter, a setter, a has-check and a nullify method. nullify, reset,
 * copyFrom, equals and hashCode call the superclass first and then handle the six fields in the
 * same order, treating an unset field as absent rather than as false or zero. toString writes the
 * six fields before the inherited ones, and clone builds a fresh instance through createInstance
 * and fills it with copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

/**
 * The schema element name is the full class name, the same text CLASS_NAME yields at run time.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.FTXCurrency", title = "FTX Currency")
@Vendors("FTX")
public class FTXCurrency extends CryptoCurrency
        implements FTXCurrencyInterface {
    /**
     * Fully qualified name of this class, read once when the class loads.
     */
    public static final String  CLASS_NAME = FTXCurrency.class.getName ();

    // -1 marks an unset boolean field
    protected byte  enabled = -1;
    protected byte  restricted = -1;
    /**
     * (DECIMAL64, FLOAT, NULLABLE)
     */
    protected long  minProvideSize = Decimal64Utils.NULL;
    protected byte  postOnly = -1;
    protected byte  tokenizedEquity = -1;
    protected byte  highLeverageFeeExempt = -1;

    @SchemaElement(name = "enabled", title = "Enabled")
    @SchemaType(isNullable = true)
    public boolean isEnabled () {
        // Unset (-1) and false (0) both give false here, so check hasEnabled first when the
        // difference matters.
        return enabled == 1;
    }

    public void setEnabled (boolean value) {
        // Stores 1 or 0, which also marks the field as set; for example, setEnabled(false) leaves
        // isEnabled false but makes hasEnabled true.
        this.enabled = (byte) (value ? 1 : 0);
    }

    public boolean hasEnabled () {
        // Both 0 and 1 count as set; only the -1 sentinel means absent.
        return enabled != -1;
    }

    public void nullifyEnabled () {
        // Puts back the -1 sentinel, so both isEnabled and hasEnabled return false afterwards.
        enabled = -1;
    }


    /**
     * Uses the same tri-state scheme as enabled: only a stored 1 reads as true.
     */
    @SchemaElement(name = "restricted", title = "Restricted")
    @SchemaType(isNullable = true)
    public boolean isRestricted () {
        return restricted == 1;
    }

    public void setRestricted (boolean value) {
        this.restricted = (byte) (value ? 1 : 0);
    }

    public boolean hasRestricted () {
        return restricted != -1;
    }

    public void nullifyRestricted () {
        restricted = -1;
    }
    

    @SchemaElement(name = "minProvideSize", title = "Min Provide Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinProvideSize () {
        return minProvideSize;
    }

    public void setMinProvideSize (long value) {
        // The value is stored without checks, so passing Decimal64Utils.NULL has the same effect
        // as nullifying the field.
        this.minProvideSize = value;
    }

    public boolean hasMinProvideSize () {
        // Presence is decided by comparing the raw bits with the NULL sentinel.
        return minProvideSize != Decimal64Utils.NULL;
    }

    public void nullifyMinProvideSize () {
        this.minProvideSize = Decimal64Utils.NULL;
    }
    

    /**
     * Uses the same tri-state byte as the other flags, where 1 is true, 0 is false and -1 is
     * unset.
     */
    @SchemaElement(name = "postOnly", title = "Post Only")
    @SchemaType(isNullable = true)
    public boolean isPostOnly () {
        return postOnly == 1;
    }

    public void setPostOnly (boolean value) {
        this.postOnly = (byte) (value ? 1 : 0);
    }

    public boolean hasPostOnly () {
        return postOnly != -1;
    }

    public void nullifyPostOnly () {
        postOnly = -1;
    }


    /**
     * Uses the same tri-state byte as the other flags, where 1 is true, 0 is false and -1 is
     * unset.
     */
    @SchemaElement(name = "tokenizedEquity", title = "Tokenized Equity")
    @SchemaType(isNullable = true)
    public boolean isTokenizedEquity () {
        return tokenizedEquity == 1;
    }

    public void setTokenizedEquity (boolean value) {
        this.tokenizedEquity = (byte) (value ? 1 : 0);
    }

    public boolean hasTokenizedEquity () {
        return tokenizedEquity != -1;
    }

    public void nullifyTokenizedEquity () {
        tokenizedEquity = -1;
    }


    /**
     * Uses the same tri-state byte as the other flags, where 1 is true, 0 is false and -1 is
     * unset.
     */
    @SchemaElement(name = "highLeverageFeeExempt", title = "High Leverage Fee Exempt")
    @SchemaType(isNullable = true)
    public boolean isHighLeverageFeeExempt () {
        return highLeverageFeeExempt == 1;
    }

    public void setHighLeverageFeeExempt (boolean value) {
        this.highLeverageFeeExempt = (byte) (value ? 1 : 0);
    }

    public boolean hasHighLeverageFeeExempt () {
        return highLeverageFeeExempt != -1;
    }

    public void nullifyHighLeverageFeeExempt () {
        highLeverageFeeExempt = -1;
    }


    @Override
    protected FTXCurrency createInstance () {
        // clone calls this so that a copy starts as a new FTXCurrency before copyFrom fills it.
        return new FTXCurrency ();
    }

    @Override
    public FTXCurrency nullify () {
        // Clears the inherited fields first, then each FTX field through its own nullify method,
        // and returns this so calls can be chained.
        super.nullify ();
        
        nullifyEnabled ();
        nullifyRestricted ();
        nullifyMinProvideSize ();
        nullifyPostOnly ();
        nullifyTokenizedEquity ();
        nullifyHighLeverageFeeExempt ();
        
        return this;
    }

    @Override
    public FTXCurrency reset () {
        // Sets the same unset sentinels as nullify but writes the fields directly, so overriding
        // the nullify methods in a subclass does not change what reset does.
        super.reset ();

        enabled = -1;
        restricted = -1;
        minProvideSize = Decimal64Utils.NULL;
        postOnly = -1;
        tokenizedEquity = -1;
        highLeverageFeeExempt = -1;

        return this;
    }

    @Override
    public FTXCurrency                                 clone () {
        // The copy goes through copyFrom, so it carries the inherited fields and all six FTX
        // fields, each set or unset as in this record.
        FTXCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean                               equals (Object obj) {
        // The identity check returns true without comparing any fields.
        if (this == obj) return true;
        // The inherited fields must match before the FTX fields are compared.
        boolean superEquals = super.equals(obj);
        if (!superEquals) return false;
        // Any FTXCurrencyInfo can compare equal, not only an FTXCurrency, so another
        // implementation holding the same values passes this check.
        if (!(obj instanceof FTXCurrencyInfo)) return false;
        FTXCurrencyInfo other = (FTXCurrencyInfo) obj;

        // Each field is checked in two steps: presence must match, and values are compared only
        // when set; for example, enabled unset on both sides passes, while unset against false
        // fails.
        if (hasEnabled () != other.hasEnabled ()) return false;
        if (hasEnabled () && isEnabled () != other.isEnabled ()) return false;

        if (hasRestricted () != other.hasRestricted ()) return false;
        if (hasRestricted () && isRestricted () != other.isRestricted ()) return false;

        if (hasMinProvideSize () != other.hasMinProvideSize ()) return false;
        // Decimal64 values are compared with Decimal64Utils.equals rather than with == on the raw
        // longs.
        if (hasMinProvideSize () && !Decimal64Utils.equals (getMinProvideSize (), other.getMinProvideSize ())) return false;

        if (hasPostOnly () != other.hasPostOnly ()) return false;
        if (hasPostOnly () && isPostOnly () != other.isPostOnly ()) return false;

        if (hasTokenizedEquity () != other.hasTokenizedEquity ()) return false;
        if (hasTokenizedEquity () && isTokenizedEquity () != other.isTokenizedEquity ()) return false;

        if (hasHighLeverageFeeExempt () != other.hasHighLeverageFeeExempt ()) return false;
        if (hasHighLeverageFeeExempt () && isHighLeverageFeeExempt () != other.isHighLeverageFeeExempt ()) return false;

        return true;
    }

    @Override
    public int hashCode () {
        // Starts from the inherited hash and folds in only the fields that are set, multiplying by
        // 31 at each step.
        int hash = super.hashCode ();

        if (hasEnabled ())
            hash = hash * 31 + (isEnabled () ? 1231 : 1237);

        if (hasRestricted ())
            hash = hash * 31 + (isRestricted () ? 1231 : 1237);

        if (hasMinProvideSize ())
            hash = hash * 31 + (int) (getMinProvideSize () ^ (getMinProvideSize () >>> 32));

        if (hasPostOnly ())
            hash = hash * 31 + (isPostOnly () ? 1231 : 1237);

        if (hasTokenizedEquity ())
            hash = hash * 31 + (isTokenizedEquity () ? 1231 : 1237);

        if (hasHighLeverageFeeExempt ())
            hash = hash * 31 + (isHighLeverageFeeExempt () ? 1231 : 1237);

        return hash;
    }

    @Override
    public FTXCurrency                                  copyFrom (RecordInfo template) {
        // Copies the inherited fields first; the FTX fields are touched only when the template is
        // an FTXCurrencyInfo, and otherwise they keep their current values.
        super.copyFrom(template);
        if (template instanceof FTXCurrencyInfo) {
            FTXCurrencyInfo t = (FTXCurrencyInfo) template;

            // Each field mirrors the template, set to its value when present and nullified when
            // absent, so no earlier value of these fields survives the copy.
            if (t.hasEnabled ()) setEnabled (t.isEnabled ());
            else nullifyEnabled ();

            if (t.hasRestricted ()) setRestricted (t.isRestricted ());
            else nullifyRestricted ();

            // Copies the raw Decimal64 bits unchanged.
            if (t.hasMinProvideSize ()) setMinProvideSize (t.getMinProvideSize ());
            else nullifyMinProvideSize ();

            if (t.hasPostOnly ()) setPostOnly (t.isPostOnly ());
            else nullifyPostOnly ();

            if (t.hasTokenizedEquity ()) setTokenizedEquity (t.isTokenizedEquity ());
            else nullifyTokenizedEquity ();

            if (t.hasHighLeverageFeeExempt ()) setHighLeverageFeeExempt (t.isHighLeverageFeeExempt ());
            else nullifyHighLeverageFeeExempt ();

        }
        return this;
    }

    @Override
    public String                      toString () {
        StringBuilder str = new StringBuilder();
        // Builds into a new StringBuilder through the overload below.
        return toString(str).toString();
    }

    @Override
    public StringBuilder                   toString (StringBuilder str) {
        // Writes a JSON-like object tagged with the type name, then one entry per set field; unset
        // fields are left out entirely.
        str.append("{ \"$type\":  \"FTXCurrency\"");

        // The six FTX fields come first, followed by the inherited fields in a fixed order.
        if (hasEnabled ())
            str.append (", \"enabled\": ").append (isEnabled ());

        if (hasRestricted ())
            str.append (", \"restricted\": ").append (isRestricted ());

        if (hasMinProvideSize ()) {
            str.append (", \"minProvideSize\": ");
            // Decimal64Utils.appendTo writes the decimal in text form, not as the raw long bits.
            Decimal64Utils.appendTo (getMinProvideSize (), str);
        }

        if (hasPostOnly ())
            str.append (", \"postOnly\": ").append (isPostOnly ());

        if (hasTokenizedEquity ())
            str.append (", \"tokenizedEquity\": ").append (isTokenizedEquity ());

        if (hasHighLeverageFeeExempt ())
            str.append (", \"highLeverageFeeExempt\": ").append (isHighLeverageFeeExempt ());

        // Text fields are written inside quotes, while booleans and numbers are written without
        // them.
        if (hasCurrencyName ())
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");

        if (hasBaseCurrencyName ())
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");

        if (hasVendorName ())
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");

        if (hasSecurity ())
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");

        if (hasVendorFeedSecurity ())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");

        if (hasVendorTradingSecurity ())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");

        if (hasVendorBaseCurrency ())
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");

        if (hasVendorCurrency ())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");

        if (hasVendorStatus ())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");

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

        if (hasOrderSizeCurrency ())
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");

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

        if (hasCommissionCurrency ())
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");

        if (hasCurrencyType ())
            str.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");

        if (hasBaseCurrency ())
            str.append (", \"baseCurrency\": ").append (getBaseCurrency ());

        if (hasBaseCurrencyAlphanumeric ())
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());

        if (hasPricingSource ())
            str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");

        if (hasInverseQuoted ())
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());

        if (hasExchangeId ())
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");

        if (hasBrokerID ())
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");

        if (hasName ())
            str.append (", \"name\": \"").append (getName ()).append ("\"");

        if (hasMultiplier ())
            str.append (", \"multiplier\": ").append (getMultiplier ());

        if (hasTick ())
            str.append (", \"tick\": ").append (getTick ());

        if (hasIssueDate ())
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");

        if (hasInactiveDate ())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");

        if (hasCurrencyCode ())
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());

        if (hasCurrencyAlphanumeric ())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());

        if (hasCalendar ())
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");

        // The timestamp is written as quoted text by formatNanos, which combines getTimeStampMs
        // with getNanoTime narrowed to int.
        if (hasTimeStampMs ())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");

        if (hasInstrumentType ())
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");

        if (hasSymbol ())
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");

        // Closes the object and returns the same builder, so callers can keep appending.
        str.append("}");

        return str;
    }


}
