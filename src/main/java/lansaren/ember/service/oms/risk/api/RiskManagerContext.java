/*
 * Lists the node services a risk rule can obtain: clock, timer, trade-halt handler, security
 * metadata, pricing, trading calendars, tick database and iteration over active orders.
 * iterateActiveOrders passes a caller-chosen cookie to the predicate together with each order.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.timer.Timer;
import lansaren.calendar.providers.TradingCalendarProvider;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.price.api.PricingService;
import lansaren.qsrv.hf.tickdb.pub.WritableTickDB;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Provides components of the risk manager node to the risk manager plugin. An instance of this context is passed to
 * the plugin's {@link RiskRule#onLive(RiskManagerContext)} method.
 */
public interface RiskManagerContext {
    /**
     * Defaults to true, and implementations may override it.
     */
    default boolean                     isLive() { return true; }

    EpochClock                          getClock();

    Timer                               getTimer();

    /**
     * Trade halts are signalled through a RiskObserver, the same onBreach callback that reports
     * limit breaches.
     */
    RiskObserver                        getTradeHaltHandler();

    SecurityMetadataProvider            getSecurityMetadataProvider();

    PricingService                      getPricingService();

    TradingCalendarProvider getTradingCalendarProvider();

    WritableTickDB                      getTimeBase();

    <Cookie> boolean                    iterateActiveOrders(
            BiPredicate<RiskOrder, Cookie> processor,
            Cookie cookie
    );

    boolean                             isDMAPositionMode();

    /**
     * Applies the consumer to risk rules supplied by the context. The parameter must not be null.
     */
    void                                visit(@Nonnull Consumer<RiskRule> consumer);
}
