/*
 * Combines NegativeOrderEvent and OrderEvent and redeclares the reason and two integer reject
 * codes, marking each optional, with copy returning this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

public
interface OrderRejectEvent
    extends
        NegativeOrderEvent,
        OrderEvent,
        Loggable,
        Copyable
{

    /*
     * Narrowing clauses.
     */
    @Override
    @Optional
    CharSequence    getReason               ();

    @Override
    boolean         hasReason               ();


    /**
     * An int cannot be null, so hasLansarenRejectCode is how callers tell a missing code apart.
     */
    @Override
    @Optional
    int             getLansarenRejectCode     ();

    @Override
    boolean         hasLansarenRejectCode     ();


    @Override
    @Optional
    int             getVendorRejectCode     ();

    @Override
    boolean         hasVendorRejectCode     ();


    @Override
    OrderRejectEvent        copy ();
}
