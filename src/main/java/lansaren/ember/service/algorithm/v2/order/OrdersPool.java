/*
 * Contract for borrowing and returning pooled orders, entry requests and cancel requests, and
 * clearing every pool.
 */
package lansaren.ember.service.algorithm.v2.order;

public interface OrdersPool<O extends Order> {

    O borrowOrder();

    void release(O order);

    OrderEntryReq borrowOrderEntryReq();

    void release(OrderEntryReq req);

    OrderCancelReq borrowCancelReq();

    void release(OrderCancelReq req);

    void clear();

}
