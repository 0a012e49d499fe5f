/*
 * Declares a trade API request for an order's status, identified by a required order ID, with
 * optional correlation and external order IDs, request ID, side, account and trader ID, each
 * paired with a has-check, and copy returns this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public
interface OrderStatusRequest
    extends
        TradeApiRequest,
        Loggable,
        Copyable
{
    @Required
    CharSequence    getOrderId                  ();

    boolean         hasOrderId                  ();

    /*
     * Order Identification.
     */

    @Optional
    CharSequence    getCorrelationOrderId       ();

    boolean         hasCorrelationOrderId       ();


    @Optional
    CharSequence    getExternalOrderId          ();

    boolean         hasExternalOrderId          ();


    @Optional
    CharSequence    getRequestId                ();

    boolean         hasRequestId                ();


    /**
     * Side is optional here, unlike in OrderRequest where it is required, so hasSide must be
     * checked before relying on it.
     */
    @Optional
    Side            getSide                     ();

    boolean         hasSide                     ();

    /*
     * Order Ownership clauses.
     */

    @Optional
    CharSequence    getAccount                  ();

    boolean         hasAccount                  ();


    @Optional
    CharSequence    getTraderId                 ();

    boolean         hasTraderId                 ();

    /*
     * Narrowing clauses.
     */

    @Override
    OrderStatusRequest      copy ();

}
