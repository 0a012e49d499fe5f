/*
 * Checks that a PositionObserver reports the positions it created through create(), either all of
 * them or only those changed since the last visit. Each RiskRuleGroup wraps the position the
 * observer made for one path. The observer knows only the Account/Symbol projection, and create()
 * refuses paths outside it. The visitor records each position as a "path size halt" string in
 * seen, which the assertions compare.
 */
package lansaren.ember.service.oms.position.observer;

import lansaren.dfp.Decimal64Utils;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.position.Projection;
import lansaren.ember.service.oms.risk.api.DummyRiskManagerContext;
import lansaren.ember.service.oms.risk.api.RiskManagerContext;
import lansaren.ember.service.oms.risk.api.RiskRuleGroup;
import lansaren.ember.service.price.api.NoPricingService;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PositionObserverTest {

    private static final RiskManagerContext CONTEXT = new DummyRiskManagerContext(new NoPricingService(), false);
    /**
     * The Decimal64 null value, passed where no price or cost is given.
     */
    private static final long NULL = Decimal64Utils.NULL;

    private final Projection projection = new Projection("Account/Symbol");
    private final PositionObserver observer = new PositionObserver(List.of(projection), List.of(), true);
    private final List<String> seen = new ArrayList<>();
    /**
     * Of the many visitor arguments, only path, size and halt reason are kept; halt prints as null
     * when trading is not halted.
     */
    private final PositionObserver.PositionVisitor visitor = (id, path, halt, size, buy, sell, cost, pnl, upnl, value,
        dSize, dCost, dPnl, dUpnl, dValue, longExposure, shortExposure, orders, created, updated, maxLong, maxShort,
        maxNet) -> seen.add(path + " " + Decimal64Utils.toString(size) + " " + halt);

    private RiskRuleGroup group(String path) {
        ConstProjectionPath projectionPath = ConstProjectionPath.valueOf(path);
        // Passing null as the third argument lets the observer use its own listener; a listener
        // built elsewhere is refused, as the second test shows.
        return new RiskRuleGroup(path, projectionPath, observer.create(projectionPath, CONTEXT, null));
    }

    @Test
    void seesThePositionsItCreatedAndTheirUpdates() {
        RiskRuleGroup aapl = group("Account[A]/Symbol[AAPL]");
        RiskRuleGroup msft = group("Account[A]/Symbol[MSFT]");
        // AAPL gets size 10. MSFT is never traded, so it reports 0 together with its halt reason.
        aapl.adjustPosition(false, Decimal64Utils.fromDouble(10), NULL, NULL);
        msft.haltTrading(1, "stop");
        observer.visitAll(projection, visitor);
        assertEquals(List.of("Account[A]/Symbol[AAPL] 10 null",
            "Account[A]/Symbol[MSFT] 0 Trading is halted. Reason: stop"), seen);

        observer.visitUpdated(projection, visitor); // the first visit sees all
        seen.clear();
        // The first visitUpdated has consumed the earlier changes, so the next visit reports only
        // AAPL, at 10 + 5 = 15.
        aapl.adjustPosition(true, Decimal64Utils.fromDouble(5), NULL, NULL);
        observer.visitUpdated(projection, visitor);
        assertEquals(List.of("Account[A]/Symbol[AAPL] 15 null"), seen);
    }

    @Test
    void refusesAForeignListenerAndUnobservedProjections() {
        ConstProjectionPath path = ConstProjectionPath.valueOf("Account[A]/Symbol[AAPL]");
        // A PositionObservable built outside the observer is rejected as the listener.
        PositionObservable listener = new PositionObservable(null, path, 0, true);
        assertThrows(IllegalArgumentException.class, () -> observer.create(path, CONTEXT, listener));
        // Symbol[AAPL] has no Account level, so it belongs to no observed projection.
        assertThrows(IllegalArgumentException.class,
            () -> observer.create(ConstProjectionPath.valueOf("Symbol[AAPL]"), CONTEXT, null));
    }
}
