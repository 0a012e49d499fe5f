/*
 * An order event that adds no fields of its own and only narrows copy to return itself.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.gflog.Loggable;

public
interface OrderPendingNewEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{

    /*
     * Narrowing clauses.
     */

    @Override
    OrderPendingNewEvent         copy ();

}
