/*
 * Checks three order router factories against orders copied from a new-order request that sets
 * only destination, exchange and trader group. The three are the default router, the simple router
 * with its default destination, force and exchange-fallback options, and the trader-group router,
 * which redirects one intercepted destination according to the group. Service ids are compared in
 * their alphanumeric-encoded long form.
 */
package lansaren.ember.service.engine.router;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.engine.router.custom.TraderGroupOrderRouterFactory;
import lansaren.ember.service.price.api.FixedPriceInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class OrderRouterTest {

    /**
     * One context, with an empty first array and SIM in the second, is shared by every router
     * built here.
     */
    private static final OrderRouterContext CONTEXT = new OrderRouterContext(new String[0], new String[] {"SIM"});

    static long id(String text) {
        return AlphanumericCodec.encode(text);
    }

    /**
     * Only the three given fields are set on the request before copyFrom moves them into the Order
     * that routers read.
     */
    static Order order(String destination, String exchange, String traderGroup) {
        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setDestinationId(id(destination));
        request.setExchangeId(id(exchange));
        request.setTraderGroup(traderGroup);
        Order order = new Order();
        order.copyFrom(request);
        return order;
    }

    @Test
    void defaultRouterTakesTheDestinationElseTheInstrumentBroker() {
        OrderRouter router = new DefaultOrderRouterFactory().create(CONTEXT);
        // An explicit destination is taken as it is.
        assertEquals(id("DEST"), router.getServiceId(null, order("DEST", null, null)));

        Order order = order(null, null, null);
        // With no destination and no instrument the default router answers Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, router.getServiceId(null, order));

        MutableEquityUpdate equity = new MutableEquityUpdate();
        equity.setSymbol("AAPL");
        equity.setBroker("BROKER");
        InstrumentInfo instrument = new InstrumentInfo(new FixedPriceInfo("AAPL", Decimal64Utils.NULL));
        instrument.onEquityUpdate(equity);
        order.setInstrument(instrument);
        // Once the order carries an equity instrument whose broker is BROKER, that broker becomes
        // the route.
        assertEquals(id("BROKER"), router.getServiceId(null, order));
    }

    @ParameterizedTest
    @CsvSource({"DEST,, false, false, DEST", ",, false, false, SIM", ", EXCH, false, true, EXCH",
        ", EXCH, false, false, SIM", "DEST,, true, false, SIM"})
    void simpleRouterFallsBackForcesOrKeeps(String destination, String exchange, boolean force, boolean fallback,
                                            String expected) {
        // Rows read destination, exchange, force, fallback, expected, and empty cells arrive as
        // null. A given destination is kept unless force is set; without one, the exchange is used
        // only when fallbackToExchange is on, otherwise SIM.
        SimpleOrderRouterFactory factory = new SimpleOrderRouterFactory();
        factory.setDefaultDestination("SIM");
        factory.setForce(force);
        factory.setFallbackToExchange(fallback);
        assertEquals(id(expected), factory.create(CONTEXT).getServiceId(null, order(destination, exchange, null)));
    }

    @ParameterizedTest
    @CsvSource({"DESK, GroupA, ALGO", "DESK, GroupB, DESK", "DESK,, DESK", "OTHER, GroupA, OTHER"})
    void traderGroupRouterRedirectsTheInterceptedDestination(String destination, String group, String expected) {
        TraderGroupOrderRouterFactory factory = new TraderGroupOrderRouterFactory();
        factory.setInterceptedDestination("DESK");
        factory.setTraderGroupToDestination(List.of("GroupA : ALGO", "GroupC:SIM"));
        // Only orders to DESK are redirected. GroupA maps to ALGO, while GroupB, which has no
        // entry, and an order with no group both keep DESK. OTHER is left alone even for GroupA.
        // Spaces around the colon are accepted.
        assertEquals(id(expected), factory.create(CONTEXT).getServiceId(null, order(destination, null, group)));

        // An entry without a colon is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.setTraderGroupToDestination(List.of("GroupA")));
    }
}
