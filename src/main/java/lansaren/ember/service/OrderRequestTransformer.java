/*
 * Gets each of six order request kinds in its mutable form: new, replace, cancel, status, mass
 * cancel and mass status. The methods return nothing, so an implementation changes the given
 * request's fields in place instead of producing a new request.
 */
package lansaren.ember.service;

import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;

/** Changes order requests in place on their way to the destination. */
public interface OrderRequestTransformer {

    boolean isReuseMutableRequest();

    void onNewOrderRequest(MutableOrderNewRequest request);

    void onReplaceOrderRequest(MutableOrderReplaceRequest request);

    void onCancelOrderRequest(MutableOrderCancelRequest request);

    void onOrderStatusRequest(MutableOrderStatusRequest request);

    void onMassCancelOrderRequest(MutableOrderMassCancelRequest request);

    void onMassOrderStatusRequest(MutableOrderMassStatusRequest request);
}
