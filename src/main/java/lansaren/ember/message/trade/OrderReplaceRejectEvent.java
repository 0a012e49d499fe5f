/*
 * Reports a rejected replace as a negative order event by adding a required original order ID and
 * redeclaring the reason and both reject codes as optional, with copy narrowed to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public
interface OrderReplaceRejectEvent
    extends
        NegativeOrderEvent,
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
    @Optional
    CharSequence    getReason               ();

    @Override
    boolean         hasReason               ();


    @Override
    @Optional
    int             getLansarenRejectCode     ();

    @Override
    boolean         hasLansarenRejectCode     ();


    /**
     * Being an int, the vendor code relies on hasVendorRejectCode to show whether it is present.
     */
    @Override
    @Optional
    int             getVendorRejectCode     ();

    @Override
    boolean         hasVendorRejectCode     ();


    /*
     * Overriding clauses.
     */

    @Override
    OrderReplaceRejectEvent         copy ();
}
