/*
 * Tests the v2 algorithm bases with two small algorithms hosted by AlgorithmHost. BidJoiner, an
 * AbstractL1TradingAlgorithm, keeps L1 state per symbol and submits a one-lot buy at each new bid
 * through its orderProcessor; its tests follow one order through ack, fill and a repeated submit,
 * and through overlapping replaces. Slicer, an AbstractExecutionAlgorithmEx, takes client parents
 * through an inbound order processor and its children through an outbound one. By overriding hooks
 * of both processors, Slicer splits parents, reports child fills back on the parent and cancels
 * parents through their children. Its tests also cover rejects, follower behaviour and a child
 * with no parent.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.util.Factory;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.MutableOrderCancelRejectEvent;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceEvent;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.ember.service.algorithm.AbstractAlgorithmFactory;
import lansaren.ember.service.algorithm.Algorithm;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.AlgorithmHost;
import lansaren.ember.service.algorithm.v2.AbstractL1TradingAlgorithm.L1InstrumentState;
import lansaren.ember.service.algorithm.v2.order.InboundParentOrder;
import lansaren.ember.service.algorithm.v2.order.OutboundChildOrder;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.ember.service.valid.InvalidOrderException;
import lansaren.timebase.api.messages.QuoteSide;
import lansaren.timebase.api.messages.universal.L1Entry;
import lansaren.timebase.api.messages.universal.PackageHeader;
import lansaren.timebase.api.messages.universal.TradeEntry;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import static lansaren.ember.service.algorithm.AlgorithmHost.cancel;
import static lansaren.ember.service.algorithm.AlgorithmHost.newOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TradingAlgorithmsTest {

    /**
     * Converts to the Decimal64 long form that every price and quantity in these tests uses.
     */
    private static long dec(double value) {
        return Decimal64Utils.fromDouble(value);
    }

    /** Joins the best bid: one buy order of 1 at each new bid. */
    static class BidJoiner extends AbstractL1TradingAlgorithm<BidJoiner.Quotes, OutboundOrder> {
        BidJoiner(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            super(context, cacheSettings);
        }

        @Override
        protected Factory<OutboundOrder> createOrderFactory() {
            return OutboundOrder::new;
        }

        @Override
        protected Function<CharSequence, Quotes> createInstrumentInfoFactory() {
            return Quotes::new;
        }

        /**
         * Gives the tests access to the state that get keeps for a symbol.
         */
        Quotes quotes(String symbol) {
            return get(symbol);
        }

        /**
         * Quotes is an inner class, not a static one, so its message handling can reach the
         * enclosing algorithm's orderProcessor and submit.
         */
        class Quotes extends L1InstrumentState {
            Quotes(CharSequence symbol) {
                super(symbol);
            }

            /**
             * super runs first so that lastBid already holds this entry's price when the request
             * is built. In l1AlgorithmBuysAtEachBid the earlier bid was 99 and the new one is 100,
             * and the order is priced at 100. Only bid entries place an order, so a package
             * holding a trade, an ask and a bid produces one request.
             */
            @Override
            protected void onBBOMessage(L1Entry entry) {
                super.onBBOMessage(entry);
                if (entry.getSide() == QuoteSide.BID) {
                    MutableOrderNewRequest request = orderProcessor.makeSubmitRequest();
                    request.setSymbol(symbol);
                    request.setSide(Side.BUY);
                    request.setOrderType(OrderType.LIMIT);
                    request.setTimeInForce(TimeInForce.DAY);
                    request.setQuantity(Decimal64Utils.ONE);
                    request.setLimitPrice(lastBid);
                    // When the node is not leader nothing reaches the OMS, as the first market
                    // message in l1AlgorithmBuysAtEachBid shows.
                    submit(request);
                }
            }
        }
    }

    /** Slices each parent into two children, reports their fills on the parent, cancels them with it. */
    static class Slicer
        extends AbstractExecutionAlgorithmEx<L1InstrumentState, InboundParentOrder, OutboundChildOrder> {
        Slicer(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            super(context, cacheSettings);
        }

        @Override
        protected Factory<InboundParentOrder> createInboundOrderFactory() {
            return InboundParentOrder::new;
        }

        @Override
        protected Factory<OutboundChildOrder> createOutboundOrderFactory() {
            return OutboundChildOrder::new;
        }

        @Override
        protected Function<CharSequence, L1InstrumentState> createInstrumentInfoFactory() {
            return L1InstrumentState::new;
        }

        /**
         * The anonymous subclass is created inside Slicer, so its overrides can use the
         * algorithm's inboundOrderProcessor, submit and isLeader.
         */
        @Override
        protected InboundOrderProcessorImpl<InboundParentOrder> createInboundOrderProcessor(
                AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            return new InboundOrderProcessorExImpl(context, cacheSettings) {
                @Override
                protected void handleNewOrderRequest(OrderNewRequest request, InboundParentOrder parent) {
                    // Acknowledges the parent before its children, giving the recorded order
                    // OrderNewEvent, then two OrderNewRequests.
                    inboundOrderProcessor.sendNewEvent(parent);
                    // Each child gets half the working quantity: a parent of 10 yields two
                    // children of 5. The division is in Decimal64, so a parent of 5 would give 2.5
                    // per child.
                    long half = Decimal64Utils.divideByInteger(parent.getWorkingQuantity(), 2);
                    // isLeader is tested on each pass, so a follower submits neither child. The
                    // parent still stays OPEN in its cache, as the follower step of
                    // executionAlgorithmSlicesReportsAndCancels checks.
                    for (int i = 0; i < 2 && isLeader(); i++) {   // followers learn the children from the leader
                        MutableOrderNewRequest child = makeSubmitRequest(parent);
                        child.setQuantity(half);
                        submit(child);
                    }
                }

                @Override
                protected void handleCancelOrderRequest(OrderCancelRequest request, InboundParentOrder parent) {
                    // In executionAlgorithmSlicesReportsAndCancels child1 is already filled, so
                    // this sends a cancel request only for child2 and then a pending-cancel event.
                    // The parent's cancel reaches the client only after child2's cancel arrives.
                    cancelParentOrder(parent, request.getReason(), request.getRequestId());
                }
            };
        }

        @Override
        protected OutboundOrderProcessorImpl<OutboundChildOrder> createOutboundOrderProcessor(
                AlgorithmContext context, OrdersCacheSettings cacheSettings) {
            return new OutboundOrderProcessorExImpl(context, cacheSettings) {
                @Override
                public void onTradeReport(OutboundChildOrder child, OrderTradeReportEvent event) {
                    // super runs first, so the base handling of the child's fill comes before the
                    // parent's report. A fill of 5 on child1 then makes the parent
                    // PARTIALLY_FILLED with a cumulative quantity of 5 out of 10.
                    super.onTradeReport(child, event);
                    inboundOrderProcessor.sendTradeEvent(getParent(child), event.getTradeQuantity(),
                        event.getTradePrice());
                }
            };
        }
    }

    /**
     * Wraps a constructor reference in an anonymous factory, so each test can host BidJoiner or
     * Slicer with cache settings that AlgorithmHost sizes before create.
     */
    private static AlgorithmHost host(BiFunction<AlgorithmContext, OrdersCacheSettings, Algorithm> algorithm) {
        return new AlgorithmHost(new AbstractAlgorithmFactory() {
            @Override
            public Algorithm create(AlgorithmContext context) {
                return algorithm.apply(context, getCacheSettings());
            }
        });
    }

    @Test
    void l1AlgorithmBuysAtEachBid() {
        AlgorithmHost host = host(BidJoiner::new);
        BidJoiner algorithm = (BidJoiner) host.algorithm;
        // MSFT is announced as an equity update here, just as the host's snapshot announces AAPL.
        algorithm.onEquityUpdate(AlgorithmHost.equity("MSFT"));

        algorithm.onMarketMessage(new PackageHeader("MSFT", new L1Entry(QuoteSide.BID, dec(99), dec(5))));
        assertEquals(List.of(), host.sentTypes());   // not the leader yet: the order is refused

        host.nodeStatus(NodeStatus.LEADER);
        // One package carries a trade, an ask and a bid, in that order. Only the bid sends a
        // request, priced at the new bid of 100, while the trade and the ask set lastTrade to 100
        // and lastOffer to 101.
        algorithm.onMarketMessage(new PackageHeader("MSFT",
            new TradeEntry(dec(100), dec(1)), new L1Entry(QuoteSide.ASK, dec(101), dec(5)),
            new L1Entry(QuoteSide.BID, dec(100), dec(5))));
        assertEquals(List.of("OrderNewRequest"), host.sentTypes());
        MutableOrderNewRequest request = host.sent(0);
        assertEquals("MSFT", request.getSymbol().toString());
        assertTrue(Decimal64Utils.equals(dec(100), request.getLimitPrice()));
        BidJoiner.Quotes quotes = algorithm.quotes("MSFT");
        assertTrue(Decimal64Utils.equals(dec(101), quotes.lastOffer));
        assertTrue(Decimal64Utils.equals(dec(100), quotes.lastTrade));

        // find looks the order up by the id of the request that created it. The venue's ack makes
        // it OPEN and a fill of 1 completes it, after which iterating the active orders is
        // expected to give false.
        OutboundOrder order = algorithm.orderProcessor.find(request.getOrderId());
        algorithm.onOrderNewEvent(host.acked(request.getOrderId()));
        assertEquals(OrderState.OPEN, order.getState());
        algorithm.onOrderTradeReportEvent(host.filled(request.getOrderId(), 1, 100));
        assertEquals(OrderState.COMPLETELY_FILLED, order.getState());
        assertFalse(algorithm.orderProcessor.iterateActiveOrders((o, cookie) -> true, null));

        algorithm.onOrderNewEvent(host.acked("UNKNOWN"));   // ignored
        // Copies the first request into a fresh one and submits it again. This throws
        // InvalidOrderException, and sent still holds only the original request.
        MutableOrderNewRequest again = algorithm.orderProcessor.makeSubmitRequest();
        again.copyFrom(request);
        assertThrows(InvalidOrderException.class, () -> algorithm.orderProcessor.submit(again));
        assertEquals(1, host.sent.size());
    }

    @Test
    void l1AlgorithmKeepsAnEarlierReplacePendingWhenALaterOneIsAccepted() {
        AlgorithmHost host = host(BidJoiner::new);
        BidJoiner algorithm = (BidJoiner) host.algorithm;
        host.nodeStatus(NodeStatus.LEADER);
        algorithm.onEquityUpdate(AlgorithmHost.equity("MSFT"));
        algorithm.onMarketMessage(new PackageHeader("MSFT", new L1Entry(QuoteSide.BID, dec(99), dec(5))));
        CharSequence orderId = host.<MutableOrderNewRequest>sent(0).getOrderId();
        OutboundOrder order = algorithm.orderProcessor.find(orderId);
        algorithm.onOrderNewEvent(host.acked(orderId));

        // Two replace requests go out back to back, each with its own new order id; the venue then
        // accepts only the later one.
        String first = replace(algorithm, order), second = replace(algorithm, order);
        MutableOrderReplaceEvent replaced = new MutableOrderReplaceEvent();
        replaced.setDestinationId(AlgorithmHost.ALGO);
        replaced.setCorrelationOrderId(orderId);
        replaced.setOrderId(second);
        // Once the later replace is accepted, the working id becomes second, while the earlier
        // replace stays pending and its id is still the last id sent.
        algorithm.onOrderReplaceEvent(replaced);
        assertEquals(second, order.getWorkingOrderId().toString());
        assertTrue(order.isReplacePending());
        assertEquals(first, order.getLastOrderId().toString());
    }

    /**
     * Builds a replace request for the order, sends it through algorithm.replace and returns the
     * new order id the request carries.
     */
    private static String replace(BidJoiner algorithm, OutboundOrder order) {
        MutableOrderReplaceRequest request = algorithm.orderProcessor.makeReplaceRequest(order);
        algorithm.replace(order, request);
        return request.getOrderId().toString();
    }

    @Test
    void executionAlgorithmSlicesReportsAndCancels() {
        AlgorithmHost host = host(Slicer::new);
        Algorithm algorithm = host.algorithm;
        host.nodeStatus(NodeStatus.LEADER);

        // The parent of 10 is split into two children of 5, at indexes 1 and 2, after the parent's
        // new event at 0.
        algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.DAY));
        assertEquals(List.of("OrderNewEvent", "OrderNewRequest", "OrderNewRequest"), host.sentTypes());
        MutableOrderNewRequest child1 = host.sent(1), child2 = host.sent(2);
        assertEquals("P1", child2.getParentOrderId().toString());
        assertTrue(Decimal64Utils.equals(dec(5), child2.getQuantity()));

        // child1 is filled completely, and the report on the parent is recorded at index 3.
        algorithm.onOrderTradeReportEvent(host.filled(child1.getOrderId(), 5, 100));
        OrderTradeReportEvent fill = host.sent(3);
        assertEquals(OrderStatus.PARTIALLY_FILLED, fill.getOrderStatus());
        assertTrue(Decimal64Utils.equals(dec(5), fill.getCumulativeQuantity()));

        algorithm.onCancelOrderRequest(cancel("P1", "C1"));   // pending until the last child is cancelled
        // Only child2 is still live, so the cancel request at index 4 targets it, followed by the
        // pending-cancel event at 5.
        assertEquals(child2.getOrderId().toString(), host.<OrderCancelRequest>sent(4).getOrderId().toString());
        assertEquals("OrderPendingCancelEvent", host.sentTypes().get(5));
        // With the last child cancelled, the parent's CANCELED event goes to CLIENT at index 6.
        algorithm.onOrderCancelEvent(host.cancelled(child2.getOrderId()));
        OrderCancelEvent cancelled = host.sent(6);
        assertEquals(OrderStatus.CANCELED, cancelled.getOrderStatus());
        assertEquals(AlgorithmHost.CLIENT, cancelled.getDestinationId());

        // P1 is still known after it was cancelled, so reusing its id is rejected as a duplicate
        // at index 7. Cancelling the unknown P9 gives a cancel reject at index 8.
        algorithm.onNewOrderRequest(newOrder("P1", 10, TimeInForce.DAY));
        algorithm.onCancelOrderRequest(cancel("P9", "C2"));
        assertEquals("Duplicate Order ID", host.<OrderRejectEvent>sent(7).getReason().toString());
        assertEquals("Unknown Order ID", host.<OrderCancelRejectEvent>sent(8).getReason().toString());

        host.nodeStatus(NodeStatus.FOLLOWER);   // a follower keeps the parent and sends nothing
        algorithm.onNewOrderRequest(newOrder("P2", 10, TimeInForce.DAY));
        assertEquals(9, host.sent.size());
        // find takes the client's source id as well as the order id, so parents are looked up per
        // client.
        InboundParentOrder p2 = ((Slicer) algorithm).inboundOrderProcessor.find(AlgorithmHost.CLIENT, "P2");
        assertEquals(OrderState.OPEN, p2.getState());
    }

    @Test
    void executionAlgorithmTakesEventsOfAChildWithoutParent() {
        AlgorithmHost host = host(Slicer::new);
        Slicer algorithm = (Slicer) host.algorithm;
        host.nodeStatus(NodeStatus.LEADER);
        // The child is made and submitted straight through the algorithm with no parent request;
        // only its symbol is set.
        MutableOrderNewRequest orphan = algorithm.outboundOrderProcessor.makeSubmitRequest();
        orphan.setSymbol("AAPL");
        OutboundChildOrder child = algorithm.submit(orphan);

        MutableOrderCancelRejectEvent rejected = new MutableOrderCancelRejectEvent();
        rejected.setDestinationId(AlgorithmHost.ALGO);
        rejected.setOrderId(orphan.getOrderId());
        // Neither event needs a parent: after a cancel reject and then a cancel event, the orphan
        // child ends in CANCELLED.
        algorithm.onOrderCancelRejectEvent(rejected);
        algorithm.onOrderCancelEvent(host.cancelled(orphan.getOrderId()));
        assertEquals(OrderState.CANCELLED, child.getState());
    }
}
