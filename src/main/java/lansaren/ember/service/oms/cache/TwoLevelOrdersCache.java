/*
 * Keeps orders in two levels: an outer hash map from order source id to a per-source cache, which
 * holds that source's orders keyed by order id. A per-source cache is created only when add first
 * sees its source. Lookups, deactivations and per-source scans never create one, so they do
 * nothing when the source is unknown. Every per-source cache shares the one object pool chosen at
 * construction. Whole-cache scans walk the outer map through a single enumerator that each scan
 * resets before it starts.
 */
package lansaren.ember.service.oms.cache;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.op.AlwaysAllocatingPool;
import lansaren.ember.service.op.SingleThreadMultiObjectPool;
import lansaren.ember.util.MultiObjectPool;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.collections.ElementsEnumeration;
import lansaren.util.collections.generated.LongToObjectHashMap;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 *  Two-level orders collection.
 *
 */
public class TwoLevelOrdersCache<T extends Order> implements OrdersCache<T> {
    private static final Log LOGGER = LogFactory.getLog(OrdersCache.class);

    /**
     * Pool shared by every per-source cache: it is passed into each new PerSourceCache and exposed
     * through getObjectPool.
     */
    private final MultiObjectPool<T>                        objectPool;
    private final LongToObjectHashMap<PerSourceCache<T>>    perSourceOrdersCache;
    private final OrdersCacheSettings                       cacheSettings;

    /**
     * Enumerator over the outer map's values, taken once and reset by every scan rather than a new
     * one being obtained per call.
     */
    private final ElementsEnumeration<PerSourceCache<T>>    enumerator;

    /**
     * Initialize new instance of {@link TwoLevelOrdersCache}.
     */
    public TwoLevelOrdersCache(Factory<T> orderFactory, OrdersCacheSettings cacheSettings) {
        this(orderFactory, OrderEntryReq::new, cacheSettings);
    }

    /**
     * Initialize new instance of {@link TwoLevelOrdersCache}.
     */
    public TwoLevelOrdersCache(Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory,
                               OrdersCacheSettings cacheSettings) {
        this(createObjectPool(orderFactory, entryReqFactory, cacheSettings), cacheSettings);
    }

    public TwoLevelOrdersCache(MultiObjectPool<T> objectPool, OrdersCacheSettings cacheSettings) {
        this.cacheSettings = cacheSettings;
        this.objectPool = objectPool;
        this.perSourceOrdersCache = new LongToObjectHashMap<>(cacheSettings.getInitialClientsCapacity());
        this.enumerator = perSourceOrdersCache.elements();
    }

    private static <T extends Order> MultiObjectPool<T> createObjectPool(Factory<T> orderFactory,
                                                                         Factory<OrderEntryReq> entryReqFactory,
                                                                         OrdersCacheSettings cacheSettings) {
        // With recycling disabled, the pool allocates fresh objects from the two factories;
        // otherwise a single-thread pool sized by the order cache capacity is used.
        if (cacheSettings.isRecyclingDisabled()) {
            return new AlwaysAllocatingPool<>(orderFactory, entryReqFactory);
        }

        return new SingleThreadMultiObjectPool<>(cacheSettings.getOrderCacheCapacity(), orderFactory, entryReqFactory);
    }

    @Override
    public MultiObjectPool<T> getObjectPool() {
        return objectPool;
    }

    private PerSourceCache<T> getOrCreateSource(long sourceId, boolean createIfMissing) {
        // Long.MIN_VALUE marks an order with no source, so get, add and deactivation for it throw
        // IllegalArgumentException before the map is touched.
        if (sourceId == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Order source is missing");
        }

        PerSourceCache<T> sourceOrders = perSourceOrdersCache.get(sourceId, null);

        // Only add passes createIfMissing as true; the new cache takes the initial active size and
        // the maximum inactive size from the settings.
        if (sourceOrders == null && createIfMissing) {
            sourceOrders = new PerSourceCache<>(
                cacheSettings.getInitialActiveOrdersCacheSize(),
                cacheSettings.getMaxInactiveOrdersCacheSize(),
                objectPool);
            perSourceOrdersCache.put(sourceId, sourceOrders);
        }

        return sourceOrders;
    }

    @Override
    public T get(long orderSourceId, @Nonnull CharSequence orderId) {
        PerSourceCache<T> sourceOrders = getOrCreateSource(orderSourceId, false);
        return sourceOrders != null ? sourceOrders.get(orderId) : null;
    }

    @Override
    public boolean add(@Nonnull OrderEntryReq requestEntry) {

        Order order = requestEntry.getOrder();

        boolean ok = getOrCreateSource(order.getSourceId(), true).put(requestEntry);

        // put returns false when the source already has an active order under this id; the clash
        // is only logged here, and the false result goes back to the caller.
        if (!ok)
            LOGGER.warn("Order ID clash: there is already order in active cache under this ID: %s:%s")
                   .withAlphanumeric(order.getSourceId())
                   .with(requestEntry.getOrderId());

        return ok;
    }

    @Override
    public void deactivateAll(T order) {
        // A source that never had an order added has no per-source cache, so deactivation is then
        // a no-op.
        PerSourceCache<T> sourceOrders = getOrCreateSource(order.getSourceId(), false);

        if (sourceOrders != null) {
            sourceOrders.deactivateAll(order);
        }
    }

    @Override
    public void deactivate(OrderEntryReq replacedRequest) {
        PerSourceCache<T> sourceOrders = getOrCreateSource(replacedRequest.getOrder().getSourceId(), false);

        if (sourceOrders != null) {
            sourceOrders.deactivate(replacedRequest);
        }
    }

    @Override
    public <Cookie> boolean iterateActive(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // Sources are visited in map order, and the scan returns true at the first source whose
        // visit returns true; false means no source's visit returned true.
        enumerator.reset();
        while (enumerator.hasMoreElements()) {
            PerSourceCache<T> perSourceCache = enumerator.nextElement();
            if (perSourceCache.visitActive(visitor, cookie)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <Cookie> boolean iterateActive(@Alphanumeric long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // Reads the map directly, so an unknown source, Long.MIN_VALUE included, yields false
        // rather than an exception.
        PerSourceCache<T> perSourceCache = perSourceOrdersCache.get(orderSourceId, null);
        return perSourceCache != null && perSourceCache.visitActive(visitor, cookie);
    }

    @Override
    public <Cookie> boolean _iterateAll(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // Same early-stopping scan as iterateActive, but each per-source cache visits its orders
        // through _visitAll.
        enumerator.reset();
        while (enumerator.hasMoreElements()) {
            PerSourceCache<T> perSourceCache = enumerator.nextElement();
            if (perSourceCache._visitAll(visitor, cookie)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <Cookie> boolean _iterateAll(long orderSourceId, BiPredicate<T, Cookie> visitor, Cookie cookie) {
        PerSourceCache<T> perSourceCache = perSourceOrdersCache.get(orderSourceId, null);
        return perSourceCache != null && perSourceCache._visitAll(visitor, cookie);
    }

    @Override
    public void find(@Nonnull CharSequence orderId, @Nonnull Consumer<T> consumer) {

        enumerator.reset();
        while (enumerator.hasMoreElements()) {
            // The same order id can exist under several sources, so the consumer runs once for
            // each source that holds it, or not at all.
            T order = enumerator.nextElement().get(orderId);
            if (order != null) {
                consumer.accept(order);
            }
        }
    }
}
