/*
 * Declares a reset request with an optional projection, tested through hasProjection, and a
 * required daily flag that has no presence check.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface PositionResetRequest extends ApiMessage, Loggable, Copyable {

    @Optional
    CharSequence getProjection();
    boolean      hasProjection();

    @Required
    boolean      isDaily();

    @Override
    PositionResetRequest copy();
}
