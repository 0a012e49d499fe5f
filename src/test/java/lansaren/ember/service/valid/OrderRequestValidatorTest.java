/*
 * Checks that order-request validators reject each broken submit, replace or cancel with one
 * specific shared exception instance, and accept valid ones. The full validator is configured with
 * a 45-second time window, a positive-price rule and a pending-replace limit of 10; the minimal
 * one is given only the time window. Every case starts from the same valid 10 @ 5 AAPL buy limit
 * request and open order, built by fill and openOrder. It then applies one lambda that spoils a
 * single field or order state. AAPL must be registered in the shared metadata service, by the
 * static block, before openOrder looks it up.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEntryRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderCancelReq;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.op.RequestRejectException;
import lansaren.ember.service.op.SecurityMetadataService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.params.provider.Arguments.arguments;

class OrderRequestValidatorTest {

    /**
     * Encoded source and destination ids; they must differ, so the SAME_SOURCE_AND_DESTINATION
     * case only has to point the destination back at CLIENT.
     */
    static final long CLIENT = AlphanumericCodec.encode("CLIENT");
    static final long EXCH = AlphanumericCodec.encode("EXCH");
    /**
     * Fixed time that fill stamps on every request, so baseline requests are never stale. A
     * timestamp of 1 lies far enough behind it to fall outside the 45-second window and trigger
     * OLD_TIMESTAMP.
     */
    static final EpochClock CLOCK = () -> 100_000L;
    /**
     * Shared by all tests; it is filled once by the static block below, and openOrder resolves
     * AAPL from it.
     */
    static final SecurityMetadataService INSTRUMENTS = new SecurityMetadataService(null, 1);

    static {
        // Runs once at class load, before any test builds an order, so INSTRUMENTS.get("AAPL") in
        // openOrder finds an equity instrument.
        MutableEquityUpdate equity = new MutableEquityUpdate();
        equity.setSymbol("AAPL");
        equity.setInstrumentType(InstrumentType.EQUITY);
        INSTRUMENTS.onEquityUpdate(equity);
    }

    /**
     * Validator with every configured rule; the bad-submit and bad-replace rows are checked
     * against this one.
     */
    final OrderRequestValidator full;
    /**
     * Validator from the minimal factory, used for the cancel rules and for what it still rejects.
     */
    final OrderRequestValidator unsafe;

    /**
     * JUnit Jupiter creates a new instance per test method by default, so both validators are
     * rebuilt for every test and case.
     */
    OrderRequestValidatorTest() {
        FullOrderRequestValidatorFactory fullFactory = new FullOrderRequestValidatorFactory();
        fullFactory.setMaxOrderRequestTimeDifference(Duration.ofSeconds(45));
        fullFactory.setPricesMustBePositive(true);
        fullFactory.setMaxPendingReplaceCount(10);
        full = fullFactory.create();
        MinimalOrderRequestValidatorFactory minimalFactory = new MinimalOrderRequestValidatorFactory();
        minimalFactory.setMaxOrderRequestTimeDifference(Duration.ofSeconds(45));
        unsafe = minimalFactory.create();
    }

    /**
     * Generic over entry requests so new and replace requests share one baseline: a BUY LIMIT of
     * 10 AAPL at 5 from CLIENT to EXCH, stamped with CLOCK. It returns the same object for
     * chaining.
     */
    static <R extends MutableOrderEntryRequest> R fill(R request, String orderId) {
        request.setOrderId(orderId);
        request.setSourceId(CLIENT);
        request.setDestinationId(EXCH);
        request.setSymbol("AAPL");
        request.setSide(Side.BUY);
        request.setOrderType(OrderType.LIMIT);
        request.setQuantity(Decimal64Utils.parse("10"));
        request.setLimitPrice(Decimal64Utils.parse("5"));
        request.setTimestamp(CLOCK.time());
        return request;
    }

    /** An open order of 10 AAPL, as FullOrderProcessor builds it. */
    static Order openOrder() {
        // Order id A1 is what replace requests later name as their original order.
        MutableOrderNewRequest request = fill(new MutableOrderNewRequest(), "A1");
        Order order = new Order();
        order.copyFrom(request);
        // Records the submit as an entry request on the order before it is marked OPEN, so replace
        // and cancel checks see a live, acknowledged order.
        order.add(new OrderEntryReq().copyFromSubmit(order, request));
        order.setInstrument(INSTRUMENTS.get("AAPL"));
        order.setState(OrderState.OPEN);
        return order;
    }

    /**
     * Each row pairs the expected exception with a lambda that breaks one thing. Long.MIN_VALUE
     * marks a missing timestamp or source, and Decimal64Utils.NULL a missing limit price.
     * Switching to STOP while the limit price 5 stays set gives BAD_LIMIT_PRICE, not a stop-price
     * error. Adding a stop price of 1 to a LIMIT order gives BAD_STOP_PRICE. UNKNOWN_INSTRUMENT
     * spoils the order, not the request.
     */
    static Stream<Arguments> badSubmits() {
        return Stream.of(
                arguments(InvalidOrderException.MISSING_ORDER_TYPE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setOrderType(null)),
                arguments(InvalidOrderException.MISSING_ORDER_SYMBOL, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setSymbol(null)),
                arguments(InvalidOrderException.MISSING_ORDER_SIDE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setSide(null)),
                arguments(InvalidOrderException.BAD_ORDER_QTY, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setQuantity(Decimal64Utils.ZERO)),
                arguments(InvalidOrderException.BAD_LIMIT_PRICE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setLimitPrice(Decimal64Utils.NULL)),
                arguments(InvalidOrderException.BAD_LIMIT_PRICE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setLimitPrice(Decimal64Utils.parse("-1"))),
                arguments(InvalidOrderException.BAD_STOP_PRICE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setStopPrice(Decimal64Utils.ONE)),
                arguments(InvalidOrderException.BAD_LIMIT_PRICE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setOrderType(OrderType.STOP)),
                arguments(InvalidOrderException.MISSING_TIMESTAMP, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setTimestamp(Long.MIN_VALUE)),
                arguments(InvalidOrderException.OLD_TIMESTAMP, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setTimestamp(1)),
                arguments(InvalidOrderException.SAME_SOURCE_AND_DESTINATION, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setDestinationId(CLIENT)),
                arguments(InvalidOrderException.UNKNOWN_INSTRUMENT, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> o.setInstrument(null)),
                arguments(InvalidOrderException.INSTRUMENT_TYPE_MISMATCH, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setInstrumentType(InstrumentType.FUTURE)),
                arguments(InvalidOrderException.MISSING_SOURCE, (BiConsumer<MutableOrderNewRequest, Order>) (r, o) -> r.setSourceId(Long.MIN_VALUE)));
    }

    /**
     * Validates the untouched request first, so a failing baseline shows up as an unexpected throw
     * rather than as a spoiled case passing. assertSame works because the rejections are shared
     * constants compared by identity.
     */
    @ParameterizedTest
    @MethodSource("badSubmits")
    void fullValidatorRefusesBadSubmit(RequestRejectException expected, BiConsumer<MutableOrderNewRequest, Order> spoil) {
        MutableOrderNewRequest request = fill(new MutableOrderNewRequest(), "A1");
        Order order = openOrder();
        full.validateSubmit(order, request, false, CLOCK);
        spoil.accept(request, order);
        assertSame(expected, assertThrows(RequestRejectException.class, () -> full.validateSubmit(order, request, false, CLOCK)));
    }

    /**
     * Rows for replaces that change a field fixed at submit (symbol, type, side, destination,
     * account, trader) or mismatch the correlation id. Others set an order state that forbids
     * replacing: a pending cancel request, a final CANCELLED state or an UNACKNOWLEDGED order.
     */
    static Stream<Arguments> badReplaces() {
        return Stream.of(
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_SYMBOL, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setSymbol("MSFT")),
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_INSTRUMENT_TYPE, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setInstrumentType(InstrumentType.FUTURE)),
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_SIDE, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setSide(Side.SELL)),
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_DESTINATION, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setDestinationId(AlphanumericCodec.encode("OTHER"))),
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_ACCOUNT, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setAccount("ACC")),
                arguments(InvalidOrderException.CANT_MODIFY_ORDER_TRADER, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setTraderId("BOB")),
                arguments(InvalidOrderException.CORRELATION_ID_MISMATCH, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> r.setCorrelationOrderId("Z9")),
                arguments(InvalidOrderStateException.QUANTITY_LESS_THAN_EXECUTED, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> {
                    // With 6 already executed, a new quantity of 5 would fall below the fill, so
                    // QUANTITY_LESS_THAN_EXECUTED is expected.
                    o.setTotalExecutedQuantity(Decimal64Utils.parse("6"));
                    r.setQuantity(Decimal64Utils.parse("5"));
                }),
                arguments(InvalidOrderStateException.CANT_REPLACE_ORDER_THAT_PENDING_CANCELLATION, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> o.add(new OrderCancelReq())),
                arguments(InvalidOrderStateException.CANT_REPLACE_FINAL_ORDER, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> o.setState(OrderState.CANCELLED)),
                arguments(InvalidOrderStateException.CANT_MODIFY_UNACKNOWLEDGED_ORDER, (BiConsumer<MutableOrderReplaceRequest, Order>) (r, o) -> o.setState(OrderState.UNACKNOWLEDGED)));
    }

    /**
     * The spoil runs before the replace is recorded on the order, so the recorded entry request
     * carries the spoiled fields and any state change is already visible to validateModify.
     */
    @ParameterizedTest
    @MethodSource("badReplaces")
    void fullValidatorRefusesBadReplace(RequestRejectException expected, BiConsumer<MutableOrderReplaceRequest, Order> spoil) {
        Order order = openOrder();
        MutableOrderReplaceRequest replace = fill(new MutableOrderReplaceRequest(), "A2");
        replace.setOriginalOrderId("A1");
        // Raised from 10 to 20 so the baseline replace actually changes the order; the
        // executed-quantity row overwrites it with 5.
        replace.setQuantity(Decimal64Utils.parse("20"));
        spoil.accept(replace, order);
        order.add(new OrderEntryReq().copyFromReplace(order, replace));
        assertSame(expected, assertThrows(RequestRejectException.class, () -> full.validateModify(order, replace, false, CLOCK)));
    }

    /**
     * Factories used without setting the time difference must still build working validators that
     * accept a fresh request stamped at CLOCK time.
     */
    @Test
    void factoriesCreateValidatorsWithTheTimeDifferenceUnset() {
        Order order = openOrder();
        new MinimalOrderRequestValidatorFactory().create().validateSubmit(order, fill(new MutableOrderNewRequest(), "A4"), false, CLOCK);
        new FullOrderRequestValidatorFactory().create().validateSubmit(order, fill(new MutableOrderNewRequest(), "A4"), false, CLOCK);
    }

    @Test
    void goodReplaceAndCancelRules() {
        Order order = openOrder();
        MutableOrderReplaceRequest replace = fill(new MutableOrderReplaceRequest(), "A2");
        replace.setOriginalOrderId("A1");
        order.add(new OrderEntryReq().copyFromReplace(order, replace));
        // An otherwise unchanged replace of A1 by A2 passes both validators.
        full.validateModify(order, replace, false, CLOCK);
        unsafe.validateModify(order, replace, false, CLOCK);

        // validateCancel reports instead of throwing: it returns null when the cancel is accepted
        // and the rejection instance when it is not.
        MutableOrderCancelRequest cancel = new MutableOrderCancelRequest();
        cancel.setOrderId("A1");
        cancel.setRequestId("C1");
        assertNull(unsafe.validateCancel(order, cancel, false));
        order.setState(OrderState.UNACKNOWLEDGED);
        assertSame(InvalidOrderStateException.CANT_CANCEL_UNACKNOWLEDGED_ORDER, unsafe.validateCancel(order, cancel, false));
        order.setState(OrderState.CANCELLED);
        assertSame(InvalidOrderStateException.CANT_CANCEL_FINAL_ORDER, unsafe.validateCancel(order, cancel, false));

        // A request with no fields set at all.
        MutableOrderNewRequest bad = new MutableOrderNewRequest();
        // The order is CANCELLED at this point, yet the minimal validator still accepts a
        // well-formed submit against it.
        unsafe.validateSubmit(order, fill(new MutableOrderNewRequest(), "A3"), false, CLOCK);
        assertSame(InvalidOrderException.MISSING_SOURCE,
                assertThrows(RequestRejectException.class, () -> unsafe.validateSubmit(order, bad, false, CLOCK)));
        // Accepts anything, including the empty request and an empty replace, and returns null for
        // every cancel.
        NullRequestValidator none = new NullRequestValidator();
        none.validateSubmit(order, bad, false, CLOCK);
        none.validateModify(order, new MutableOrderReplaceRequest(), false, CLOCK);
        assertNull(none.validateCancel(order, cancel, false));
    }
}
