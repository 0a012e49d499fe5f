/*
 * Holds an OKEx index record that adds no fields of its own to CryptoIndex. nullify, reset and
 * copyFrom only call the superclass and return this, typed as OKExIndex. clone creates an empty
 * instance through createInstance and fills it through copyFrom. equals adds a type check on top
 * of the superclass comparison, hashCode is the superclass hash unchanged, and toString writes the
 * present inherited fields as JSON-like text.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;

@SchemaElement (
        name = "lansaren.securitymaster.messages.OKExIndex",
        title = "OKEx Index"
)
@Vendors({"OKEX"})
public class OKExIndex extends CryptoIndex implements OKExIndexInterface {
    public static final String                         CLASS_NAME = OKExIndex.class.getName ();




    //
    //	Resettable
    //
    protected
    OKExIndex createInstance () {
        // clone calls this to obtain the empty object that copyFrom fills.
        return (new OKExIndex());
    }

    
    public
    OKExIndex nullify ()
    {
        super.nullify ();
        return (this);
    }
    
    public
    OKExIndex reset ()
    {
        super.reset ();
        return (this);
    }
    
    @Override
    public 
    OKExIndex clone ()
    {
        OKExIndex                        t;

        // All state is inherited, so the clone's contents come entirely from the superclass
        // copyFrom.
        t = createInstance ();
        t.copyFrom (this);

        return (t);
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj) return true;

        boolean superEquals = super.equals (obj);

        if (!superEquals)
            return false;

        // Rejects any object that is not an OKExIndexInfo, even when super.equals already returned
        // true.
        if (!(obj instanceof OKExIndexInfo))
            return false;


        return true;
    }

    @Override
    public
    int hashCode ()
    {
        // Reusing the superclass hash stays consistent with equals, because two equal objects have
        // already passed super.equals.
        int hash = super.hashCode ();



        return hash;
    }
    
    @Override
    public OKExIndex copyFrom (RecordInfo template) {
        // Any RecordInfo is accepted; only the fields the superclass copies are transferred.
        super.copyFrom (template);
        
        return (this);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {

        // Writes a shorter field list than OKExCurrency does. Inherited fields not named below
        // never appear in the text, and fields whose has* check fails are skipped.
        str.append("{ \"$type\":  \"OKExIndex\"");
          
        if (hasVendorName()) 
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
          
        if (hasSecurity()) 
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
          
        if (hasVendorFeedSecurity()) 
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
          
        if (hasVendorStatus()) 
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
          
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            // Decimal values go through Decimal64Utils.appendTo rather than being appended
            // directly.
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
          
        if (hasExchangeId()) 
            str.append(", \"exchangeId\": \"").append(getExchangeId ()).append("\"");
          
        if (hasBrokerID()) 
            str.append(", \"brokerID\": \"").append(getBrokerID ()).append("\"");

        if (hasName()) str.append(", \"name\": \"").append(getName()).append("\"");
          
        if (hasMultiplier()) str.append(", \"multiplier\": ").append(getMultiplier());
          
        if (hasTick()) str.append(", \"tick\": ").append(getTick());
          
        if (hasIssueDate()) str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
          
        if (hasInactiveDate()) str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
          
        if (hasCurrencyCode()) str.append(", \"currencyCode\": ").append(getCurrencyCode());
          
        if (hasCurrencyAlphanumeric()) str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
          
        if (hasCalendar()) str.append(", \"calendar\": \"").append(getCalendar ()).append("\"");

        // Combines the millisecond time and the nanosecond part, narrowed to int, into one
        // formatted timestamp string.
        if (hasTimeStampMs()) str.append(", \"timestamp\": \"").append(formatNanos (getTimeStampMs(), (int) getNanoTime ())).append("\"");
          
        if (hasInstrumentType()) str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
          
        if (hasSymbol()) str.append(", \"symbol\": \"").append(getSymbol()).append("\"");

        str.append("}");
        
        return str;
    }
}
