/*
 * Supplies what an algorithm needs from its server: a mocked AlgorithmContext backed by a real
 * clock, counters, error throttler and request sequence. It builds the algorithm through a given
 * factory and opens it, and a mocked OMS records a copy of every message the algorithm hands over.
 * Tests read that record by index or as type names, and they feed the algorithm client requests
 * and venue events made by the static and instance helpers.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.message.MutableNodeStatusEvent;
import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.anvil.util.counter.NoOpCounter;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.message.trade.MutableOrderCancelEvent;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEvent;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.ember.service.InstrumentSnapshot;
import lansaren.ember.service.InstrumentUpdateHandler;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.util.CharSeqCounter;
import lansaren.ember.util.ErrorThrottlerManager;
import lansaren.gflog.LogFactory;

import java.util.ArrayList;
import java.util.List;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * The trading server's part, as little as an algorithm needs: loads it through its factory with a context (one
 * instrument, AAPL, in the snapshot; a market subscription) and records copies of what it sends to the OMS.
 * Builds the requests of a client and the events that come back for the algorithm's own orders.
 */
public final class AlgorithmHost {
    /**
     * Source and destination ids are alphanumeric-encoded longs; tests compare the destination ids
     * of recorded messages against these constants.
     */
    public static final long ALGO = AlphanumericCodec.encode("ALGO");
    public static final long CLIENT = AlphanumericCodec.encode("CLIENT");

    /**
     * Filled in call order by the OMS mock. Each entry is the result of copy() rather than the
     * argument object, so entries are not the algorithm's own message instances.
     */
    public final List<Object> sent = new ArrayList<>();
    public final AlgorithmContext context = mock(AlgorithmContext.class);
    public final MarketSubscription subscription = mock(MarketSubscription.class);
    public final Algorithm algorithm;
    private int events;

    public AlgorithmHost(AbstractAlgorithmFactory factory) {
        // Every method of the mock ends up in this default answer, whatever its name. The first
        // argument must be Copyable, or the cast throws ClassCastException, and the answer returns
        // null.
        OrderMessageHandler oms = mock(OrderMessageHandler.class, call -> {
            sent.add(((Copyable) call.getArgument(0)).copy());
            return null;
        });
        when(context.getId()).thenReturn(ALGO);
        when(context.getName()).thenReturn("ALGO");
        when(context.getLogger()).thenReturn(LogFactory.getLog("ALGO"));
        when(context.getOMS()).thenReturn(oms);
        when(context.getClock()).thenReturn(SystemEpochClock.INSTANCE);
        when(context.getCounterFactory()).thenReturn(name -> NoOpCounter.INSTANCE);
        when(context.getErrorThrottlerManager()).thenReturn(new ErrorThrottlerManager());
        when(context.getRequestSequence()).thenReturn(new CharSeqCounter());
        when(context.getMarketSubscription()).thenReturn(subscription);
        // The snapshot offers a single equity, AAPL, and forEach delivers it through
        // onEquityUpdate each time it is called.
        when(context.getInstrumentSnapshot()).thenReturn(new InstrumentSnapshot() {
            public int size() {
                return 1;
            }

            public void forEach(InstrumentUpdateHandler handler) {
                handler.onEquityUpdate(equity("AAPL"));
            }
        });
        // Small caches are enough for the few orders a test creates. These setters run before
        // create because the factories in these tests read getCacheSettings inside create.
        factory.setOrderCacheCapacity(8);
        factory.setMaxInactiveOrdersCacheSize(8);
        factory.setInitialActiveOrdersCacheSize(8);
        factory.setInitialClientsCapacity(2);

        // open runs right after create, so the algorithm is already open before any test drives
        // it.
        algorithm = factory.create(context);
        algorithm.open();
    }

    public static MutableEquityUpdate equity(String symbol) {
        MutableEquityUpdate update = new MutableEquityUpdate();
        update.setSymbol(symbol);
        update.setInstrumentType(InstrumentType.EQUITY);
        return update;
    }

    /**
     * Tests pass LEADER before they expect orders to go out; until then the algorithms send
     * nothing.
     */
    public void nodeStatus(NodeStatus status) {
        MutableNodeStatusEvent event = new MutableNodeStatusEvent();
        event.setNodeStatus(status);
        algorithm.onNodeStatusEvent(event);
    }

    /**
     * This is an unchecked cast, so the caller's type argument must match the message at that
     * index, or a ClassCastException surfaces at the caller's assignment. An index past the end
     * throws IndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public <T> T sent(int index) {
        return (T) sent.get(index);
    }

    /**
     * Uses the simple class name with Mutable removed, so MutableOrderNewRequest becomes
     * OrderNewRequest. Stream.toList returns an unmodifiable list.
     */
    public List<String> sentTypes() {
        return sent.stream().map(m -> m.getClass().getSimpleName().replace("Mutable", "")).toList();
    }

    /** A client's new order request to the algorithm. */
    public static MutableOrderNewRequest newOrder(String orderId, double quantity, TimeInForce timeInForce) {
        // Every request is a LIMIT BUY of AAPL at 100 from CLIENT to ALGO; only the order id,
        // quantity and time in force vary.
        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setSourceId(CLIENT);
        request.setDestinationId(ALGO);
        request.setOrderId(orderId);
        request.setSymbol("AAPL");
        request.setSide(Side.BUY);
        request.setOrderType(OrderType.LIMIT);
        request.setTimeInForce(timeInForce);
        request.setQuantity(Decimal64Utils.fromDouble(quantity));
        request.setLimitPrice(Decimal64Utils.fromDouble(100));
        request.setTimestamp(1);
        return request;
    }

    /**
     * The reason is fixed. Tests check the request id, which is echoed in cancel and cancel-reject
     * events.
     */
    public static MutableOrderCancelRequest cancel(String orderId, String requestId) {
        MutableOrderCancelRequest request = new MutableOrderCancelRequest();
        request.setSourceId(CLIENT);
        request.setDestinationId(ALGO);
        request.setOrderId(orderId);
        request.setRequestId(requestId);
        request.setReason("client cancel");
        return request;
    }

    /* Events back from a venue about an order the algorithm sent */

    private <E extends MutableOrderEvent> E event(E event, CharSequence orderId) {
        // The counter is per host and starts at E1, so event ids within one host never repeat.
        // VENUE as source and ALGO as destination mark the event as arriving for one of the
        // algorithm's own orders.
        event.setSourceId(AlphanumericCodec.encode("VENUE"));
        event.setDestinationId(ALGO);
        event.setOrderId(orderId.toString());
        event.setEventId("E" + ++events);
        return event;
    }

    /**
     * An acknowledgement carries only the common fields set by event.
     */
    public MutableOrderNewEvent acked(CharSequence orderId) {
        return event(new MutableOrderNewEvent(), orderId);
    }

    /**
     * Quantity and price are converted from double to Decimal64, so filled(id, 4, 100) reports 4
     * traded at 100.
     */
    public MutableOrderTradeReportEvent filled(CharSequence orderId, double quantity, double price) {
        MutableOrderTradeReportEvent event = event(new MutableOrderTradeReportEvent(), orderId);
        event.setTradeQuantity(Decimal64Utils.fromDouble(quantity));
        event.setTradePrice(Decimal64Utils.fromDouble(price));
        return event;
    }

    /**
     * A cancel carries only the common fields. Whether it counts as recoverable is left to the
     * algorithm, which judges the child's order.
     */
    public MutableOrderCancelEvent cancelled(CharSequence orderId) {
        return event(new MutableOrderCancelEvent(), orderId);
    }
}
