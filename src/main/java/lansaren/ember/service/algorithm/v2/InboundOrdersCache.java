package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.service.algorithm.v2.order.InboundOrder;

import java.util.function.BiPredicate;

/**
 * Orders are keyed by source id plus correlation order id, so the same correlation id may exist
 * under different sources.
 */
public interface InboundOrdersCache<O extends InboundOrder> {
    /**
     * Returns the order now registered under the key, which may be an older active order rather
     * than the argument.
     */
    O put(O order);

    /**
     * @param correlationOrderId identifier may not be null terminated. It must be safe to call {@link CharSequenceUtil#toString(CharSequence)} on it.
     */
    O get(@Alphanumeric long sourceId, CharSequence correlationOrderId);

    /**
     * @param order to deactivate. The order is guaranteed to be released by the cache
     */
    void deactivate(O order);

    /**
     * Iterate over active orders.
     * @return break the iteration if we return true
     */
    <Cookie> boolean visitActive(BiPredicate<O, Cookie> visitor, Cookie cookie);

    /**
     * Releases every cached order and empties the cache.
     */
    void clearAndRelease();
}
