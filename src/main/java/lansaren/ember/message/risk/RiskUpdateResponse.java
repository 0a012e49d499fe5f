/*
 * Read-only view of a risk update response: request id, success flag, optional error message,
 * projection and the table commands, with a has method for each non-boolean field; copy returns
 * another response.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface RiskUpdateResponse
        extends RiskMessage, Loggable,
                Copyable 
{

    @Required
    CharSequence    getRequestId ();
    boolean         hasRequestId ();

    @Required
    boolean isSuccess ();

    @Optional
    CharSequence    getErrorMessage ();
    boolean         hasErrorMessage ();

    @Required
    CharSequence    getProjection ();
    boolean         hasProjection ();

    @Required
    ObjectList<RiskTableCommand>    getCommands ();
    boolean                                   hasCommands ();

    @Override
    RiskUpdateResponse copy ();
}
