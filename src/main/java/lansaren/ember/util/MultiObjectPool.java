/*
 * Pools orders, order entry requests, cancel requests and trades, each borrowed and released
 * through its own pair of methods. Counters report current and peak usage for orders and for
 * events.
 */
package lansaren.ember.util;

import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderCancelReq;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.Trade;

public interface MultiObjectPool<T extends Order> {
    T   borrowOrder();
    OrderEntryReq   borrowOrderEntryReq();
    OrderCancelReq   borrowCancelReq();
    Trade   borrowTradeEvent();

    void release(T order);
    void release(OrderEntryReq entryReq);
    void release(OrderCancelReq cancelReq);
    void release(Trade trade);

    int getUsedOrdersCount();
    int getMaxUsedOrdersCount();

    int getUsedEventsCount();
    int getMaxUsedEventsCount();
}
