/*
 * Keeps inbound orders in one SingleSourceOrdersCache per source id, and all of them share one
 * orders pool. A source's cache is created on its first put, sized from the cache settings. get,
 * deactivate and visitActive find or walk those caches, and clearAndRelease empties each one
 * before dropping them all.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.ember.service.algorithm.v2.order.InboundOrder;
import lansaren.ember.service.algorithm.v2.order.OrdersPool;
import lansaren.ember.service.oms.cache.OrdersCache;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.collections.ElementsEnumeration;
import lansaren.util.collections.generated.LongToObjectHashMap;

import java.util.function.BiPredicate;

class InboundOrdersCacheImpl<O extends InboundOrder> implements InboundOrdersCache<O> {

    private static final Log LOGGER = LogFactory.getLog(OrdersCache.class);

    private final OrdersPool<O> objectPool;
    private final LongToObjectHashMap<SingleSourceOrdersCache<O>> perSourceOrdersCache;
    private final OrdersCacheSettings cacheSettings;
    /**
     * One enumerator over the map's values is reset at the start of every walk, so walks must not
     * be nested, for example by calling visitActive from inside a visitor.
     */
    private final ElementsEnumeration<SingleSourceOrdersCache<O>> enumerator;

    public InboundOrdersCacheImpl(OrdersPool<O> objectPool, OrdersCacheSettings cacheSettings) {
        this.cacheSettings = cacheSettings;
        this.objectPool = objectPool;
        this.perSourceOrdersCache = new LongToObjectHashMap<>(cacheSettings.getInitialClientsCapacity());
        this.enumerator = perSourceOrdersCache.elements();
    }

    @Override
    public O put(O order) {
        // If the per-source cache hands back a different instance from the one passed in, an error
        // is logged and that instance is returned, so callers should use the returned order.
        O cachedOrder = getOrCreateSource(order.getSourceId(), true).put(order);
        if (cachedOrder != order) {
            LOGGER.error("Order ID clash: another active order already registered under this ID: %s:%s")
                    .withAlphanumeric(order.getSourceId()).with(order.getCorrelationOrderId());
        }
        return cachedOrder != null ? cachedOrder : order;
    }

    @Override
    public O get(long sourceId, CharSequence correlationOrderId) {
        // Lookup and deactivation never create a source cache; an unknown source gives null or
        // does nothing.
        SingleSourceOrdersCache<O> sourceOrders = getOrCreateSource(sourceId, false);
        return sourceOrders != null ? sourceOrders.get(correlationOrderId) : null;
    }

    @Override
    public void deactivate(O order) {
        SingleSourceOrdersCache<O> sourceOrders = getOrCreateSource(order.getSourceId(), false);
        if (sourceOrders != null) {
            sourceOrders.deactivate(order);
        }
    }

    @Override
    public <Cookie> boolean visitActive(BiPredicate<O, Cookie> visitor, Cookie cookie) {
        enumerator.reset();
        while (enumerator.hasMoreElements()) {
            SingleSourceOrdersCache<O> perSourceCache = enumerator.nextElement();
            // A true from any per-source walk stops the walk over the remaining sources and is
            // returned as is.
            if (perSourceCache.visitActive(visitor, cookie)) {
                return true;
            }
        }
        return false;
    }

    private SingleSourceOrdersCache<O> getOrCreateSource(long sourceId, boolean createIfMissing) {
        // Long.MIN_VALUE marks a missing source id, so put, get and deactivate all throw for it
        // before the map is consulted.
        if (sourceId == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Order source is missing");
        }

        SingleSourceOrdersCache<O> sourceOrders = perSourceOrdersCache.get(sourceId, null);
        if (sourceOrders == null && createIfMissing) {
            sourceOrders = new SingleSourceOrdersCache<>(cacheSettings.getInitialActiveOrdersCacheSize(),
                    cacheSettings.getMaxInactiveOrdersCacheSize(),
                    objectPool);
            perSourceOrdersCache.put(sourceId, sourceOrders);
        }
        return sourceOrders;
    }

    @Override
    public void clearAndRelease() {
        enumerator.reset();
        while (enumerator.hasMoreElements()) {
            SingleSourceOrdersCache<O> perSourceCache = enumerator.nextElement();
            perSourceCache.clearAndRelease();
        }
        // Because the map is emptied after each source is released, the next put for any source
        // starts a new per-source cache.
        perSourceOrdersCache.clear();
    }

}
