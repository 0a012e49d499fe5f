/*
 * Cancel request contract: the request id is required, while the correlation order id, external
 * order id and reason are optional. Each getter has a matching has-method, and copy() returns this
 * type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface OrderCancelRequest extends OrderRequest, Loggable, Copyable {

    @Required
    CharSequence getRequestId();

    boolean hasRequestId();

    @Optional
    CharSequence getCorrelationOrderId();

    boolean hasCorrelationOrderId();

    @Optional
    CharSequence getExternalOrderId();

    boolean hasExternalOrderId();

    @Optional
    CharSequence getReason();

    boolean hasReason();

    @Override
    OrderCancelRequest copy();
}
