/*
 * Read-only view of one risk condition: a projection key paired with a text value, each with a
 * presence check.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface RiskCondition extends Loggable, Copyable {
    @Required
    ProjectionKey getProjectionKey();

    boolean hasProjectionKey();

    @Required
    CharSequence getValue();

    boolean hasValue();

    @Override
    RiskCondition copy();
}
