/*
 * Declares a pending-cancel order event with an optional request ID and reason, each paired with a
 * has-check, and narrows copy to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

public
interface OrderPendingCancelEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{
    @Optional
    CharSequence    getRequestId        ();

    boolean         hasRequestId        ();


    @Optional
    CharSequence    getReason           ();

    boolean         hasReason           ();


    @Override
    OrderPendingCancelEvent         copy ();
}
