/*
 * Reports an order's status as an order event, with an optional request ID, original order ID,
 * total commission and commission currency, and two required booleans for an unknown order and for
 * the last report.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public
interface OrderStatusEvent
    extends
        OrderEvent,
        Loggable,
        Copyable
{
    @Optional
    CharSequence    getRequestId               ();

    boolean         hasRequestId               ();

    /**
     * The two required booleans have no has-check, unlike every optional field here.
     */
    @Required
    boolean         isOrderUnknown             ();


    @Optional
    CharSequence    getOriginalOrderId     ();

    boolean         hasOriginalOrderId     ();


    @Required
    boolean         isLastReport               ();


    @Optional
    @Decimal
    long      getTotalCommission         ();

    boolean   hasTotalCommission         ();


    @Optional
    @Alphanumeric
    long      getCommissionCurrency      ();

    boolean   hasCommissionCurrency      ();


    /*
     * Narrowing clauses.
     */

    @Override
    OrderStatusEvent        copy ();
}
