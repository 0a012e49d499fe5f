/*
 * Adds two things to the per-order event callbacks: looking up an inbound order by source id and
 * correlation id, which may return null, and a visitor over active orders.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.service.algorithm.v2.order.InboundOrder;

import java.util.function.BiPredicate;

import javax.annotation.Nullable;

public interface InboundOrderProcessor<O extends InboundOrder> extends OrderEventProcessor<O> {

    @Nullable
    O find(@Alphanumeric long sourceId, CharSequence correlationOrderId);

    <Cookie> boolean iterateActiveOrders(BiPredicate<O, Cookie> visitor, Cookie cookie);

}
