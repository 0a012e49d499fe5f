/*
 * Combines two risk responses with kill switch events inherited from KillSwitchHandler, so
 * implementers supply three methods.
 */
package lansaren.ember.service;

import lansaren.ember.message.risk.RiskTableSnapshotResponse;
import lansaren.ember.message.risk.RiskUpdateResponse;

public interface RiskEventHandler extends KillSwitchHandler {

    void onRiskUpdateResponse(RiskUpdateResponse response);

    void onRiskTableSnapshotResponse(RiskTableSnapshotResponse response);
}
