/*
 * An order event that carries a required original order ID with its has-check, with copy narrowed
 * to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public
interface OrderPendingReplaceEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{
    @Required
    CharSequence    getOriginalOrderId      ();

    boolean         hasOriginalOrderId      ();

    /*
     * Narrowing clauses.
     */
    @Override
    OrderPendingReplaceEvent        copy ();
}
