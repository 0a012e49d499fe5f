/*
 * Drives DefaultOrderHandler through order lifecycles: requests arrive as from a client, exchange
 * events come back, and the tests read each order's state with find. Every outgoing event goes to
 * one mock, because getEventService is overridden to return it for any destination. Before each
 * test the handler is sent a LEADER status, the state all the tests here assume. Orders are looked
 * up by source id and order id, and the same Order object is returned across state changes.
 */
package lansaren.ember.service.op;

import lansaren.anvil.message.MutableNodeStatusEvent;
import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEvent;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderPendingNewEvent;
import lansaren.ember.message.trade.MutableOrderRejectEvent;
import lansaren.ember.message.trade.MutableOrderReplaceEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

class DefaultOrderHandlerTest {

    static final long CLIENT = AlphanumericCodec.encode("CLIENT");
    static final long OTHER = AlphanumericCodec.encode("OTHER");
    static final long EXCH = AlphanumericCodec.encode("EXCH");

    final OrderEventHandler events = mock(OrderEventHandler.class);
    /**
     * Built with empty cache settings, the system clock and a stub metadata provider.
     */
    final DefaultOrderHandler oms = new DefaultOrderHandler(OrdersCacheSettings.makeEmpty(), SystemEpochClock.INSTANCE,
            new SecurityMetadataProviderStub(), new TradingMessages(0)) {
        @Override
        protected OrderEventHandler getEventService(long destinationId) {
            return events;
        }
    };

    /**
     * Sends the LEADER node status before every test.
     */
    @BeforeEach
    void lead() {
        MutableNodeStatusEvent status = new MutableNodeStatusEvent();
        status.setNodeStatus(NodeStatus.LEADER);
        oms.onNodeStatusEvent(status);
    }

    /**
     * A limit buy of 10 at 5 from the given source to EXCH, stamped with timestamp 1.
     */
    static MutableOrderNewRequest newOrder(String orderId, long sourceId) {
        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setOrderId(orderId);
        request.setSourceId(sourceId);
        request.setDestinationId(EXCH);
        request.setSymbol("AAPL");
        request.setSide(Side.BUY);
        request.setOrderType(OrderType.LIMIT);
        request.setQuantity(Decimal64Utils.parse("10"));
        request.setLimitPrice(Decimal64Utils.parse("5"));
        request.setTimestamp(1);
        return request;
    }

    /**
     * Events flow from EXCH back to CLIENT, so source and destination are the reverse of a
     * request's, and the timestamp 2 comes after the request's 1.
     */
    static <E extends MutableOrderEvent> E event(E event, String orderId) {
        event.setOrderId(orderId);
        event.setSourceId(EXCH);
        event.setDestinationId(CLIENT);
        event.setTimestamp(2);
        return event;
    }

    /**
     * Every fill is priced at 5, so the average executed price stays 5 whatever the quantities.
     */
    static MutableOrderTradeReportEvent fill(String orderId, String tradeId, String quantity) {
        MutableOrderTradeReportEvent fill = event(new MutableOrderTradeReportEvent(), orderId);
        fill.setEventId(tradeId);
        fill.setTradeQuantity(Decimal64Utils.parse(quantity));
        fill.setTradePrice(Decimal64Utils.parse("5"));
        return fill;
    }

    /**
     * A request followed by a New event leaves the order OPEN; the order is then read back from
     * the cache.
     */
    Order open(String orderId) {
        oms.onNewOrderRequest(newOrder(orderId, CLIENT));
        oms.onOrderNewEvent(event(new MutableOrderNewEvent(), orderId));
        return oms.find(CLIENT, orderId);
    }

    @Test
    void newOrderIsAcknowledgedOpenedAndFilled() {
        oms.onNewOrderRequest(newOrder("A1", CLIENT));
        Order order = oms.find(CLIENT, "A1");
        assertEquals(OrderState.UNACKNOWLEDGED, order.getState());

        // The order stays UNACKNOWLEDGED until the pending-new event and becomes OPEN on the New
        // event.
        oms.onOrderPendingNewEvent(event(new MutableOrderPendingNewEvent(), "A1"));
        assertEquals(OrderState.ACKNOWLEDGED, order.getState());
        oms.onOrderNewEvent(event(new MutableOrderNewEvent(), "A1"));
        assertEquals(OrderState.OPEN, order.getState());

        // After a fill of 4 out of 10, the remaining quantity is 10 - 4 = 6.
        oms.onOrderTradeReportEvent(fill("A1", "T1", "4"));
        assertEquals(OrderState.OPEN_PARTIALLY_FILLED, order.getState());
        assertEquals("6", Decimal64Utils.toString(order.getRemainingQuantity()));
        oms.onOrderTradeReportEvent(fill("A1", "T1", "4"));   // duplicate trade id: ignored
        assertEquals("4", Decimal64Utils.toString(order.getTotalExecutedQuantity()));

        // T2 fills the other 6, so 10 of 10 are done; the average is (4×5 + 6×5) / 10 = 5.
        oms.onOrderTradeReportEvent(fill("A1", "T2", "6"));
        assertEquals(OrderState.COMPLETELY_FILLED, order.getState());
        assertEquals("5", Decimal64Utils.toString(order.getAvgExecutedPrice()));
        assertSame(order, oms.find(CLIENT, "A1"), "a finished order is still found");
        // No order remains active, and iterating over active orders returns false.
        assertFalse(oms.iterateActiveOrders((o, cookie) -> true, null));
    }

    @Test
    void cancelReplaceAndReject() {
        Order cancelled = open("B1");
        MutableOrderCancelRequest cancel = new MutableOrderCancelRequest();
        cancel.setOrderId("B1");
        cancel.setRequestId("C1");
        cancel.setSourceId(CLIENT);
        cancel.setDestinationId(EXCH);
        // The order stays PendingCancel until a Cancel event with the same request id, C1,
        // arrives.
        oms.onCancelOrderRequest(cancel);
        assertEquals(Order.GeneralState.PendingCancel, cancelled.getGeneralState());
        MutableOrderCancelEvent cancelEvent = event(new MutableOrderCancelEvent(), "B1");
        cancelEvent.setRequestId("C1");
        oms.onOrderCancelEvent(cancelEvent);
        assertEquals(OrderState.CANCELLED, cancelled.getState());

        Order replaced = open("R1");
        MutableOrderReplaceRequest replace = new MutableOrderReplaceRequest();
        replace.setOrderId("R2");
        replace.setOriginalOrderId("R1");
        replace.setSourceId(CLIENT);
        replace.setDestinationId(EXCH);
        replace.setQuantity(Decimal64Utils.parse("20"));
        // Replace request R2 for R1, with a new quantity of 20, is pending until the replace
        // event. After it, the same Order object carries id R2 and a working quantity of 20, and
        // it is found under both ids.
        oms.onReplaceOrderRequest(replace);
        assertEquals(Order.GeneralState.PendingReplace, replaced.getGeneralState());
        MutableOrderReplaceEvent replaceEvent = event(new MutableOrderReplaceEvent(), "R2");
        replaceEvent.setOriginalOrderId("R1");
        oms.onOrderReplaceEvent(replaceEvent);
        assertEquals(Order.GeneralState.Active, replaced.getGeneralState());
        assertEquals("R2", replaced.getOrderId().toString());
        assertEquals("20", Decimal64Utils.toString(replaced.getWorkingQuantity()));
        assertSame(replaced, oms.find(CLIENT, "R2"));
        assertSame(replaced, oms.find(CLIENT, "R1"));

        oms.onNewOrderRequest(newOrder("R1", CLIENT));   // the id of an active order
        // The reject goes through the mock back to CLIENT with the reason "Duplicate Order ID".
        verify(events).onOrderRejectEvent(argThat(e -> "Duplicate Order ID".contentEquals(e.getReason())
                && "R1".contentEquals(e.getOrderId()) && e.getDestinationId() == CLIENT));

        Order rejected = open("X1");
        oms.onOrderRejectEvent(event(new MutableOrderRejectEvent(), "X1"));
        assertEquals(OrderState.REJECTED, rejected.getState());

        List<Order> found = new ArrayList<>();
        // find by order id alone adds the replaced order once, and iterating CLIENT's active
        // orders adds it again, since B1 is cancelled and X1 rejected.
        oms.find("R2", found::add);
        oms.iterateActiveOrders(CLIENT, (o, list) -> !list.add(o), found);
        assertEquals(List.of(replaced, replaced), found);
    }

    @Test
    void allOrdersOfOneSource() {
        Order mine = open("M1");
        // O1 comes from OTHER and gets only a request, no exchange event.
        oms.onNewOrderRequest(newOrder("O1", OTHER));
        Order others = oms.find(OTHER, "O1");

        List<Order> visited = new ArrayList<>();
        // Filtering by source OTHER visits only O1; without a filter both sources' orders are
        // visited.
        assertFalse(oms._iterateAllOrders(OTHER, (o, list) -> !list.add(o), visited));
        assertEquals(List.of(others), visited);
        visited.clear();
        oms._iterateAllOrders((o, list) -> !list.add(o), visited);
        assertEquals(2, visited.size());
        assertTrue(visited.contains(mine));
    }

    @Test
    void oldestFinishedOrderIsEvictedFromAFullCache() {
        // A handler whose cache has room for one order.
        DefaultOrderHandler small = new DefaultOrderHandler(1, SystemEpochClock.INSTANCE, new SecurityMetadataProviderStub());
        for (String orderId : List.of("F1", "F2")) {
            small.onNewOrderRequest(newOrder(orderId, CLIENT));
            // Each order is rejected right after entry, so it is finished; with room for one, only
            // F2 is left once both are entered.
            small.onOrderRejectEvent(event(new MutableOrderRejectEvent(), orderId));
        }
        assertNull(small.find(CLIENT, "F1"));
        assertEquals(OrderState.REJECTED, small.find(CLIENT, "F2").getState());
        // The object pool holds one order, so F1's slot was released.
        assertEquals(1, small.getObjectPool().getUsedOrdersCount());
    }
}
