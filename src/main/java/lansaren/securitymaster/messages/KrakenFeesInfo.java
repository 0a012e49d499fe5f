/*
 * Read-only view of one Kraken fee entry: minimum quantity and fee, each with a presence check.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface KrakenFeesInfo
    extends RecordInfo
{
    public long getMinQuantity ();
    public boolean hasMinQuantity ();

    public long getFee ();
    public boolean hasFee ();

    @Override
    public KrakenFeesInfo clone ();
}
