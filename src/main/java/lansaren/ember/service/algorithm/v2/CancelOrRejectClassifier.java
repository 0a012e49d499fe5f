package lansaren.ember.service.algorithm.v2;

import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;

/**
 * When the gateway rejects our cancel/replace requests or return errors, it may not always be sufficient
 * to log the reason. In some cases, the gateway may recover and the algorithm should retry the cancel/replace request.
 */
public interface CancelOrRejectClassifier<O extends OutboundOrder> {
    /**
     * Return true when the gateway may recover and the request should be retried. Return false
     * when the outcome is final.
     */
    boolean isRecoverable(O order, OrderCancelEvent event);
    boolean isRecoverable(O order, OrderRejectEvent event);
    boolean isRecoverable(O order, OrderCancelRejectEvent event);
    boolean isRecoverable(O order, OrderReplaceRejectEvent event);
}
