/*
 * An order event for a new order, loggable and copyable, with copy narrowed to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.gflog.Loggable;

public
interface OrderNewEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{
    @Override
    OrderNewEvent           copy ();
}
