/*
 * Common base of the risk messages, narrowing copy() so that it returns a RiskMessage.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface RiskMessage extends ApiMessage, Loggable, Copyable {
    @Override
    RiskMessage copy();
}
