/*
 * Read side of the raw currency record: a getter and a has check for each added field, with clone
 * narrowed to return this interface.
 */
package lansaren.securitymaster.messages;

public interface RawCurrencyMessageInfo extends
    CurrencyMessageInfo {

    public long                getTimeReviewed ();

    public boolean              hasTimeReviewed ();

    public boolean              isApproved ();

    public boolean              hasApproved ();

    public long                 getTimeApproved ();

    public boolean              hasTimeApproved ();

    public CharSequence         getProbablyName ();

    public boolean              hasProbablyName ();

    @Override
    public RawCurrencyMessageInfo clone ();
}
