/*
 * Declares the read-only view of a margin level: a getter and a has-check for contracts and for
 * both margins, with clone narrowed to this type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface KrakenMarginLevelInfo extends RecordInfo {

    public int getContracts();

    public boolean hasContracts();

    public long getInitialMargin();

    public boolean hasInitialMargin();

    public long getMaintenanceMargin();

    public boolean hasMaintenanceMargin();

    public KrakenMarginLevelInfo clone();

}
