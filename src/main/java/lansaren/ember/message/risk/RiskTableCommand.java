/*
 * Read-only view of one change to a risk table: a command type plus lists of conditions and
 * limits. Each part has a has* presence check, and copy() returns this interface type.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface RiskTableCommand extends Loggable, Copyable {
    @Required
    RiskTableCommandType getCmdType();

    boolean hasCmdType();

    @Required
    ObjectList<RiskCondition> getConditions();

    boolean hasConditions();

    @Required
    ObjectList<RiskLimit> getLimits();

    boolean hasLimits();

    @Override
    RiskTableCommand copy();
}
