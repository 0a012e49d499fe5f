/*
 * Orders cache tied to one order source id. It owns a single-threaded object pool sized from the
 * settings and one PerSourceCache that shares that pool, and it forwards every call to that cache.
 * Calls that take a source id, or read it from an order, go through validateSource, which throws
 * IllegalArgumentException for a missing or foreign id. find and the unfiltered iterations skip
 * that check, and the id-filtered iterations return false for a foreign id instead of throwing.
 */
package lansaren.ember.service.oms.cache;

import lansaren.anvil.util.Factory;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.op.SingleThreadMultiObjectPool;
import lansaren.ember.util.MultiObjectPool;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

public class SingleSourceOrdersCache<T extends Order> implements OrdersCache<T> {

    private static final Log                    LOGGER = LogFactory.getLog(OrdersCache.class);

    /**
     * Shared with ordersCache, which releases evicted inactive entries and finished orders back
     * into it.
     */
    private final MultiObjectPool<T>            objectPool;
    private final PerSourceCache<T>             ordersCache;
    private final long                          sourceId;

    public SingleSourceOrdersCache(long sourceId, Factory<T> orderFactory, OrdersCacheSettings cacheSettings) {
        this.objectPool = new SingleThreadMultiObjectPool<>(cacheSettings.getOrderCacheCapacity(), orderFactory);
        this.ordersCache = new PerSourceCache<>(
                cacheSettings.getInitialActiveOrdersCacheSize(),
                cacheSettings.getMaxInactiveOrdersCacheSize(),
                objectPool);
        this.sourceId = sourceId;
    }

    @Override
    public MultiObjectPool<T> getObjectPool() {
        return objectPool;
    }

    /**
     * Long.MIN_VALUE marks a missing source id, and any other id must equal the one given at
     * construction. It returns the only PerSourceCache so that callers can chain the call.
     */
    private PerSourceCache<T> validateSource(long sourceId) {
        if (sourceId == Long.MIN_VALUE)
            throw new IllegalArgumentException("Order source is missing");

        if (this.sourceId != sourceId)
            throw new IllegalArgumentException("Order source doesn't match");

        return ordersCache;
    }

    @Override
    public T get(long orderSourceId, @Nonnull CharSequence orderId) {
        return validateSource(orderSourceId).get(orderId);
    }

    @Override
    public void find(@Nonnull CharSequence orderId, @Nonnull Consumer<T> consumer) {
        // Looks up by order id alone, with no source check, trying active entries before inactive
        // ones. The consumer runs at most once, and not at all when nothing matches.
        T order = ordersCache.get(orderId);
        if (order != null) {
            consumer.accept(order);
        }
    }

    @Override
    public boolean add(@Nonnull OrderEntryReq requestEntry) {
        Order order = requestEntry.getOrder();
        // Only active orders may be added; this is checked only when assertions are enabled.
        assert(order.isActive());
        // put stores final orders in the inactive map and all others in the active map, and
        // returns false when the id is already present there.
        boolean ok = validateSource(order.getSourceId()).put(requestEntry);
        // A false result is logged as an ID clash and returned, and the existing entry is kept.
        if (!ok) {
            LOGGER.warn("Order ID clash: there is already order in active cache under this ID: %s:%s")
                .withAlphanumeric(order.getSourceId()).with(requestEntry.getOrderId());
        }
        return ok;
    }

    @Override
    public void deactivateAll(T order) {
        validateSource(order.getSourceId()).deactivateAll(order);
    }

    @Override
    public void deactivate(OrderEntryReq request) {

        validateSource(request.getOrder().getSourceId()).deactivate(request);
    }

    @Override
    public <Cookie> boolean iterateActive(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        return ordersCache.visitActive(visitor, cookie);
    }

    @Override
    public <Cookie> boolean iterateActive(long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // A foreign source id returns false, meaning the visitor never asked to stop, rather than
        // throwing.
        if (this.sourceId == orderSourceId) {
            return iterateActive(visitor, cookie);
        }
        return false;
    }

    @Override
    public <Cookie> boolean _iterateAll(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // Visits active orders first and then inactive ones, each order at most once per pass.
        return ordersCache._visitAll(visitor, cookie);
    }

    @Override
    public <Cookie> boolean _iterateAll(long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        if (this.sourceId == orderSourceId) {
            return _iterateAll(visitor, cookie);
        }
        return false;
    }
}
