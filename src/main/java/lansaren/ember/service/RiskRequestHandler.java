/*
 * Three risk requests: kill switch, risk update and risk table snapshot; the last two have
 * matching response types in RiskEventHandler.
 */
package lansaren.ember.service;

import lansaren.ember.message.risk.KillSwitchRequest;
import lansaren.ember.message.risk.RiskTableSnapshotRequest;
import lansaren.ember.message.risk.RiskUpdateRequest;

public interface RiskRequestHandler {

    void onKillSwitchRequest(KillSwitchRequest request);

    void onRiskUpdateRequest(RiskUpdateRequest request);

    void onRiskTableSnapshotRequest(RiskTableSnapshotRequest request);
}
