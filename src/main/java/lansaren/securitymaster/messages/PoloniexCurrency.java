/*
 * Defines the Poloniex crypto-currency record, which adds an integer id and a frozen flag to the
 * inherited CryptoCurrency data. Each added field keeps a sentinel value that means absent, and
 * the has, nullify, equals, hashCode, copyFrom and toString methods all honour that sentinel. The
 * lifecycle methods run the superclass step first and then handle the two local fields. Cloning
 * goes through createInstance and copyFrom, so a clone carries both the inherited and the local
 * values.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement (title = "Poloniex Currency",
    name = "lansaren.securitymaster.messages.PoloniexCurrency")
@Vendors ("POLONIEX")
public class PoloniexCurrency extends CryptoCurrency implements PoloniexCurrencyInterface {
    // Fully qualified class name, computed once when the class loads.
    public static final String      CLASS_NAME = PoloniexCurrency.class.getName ();

    //
    // Fields
    //

    protected int                   id = java.lang.Integer.MIN_VALUE;
    
    // Integer.MIN_VALUE is the absent marker for id, so it can never be stored as a real value:
    // setId(Integer.MIN_VALUE) makes hasId return false. When id is absent, the getter returns
    // that sentinel.
    @Override
    @SchemaElement (name = "id", title = "Id")
    @SchemaType (isNullable = true, encoding = "SIGNED(32)")
    public int                      getId () {
        return (id);
    }

    @Override
    public void                     setId (int value) {
        this.id = value;
    }

    @Override
    public boolean                  hasId () {
        // Presence is read from the sentinel alone, with no separate flag.
        return (id != java.lang.Integer.MIN_VALUE);
    }

    @Override
    public void                     nullifyId () {
        id = java.lang.Integer.MIN_VALUE;
    }

    // Three-state byte: -1 means absent, 1 means true and 0 means false.
    protected byte                  isFrozen = (byte) -1;
    @Override
    @SchemaElement (name = "isFrozen", title = "Is Frozen")
    @SchemaType (isNullable = true)
    public boolean                  isFrozen () {
        // An absent flag reads as false here, so callers must check hasIsFrozen to tell "not
        // frozen" apart from "unknown".
        return (isFrozen == (byte) 1);
    }
    
    @Override
    public void                     setIsFrozen (boolean value) {
        // Storing only 0 or 1 means setting the flag always makes it present.
        this.isFrozen = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public boolean                  hasIsFrozen () {
        return (isFrozen != (byte) -1);
    }
    
    @Override
    public void                     nullifyIsFrozen () {
        isFrozen = (byte) -1;
    }
    
    //
    //  Implementation
    //

    @Override
    protected PoloniexCurrency   createInstance () {
        // Overriding this factory makes the copy machinery, and clone below, produce a
        // PoloniexCurrency.
        return new PoloniexCurrency ();
    }

    
    @Override
    public PoloniexCurrency     nullify () {
        // The superclass is cleared first, then each local field goes back to its absent sentinel
        // through its nullify method.
        super.nullify();
        nullifyId ();
        nullifyIsFrozen ();
        
        return (this);
    }
    
    @Override
    public PoloniexCurrency     reset () {
        // This writes the same sentinels as nullify, but directly into the fields instead of
        // through the nullify methods.
        super.reset();
        this.id = java.lang.Integer.MIN_VALUE;
        this.isFrozen = (byte) -1;

        return (this);
    }
    
    @Override
    public PoloniexCurrency      clone () {
        // The new instance gets both the superclass and the local fields through copyFrom.
        PoloniexCurrency             t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    @Override
    public boolean                      equals (Object obj) {
        if (this == obj)
            return true;
        
        // Compare superclass fields
        boolean         superEquals = super.equals (obj);
        // Inherited fields are compared first; a mismatch there ends the comparison before any
        // local field is read.
        if (!superEquals)
            return (false);

        if (!(obj instanceof PoloniexCurrencyInfo))
            return (false);

        PoloniexCurrencyInfo              other = (PoloniexCurrencyInfo) obj;

        // The local fields match only if both sides agree on presence and, when present, on value;
        // two records that both lack an id count as equal on it.
        if (
             (this.hasId () != other.hasId ()) ||
             (this.hasId () && (this.getId () != other.getId ()))
           )
            return (false);
        // The frozen flag is compared the same way, so "absent" and "false" count as different.
        if (
             (this.hasIsFrozen () != other.hasIsFrozen ()) ||
             (this.hasIsFrozen () && (this.isFrozen () != other.isFrozen ()))
           )
            return (false);
        
        return (true);
    }


    @Override
    public int hashCode() {
        // Only present local fields are mixed in, which keeps the hash consistent with equals.
        // Example: a superclass hash of 7 with id 5 gives 7*31+5 = 222; adding frozen=true gives
        // 222*31+1231 = 8113.
        int hash = super.hashCode();
        
        if (this.hasId ())
            hash =  (hash * 31) + this.getId ();
        if (this.hasIsFrozen ())
            hash = (hash * 31) + (isFrozen () ? 1231 : 1237);

        return (hash);
    }
    
    @Override
    public PoloniexCurrency     copyFrom (RecordInfo template) {
        // Superclass fields are copied for any RecordInfo template.
        super.copyFrom(template);
        // Local fields change only when the template is a PoloniexCurrencyInfo; for any other
        // template, id and isFrozen keep their previous values.
        if (template instanceof PoloniexCurrencyInfo)
        {
            PoloniexCurrencyInfo                  t = (PoloniexCurrencyInfo) template;
            
            // Absence is copied explicitly, so a template without an id clears any id this object
            // already held.
            if (t.hasId ())
                setId (t.getId ());
            else
                nullifyId ();
            
            if (t.hasIsFrozen ())
                setIsFrozen (t.isFrozen ());
            else
                nullifyIsFrozen ();
            
        }
        return (this);
    }
    

    @Override
    public String toString () {
        // A fresh builder is created per call, and the appending overload does the formatting.
        StringBuilder                   str = new StringBuilder ();
        return (toString (str).toString());
    }
    
    @Override
    public StringBuilder      toString (StringBuilder str) {
        // The "$type" tag comes first, so each later entry can open with a comma.
        str.append ("{ \"$type\": ").
            append (" \"PoloniexCurrency\"");

        // Local fields are written before the inherited ones; id and isFrozen appear unquoted, as
        // a number and a boolean.
        if (hasId ())
            str.append (", \"id\": ").append (getId ());
        if (hasIsFrozen ())
            str.append (", \"isFrozen\": ").append (isFrozen ());
  
        // Inherited text values are quoted but not escaped.
        if (hasCurrencyName())
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        if (hasBaseCurrencyName())
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
        if (hasVendorName())
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        if (hasSecurity())
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorBaseCurrency())
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
        if (hasVendorCurrency())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        if (hasVendorStatus())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        // Decimal fields go through Decimal64Utils.appendTo so that readable digits are written
        // rather than the raw long encoding.
        if (hasOrderPricePrecision()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision (), str);
        }
        if (hasOrderSizePrecision()) {
            str.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo (getOrderSizePrecision (), str);
        }
        if (hasOrderPriceMultiplier()) {
            str.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
        }
        if (hasOrderSizeMultiplier()) {
            str.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
        }
        if (hasMinOrderSize()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize (), str);
        }
        if (hasMaxOrderSize()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize (), str);
        }
        if (hasOrderSizeCurrency())
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
        if (hasMinOrderPrice()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice (), str);
        }
        if (hasMaxOrderPrice()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice (), str);
        }
        if (hasMakerCommission()) {
            str.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo (getMakerCommission (), str);
        }
        if (hasTakerCommission()) {
            str.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo (getTakerCommission (), str);
        }
        if (hasCommissionCurrency())
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
        if (hasCurrencyType())
            str.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");
        if (hasBaseCurrency())
            str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        if (hasBaseCurrencyAlphanumeric())
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
        if (hasPricingSource())
            str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
        if (hasInverseQuoted())
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
        if (hasExchangeId())
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID())
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName())
            str.append (", \"name\": \"").append (getName ()).append ("\"");
        if (hasMultiplier())
            str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick())
            str.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate())
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        if (hasCurrencyCode())
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar())
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        // The timestamp entry merges the millisecond value with getNanoTime, narrowed to int, into
        // one formatted string.
        if (hasTimeStampMs())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        if (hasInstrumentType())
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        if (hasSymbol())
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        
        // The closing brace is always appended, even when no field is present.
        str.append ("}");
        return str;
    }
}
