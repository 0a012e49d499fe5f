/*
 * Drives a simple order flow from a caller's loop. Each send call first checks the one-second
 * schedule. When due, it either builds and publishes a BUY limit order for BTCUSD, or a cancel of
 * that order, switching between the two through orderId. Both messages are single reused objects
 * whose shared fields header fills. A PublicationException is logged and does not stop the loop.
 */
package lansaren.ember.message.bus.samples;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.PublicationException;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

/** Every second publishes a new order request with a fresh order id, or a cancel of the order sent before. */
public class Sender {

    private static final Log LOG = LogFactory.getLog(Sender.class);
    private static final long SOURCE_ID = AlphanumericCodec.encode("CLIENT");
    private static final long DESTINATION_ID = AlphanumericCodec.encode("SIM");
    private static final long INTERVAL_MS = 1000;

    private final MutableOrderNewRequest newRequest = new MutableOrderNewRequest();
    private final MutableOrderCancelRequest cancelRequest = new MutableOrderCancelRequest();
    private final Publication publication;

    /**
     * Seeded from the wall clock and shared by order ids and cancel request ids. Starting at 1000,
     * for example, the flow produces "O1000" and then "C1001".
     */
    private long nextId = System.currentTimeMillis();
    /**
     * Starts at 0, so the first send call publishes at once.
     */
    private long nextSendTime;
    /**
     * Non-null while a new order is out and its cancel has not yet been published; this is what
     * makes the two message kinds alternate.
     */
    private String orderId;

    public Sender(Publication publication) {
        this.publication = publication;
    }

    public int send() {
        long now = System.currentTimeMillis();
        // Returns 0 when nothing was due, so the caller can treat the call as idle.
        if (now < nextSendTime)
            return 0;

        // The next slot is booked before publishing, so a failed publish also waits a full
        // interval before the next try.
        nextSendTime = now + INTERVAL_MS;
        try {
            if (orderId == null) {
                orderId = "O" + nextId++;
                // The same message object is refilled on every send rather than created anew.
                newRequest.reuse();
                newRequest.setOrderId(orderId);
                newRequest.setSide(Side.BUY);
                newRequest.setQuantity(Decimal64Utils.parse("10"));
                newRequest.setOrderType(OrderType.LIMIT);
                newRequest.setLimitPrice(Decimal64Utils.parse("101.25"));
                newRequest.setTimeInForce(TimeInForce.DAY);
                header(newRequest, now);
                publication.onNewOrderRequest(newRequest);
                LOG.info("Sent %s").with(newRequest);
            } else {
                cancelRequest.reuse();
                cancelRequest.setRequestId("C" + nextId++);
                cancelRequest.setOrderId(orderId);
                cancelRequest.setSide(Side.BUY);
                cancelRequest.setQuantity(Decimal64Utils.parse("10"));
                header(cancelRequest, now);
                publication.onCancelOrderRequest(cancelRequest);
                LOG.info("Sent %s").with(cancelRequest);
                // Cleared only after a successful publish; if the cancel throws, orderId is kept
                // and the cancel is tried again at the next slot.
                orderId = null;
            }
        } catch (PublicationException e) {
            LOG.warn("Not sent: %s").with(e.getMessage());
        }
        // Returns 1 whenever the interval has passed, even if the publish failed.
        return 1;
    }

    /**
     * Fills the routing and instrument fields that both request types carry.
     */
    private static void header(MutableApiMessage message, long now) {
        message.setSymbol("BTCUSD");
        message.setInstrumentType(InstrumentType.FX);
        message.setTimestamp(now);
        message.setSourceId(SOURCE_ID);
        message.setDestinationId(DESTINATION_ID);
    }
}
