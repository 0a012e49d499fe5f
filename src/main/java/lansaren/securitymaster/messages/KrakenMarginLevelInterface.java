/*
 * Joins the read-only margin-level view with RecordInterface and adds a setter and a nullify
 * method for each field. nullify, reset and copyFrom are narrowed to return this interface.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface KrakenMarginLevelInterface extends KrakenMarginLevelInfo, RecordInterface {

    public void setContracts(int value);

    public void nullifyContracts();

    public void setInitialMargin(long value);

    public void nullifyInitialMargin();

    public void setMaintenanceMargin(long value);

    public void nullifyMaintenanceMargin();

    public KrakenMarginLevelInterface nullify();

    public KrakenMarginLevelInterface reset();

    public KrakenMarginLevelInterface copyFrom(RecordInfo record);
}
