/*
 * Combines the refusal fields of NegativeOrderEvent with an optional request id, and narrows
 * copy() to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

public interface OrderCancelRejectEvent extends NegativeOrderEvent, OrderEvent, Loggable, Copyable {

    @Optional
    CharSequence getRequestId();

    boolean hasRequestId();

    @Override
    OrderCancelRejectEvent copy();
}
