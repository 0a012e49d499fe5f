/*
 * Mutable Kraken fee entry contract. It adds a setter and a nullify method for each field and
 * narrows nullify, reset and copyFrom to return this type so calls can chain; KrakenFees
 * implements it.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface KrakenFeesInterface
    extends KrakenFeesInfo, RecordInterface
{
    public void        setMinQuantity (long value);
    public void     nullifyMinQuantity ();

    public void        setFee (long value);
    public void     nullifyFee ();

    /**
     * These overrides only narrow the RecordInterface return types.
     */
    @Override
    public KrakenFeesInterface nullify ();

    @Override
    public KrakenFeesInterface reset ();

    @Override
    public KrakenFeesInterface copyFrom (RecordInfo template);
}
