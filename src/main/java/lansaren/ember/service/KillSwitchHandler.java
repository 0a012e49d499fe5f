/*
 * A single-method callback for KillSwitchEvent, extended by RiskEventHandler.
 */
package lansaren.ember.service;

import lansaren.ember.message.risk.KillSwitchEvent;

public interface KillSwitchHandler {

    void onKillSwitchEvent(KillSwitchEvent event);
}
