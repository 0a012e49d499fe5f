/*
 * Checks risk positions built by DefaultPositionFactory for a projection path. order() passes a
 * new-order request through a RiskRule, which counts it as open and checks limits, and fill()
 * reports a complete trade back through onOrderEvent. Every breach reaches one RiskObserver, which
 * appends "limit message" to the breaches list that the tests inspect. The shared context has no
 * pricing service, and its metadata provider is a stub.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.MutableCurrencyUpdate;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.message.smd.MutableFutureUpdate;
import lansaren.ember.message.smd.MutableInstrumentUpdate;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.OrderEntryReq;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.position.ProjectionPath;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.op.SecurityMetadataProviderStub;
import lansaren.ember.service.price.api.FixedPriceInfo;
import lansaren.ember.service.price.api.NoPricingService;
import lansaren.ember.service.valid.InvalidOrderException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class PositionsTest {

    /**
     * Only the security metadata provider is replaced; everything else comes from the dummy
     * context.
     */
    private static final RiskManagerContext CONTEXT = new DummyRiskManagerContext(new NoPricingService(), false) {
        @Override
        public SecurityMetadataProvider getSecurityMetadataProvider() {
            return new SecurityMetadataProviderStub();
        }
    };

    private final List<String> breaches = new ArrayList<>();
    /**
     * A breach with no limit name prints as "null" followed by the message.
     */
    private final RiskObserver observer = (path, limit, code, message) -> breaches.add(limit + " " + message);

    static Position position(String path) {
        return new DefaultPositionFactory().create(ConstProjectionPath.valueOf(path), CONTEXT, null);
    }

    /**
     * Applies the update to a new InstrumentInfo through the handler for its concrete type; any
     * update that is neither a currency nor a future update is cast to an equity update. The fixed
     * price is NULL, so no market price is known.
     */
    static InstrumentInfo instrument(MutableInstrumentUpdate update, String symbol, InstrumentType type) {
        update.setSymbol(symbol);
        update.setInstrumentType(type);
        update.setCurrency(AlphanumericCodec.encode("USD"));
        InstrumentInfo instrument = new InstrumentInfo(new FixedPriceInfo(symbol, Decimal64Utils.NULL));
        if (update instanceof MutableCurrencyUpdate currency)
            instrument.onCurrencyUpdate(currency);
        else if (update instanceof MutableFutureUpdate future)
            instrument.onFutureUpdate(future);
        else
            instrument.onEquityUpdate((MutableEquityUpdate) update);
        return instrument;
    }

    RiskOrder order(RiskRule rule, InstrumentInfo instrument, Side side, int quantity) {
        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setOrderId("O" + breaches.size());
        request.setSide(side);
        request.setQuantity(Decimal64Utils.fromDouble(quantity));
        RiskOrder order = new RiskOrder();
        // The RiskOrder copies the request and records the submit as an entry request before the
        // instrument and currency are set on it.
        order.copyFrom(request);
        order.add(new OrderEntryReq().copyFromSubmit(order, request));
        order.setInstrument(instrument);
        order.setCurrency(instrument.getDefaultOrderCurrency());
        order.setState(OrderState.OPEN);
        // The rule sees the order here, at submit time, so limit breaches and open buy sizes are
        // recorded before any fill.
        rule.onNewOrderRequest(order, request, observer);
        return order;
    }

    void fill(Position position, RiskOrder order, int quantity, String price) {
        MutableOrderTradeReportEvent trade = new MutableOrderTradeReportEvent();
        trade.setSymbol(order.getSymbol());
        trade.setSide(order.getSide());
        trade.setTradeQuantity(Decimal64Utils.fromDouble(quantity));
        trade.setTradePrice(Decimal64Utils.parse(price));
        // The order is marked filled before the event is sent, and OPEN is passed as its state
        // before the trade.
        order.setState(OrderState.COMPLETELY_FILLED);
        position.onOrderEvent(order, trade, OrderState.OPEN, observer);
    }

    static void assertDecimal(String expected, long actual) {
        assertEquals(expected, Decimal64Utils.toString(actual));
    }

    @Test
    void positionsByAccountSymbolCurrencyAndRootSymbolFollowFills() {
        Position aapl = position("Account[A]/Symbol[AAPL]");
        InstrumentInfo equity = instrument(new MutableEquityUpdate(), "AAPL", InstrumentType.EQUITY);
        // Buying 10 at 100 and then selling 4 at 110 leaves a size of 10 - 4 = 6 and an average
        // cost of 100, and realises 4 × (110 - 100) = 40.
        fill(aapl, order(aapl, equity, Side.BUY, 10), 10, "100");
        fill(aapl, order(aapl, equity, Side.SELL, 4), 4, "110");
        assertDecimal("6", aapl.getActualPositionSize());
        assertDecimal("100", aapl.getAvgCost());
        assertDecimal("40", aapl.getRealizedPnL());

        MutableCurrencyUpdate eurUsd = new MutableCurrencyUpdate();
        eurUsd.setBaseCurrency(AlphanumericCodec.encode("EUR"));
        InstrumentInfo fx = instrument(eurUsd, "EUR/USD", InstrumentType.FX);
        // Buying 100 EUR/USD at 1.1 adds 100 to the EUR position and takes 100 × 1.1 = 110 from
        // USD.
        for (String currency : new String[] {"EUR", "USD"}) {
            Position position = position("Currency[" + currency + "]");
            fill(position, order(position, fx, Side.BUY, 100), 100, "1.1");
            assertDecimal(currency.equals("EUR") ? "100" : "-110", position.getActualPositionSize());
        }

        MutableFutureUpdate future = new MutableFutureUpdate();
        future.setRootSymbol("ES");
        InstrumentInfo esz = instrument(future, "ESZ4", InstrumentType.FUTURE);
        // A position keyed by root symbol ES picks up the ESZ4 future fill; selling 3 gives -3.
        Position es = position("Account[A]/RootSymbol[ES]");
        fill(es, order(es, esz, Side.SELL, 3), 3, "5000");
        assertDecimal("-3", es.getActualPositionSize());

        // An empty currency fails with the shared MISSING_ORDER_CURRENCY instance, and a path
        // holding only Account is refused.
        assertSame(InvalidOrderException.MISSING_ORDER_CURRENCY, assertThrows(InvalidOrderException.class,
            () -> position("Currency[]")));
        assertThrows(IllegalArgumentException.class, () -> position("Account[A]"));
    }

    @ParameterizedTest
    @CsvSource({"MaxOrderSize, 5, BUY", "MaxPositionLong, 8, BUY", "MaxPositionShort, 8, SELL",
        "MaxNetPosition, 8, SELL", "MaxPositionLong, 20, BUY"})
    void eachLimitIsBreachedOnceBeyondItsValue(String limit, double value, Side side) {
        Position position = position("Symbol[AAPL]");
        position.setLimits(new RiskLimits() {
            public Object getLimit(String name) {
                // Only the named limit has a value; every other name gives null, which leaves that
                // limit unset.
                return Map.of(limit, value).get(name);
            }

            public int getVersion() {
                return 1;
            }
        });
        order(position, instrument(new MutableEquityUpdate(), "AAPL", InstrumentType.EQUITY), side, 10);
        // The first word of each breach entry is its limit name, so a breach leaves exactly one
        // entry and a pass leaves none.
        assertEquals(value < 10 ? List.of(limit) : List.of(), breaches.stream().map(b -> b.split(" ")[0]).toList());
    }

    @Test
    void groupsFindRulesByPathAndHaltTrading() {
        Position position = position("Account[A]/Symbol[AAPL]");
        // Root holds the account group, which holds the position, so lookups and halts pass down
        // through both levels.
        RiskRuleGroup account = new RiskRuleGroup("A", ConstProjectionPath.valueOf("Account[A]"), position);
        RiskRuleGroup root = new RiskRuleGroup("/", ProjectionPath.ROOT, account);
        // Lookups resolve through the nested groups: "A/Instrument Limits" reaches the position,
        // "/A" the account group, and a name with no rule gives null.
        assertSame(position, root.find("A/Instrument Limits"));
        assertSame(account, root.find("/A"));
        assertNull(root.find("A/Currency Limits"));
        // 2 and 17 match the start and length of "Instrument Limits" within the string.
        assertSame(position, position.find("A/Instrument Limits", 2, 17));

        InstrumentInfo equity = instrument(new MutableEquityUpdate(), "AAPL", InstrumentType.EQUITY);
        // Halting the account blocks an order sent through root, and the breach is recorded with a
        // null limit.
        account.haltTrading(LansarenRiskCodes.TRADING_IS_HALTED.ordinal(), "manual");
        order(root, equity, Side.BUY, 1);
        assertEquals(List.of("null Trading is halted. Reason: manual"), breaches);
        // After resuming, the second order adds no breach. Neither order is filled, so the size
        // stays 0, yet the open buy size is 2, which shows the blocked order was counted too.
        account.resumeTrading();
        order(root, equity, Side.BUY, 1);
        assertEquals(1, breaches.size());
        assertDecimal("0", position.getActualPositionSize());
        assertDecimal("2", position.getOpenBuySize());
    }
}
