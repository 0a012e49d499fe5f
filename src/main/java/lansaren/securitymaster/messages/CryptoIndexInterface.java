/*
 * Adds mutation to the CryptoIndexInfo view: each crypto field gets a setter and a nullify method,
 * while IndexInterface supplies the inherited ones. CryptoIndex implements it, and its equals and
 * copyFrom accept any CryptoIndexInfo as the other side.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.securities.IndexInterface;

public interface CryptoIndexInterface
        extends CryptoIndexInfo, IndexInterface
{
    public void                 setVendorName (CharSequence value);
    public void                 nullifyVendorName ();

    public void                 setSecurity (CharSequence value);
    public void                 nullifySecurity ();

    public void                 setVendorFeedSecurity (CharSequence value);
    public void                 nullifyVendorFeedSecurity ();

    public void                 setVendorStatus (VendorStatus value);
    public void                 nullifyVendorStatus ();

    public void                 setOrderPricePrecision (long value);
    public void                 nullifyOrderPricePrecision ();

    /**
     * Covariant return types keep chained calls typed as CryptoIndexInterface.
     */
    @Override
    public CryptoIndexInterface nullify ();

    @Override
    public CryptoIndexInterface reset ();

    @Override
    @SuppressWarnings ("override")
    public CryptoIndexInterface copyFrom (RecordInfo template);
}
