/*
 * Adds to OrderEvent an optional request id, a text reason and a CancelType for a cancellation,
 * each with a has-method, and narrows copy() to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

public interface OrderCancelEvent extends OrderEvent, Loggable, Copyable {

    @Optional
    CharSequence getRequestId();

    boolean hasRequestId();

    @Optional
    CharSequence getReason();

    boolean hasReason();

    @Optional
    CancelType getCancelType();

    boolean hasCancelType();

    @Override
    OrderCancelEvent copy();
}
