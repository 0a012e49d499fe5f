package lansaren.ember.service.algorithm.v2;

import lansaren.ember.service.algorithm.v2.order.Order;
import lansaren.ember.service.algorithm.v2.order.OrdersPool;
import lansaren.ember.service.oms.cache.FixedSizeCharSeqToObjectMap;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.collections.CharSeqToObjMap;
import lansaren.util.collections.ElementsEnumeration;

import java.util.Iterator;
import java.util.function.BiPredicate;

/**
 * Orders of one source by correlation order id: active ones, and up to a fixed number of deactivated ones that stay
 * searchable until the oldest are released back to the pool.
 */
class SingleSourceOrdersCache<O extends Order> {

    private static final Log LOGGER = LogFactory.getLog(SingleSourceOrdersCache.class);

    private final OrdersPool<O> objectPool;
    private final CharSeqToObjMap<CharSequence, O> active;
    private final ElementsEnumeration<O> activeEnum;
    private final FixedSizeCharSeqToObjectMap<O> inactive;

    SingleSourceOrdersCache(int initialActiveOrdersCount, int maxInactiveOrdersCount, OrdersPool<O> objectPool) {
        this.objectPool = objectPool;
        this.active = new CharSeqToObjMap<>(initialActiveOrdersCount);
        this.activeEnum = active.elements();
        this.inactive = new FixedSizeCharSeqToObjectMap<>(maxInactiveOrdersCount, order -> order.release(objectPool));
    }

    /** @return the order already known under the same correlation order id, otherwise the given order */
    O put(O order) {
        CharSequence orderId = order.getCorrelationOrderId();
        O known = get(orderId);
        if (known != null)
            return known;

        active.put(orderId, order);
        return order;
    }

    O get(CharSequence correlationOrderId) {
        O order = active.get(correlationOrderId, null);
        return order != null ? order : inactive.get(correlationOrderId);
    }

    void deactivate(O order) {
        CharSequence orderId = order.getCorrelationOrderId();
        if (active.remove(orderId) && !inactive.putIfEmpty(orderId, order)) {
            LOGGER.warn("Order ID clash: there is already order in inactive cache under this ID: %s").with(orderId);
            order.release(objectPool);
        }
    }

    <Cookie> boolean visitActive(BiPredicate<O, Cookie> visitor, Cookie cookie) {
        activeEnum.reset();
        while (activeEnum.hasMoreElements()) {
            if (visitor.test(activeEnum.nextElement(), cookie))
                return true;
        }
        return false;
    }

    /** Forgets every order: deactivated ones go back to the pool with their requests, active ones by themselves. */
    void clearAndRelease() {
        for (Iterator<O> orders = inactive.iterator(); orders.hasNext(); ) {
            orders.next().release(objectPool);
            orders.remove();
        }

        activeEnum.reset();
        while (activeEnum.hasMoreElements()) {
            O order = activeEnum.nextElement();
            active.remove(order.getCorrelationOrderId());
            objectPool.release(order);
        }
    }
}
