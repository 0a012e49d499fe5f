/*
 * Sends order requests and events through the bus using a driver launched inside the test process
 * and its IPC channels. A raw subscription on stream 1 plays the server that reads requests, and
 * an exclusive publication on stream 2 plays the server that sends events. The test then checks
 * that a bus whose request stream has no reader times out when adding a duplex. Waits use a
 * busy-polling helper with a five-second deadline.
 */
package lansaren.ember.bus.client.aeron;

import io.aeron.Aeron;
import io.aeron.driver.MediaDriver;
import io.aeron.driver.ThreadingMode;
import lansaren.anvil.util.TimeoutException;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.ember.bus.client.api.Duplex;
import lansaren.ember.bus.client.api.MultiplexedSubscriber;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.Subscription;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewEventEncoder;
import lansaren.ember.message.trade.OrderNewRequestDecoder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static lansaren.ember.bus.client.ebit.EbitMessageBusTest.order;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AeronMessageBusTest {

    @Test
    void requestsAndEventsCrossAnEmbeddedMediaDriver(@TempDir Path dir) {
        // The driver uses its own directory under the temporary folder, deleted when it starts and
        // when it shuts down, and a single shared thread.
        MediaDriver.Context context = new MediaDriver.Context().aeronDirectoryName(dir.resolve("aeron").toString())
            .dirDeleteOnStart(true).dirDeleteOnShutdown(true).threadingMode(ThreadingMode.SHARED);
        List<String> requests = new ArrayList<>();
        List<String> events = new ArrayList<>();
        MultiplexedSubscriber subscriber = new MultiplexedSubscriber(m -> events.add(((OrderEvent) m).getOrderId().toString()));

        try (MediaDriver driver = MediaDriver.launchEmbedded(context);
             Aeron aeron = Aeron.connect(new Aeron.Context().aeronDirectoryName(driver.aeronDirectoryName()));
             AeronMessageBus bus = new AeronMessageBus(aeron, "aeron:ipc", 1, "aeron:ipc", 2, false);
             io.aeron.Subscription server = aeron.addSubscription("aeron:ipc", 1);
             AeronPublication serverEvents = new AeronExclusivePublication(aeron.addExclusivePublication("aeron:ipc", 2));
             Publication publication = bus.addPublication(5000);
             Subscription subscription = bus.addSubscription(5000);
             Duplex duplex = bus.addDuplex(5000)) {
            publication.onNewOrderRequest(order(new MutableOrderNewRequest(), "P1", "1"));
            duplex.onNewOrderRequest(order(new MutableOrderNewRequest(), "D1", "2"));
            OrderNewRequestDecoder decoder = new OrderNewRequestDecoder();
            await(() -> server.poll((buffer, offset, length, header) -> {
                // The test expects every request frame header to carry the reserved value 1001.
                assertEquals(1001, (int) header.reservedValue());
                // The decoder reads the frame in place, starting at the fragment's address.
                requests.add(decoder.decode(new UnsafeBuffer(buffer.addressOffset() + offset, length), 0).getOrderId().toString());
            }, 10) >= 0 && requests.size() == 2);

            MutableOrderNewEvent event = new MutableOrderNewEvent();
            event.setOrderId("P1");
            // The server sends only after the duplex reports it is connected.
            await(duplex::isConnected);
            serverEvents.offer(event, OrderNewEventEncoder.INSTANCE);
            // The subscription and the duplex both read stream 2, so the one event offered arrives
            // twice.
            await(() -> subscription.poll(subscriber, 10) + duplex.poll(subscriber, 10) >= 0 && events.size() == 2);

            try (AeronMessageBus unread = new AeronMessageBus(aeron, "aeron:ipc", 3, "aeron:ipc", 2, false)) {
                // Stream 3 has no subscription, so addDuplex gives up after 500 ms.
                assertThrows(TimeoutException.class, () -> unread.addDuplex(500)); // its events connect, its requests have no reader
            }
        }
        assertEquals(List.of("P1", "D1"), requests);
        assertEquals(List.of("P1", "P1"), events);
    }

    /**
     * Re-evaluates the condition without sleeping and fails the test once 5000 ms have passed.
     */
    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean())
            assertTrue(System.currentTimeMillis() < deadline, "timed out");
    }
}
