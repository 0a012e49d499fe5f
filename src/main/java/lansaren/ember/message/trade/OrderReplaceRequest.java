/*
 * Declares an order entry request that replaces an existing order named by a required original
 * order ID, adding optional correlation order ID, external order ID and user data, each with a
 * has-check, and copy returns this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public
interface OrderReplaceRequest
    extends
        OrderEntryRequest,
        Loggable,
        Copyable
{
    /**
     * A unique identifier of the order to be replaced/amended.
     */
    @Required
    CharSequence    getOriginalOrderId          ();

    boolean         hasOriginalOrderId          ();


    /*
     * Context.
     */

    @Optional
    CharSequence    getCorrelationOrderId       ();

    boolean         hasCorrelationOrderId       ();


    @Optional
    CharSequence    getExternalOrderId          ();

    boolean         hasExternalOrderId          ();


    @Optional
    CharSequence    getUserData                 ();

    boolean         hasUserData                 ();


    @Override
    OrderReplaceRequest     copy ();
}
