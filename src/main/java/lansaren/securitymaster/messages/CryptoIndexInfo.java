/*
 * Read-only view of a crypto index record in which each crypto field has a getter and a has
 * method. CryptoIndex reports a field as present when its text or status is non-null, or when its
 * precision differs from Decimal64Utils.NULL. clone is narrowed to return CryptoIndexInfo.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.messages.securities.IndexInfo;

public interface CryptoIndexInfo
        extends IndexInfo
{
    public CharSequence         getVendorName ();
    public boolean                  hasVendorName ();

    public CharSequence         getSecurity ();
    public boolean                  hasSecurity ();

    public CharSequence         getVendorFeedSecurity ();
    public boolean                  hasVendorFeedSecurity ();

    public VendorStatus         getVendorStatus ();
    public boolean                  hasVendorStatus ();

    public long                 getOrderPricePrecision ();
    public boolean                  hasOrderPricePrecision ();

    @Override
    public CryptoIndexInfo            clone ();
}
