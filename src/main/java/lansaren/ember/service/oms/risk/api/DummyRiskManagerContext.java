/*
 * Minimal risk manager context that supplies only the given pricing service, the system clock and
 * a fixed DMA position mode flag, and reports itself as not live. The timer, trade halt handler,
 * security metadata, time base and trading calendar are all null. Positions built on it therefore
 * fall back to a multiplier of one and non-inverse pricing. Iterating active orders and visiting
 * rules throw UnsupportedOperationException, so it fits code that only builds and evaluates
 * positions.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.anvil.util.timer.Timer;
import lansaren.calendar.providers.TradingCalendarProvider;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.price.api.PricingService;
import lansaren.qsrv.hf.tickdb.pub.WritableTickDB;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public class DummyRiskManagerContext implements RiskManagerContext {

    private final PricingService pricingService;
    private final boolean dmaPositionMode;

    public DummyRiskManagerContext(PricingService pricingService, boolean dmaPositionMode) {
        this.pricingService = pricingService;
        this.dmaPositionMode = dmaPositionMode;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public EpochClock getClock()  {
        return SystemEpochClock.INSTANCE;
    }

    @Override
    public Timer getTimer() {
        return null;
    }


    @Override
    public RiskObserver getTradeHaltHandler() {
        return null;
    }

    @Override
    public SecurityMetadataProvider getSecurityMetadataProvider() {
        return null;
    }

    @Override
    public WritableTickDB getTimeBase() {
        return null;
    }

    @Override
    public TradingCalendarProvider getTradingCalendarProvider() {
        return null;
    }

    @Override
    public PricingService getPricingService() {
        return this.pricingService;
    }

    /**
     * Throws rather than visiting nothing, so callers that rely on order iteration fail at once.
     */
    @Override
    public <Cookie> boolean iterateActiveOrders(BiPredicate<RiskOrder, Cookie> visitor, Cookie cookie) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(@NotNull Consumer<RiskRule> consumer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDMAPositionMode() {
        return dmaPositionMode;
    }
}
