/*
 * Read-only view of a risk table snapshot reply, carrying the request id, lists of conditions and
 * limits, and an optional error message. isLast and isSuccess are plain booleans, so unlike the
 * other fields they have no has* check.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface RiskTableSnapshotResponse extends RiskMessage, Loggable, Copyable {
    @Required
    CharSequence getRequestId();

    boolean hasRequestId();

    @Required
    ObjectList<RiskCondition> getConditions();

    boolean hasConditions();

    @Required
    ObjectList<RiskLimit> getLimits();

    boolean hasLimits();

    @Required
    boolean isLast();

    @Required
    boolean isSuccess();

    @Optional
    CharSequence getErrorMessage();

    boolean hasErrorMessage();

    @Override
    RiskTableSnapshotResponse copy();
}
