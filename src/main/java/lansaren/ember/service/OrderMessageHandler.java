package lansaren.ember.service;

import lansaren.ember.message.trade.OrderListRequest;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderMassStatusRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;
import lansaren.util.collections.generated.ObjectList;

/** Order requests and order events; the requests an order processor leaves alone are ignored. */
public interface OrderMessageHandler extends OrderRequestHandler, OrderEventHandler {

    /** Places the list's orders one by one. */
    default void onOrderListRequest(OrderListRequest request) {
        ObjectList<OrderNewRequest> orders = request.getOrders();
        for (int i = 0; i < orders.size(); i++)
            onNewOrderRequest(orders.get(i));
    }

    @Override
    default void onMassCancelOrderRequest(OrderMassCancelRequest request) {
    }

    @Override
    default void onMassOrderStatusRequest(OrderMassStatusRequest request) {
    }

    @Override
    default void onDiscardOrderRequest(OrderDiscardRequest request) {
    }
}
