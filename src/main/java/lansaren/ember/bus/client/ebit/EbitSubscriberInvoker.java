/*
 * Decodes messages drained from a ring buffer and forwards each one to the matching callback of a
 * Subscriber. invoke stores the subscriber in a field and hands this object to the queue's read,
 * which calls onMessage for each message up to the limit. onMessage switches on the numeric type,
 * decodes at the given offset with the decoder held for that type, and calls exactly one
 * subscriber method. The fourteen order-event decoders are all built with the same attribute list
 * and the same cached pool of attribute decoders, so those two objects are state shared across
 * every order event.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.ember.bus.client.api.Subscriber;
import lansaren.ember.message.risk.KillSwitchEvent;
import lansaren.ember.message.risk.KillSwitchEventDecoder;
import lansaren.ember.message.risk.MutableRiskTableSnapshotResponse;
import lansaren.ember.message.risk.MutableRiskUpdateResponse;
import lansaren.ember.message.risk.RiskTableSnapshotResponseDecoder;
import lansaren.ember.message.risk.RiskUpdateResponseDecoder;
import lansaren.ember.message.service.ServiceListResponse;
import lansaren.ember.message.service.ServiceListResponseDecoder;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.CustomAttributeDecoder;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelEventDecoder;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRejectEventDecoder;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewEventDecoder;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingCancelEventDecoder;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingNewEventDecoder;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEventDecoder;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderRejectEventDecoder;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceEventDecoder;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEventDecoder;
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderRestateEventDecoder;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusEventDecoder;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCancelEventDecoder;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEventDecoder;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.OrderTradeReportEventDecoder;
import lansaren.ember.message.trade.SessionStatusEvent;
import lansaren.ember.message.trade.SessionStatusEventDecoder;
import lansaren.ember.message.trade.oms.PositionReport;
import lansaren.ember.message.trade.oms.PositionReportDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Implements MessageHandler so the ring buffer can call back into onMessage. It holds one
 * preallocated decoder per supported type, and that same instance is used for every message of
 * that type rather than a new decoder per message.
 */
final class EbitSubscriberInvoker implements MessageHandler {

    /**
     * Scratch list passed to every order-event decoder below, created with 16 as its size
     * argument. Because one instance serves all fourteen decoders, it is shared state across
     * decodes of different order types.
     */
    private final ObjectArrayList<CustomAttribute> attributes = new ObjectArrayList<>(16);
    /**
     * Pool that makes CustomAttributeDecoder instances through CustomAttributeDecoder::new,
     * created with 16 as its size argument. It is handed, together with the list above, to the
     * same fourteen decoders.
     */
    private final CachedFactory<CustomAttributeDecoder> attributeDecoders = new CachedFactory<>(16, CustomAttributeDecoder::new);

    /**
     * Each of these fourteen decoders takes the shared list and pool, so replacing either field
     * changes the attribute handling for all order events at once.
     */
    private final OrderPendingNewEventDecoder orderPendingNewEventDecoder = new OrderPendingNewEventDecoder(attributes, attributeDecoders);
    private final OrderNewEventDecoder orderNewEventDecoder = new OrderNewEventDecoder(attributes, attributeDecoders);
    private final OrderRejectEventDecoder orderRejectEventDecoder = new OrderRejectEventDecoder(attributes, attributeDecoders);
    private final OrderPendingCancelEventDecoder orderPendingCancelEventDecoder = new OrderPendingCancelEventDecoder(attributes, attributeDecoders);
    private final OrderCancelEventDecoder orderCancelEventDecoder = new OrderCancelEventDecoder(attributes, attributeDecoders);
    private final OrderCancelRejectEventDecoder orderCancelRejectEventDecoder = new OrderCancelRejectEventDecoder(attributes, attributeDecoders);
    private final OrderPendingReplaceEventDecoder orderPendingReplaceEventDecoder = new OrderPendingReplaceEventDecoder(attributes, attributeDecoders);
    private final OrderReplaceEventDecoder orderReplaceEventDecoder = new OrderReplaceEventDecoder(attributes, attributeDecoders);
    private final OrderReplaceRejectEventDecoder orderReplaceRejectEventDecoder = new OrderReplaceRejectEventDecoder(attributes, attributeDecoders);
    private final OrderTradeReportEventDecoder tradeReportEventDecoder = new OrderTradeReportEventDecoder(attributes, attributeDecoders);
    private final OrderTradeCancelEventDecoder tradeCancelEventDecoder = new OrderTradeCancelEventDecoder(attributes, attributeDecoders);
    private final OrderTradeCorrectEventDecoder tradeCorrectEventDecoder = new OrderTradeCorrectEventDecoder(attributes, attributeDecoders);
    private final OrderStatusEventDecoder orderStatusEventDecoder = new OrderStatusEventDecoder(attributes, attributeDecoders);
    private final OrderRestateEventDecoder orderRestateEventDecoder = new OrderRestateEventDecoder(attributes, attributeDecoders);
    /**
     * The remaining six decoders take no constructor arguments and are not given the attribute
     * list or pool.
     */
    private final SessionStatusEventDecoder sessionStatusEventDecoder = new SessionStatusEventDecoder();
    private final PositionReportDecoder positionReportDecoder = new PositionReportDecoder();
    private final RiskUpdateResponseDecoder riskUpdateResponseDecoder = new RiskUpdateResponseDecoder();
    private final RiskTableSnapshotResponseDecoder riskTableSnapshotResponseDecoder = new RiskTableSnapshotResponseDecoder();
    private final KillSwitchEventDecoder killSwitchEventDecoder = new KillSwitchEventDecoder();
    private final ServiceListResponseDecoder listServicesDecoder = new ServiceListResponseDecoder();

    /**
     * Target of the current drain. invoke sets it and onMessage reads it. It stays referenced
     * after invoke returns and is overwritten on the next call.
     */
    private Subscriber consumer;

    /**
     * The consumer must be stored before queue.read, because read calls back into onMessage, which
     * dereferences it. Calling onMessage for a supported type with no earlier invoke throws
     * NullPointerException. The return value is whatever queue.read reports.
     */
    public int invoke(RingBuffer queue, Subscriber subscriber, int messageLimit) {
        this.consumer = subscriber;
        return queue.read(this, messageLimit);
    }

    @Override
    public void onMessage(int messageType, Buffer buffer, int offset, int length) {
        // Codes are matched by exact value, not by range, so gaps such as 1020, 1024 or 1025 fall
        // to default. Each case decodes at offset and passes the result straight to one callback
        // without further checks. The order of the cases (1100 before 1068) has no effect on which
        // one runs.
        switch (messageType) {
            case 1011:
                // Example: a message of type 1011 is decoded by orderPendingNewEventDecoder and
                // delivered only to onOrderPendingNewEvent. No other callback sees it.
                final OrderPendingNewEvent orderPendingNew = orderPendingNewEventDecoder.decode(buffer, offset);
                consumer.onOrderPendingNewEvent(orderPendingNew);
                break;

            case 1012:
                final OrderNewEvent orderNew = orderNewEventDecoder.decode(buffer, offset);
                consumer.onOrderNewEvent(orderNew);
                break;

            case 1013:
                final OrderRejectEvent orderReject = orderRejectEventDecoder.decode(buffer, offset);
                consumer.onOrderRejectEvent(orderReject);
                break;

            case 1014:
                final OrderPendingCancelEvent orderPendingCancel = orderPendingCancelEventDecoder.decode(buffer, offset);
                consumer.onOrderPendingCancelEvent(orderPendingCancel);
                break;

            case 1015:
                final OrderCancelEvent orderCancel = orderCancelEventDecoder.decode(buffer, offset);
                consumer.onOrderCancelEvent(orderCancel);
                break;

            case 1016:
                final OrderCancelRejectEvent orderCancelReject = orderCancelRejectEventDecoder.decode(buffer, offset);
                consumer.onOrderCancelRejectEvent(orderCancelReject);
                break;

            case 1017:
                final OrderPendingReplaceEvent orderPendingReplace = orderPendingReplaceEventDecoder.decode(buffer, offset);
                consumer.onOrderPendingReplaceEvent(orderPendingReplace);
                break;

            case 1018:
                final OrderReplaceEvent orderReplace = orderReplaceEventDecoder.decode(buffer, offset);
                consumer.onOrderReplaceEvent(orderReplace);
                break;

            case 1019:
                final OrderReplaceRejectEvent orderReplaceReject = orderReplaceRejectEventDecoder.decode(buffer, offset);
                consumer.onOrderReplaceRejectEvent(orderReplaceReject);
                break;

            case 1021:
                // The trade cases use their own decoders, 1021, 1022 and 1023, which also share
                // the attribute list and pool with the order-state cases above.
                final OrderTradeReportEvent tradeReport = tradeReportEventDecoder.decode(buffer, offset);
                consumer.onOrderTradeReportEvent(tradeReport);
                break;

            case 1022:
                final OrderTradeCancelEvent tradeCancel = tradeCancelEventDecoder.decode(buffer, offset);
                consumer.onOrderTradeCancelEvent(tradeCancel);
                break;

            case 1023:
                final OrderTradeCorrectEvent tradeCorrect = tradeCorrectEventDecoder.decode(buffer, offset);
                consumer.onOrderTradeCorrectEvent(tradeCorrect);
                break;

            case 1026:
                final OrderStatusEvent orderStatus = orderStatusEventDecoder.decode(buffer, offset);
                consumer.onOrderStatusEvent(orderStatus);
                break;

            case 1027:
                final OrderRestateEvent orderRestate = orderRestateEventDecoder.decode(buffer, offset);
                consumer.onOrderRestateEvent(orderRestate);
                break;

            // The braces only give the local its own scope. Behaviour is the same as in the
            // unbraced cases, and killSwitchEventDecoder is one of the six that do not use the
            // shared attributes.
            case 1031: {
                KillSwitchEvent killEvent = killSwitchEventDecoder.decode(buffer, offset);
                consumer.onKillSwitchEvent(killEvent);
                break;
            }

            case 1051:
                final PositionReport positionReport = positionReportDecoder.decode(buffer, offset);
                consumer.onPositionReport(positionReport);
                break;

            case 1061: {
                // The decoder returns the Mutable response type, and it is handed to
                // onRiskUpdateResponse as is.
                final MutableRiskUpdateResponse riskUpdateResponse = riskUpdateResponseDecoder.decode(buffer, offset);
                consumer.onRiskUpdateResponse(riskUpdateResponse);
                break;
            }

            case 1071: {
                // Same pattern as the risk update case: the Mutable snapshot type comes back from
                // the decoder and goes unchanged to onRiskTableSnapshotResponse.
                final MutableRiskTableSnapshotResponse riskTableSnapshot = riskTableSnapshotResponseDecoder.decode(buffer, offset);
                consumer.onRiskTableSnapshotResponse(riskTableSnapshot);
                break;
            }

            case 1100:
                final SessionStatusEvent sessionStatus = sessionStatusEventDecoder.decode(buffer, offset);
                consumer.onSessionStatusEvent(sessionStatus);
                break;

            case 1068:
                final ServiceListResponse serviceListResponse = listServicesDecoder.decode(buffer, offset);
                consumer.onServiceListResponse(serviceListResponse);
                break;

            // An unlisted code, for example 1020, throws IllegalArgumentException carrying the
            // code. Nothing is delivered for that message, and the exception propagates out of
            // onMessage into queue.read and then out of invoke.
            default:
                throw new IllegalArgumentException("Unsupported message type: " + messageType);
        }
    }
}
