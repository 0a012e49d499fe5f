/*
 * Turns the many typed Subscriber callbacks into one stream of ApiMessage values handed to a
 * single Consumer. Every typed override does nothing but call onMessage, and onMessage alone
 * touches the consumer. The consumer therefore receives messages of every type and must tell them
 * apart itself, for example with instanceof. A subclass can override onMessage to intercept every
 * type in one place.
 */
package lansaren.ember.bus.client.api;

import lansaren.ember.message.common.ApiMessage;
import lansaren.ember.message.risk.KillSwitchEvent;
import lansaren.ember.message.risk.RiskTableSnapshotResponse;
import lansaren.ember.message.risk.RiskUpdateResponse;
import lansaren.ember.message.service.ServiceListResponse;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.SessionStatusEvent;
import lansaren.ember.message.trade.oms.BinaryMessage;
import lansaren.ember.message.trade.oms.PositionReport;

import java.util.function.Consumer;

/**
 * Left non-final, unlike ChainedSubscriber, so subclasses can replace onMessage or reach the
 * consumer.
 */
public class MultiplexedSubscriber implements Subscriber {

    /**
     * Protected so subclasses may call the consumer directly and skip onMessage.
     */
    protected final Consumer<ApiMessage> consumer;

    /**
     * The consumer is not checked; a null one fails with NullPointerException on the first
     * delivered message, not here.
     */
    public MultiplexedSubscriber(Consumer<ApiMessage> consumer) {

        this.consumer = consumer;
    }

    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent message) {
        // The call widens the typed message to ApiMessage, so every type routed here must be an
        // ApiMessage subtype.
        onMessage(message);
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderStatusEvent(OrderStatusEvent message) {
        onMessage(message);
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent message) {
        onMessage(message);
    }

    @Override
    public void onBinaryMessage(BinaryMessage msg) {
        // Binary messages share the same path as structured events; the consumer sees them as
        // plain ApiMessage values too.
        onMessage(msg);
    }

    @Override
    public void onKillSwitchEvent(KillSwitchEvent message) {
        onMessage(message);
    }

    @Override
    public void onRiskUpdateResponse(RiskUpdateResponse message) {
        onMessage(message);
    }

    @Override
    public void onRiskTableSnapshotResponse(RiskTableSnapshotResponse message) {
        onMessage(message);
    }

    @Override
    public void onPositionReport(PositionReport response) {
        onMessage(response);
    }

    @Override
    public void onSessionStatusEvent(SessionStatusEvent message) {
        onMessage(message);
    }

    @Override
    public void onServiceListResponse(ServiceListResponse response) {
        onMessage(response);
    }

    /**
     * Single funnel for every callback above; overriding it changes handling for all message types
     * at once.
     */
    public void onMessage(ApiMessage message) {

        // Runs on the caller's thread, and any exception from the consumer propagates back through
        // the typed callback.
        consumer.accept(message);
    }
}
