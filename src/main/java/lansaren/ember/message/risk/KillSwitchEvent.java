/*
 * Read view of a kill-switch event: a required projection path and action plus an optional reason,
 * each with a has-method, added to the risk-message fields.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface KillSwitchEvent extends RiskMessage, Loggable, Copyable {

    @Required
    CharSequence getProjectionPath();

    boolean hasProjectionPath();

    @Required
    KillSwitchAction getAction();

    boolean hasAction();

    @Optional
    CharSequence getReason();

    boolean hasReason();

    @Override
    KillSwitchEvent copy();

}
