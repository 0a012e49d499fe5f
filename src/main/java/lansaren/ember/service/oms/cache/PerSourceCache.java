package lansaren.ember.service.oms.cache;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.util.MultiObjectPool;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.collections.CharSeqToObjMap;
import lansaren.util.collections.ElementsEnumeration;

import java.util.Iterator;
import java.util.function.BiPredicate;

/**
 * Holds one source's entries keyed by order id. Non-final entries go in a growable active map,
 * final ones in a fixed-size inactive map. An order may own several entries, so one order can
 * appear under several ids.
 */
class PerSourceCache<T extends Order> {

    /**
     * Logs under the OrdersCache category so both classes share one logger name.
     */
    private static final Log                                    LOGGER = LogFactory.getLog(OrdersCache.class);
    private final CharSeqToObjMap<CharSequence, OrderEntryReq>  activeOrdersCache;
    private final ElementsEnumeration<OrderEntryReq>            activeOrdersEnum;
    private final FixedSizeCharSeqToObjectMap<OrderEntryReq>    inactiveOrderCache;
    /**
     * Each visit pass takes a new number. Orders keep the number of the last pass that reached
     * them, so no per-order flag has to be cleared between passes.
     */
    private long visitSequence = Long.MIN_VALUE;


    PerSourceCache(int initialActiveOrdersCount, int maxInactiveOrderCount, MultiObjectPool<? super T> objectPool) {
        LOGGER.trace().append("Creating order cache with MaxInactiveOrdersCacheSize: ").append(maxInactiveOrderCount).commit();

        activeOrdersCache = new CharSeqToObjMap<>(initialActiveOrdersCount);
        activeOrdersEnum = activeOrdersCache.elements();

        // Runs when the inactive map drops an entry. It removes that entry's reference from the
        // order. A final, recyclable order, which by the assert has a single entry left, goes back
        // to the pool whole. Otherwise only this entry is unlinked. The entry itself always goes
        // back to the pool.
        FixedSizeCharSeqToObjectMap.OnDeleteCallback<OrderEntryReq> itemDeleteCallback = ((OrderEntryReq orderEntry) -> {
            Order order = orderEntry.getOrder();
            assert order != null;
            order.decrementRefCounter();

            if (order.isFinal() && order.canBeRecycled()) {
                assert order.getFirstOrder() == order.getLastOrder();
                 // the order is not referenced anymore and can be released back to the pool
                order.release(objectPool);
            } else {
                // remove this entry's reference from the order
                order.remove(orderEntry);
            }
            objectPool.release(orderEntry);
        });

        // Counts one reference per stored entry and undoes it when the id is already taken, so the
        // count matches what the delete callback later subtracts.
        inactiveOrderCache = new FixedSizeCharSeqToObjectMap<OrderEntryReq>(maxInactiveOrderCount, itemDeleteCallback) {
            @Override
            public boolean putIfEmpty(CharSequence orderId, OrderEntryReq orderEntry) {

                assert CharSequenceUtil.equals(orderId, orderEntry.getOrderId());

                Order order = orderEntry.getOrder();
                order.incrementRefCounter();
                boolean ok = super.putIfEmpty(orderId, orderEntry);
                if (!ok) {
                    order.decrementRefCounter();
                }
                return ok;
            }
        };

    }

    /**
     * Final orders go straight to the inactive map. Returns false on a duplicate id and keeps the
     * existing entry.
     */
    boolean put(OrderEntryReq entry) {
        AsciiStringBuilder orderId = entry.getOrderId();
        T order = (T) entry.getOrder();

        if (order.isFinal()) {
            return inactiveOrderCache.putIfEmpty(orderId, entry);
        } else {
            LOGGER.trace().append("Registering order: ").append(order).append(" id ").append(orderId).commit();
            return activeOrdersCache.putIfEmpty(orderId, entry);
        }
    }

    /**
     * An active entry hides an inactive one with the same id. Returns null if neither map has the
     * id.
     */
    T get(CharSequence orderId) {
        OrderEntryReq entry = activeOrdersCache.get(orderId, null);

        if (entry == null)
            entry = inactiveOrderCache.get(orderId);

        assert entry == null || CharSequenceUtil.equals(orderId, entry.getOrderId());
        return entry != null ? (T) entry.getOrder() : null;
    }

    /**
     * The entry must be in the active map, and it may be the working entry only if the order is
     * final. If the id is taken in the inactive map, the entry stays out of both maps and only a
     * warning is logged.
     */
    void deactivate(OrderEntryReq entry) {
        assert entry.getOrder().isFinal() || entry != entry.getOrder().getWorkingOrder();

        boolean wasActive = activeOrdersCache.remove(entry.getOrderId());
        assert wasActive;   // order should be active before it deactivated

        boolean ok = inactiveOrderCache.putIfEmpty(entry.getOrderId(), entry);
        if (!ok) {
            LOGGER.warn("Order ID clash: there is already order in inactive cache under this ID: \"%s\"").with(entry.getOrder());
        }
    }

    /**
     * Moves every entry of the order out of the active map: the first request, then the working
     * request and each one after it along getNext.
     */
    void deactivateAll(T order) {
        assert !order.isActive();

        // now remove entries from active cache
        OrderEntryReq first = order.getFirstOrder();
        OrderEntryReq request = order.getWorkingOrder();

        // Skipped when first is the working request; a second deactivate of it would trip the
        // wasActive assert.
        if (request != first) {
            deactivate(first); // deactivate first request if present
        }
        // Runs at least once, so the order must have a working request.
        do {
            deactivate(request);
            request = request.getNext();
        } while (request != null);
        assert assertNoActiveOrdersSlow(order);
    }

    /**
     * Visit active orders. Each order visited only once.
     * @param visitor visitor to use
     * @param cookie opaque object that is passed to visitor
     * @param <Cookie> type of cookie
     * @return true to termination or false to continue
     */
    <Cookie> boolean visitActive(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // All visits share this one enumeration, and it is reset here. A visitor that starts
        // another visit, or calls a debug helper, breaks the outer loop.
        ElementsEnumeration<OrderEntryReq> iterator = activeOrdersEnum;
        iterator.reset(); // restart the enumeration
        // The increment gives a number no order holds yet, so every active order counts as
        // unvisited.
        long sequence = ++visitSequence;

        while ( iterator.hasMoreElements() ) {
            OrderEntryReq entry = iterator.nextElement();
            if (entry != null) {
                T order = (T) entry.getOrder();
                // the same order can have several entries; skip orders already visited in this pass
                if (sequence != order.getVisitSequence()) {
                    // we deal with each order only once
                    order.setVisitSequence(sequence);
                    boolean terminate = visitor.test(order, cookie);
                    if (terminate)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Visit all orders, including non-active orders.
     * Each order visited only once: an order may have entries in both active and inactive caches,
     * so we have to make sure that order is not visited twice.
     *
     * @param visitor visitor to use
     * @param cookie opaque object that is passed to visitor
     * @param <Cookie> type of cookie
     * @return true to termination or false to continue
     */
    <Cookie> boolean _visitAll(BiPredicate<T, Cookie> visitor, Cookie cookie) {
        // next value used by visitActive
        long sequence = visitSequence + 1;

        // visitActive stamps orders with exactly this sequence, so the inactive loop skips them.
        if (visitActive(visitor, cookie))
            return true;

        // Inactive entries reuse the same sequence without a new increment, so one pass covers
        // both maps.
        Iterator<OrderEntryReq> iter = inactiveOrderCache.iterator();
        while ( iter.hasNext() ) {
            OrderEntryReq entry = iter.next();
            T order = (T) entry.getOrder();
            if (order != null) {
                // skip orders already visited among active entries
                if (sequence != order.getVisitSequence()) {
                    order.setVisitSequence(sequence);
                    boolean terminate = visitor.test(order, cookie);
                    if (terminate)
                        return true;
                }
            }
        }
        return false;
    }

    // Consistency debugging utilities
    private int debugGetOrderReferenceCount(T order) {
        // Counts inactive entries that point at the order. This should equal the increments made
        // by the inactive map's putIfEmpty for that order.
        int result = 0;
        Iterator<OrderEntryReq> iter = inactiveOrderCache.iterator();
        while (iter.hasNext()) {
            OrderEntryReq entry = iter.next();
            if (entry.getOrder() == order) {
                result++;
            }
        }
        return result;
    }

    /**
     * Meant to be called inside assert. It logs the first active entry still tied to the order and
     * returns false, so the assert fails. It also resets the shared enumeration.
     */
    private boolean assertNoActiveOrdersSlow(T order) {
        ElementsEnumeration<OrderEntryReq> iterator = activeOrdersEnum;
        iterator.reset();

        while ( iterator.hasMoreElements() ) {
            OrderEntryReq entry = iterator.nextElement();
            if (entry != null && entry.getOrder() == order) {
                LOGGER.error("Active Order Entry request %s").with(entry.getOrderId());
                return false;
            }
        }
        return true;
    }

    private String debugActiveRequests(T order) {
        ElementsEnumeration<OrderEntryReq> iterator = activeOrdersEnum;
        iterator.reset();
        StringBuilder result = new StringBuilder();

        while ( iterator.hasMoreElements() ) {
            OrderEntryReq entry = iterator.nextElement();
            if (entry != null && entry.getOrder() == order) {
                if (result.length() > 0)
                    result.append(", ");
                result.append(entry.getOrderId());
            }
        }
        return result.toString();
    }
}
