/*
 * Read-only view of a risk update request: request id, projection, list of table commands and the
 * id of the user making the change, each marked required and paired with a has method; copy
 * returns another request.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface RiskUpdateRequest
        extends RiskMessage, Loggable,
                Copyable 
{

    @Required
    CharSequence    getRequestId ();
    boolean         hasRequestId ();

    @Required
    CharSequence    getProjection ();
    boolean         hasProjection ();

    @Required
    ObjectList<RiskTableCommand>    getCommands ();
    boolean                                   hasCommands ();

    @Required
    CharSequence    getChangedByUserId ();
    boolean         hasChangedByUserId ();

    @Override
    RiskUpdateRequest copy ();
}
