/*
 * Read view of a kill-switch request: projection path, optional reason, action and a cancel-orders
 * flag added to the risk-message fields. The flag is a primitive boolean, so it has no has-method.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface KillSwitchRequest extends RiskMessage, Loggable, Copyable {

    @Required
    CharSequence getProjectionPath();

    boolean hasProjectionPath();

    @Optional
    CharSequence getReason();

    boolean hasReason();

    @Required
    KillSwitchAction getAction();

    boolean hasAction();

    @Required
    boolean isCancelOrders();

    @Override
    KillSwitchRequest copy();

}
