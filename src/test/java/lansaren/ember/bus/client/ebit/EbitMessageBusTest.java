/*
 * Runs the Ebit message bus client against an in-process EmberServer. One test publishes new,
 * replace, status and cancel requests and expects seven order events back in a fixed order. The
 * other expects opening a publication to time out when nothing listens on the port. The order
 * helper fills the fields the requests share, so in the test the requests differ only in id,
 * quantity and type.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.TimeoutException;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.bus.client.api.MessageBus;
import lansaren.ember.bus.client.api.MultiplexedSubscriber;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.Subscription;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEntryRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.message.trade.TimeInForce;
import org.junit.jupiter.api.Test;
import standin.EmberServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class EbitMessageBusTest {

    @Test
    void requestsPublishedToTheServerComeBackAsEventsToTheSubscription() throws Exception {
        List<String> events = new ArrayList<>();
        // Port 0 lets the server pick a free port, which is read back through port().
        // Try-with-resources closes the publication, subscription, bus and server in reverse order
        // before the assertion runs.
        try (EmberServer server = new EmberServer(0);
             MessageBus bus = new EbitMessageBus("localhost", server.port());
             Subscription subscription = bus.addSubscription(5000);
             Publication publication = bus.addPublication(5000)) {
            publication.onNewOrderRequest(order(new MutableOrderNewRequest(), "O1", "10"));
            MutableOrderReplaceRequest replace = order(new MutableOrderReplaceRequest(), "O2", "20");
            // The replace request names O1 as the order it replaces, so the replace events carry
            // the new id O2.
            replace.setOriginalOrderId("O1");
            publication.onReplaceOrderRequest(replace);
            MutableOrderStatusRequest status = new MutableOrderStatusRequest();
            status.setOrderId("O2");
            // The status request carries the same source id as the other requests, but no symbol
            // or quantity of its own.
            status.setSourceId(EbitMessageBusProtocol.APPLICATION_ID_SENDER);
            publication.onOrderStatusRequest(status);
            publication.onCancelOrderRequest(order(new MutableOrderCancelRequest(), "O2", "20"));

            // Each received message is cast to OrderEvent, so a message of any other type fails
            // the test with a ClassCastException.
            MultiplexedSubscriber subscriber = new MultiplexedSubscriber(message -> {
                OrderEvent event = (OrderEvent) message;
                events.add(message.getClass().getSimpleName() + " " + event.getOrderId() + " " + event.getSymbol() + " " +
                           Decimal64Utils.toString(event.getQuantity()));
            });
            // Polls until seven events arrive or five seconds pass. If time runs out, the
            // assertion below reports the events that did come, so a missing event shows as a list
            // mismatch rather than a hang.
            for (long deadline = System.currentTimeMillis() + 5000; events.size() < 7 && System.currentTimeMillis() < deadline; )
                subscription.poll(subscriber, 10);
        }
        // Each request yields a pending and a final event, except status, which yields one: 2 + 2
        // + 1 + 2 = 7.
        assertEquals(List.of("MutableOrderPendingNewEvent O1 BTCUSD 10", "MutableOrderNewEvent O1 BTCUSD 10",
                             "MutableOrderPendingReplaceEvent O2 BTCUSD 20", "MutableOrderReplaceEvent O2 BTCUSD 20",
                             "MutableOrderStatusEvent O2 BTCUSD 20", // symbol and quantity of the live order
                             "MutableOrderPendingCancelEvent O2 BTCUSD 20", "MutableOrderCancelEvent O2 BTCUSD 20"), events);
    }

    @Test
    void publicationTimesOutAgainstAClosedPort() throws Exception {
        // Binding a ServerSocket to port 0 and closing it at once gives a port that was just free
        // and now has no listener.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The failure must surface as a TimeoutException from addPublication, with a limit of 300,
        // not as some other connection error.
        assertThrows(TimeoutException.class, () -> new EbitMessageBus("localhost", port).addPublication(300));
    }

    /**
     * Fills the fields common to order requests and returns the same instance, so calls can be
     * chained. Limit price 101.5 and DAY time in force are set only on requests that are a
     * MutableOrderEntryRequest; for the others those setters are skipped.
     */
    public static <M extends MutableOrderRequest> M order(M request, String orderId, String quantity) {
        request.setOrderId(orderId);
        request.setOrderType(OrderType.LIMIT);
        if (request instanceof MutableOrderEntryRequest entry) {
            entry.setLimitPrice(Decimal64Utils.parse("101.5"));
            entry.setTimeInForce(TimeInForce.DAY);
        }
        request.setSide(Side.BUY);
        request.setQuantity(Decimal64Utils.parse(quantity));
        request.setSymbol("BTCUSD");
        request.setInstrumentType(InstrumentType.FX);
        request.setTimestamp(System.currentTimeMillis());
        request.setSourceId(EbitMessageBusProtocol.APPLICATION_ID_SENDER);
        return request;
    }
}
