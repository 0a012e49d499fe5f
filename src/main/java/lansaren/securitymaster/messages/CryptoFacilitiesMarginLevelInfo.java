/*
 * Read-only view of a margin level: a contract count and two Decimal64 margins carried as longs,
 * each with a has-method that reports presence.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CryptoFacilitiesMarginLevelInfo extends RecordInfo {
    int getContracts();

    boolean hasContracts();

    long getInitialMargin();

    boolean hasInitialMargin();

    long getMaintenanceMargin();

    boolean hasMaintenanceMargin();

    CryptoFacilitiesMarginLevelInfo clone();
}
