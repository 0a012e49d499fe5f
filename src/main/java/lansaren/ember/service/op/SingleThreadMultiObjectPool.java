/*
 * Hands out and takes back orders, entry requests, cancel requests and trades, each from its own
 * ObjectPool created with expectedOrderCount and its own factory. Every borrow raises a usage
 * counter and its high-water mark, and every release lowers the counter. Orders share one counter,
 * while the three request and trade kinds share the events counter. The counters are plain fields
 * with no synchronization, so all calls must come from one thread. Each release must match an
 * earlier borrow, or the counts drift below the real number in use.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.ObjectPool;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderCancelReq;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.Trade;
import lansaren.ember.util.MultiObjectPool;

public class SingleThreadMultiObjectPool<T extends Order> implements MultiObjectPool<T> {
    private final ObjectPool<T> orderObjectPool;
    private final ObjectPool<OrderEntryReq> orderReqObjectPool;
    private final ObjectPool<OrderCancelReq> cancelReqObjectPool;
    private final ObjectPool<Trade> tradeObjectPool;

    /**
     * Example: borrow, borrow, release leaves usedOrdersCount at 1 while maxUsedOrdersCount stays
     * 2.
     */
    private int usedOrdersCount;
    private int maxUsedOrdersCount;


    /**
     * Shared by entry requests, cancel requests and trades, so the maximum is the peak of their
     * combined use.
     */
    private int usedEventsCount;
    private int maxEventsCount;

    /**
     * Uses OrderEntryReq::new as the entry-request factory.
     */
    public SingleThreadMultiObjectPool(int expectedOrderCount, Factory<T> orderFactory) {
        this(expectedOrderCount, orderFactory, OrderEntryReq::new);
    }

    public SingleThreadMultiObjectPool(int expectedOrderCount, Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory) {
        orderObjectPool = new ObjectPool<>(expectedOrderCount, orderFactory);
        orderReqObjectPool = new ObjectPool<>(expectedOrderCount, entryReqFactory);
        cancelReqObjectPool = new ObjectPool<>(expectedOrderCount, OrderCancelReq::new);
        tradeObjectPool = new ObjectPool<>(expectedOrderCount, Trade::new);
    }

    @Override
    public OrderEntryReq borrowOrderEntryReq() {
        maxEventsCount = Math.max(maxEventsCount, ++usedEventsCount);

        OrderEntryReq result = orderReqObjectPool.borrow();
        // This check runs only when assertions are enabled.
        assert result.checkBorrow();
        return result;
    }

    @Override
    public OrderCancelReq borrowCancelReq() {
        maxEventsCount = Math.max(maxEventsCount, ++usedEventsCount);

        return cancelReqObjectPool.borrow();
    }

    @Override
    public Trade borrowTradeEvent() {
        maxEventsCount = Math.max(maxEventsCount, ++usedEventsCount);

        return tradeObjectPool.borrow();
    }

    @Override
    public T borrowOrder() {
        maxUsedOrdersCount = Math.max(maxUsedOrdersCount, ++usedOrdersCount);

        T result = orderObjectPool.borrow();
        // init is called on every borrowed order, whether it is fresh from the factory or reused.
        result.init();
        return result;
    }

    @Override
    public void release(T order) {
        usedOrdersCount--;

        // The order is cleared before it goes back, so the next borrower gets no leftover state.
        order.clear();
        orderObjectPool.release(order);
    }

    @Override
    public void release(OrderEntryReq entry) {
        // Also runs only with assertions enabled.
        assert entry.checkRelease();

        usedEventsCount--;

        entry.clear();
        orderReqObjectPool.release(entry);
    }

    @Override
    public void release(OrderCancelReq entry) {
        usedEventsCount--;

        entry.clear();
        cancelReqObjectPool.release(entry);
    }

    @Override
    public void release(Trade entry) {
        usedEventsCount--;
        tradeObjectPool.release(entry);
        entry.clear();
    }

    @Override
    public int getUsedOrdersCount() {
        return usedOrdersCount;
    }

    @Override
    public int getMaxUsedOrdersCount() {
        return maxUsedOrdersCount;
    }

    @Override
    public int getUsedEventsCount() {
        return usedEventsCount;
    }

    @Override
    public int getMaxUsedEventsCount() {
        return maxEventsCount;
    }

    /**
     * Convenience pool of plain Order objects built with Order::new.
     */
    public static SingleThreadMultiObjectPool<Order> withDefaultFactory(int expectedOrderCount) {
        return new SingleThreadMultiObjectPool<>(expectedOrderCount, Order::new);
    }
}
