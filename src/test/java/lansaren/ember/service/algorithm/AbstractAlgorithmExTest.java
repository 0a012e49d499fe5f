/*
 * Tests an execution algorithm built on AbstractAlgorithmEx by hosting it in AlgorithmHost.
 * OneChildAtATime works each client parent through a single child order, and sends a new child for
 * the remainder when rejectClassifier counts a child's cancel as recoverable. Each test calls the
 * algorithm's handlers directly with requests and venue events built by the host, then checks the
 * ordered list of messages the host recorded on their way to the OMS. Nothing goes out until the
 * host is made leader. The tests cover the flow from parent to children, cancels, duplicate and
 * unknown-id rejects, and per-instrument market data state.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.util.Factory;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.ember.service.algorithm.v2.AbstractL1TradingAlgorithm.L1InstrumentState;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.timebase.api.messages.QuoteSide;
import lansaren.timebase.api.messages.universal.L1Entry;
import lansaren.timebase.api.messages.universal.PackageHeader;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.Function;

import static lansaren.ember.service.algorithm.AlgorithmHost.cancel;
import static lansaren.ember.service.algorithm.AlgorithmHost.newOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

class AbstractAlgorithmExTest {

    /** Works a parent through one child at a time; a child cancelled by its time in force is followed by another. */
    static class OneChildAtATime extends AbstractAlgorithmEx<AlgoOrder, L1InstrumentState> {
        OneChildAtATime(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            super(context, cacheSettings);
        }

        @Override
        protected Factory<AlgoOrder> createParentOrderFactory() {
            return AlgoOrder::new;
        }

        @Override
        protected Function<CharSequence, L1InstrumentState> createInstrumentInfoFactory() {
            return L1InstrumentState::new;
        }

        /**
         * Acknowledges the parent to the client before any child goes out, which is why each
         * recorded sequence starts with OrderNewEvent followed by OrderNewRequest.
         */
        @Override
        protected void handleNewOrderRequest(OrderNewRequest request, AlgoOrder parent) {
            sendNewEvent(parent);
            sendChild(parent);
        }

        /**
         * Each child asks for whatever the parent has left. In parentWorkedThroughChildren, a
         * parent of 10 gets a first child of 10, and after a fill of 4 the next child is for 6.
         */
        private void sendChild(AlgoOrder parent) {
            MutableOrderNewRequest child = makeChildRequest(parent);
            child.setQuantity(parent.getRemainingQuantity());
            submit(parent, child);
        }

        /**
         * A fill is reported on the parent with the child's trade quantity and price. A cancel
         * starts a new child only when rejectClassifier counts it recoverable: in these tests that
         * holds for the IOC remainder but not for a DAY child cancelled on the client's request.
         * This override does nothing with other event types.
         */
        @Override
        protected void handleChildEvent(ChildOrder<AlgoOrder> child, OrderEvent event) {
            AlgoOrder parent = child.getParent();
            if (event instanceof OrderTradeReportEvent trade)
                sendTradeEvent(parent, trade.getTradeQuantity(), trade.getTradePrice());
            else if (event instanceof OrderCancelEvent cancel && rejectClassifier.isRecoverable(child, cancel))
                sendChild(parent);
        }
    }

    /**
     * Passes the factory's cache settings into each new algorithm; AlgorithmHost sizes those
     * settings before it calls create.
     */
    static class OneChildAtATimeFactory extends AbstractAlgorithmFactory {
        @Override
        public Algorithm create(AlgorithmContext context) {
            return new OneChildAtATime(context, getCacheSettings());
        }
    }

    /**
     * Trace: the IOC parent of 10 yields child1 of 10 at index 1, after the parent's new event at
     * 0. The fill of 4 at 100 is reported at 2, and the IOC cancel brings child2 of 6 at 3. The
     * fill of 6 at 101 at index 4 takes the cumulative quantity to 10, so the parent is completely
     * filled and the report goes to CLIENT.
     */
    @Test
    void parentWorkedThroughChildren() {
        AlgorithmHost host = new AlgorithmHost(new OneChildAtATimeFactory());
        host.nodeStatus(NodeStatus.LEADER);

        host.algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.IMMEDIATE_OR_CANCEL));
        MutableOrderNewRequest child1 = host.sent(1);
        assertEquals("P1", child1.getParentOrderId().toString());
        assertTrue(Decimal64Utils.equals(Decimal64Utils.fromDouble(10), child1.getQuantity()));

        // Acknowledging a child sends nothing to the client: the next recorded message is the fill
        // report at index 2.
        host.algorithm.onOrderNewEvent(host.acked(child1.getOrderId()));
        host.algorithm.onOrderTradeReportEvent(host.filled(child1.getOrderId(), 4, 100));
        host.algorithm.onOrderCancelEvent(host.cancelled(child1.getOrderId()));   // IOC rest: recoverable
        MutableOrderNewRequest child2 = host.sent(3);
        assertTrue(Decimal64Utils.equals(Decimal64Utils.fromDouble(6), child2.getQuantity()));

        host.algorithm.onOrderTradeReportEvent(host.filled(child2.getOrderId(), 6, 101));
        assertEquals(List.of("OrderNewEvent", "OrderNewRequest", "OrderTradeReportEvent", "OrderNewRequest",
            "OrderTradeReportEvent"), host.sentTypes());
        OrderTradeReportEvent last = host.sent(4);
        assertEquals(OrderStatus.COMPLETELY_FILLED, last.getOrderStatus());
        assertEquals(AlgorithmHost.CLIENT, last.getDestinationId());
        assertTrue(Decimal64Utils.equals(Decimal64Utils.fromDouble(10), last.getCumulativeQuantity()));
    }

    @Test
    void parentCancelledOnceItsChildIs() {
        AlgorithmHost host = new AlgorithmHost(new OneChildAtATimeFactory());
        host.nodeStatus(NodeStatus.LEADER);
        host.algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.DAY));
        MutableOrderNewRequest child = host.sent(1);

        // The client's cancel turns into an OrderCancelRequest for the live DAY child. Only after
        // that child's cancel event arrives is the parent's cancel reported, and it carries the
        // client's request id C1.
        host.algorithm.onCancelOrderRequest(cancel("P1", "C1"));
        host.algorithm.onOrderCancelEvent(host.cancelled(child.getOrderId()));   // DAY: not recoverable
        assertEquals(List.of("OrderNewEvent", "OrderNewRequest", "OrderCancelRequest", "OrderCancelEvent"),
            host.sentTypes());
        assertEquals("C1", host.<OrderCancelEvent>sent(3).getRequestId().toString());
    }

    @Test
    void marketDataByInstrument() {
        AlgorithmHost host = new AlgorithmHost(new OneChildAtATimeFactory());
        // No leader status is set here, because market data and subscriptions are handled
        // regardless of it.
        OneChildAtATime algorithm = (OneChildAtATime) host.algorithm;
        long one = Decimal64Utils.ONE;
        // IBM gets state on its first market message but is never subscribed.
        algorithm.onMarketMessage(new PackageHeader("IBM", new L1Entry(QuoteSide.BID, one, one)));
        assertNotNull(algorithm.get("IBM"));   // created on first sight

        // AAPL is both in the host's snapshot and asked for here, and getOrCreate hands back the
        // same state object on the second call.
        L1InstrumentState aapl = algorithm.getOrCreate("AAPL", InstrumentType.EQUITY);
        assertSame(aapl, algorithm.getOrCreate("AAPL", InstrumentType.EQUITY));
        algorithm.onConnected();   // feed restored: known instruments subscribed again
        // Two subscribe calls in total for AAPL: one before onConnected and one from it. The
        // subscription takes the qsrv.hf.pub InstrumentType, a different enum from the one passed
        // to getOrCreate.
        verify(host.subscription, times(2)).subscribe(argThat(s -> s.toString().equals("AAPL")),
            eq(lansaren.qsrv.hf.pub.InstrumentType.EQUITY));
        verify(host.subscription, never()).subscribe(argThat(s -> s.toString().equals("IBM")), any());
    }

    @Test
    void rejects() {
        AlgorithmHost host = new AlgorithmHost(new OneChildAtATimeFactory());
        // Even though nothing is sent, the parent P1 is still recorded, so the same id after
        // leadership is rejected as a duplicate.
        host.algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.DAY));   // not yet leader: nothing goes out
        assertEquals(List.of(), host.sentTypes());

        host.nodeStatus(NodeStatus.LEADER);
        host.algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.DAY));
        // P9 was never seen, so the cancel is answered with a cancel reject that echoes the
        // request id C1.
        host.algorithm.onCancelOrderRequest(cancel("P9", "C1"));
        assertEquals(List.of("OrderRejectEvent", "OrderCancelRejectEvent"), host.sentTypes());
        assertEquals("Duplicate Order ID", host.<OrderRejectEvent>sent(0).getReason().toString());
        assertEquals("C1", host.<OrderCancelRejectEvent>sent(1).getRequestId().toString());
    }
}
