/*
 * Fans every incoming bus callback out to an ordered list of Subscribers, so several independent
 * handlers can be attached where the bus accepts only one. Each override loops over the same array
 * and forwards the identical message object to the same-named method of each element, from index 0
 * upward. Each callback is independent of the others, and every call goes straight through to the
 * chain.
 */
package lansaren.ember.bus.client.api;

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

/**
 * Delivery is synchronous and sequential: an exception thrown by one element leaves the method at
 * once, so the elements after it never see that message.
 */
public final class ChainedSubscriber implements Subscriber {
    /**
     * Held exactly as received; with varargs the compiler builds a fresh array, but a caller
     * passing its own array shares it, so later writes to that array change who is called.
     */
    private final Subscriber[] chain;

    /**
     * An empty argument list yields a subscriber that silently drops everything. Passing null
     * makes the first callback fail on chain.length, and a null element fails only when the loop
     * reaches it. Listing the same subscriber twice delivers each message to it twice.
     */
    public ChainedSubscriber(Subscriber... chain) {
        this.chain = chain;
    }

    @Override
    public void onOrderPendingNewEvent(OrderPendingNewEvent message) {
        // Index order is delivery order: with new ChainedSubscriber(a, b), a message reaches
        // a.onOrderPendingNewEvent before b.onOrderPendingNewEvent, and if a throws, b is skipped
        // for that message.
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderPendingNewEvent(message);
        }
    }

    @Override
    public void onOrderNewEvent(OrderNewEvent message) {
        // The same object goes to every element, so a change one subscriber makes to the message
        // is visible to the subscribers after it.
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderNewEvent(message);
        }
    }

    @Override
    public void onOrderRejectEvent(OrderRejectEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderRejectEvent(message);
        }
    }

    @Override
    public void onOrderPendingCancelEvent(OrderPendingCancelEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderPendingCancelEvent(message);
        }
    }

    @Override
    public void onOrderCancelEvent(OrderCancelEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderCancelEvent(message);
        }
    }

    @Override
    public void onOrderCancelRejectEvent(OrderCancelRejectEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderCancelRejectEvent(message);
        }
    }

    @Override
    public void onOrderPendingReplaceEvent(OrderPendingReplaceEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderPendingReplaceEvent(message);
        }
    }

    @Override
    public void onOrderReplaceEvent(OrderReplaceEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderReplaceEvent(message);
        }
    }

    @Override
    public void onOrderReplaceRejectEvent(OrderReplaceRejectEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderReplaceRejectEvent(message);
        }
    }

    @Override
    public void onOrderTradeReportEvent(OrderTradeReportEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderTradeReportEvent(message);
        }
    }

    @Override
    public void onOrderTradeCancelEvent(OrderTradeCancelEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderTradeCancelEvent(message);
        }
    }

    @Override
    public void onOrderTradeCorrectEvent(OrderTradeCorrectEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderTradeCorrectEvent(message);
        }
    }

    @Override
    public void onOrderStatusEvent(OrderStatusEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderStatusEvent(message);
        }
    }

    @Override
    public void onOrderRestateEvent(OrderRestateEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onOrderRestateEvent(message);
        }
    }

    @Override
    public void onSessionStatusEvent(SessionStatusEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onSessionStatusEvent(message);
        }
    }

    @Override
    public void onKillSwitchEvent(KillSwitchEvent message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onKillSwitchEvent(message);
        }
    }

    @Override
    public void onRiskUpdateResponse(RiskUpdateResponse message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onRiskUpdateResponse(message);
        }
    }

    @Override
    public void onRiskTableSnapshotResponse(RiskTableSnapshotResponse message) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onRiskTableSnapshotResponse(message);
        }
    }

    @Override
    public void onBinaryMessage(BinaryMessage msg) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onBinaryMessage(msg);
        }
    }

    @Override
    public void onPositionReport(PositionReport response) {
        for (int i = 0; i < chain.length; i++) {
            chain[i].onPositionReport(response);
        }
    }

    @Override
    public void onServiceListResponse(ServiceListResponse response) {
        // The service list response follows the same fan-out as the order, risk, session, position
        // and binary callbacks above, so adding a callback to Subscriber needs one more loop of
        // this form here.
        for (int i = 0; i < chain.length; i++) {
            chain[i].onServiceListResponse(response);
        }
    }
}
