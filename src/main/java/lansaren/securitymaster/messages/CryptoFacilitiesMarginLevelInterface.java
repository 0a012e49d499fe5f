/*
 * Mutable side of the margin level record. It extends the read-only view and RecordInterface with
 * a setter and a nullify method per field. nullify, reset and copyFrom return this interface so
 * calls can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface CryptoFacilitiesMarginLevelInterface extends CryptoFacilitiesMarginLevelInfo, RecordInterface {
    void setContracts(int value);

    void nullifyContracts();

    void setInitialMargin(long value);

    void nullifyInitialMargin();

    void setMaintenanceMargin(long value);

    void nullifyMaintenanceMargin();

    CryptoFacilitiesMarginLevelInterface nullify();

    CryptoFacilitiesMarginLevelInterface reset();

    CryptoFacilitiesMarginLevelInterface copyFrom(RecordInfo record);
}
