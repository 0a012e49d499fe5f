package lansaren.ember.service.oms.cache;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.util.MultiObjectPool;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Cache of orders and their request entries, looked up by source id and order id.
 */
public interface OrdersCache<T extends Order> {

    T get(@Alphanumeric long sourceId, @Nonnull CharSequence orderId);

    /**
     * Looks up by order id alone; the consumer is called only if an order is found.
     */
    void find(@Nonnull CharSequence orderId, @Nonnull Consumer<T> consumer);

    /**
     * Add order to cache
     * @param requestEntry order request entry containing order
     * @return {@code true} if order was added successfully, {@code false} otherwise
     */
    boolean add(@Nonnull OrderEntryReq requestEntry);

    /**
     * Deactivates single order entry
     * @param request order request to deactivate
     */
    void deactivate(OrderEntryReq request);

    /**
     * Removes the order from active orders cache and keeps it in search-able inactive orders cache
     * @param order order to remove
     */
    void deactivateAll(T order);

    /**
     * Iterate only <b>active</b> orders in the cache with given visitor
     *
     * @param visitor visitor to use
     * @param cookie opaque object that is passed to visitor
     * @param <Cookie> type of cookie
     * @return true if visitor terminated the iteration, false otherwise
     */
    <Cookie> boolean iterateActive(BiPredicate<T, Cookie> visitor, Cookie cookie);
    <Cookie> boolean iterateActive(@Alphanumeric long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie);

    /**
     * Orders and entries dropped by the cache go back to this pool and are reused, so references
     * to them must not be kept.
     */
    MultiObjectPool<T> getObjectPool();



    /**
     * Iterate all orders in the cache with given visitor
     *
     * @param visitor visitor to use
     * @param cookie opaque object that is passed to visitor
     * @param <Cookie> type of cookie
     * @return true if visitor terminated the iteration, false otherwise
     */
    <Cookie> boolean _iterateAll(BiPredicate<T, Cookie> visitor, Cookie cookie);
    <Cookie> boolean _iterateAll(@Alphanumeric long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie);

}
