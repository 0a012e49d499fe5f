/*
 * Backs each borrow and release with one of three object pools, one per object kind, all sized
 * from the same expected order count. Orders get onInit on every borrow. Entry and cancel requests
 * come back as they were left when released.
 */
package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.ObjectPool;

/**
 * Pools orders, order entry requests and cancel requests.
 * Released objects are cleared before they return to their pool.
 */
public class OrdersPoolImpl<O extends Order> implements OrdersPool<O> {

    /**
     * One pool per object kind; each object must go back through the release overload matching its
     * type.
     */
    private final ObjectPool<O> orderObjectPool;
    private final ObjectPool<OrderEntryReq> orderReqObjectPool;
    private final ObjectPool<OrderCancelReq> cancelReqObjectPool;

    public OrdersPoolImpl(int expectedOrderCount, Factory<O> orderFactory) {
        // Defaults the entry-request factory to plain OrderEntryReq instances; the three-argument
        // constructor accepts a factory for another OrderEntryReq type.
        this(expectedOrderCount, orderFactory, OrderEntryReq::new);
    }

    public OrdersPoolImpl(int expectedOrderCount, Factory<O> orderFactory, Factory<OrderEntryReq> entryReqFactory) {
        this.orderObjectPool = new ObjectPool<>(expectedOrderCount, orderFactory);
        this.orderReqObjectPool = new ObjectPool<>(expectedOrderCount, entryReqFactory);
        // Cancel requests always use OrderCancelReq::new; only the order and entry-request
        // factories can be supplied.
        this.cancelReqObjectPool = new ObjectPool<>(expectedOrderCount, OrderCancelReq::new);
    }

    @Override
    public OrderEntryReq borrowOrderEntryReq() {
        return this.orderReqObjectPool.borrow();
    }

    @Override
    public OrderCancelReq borrowCancelReq() {
        return this.cancelReqObjectPool.borrow();
    }

    @Override
    public O borrowOrder() {
        O result = this.orderObjectPool.borrow();
        // Runs on every borrow, so a recycled order is reinitialised before the caller sees it.
        result.onInit();
        return result;
    }

    @Override
    public void release(O order) {
        order.clear();
        this.orderObjectPool.release(order);
    }

    @Override
    public void release(OrderEntryReq req) {
        req.clear();
        this.orderReqObjectPool.release(req);
    }

    @Override
    public void release(OrderCancelReq req) {
        req.clear();
        this.cancelReqObjectPool.release(req);
    }

    @Override
    public void clear() {
        this.orderObjectPool.clear();
        this.orderReqObjectPool.clear();
        this.cancelReqObjectPool.clear();
    }

}
