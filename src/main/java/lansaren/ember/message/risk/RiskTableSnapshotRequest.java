/*
 * Read-only view of a request for a risk table snapshot, identified by a request id and a
 * projection, both required.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface RiskTableSnapshotRequest extends RiskMessage, Loggable, Copyable {
    @Required
    CharSequence getRequestId();

    boolean hasRequestId();

    @Required
    CharSequence getProjection();

    boolean hasProjection();

    @Override
    RiskTableSnapshotRequest copy();
}
