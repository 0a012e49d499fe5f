/*
 * Read side of the raw currency mapping record: a getter and a has check for each review field,
 * with clone narrowed to return this interface.
 */
package lansaren.securitymaster.messages;

public interface RawCurrencyMappingMessageInfo extends 
    CurrencyMappingMessageInfo {

    public long                getTimeReviewed ();

    public boolean              hasTimeReviewed ();

    public boolean              isApproved ();

    public boolean              hasApproved ();

    public long                getTimeApproved ();

    public boolean              hasTimeApproved ();

    @Override
    public RawCurrencyMappingMessageInfo clone ();
}
