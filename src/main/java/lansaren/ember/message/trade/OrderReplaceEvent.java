package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

/**
 *  This event indicates that the order was successfully replaced.
 */
public
interface OrderReplaceEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{
    /**
     * The original order id is required here but still paired with hasOriginalOrderId. copy() is
     * narrowed to OrderReplaceEvent.
     */
    @Required
    CharSequence    getOriginalOrderId      ();

    boolean         hasOriginalOrderId      ();

    /*
     * Narrowing clauses.
     */
    @Override
    OrderReplaceEvent       copy ();
}
