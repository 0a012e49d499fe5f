/*
 * The two states a kill switch can be set to: resume or halt.
 */
package lansaren.ember.message.risk;

public enum KillSwitchAction {

    RESUME,

    HALT
}
