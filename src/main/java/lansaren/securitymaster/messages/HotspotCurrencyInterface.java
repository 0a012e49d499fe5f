/*
 * Mutable HOTSPOT currency contract that joins the read-only view with CryptoCurrencyInterface and
 * narrows the lifecycle return types.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HotspotCurrencyInterface extends HotspotCurrencyInfo, CryptoCurrencyInterface {


    /**
     * Covariant returns let callers keep the HOTSPOT type without casting.
     */
    @Override
    public HotspotCurrencyInterface nullify ();

    @Override
    public HotspotCurrencyInterface reset ();

    @Override
    public HotspotCurrencyInterface copyFrom (RecordInfo template);
}
