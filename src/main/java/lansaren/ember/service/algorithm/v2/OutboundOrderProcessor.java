package lansaren.ember.service.algorithm.v2;

import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;

import java.util.function.BiPredicate;

import javax.annotation.Nullable;

/**
 * Processor for orders that the algorithm itself sends. The visitor's Cookie argument lets a
 * visitor get context without capturing variables.
 */
public interface OutboundOrderProcessor<O extends OutboundOrder> extends OrderEventProcessor<O> {

    /**
     * @param correlationOrderId identifier may not be null terminated. It must be safe to call {@link CharSequenceUtil#toString(CharSequence)} on it.
     */
    @Nullable
    O find(CharSequence correlationOrderId);

    <Cookie> boolean iterateActiveOrders(BiPredicate<O, Cookie> visitor, Cookie cookie);

    /**
     * Returns the order object tracked for this request.
     */
    O submit(OrderNewRequest request);

    /**
     * Cancel and replace both act on an order object returned earlier by submit or find.
     */
    void cancelOrder(O order, OrderCancelRequest request);
    void replaceOrder(O order, OrderReplaceRequest request);

}
