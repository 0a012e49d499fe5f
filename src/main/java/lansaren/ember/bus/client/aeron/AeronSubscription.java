/*
 * Adapts an Aeron subscription to the bus Subscription API by decoding each received message and
 * passing it to a Subscriber. On each poll the nested handler is given the caller's Subscriber,
 * Aeron pushes reassembled messages through a FragmentAssembler into it, and it reads a version
 * and type from each frame's reserved value. It then decodes the payload with a reusable decoder
 * and calls the matching Subscriber method. A version mismatch is stored rather than thrown, so
 * poll can close the subscription and rethrow it after Aeron's poll returns.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.ember.bus.client.api.Subscriber;
import lansaren.ember.bus.client.api.Subscription;
import lansaren.ember.bus.client.api.SubscriptionClosed;
import lansaren.ember.bus.client.api.SubscriptionVersionMismatching;
import lansaren.ember.message.risk.KillSwitchEvent;
import lansaren.ember.message.risk.KillSwitchEventDecoder;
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
import lansaren.ember.message.trade.oms.BinaryMessage;
import lansaren.ember.message.trade.oms.BinaryMessageDecoder;
import lansaren.ember.message.trade.oms.PositionReport;
import lansaren.ember.message.trade.oms.PositionReportDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

import io.aeron.FragmentAssembler;
import io.aeron.logbuffer.FragmentHandler;
import io.aeron.logbuffer.Header;

import org.agrona.DirectBuffer;

public final class AeronSubscription implements Subscription {

    /**
     * One handler per subscription, holding all decoders and the per-poll state, so polling must
     * not run on several threads at once.
     */
    private final DelegatingFragmentHandler handler = new DelegatingFragmentHandler();
    private final io.aeron.Subscription subscription;

    public AeronSubscription(io.aeron.Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public int poll(Subscriber subscriber, int messageLimit) {
        // The count is what Aeron's poll reports, which includes fragments skipped after an error
        // was recorded.
        int messages = handler.poll(subscription, subscriber, messageLimit);

        // Read after Aeron's poll has finished, so it reflects a mismatch seen anywhere in this
        // batch.
        Throwable error = handler.error;

        // The closed check runs first, so an empty poll on a closed subscription throws
        // SubscriptionClosed even if an error was also recorded.
        if (messages == 0 && subscription.isClosed())
            throw SubscriptionClosed.INSTANCE;

        // On a stored error the subscription is closed before rethrowing, so the caller gets the
        // original throwable unchecked and later polls see a closed subscription.
        if (error != null) {
            this.close();
            LangUtil.rethrowUnchecked(error);
        }

        return messages;
    }

    @Override
    public boolean isConnected() {
        // Connected means at least one publisher image is attached; with no images the
        // subscription counts as disconnected.
        return !subscription.hasNoImages();
    }

    @Override
    public long getConnectionId() {
        // The id is not tracked per connection: it is 1 while any image is present and -1
        // otherwise.
        return isConnected() ?
                1 :
                -1;
    }

    @Override
    public void close() {
        subscription.close();
    }

    /**
     * Holds one instance of each decoder and reuses them for every message, dispatching by message
     * type to the Subscriber set for the current poll.
     */
    private static final class DelegatingFragmentHandler {
        /**
         * The order-event decoders share this one attribute list and the attribute-decoder cache
         * below, each sized 16 at first; the other four decoders take neither.
         */
        protected final ObjectArrayList<CustomAttribute> attributes = new ObjectArrayList<>(16);
        protected final CachedFactory<CustomAttributeDecoder> attributeDecoders = new CachedFactory<>(16, CustomAttributeDecoder::new);
        protected final OrderPendingNewEventDecoder orderPendingNewEventDecoder = new OrderPendingNewEventDecoder(attributes, attributeDecoders);
        protected final OrderNewEventDecoder orderNewEventDecoder = new OrderNewEventDecoder(attributes, attributeDecoders);
        protected final OrderRejectEventDecoder orderRejectEventDecoder = new OrderRejectEventDecoder(attributes, attributeDecoders);
        protected final OrderPendingCancelEventDecoder orderPendingCancelEventDecoder = new OrderPendingCancelEventDecoder(attributes, attributeDecoders);
        protected final OrderCancelEventDecoder orderCancelEventDecoder = new OrderCancelEventDecoder(attributes, attributeDecoders);
        protected final OrderCancelRejectEventDecoder orderCancelRejectEventDecoder = new OrderCancelRejectEventDecoder(attributes, attributeDecoders);
        protected final OrderPendingReplaceEventDecoder orderPendingReplaceEventDecoder = new OrderPendingReplaceEventDecoder(attributes, attributeDecoders);
        protected final OrderReplaceEventDecoder orderReplaceEventDecoder = new OrderReplaceEventDecoder(attributes, attributeDecoders);
        protected final OrderReplaceRejectEventDecoder orderReplaceRejectEventDecoder = new OrderReplaceRejectEventDecoder(attributes, attributeDecoders);
        protected final OrderTradeReportEventDecoder tradeReportEventDecoder = new OrderTradeReportEventDecoder(attributes, attributeDecoders);
        protected final OrderTradeCancelEventDecoder tradeCancelEventDecoder = new OrderTradeCancelEventDecoder(attributes, attributeDecoders);
        protected final OrderTradeCorrectEventDecoder tradeCorrectEventDecoder = new OrderTradeCorrectEventDecoder(attributes, attributeDecoders);
        protected final OrderStatusEventDecoder orderStatusEventDecoder = new OrderStatusEventDecoder(attributes, attributeDecoders);
        protected final OrderRestateEventDecoder orderRestateEventDecoder = new OrderRestateEventDecoder(attributes, attributeDecoders);
        protected final SessionStatusEventDecoder sessionStatusEventDecoder = new SessionStatusEventDecoder();
        protected final BinaryMessageDecoder binaryMessageDecoder = new BinaryMessageDecoder();
        protected final KillSwitchEventDecoder killSwitchEventDecoder = new KillSwitchEventDecoder();
        protected final PositionReportDecoder positionReportDecoder = new PositionReportDecoder();
        protected final ServiceListResponseDecoder listServicesDecoder = new ServiceListResponseDecoder();

        /**
         * Starts wrapping nothing and is re-pointed at each message's bytes, so decoders always
         * read from offset 0.
         */
        private final MutableBuffer wrapper = new UnsafeBuffer(0L, 0);
        /**
         * The assembler joins fragmented messages before onMessage sees them, starting with an
         * 8096-byte buffer in direct memory, which keeps the native address that handleMessage
         * wraps.
         */
        private final FragmentHandler pollFunction = new FragmentAssembler(this::onMessage, 8096, true);

        /**
         * Replaced at the start of every poll, so callbacks go to the subscriber of the current
         * call only.
         */
        private Subscriber consumer;
        /**
         * Holds the first failure returned by handleMessage; it is read by the outer poll.
         */
        private Throwable error;

        private int poll(io.aeron.Subscription subscription, Subscriber subscriber, int messageLimit) {
            // Must be set before Aeron's poll, because onMessage fires synchronously inside it and
            // uses this field.
            this.consumer = subscriber;

            return subscription.poll(pollFunction, messageLimit);
        }

        private void onMessage(DirectBuffer buffer, int offset, int length, Header header) {
            // Once an error is stored, the remaining messages in the batch are dropped without
            // being decoded or delivered.
            if (error == null)
                error = handleMessage(buffer, offset, length, header);
        }

        private Throwable handleMessage(DirectBuffer buffer, int offset, int length, Header header) {
            // reserved value carries the message version in the high 32 bits and the message type in the low 32 bits
            long messageHeader = header.reservedValue();
            // For example, a reserved value of (24L << 32) | 1012 gives version 24 and type 1012,
            // which is routed to the OrderNewEvent decoder.
            int messageVersion = (int) (messageHeader >>> 32);
            int messageType = (int) messageHeader;

            // Only version 24 is accepted; any other version becomes the stored error instead of
            // being decoded.
            if (messageVersion != 24) {
                return new SubscriptionVersionMismatching(24, messageVersion);
            }

            // The wrapper points at the raw address of the message inside Aeron's buffer, so
            // decoding reads in place without copying.
            wrapper.wrap(buffer.addressOffset() + offset, length);

            // Each case decodes with its own cached decoder and hands the result straight to the
            // subscriber, so nothing is held once the callback returns.
            switch (messageType) {
                case 1011 -> {
                    OrderPendingNewEvent orderPendingNew = orderPendingNewEventDecoder.decode(wrapper, 0);
                    consumer.onOrderPendingNewEvent(orderPendingNew);
                }
                case 1012 -> {
                    OrderNewEvent orderNew = orderNewEventDecoder.decode(wrapper, 0);
                    consumer.onOrderNewEvent(orderNew);
                }
                case 1013 -> {
                    OrderRejectEvent orderReject = orderRejectEventDecoder.decode(wrapper, 0);
                    consumer.onOrderRejectEvent(orderReject);
                }
                case 1014 -> {
                    OrderPendingCancelEvent orderPendingCancel = orderPendingCancelEventDecoder.decode(wrapper, 0);
                    consumer.onOrderPendingCancelEvent(orderPendingCancel);
                }
                case 1015 -> {
                    OrderCancelEvent orderCancel = orderCancelEventDecoder.decode(wrapper, 0);
                    consumer.onOrderCancelEvent(orderCancel);
                }
                case 1016 -> {
                    OrderCancelRejectEvent orderCancelReject = orderCancelRejectEventDecoder.decode(wrapper, 0);
                    consumer.onOrderCancelRejectEvent(orderCancelReject);
                }
                case 1017 -> {
                    OrderPendingReplaceEvent orderPendingReplace = orderPendingReplaceEventDecoder.decode(wrapper, 0);
                    consumer.onOrderPendingReplaceEvent(orderPendingReplace);
                }
                case 1018 -> {
                    OrderReplaceEvent orderReplace = orderReplaceEventDecoder.decode(wrapper, 0);
                    consumer.onOrderReplaceEvent(orderReplace);
                }
                case 1019 -> {
                    OrderReplaceRejectEvent orderReplaceReject = orderReplaceRejectEventDecoder.decode(wrapper, 0);
                    consumer.onOrderReplaceRejectEvent(orderReplaceReject);
                }
                case 1021 -> {
                    OrderTradeReportEvent tradeReport = tradeReportEventDecoder.decode(wrapper, 0);
                    consumer.onOrderTradeReportEvent(tradeReport);
                }
                case 1022 -> {
                    OrderTradeCancelEvent tradeCancel = tradeCancelEventDecoder.decode(wrapper, 0);
                    consumer.onOrderTradeCancelEvent(tradeCancel);
                }
                case 1023 -> {
                    OrderTradeCorrectEvent tradeCorrect = tradeCorrectEventDecoder.decode(wrapper, 0);
                    consumer.onOrderTradeCorrectEvent(tradeCorrect);
                }
                case 1026 -> {
                    OrderStatusEvent orderStatus = orderStatusEventDecoder.decode(wrapper, 0);
                    consumer.onOrderStatusEvent(orderStatus);
                }
                case 1027 -> {
                    OrderRestateEvent orderRestate = orderRestateEventDecoder.decode(wrapper, 0);
                    consumer.onOrderRestateEvent(orderRestate);
                }
                case 1100 -> {
                    SessionStatusEvent sessionStatus = sessionStatusEventDecoder.decode(wrapper, 0);
                    consumer.onSessionStatusEvent(sessionStatus);
                }
                case 1040 -> {
                    BinaryMessage binary = binaryMessageDecoder.decode(wrapper, 0);
                    consumer.onBinaryMessage(binary);
                }
                case 1031 -> {
                    KillSwitchEvent killEvent = killSwitchEventDecoder.decode(wrapper, 0);
                    consumer.onKillSwitchEvent(killEvent);
                }
                case 1051 -> {
                    PositionReport positionReport = positionReportDecoder.decode(wrapper, 0);
                    consumer.onPositionReport(positionReport);
                }
                case 1068 -> {
                    ServiceListResponse serviceListResponse = listServicesDecoder.decode(wrapper, 0);
                    consumer.onServiceListResponse(serviceListResponse);
                }
                // these message types are accepted but ignored
                case 1061 -> { }
                // Both cases count as handled and return null without any callback.
                case 1071 -> { }
                // Unlike a version mismatch, this exception is thrown, not stored, so it leaves
                // through Aeron's poll instead of the close-and-rethrow path.
                default -> {
                    throw new IllegalArgumentException("Unsupported message type: " + messageType);
                }
            }

            // Null tells onMessage that the message was handled and no error needs recording.
            return null;
        }
    }
}
