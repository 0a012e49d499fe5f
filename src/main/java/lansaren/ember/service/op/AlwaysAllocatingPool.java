/*
 * Implements the object-pool interface without pooling. Every borrow creates a new object: orders
 * and entry requests through the supplied factories, cancel requests and trades through plain
 * constructors. Release does nothing and every usage counter returns zero, so objects are left to
 * garbage collection and nothing tracks how many are out.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.Factory;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderCancelReq;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.Trade;
import lansaren.ember.util.MultiObjectPool;

public class AlwaysAllocatingPool<T extends Order> implements MultiObjectPool<T> {
    private final Factory<T> orderFactory;
    private final Factory<OrderEntryReq> entryReqFactory;

    /**
     * Entry requests default to plain OrderEntryReq construction.
     */
    public AlwaysAllocatingPool(Factory<T> orderFactory) {
        this(orderFactory, OrderEntryReq::new);
    }

    public AlwaysAllocatingPool(Factory<T> orderFactory, Factory<OrderEntryReq> entryReqFactory) {
        this.orderFactory = orderFactory;
        this.entryReqFactory = entryReqFactory;
    }

    @Override
    public T borrowOrder() {
        return this.orderFactory.create();
    }

    @Override
    public OrderEntryReq borrowOrderEntryReq() {
        return this.entryReqFactory.create();
    }

    @Override
    public OrderCancelReq borrowCancelReq() {
        return new OrderCancelReq();
    }

    @Override
    public Trade borrowTradeEvent() {
        return new Trade();
    }

    /**
     * Released objects are never reused, so a reference kept after release is not changed by it.
     */
    @Override
    public void release(T order) {
    }

    @Override
    public void release(OrderEntryReq entry) {
    }

    @Override
    public void release(OrderCancelReq entry) {
    }

    @Override
    public void release(Trade entry) {
    }

    @Override
    public int getUsedOrdersCount() {
        return 0;
    }

    @Override
    public int getMaxUsedOrdersCount() {
        return 0;
    }

    @Override
    public int getUsedEventsCount() {
        return 0;
    }

    @Override
    public int getMaxUsedEventsCount() {
        return 0;
    }
}
