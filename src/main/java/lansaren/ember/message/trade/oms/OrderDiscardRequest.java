/*
 * Declares the read-only view of an order discard request: a required order id, an optional
 * reason, and a copy() that returns the same interface type.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.trade.TradeApiRequest;
import lansaren.gflog.Loggable;

public interface OrderDiscardRequest extends TradeApiRequest, Loggable, Copyable {

    /**
     * <p>Order Id.</p>
     */
    @Required
    CharSequence getOrderId();
    boolean hasOrderId();

    @Optional
    CharSequence getReason();
    boolean hasReason();

    @Override
    OrderDiscardRequest copy();

}
