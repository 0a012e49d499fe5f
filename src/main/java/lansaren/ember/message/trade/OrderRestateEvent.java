/*
 * An order event that must name why the order was restated, as an OrderRestateReasonType with a
 * has-check, and narrows copy to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public
interface OrderRestateEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{

    @Required
    OrderRestateReasonType  getExecRestatementReason        ();

    boolean                 hasExecRestatementReason        ();

    /*
     * Narrowing clauses.
     */

    @Override
    OrderRestateEvent       copy ();
}
