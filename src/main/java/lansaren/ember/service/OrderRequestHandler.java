package lansaren.ember.service;

import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderMassStatusRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;

public interface OrderRequestHandler {

    void onNewOrderRequest(OrderNewRequest request);

    void onCancelOrderRequest(OrderCancelRequest request);

    void onReplaceOrderRequest(OrderReplaceRequest request);

    void onOrderStatusRequest(OrderStatusRequest request);

    void onMassCancelOrderRequest(OrderMassCancelRequest request);

    void onMassOrderStatusRequest(OrderMassStatusRequest request);

    void onDiscardOrderRequest(OrderDiscardRequest request);
}
