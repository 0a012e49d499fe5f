/*
 * Tracks the positions registered against one projection path. It reports how many of them are
 * currency and how many are instrument positions, and their aggregate long and short exposure as
 * @Decimal longs.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.dfp.Decimal;
import lansaren.ember.service.oms.position.ProjectionPath;

public interface PositionsCounter {

    void                 register(Position position);

    void                 unregister(Position position);

    boolean              isLimited(Position position);

    void                 checkLimits(Position position, @Decimal long size, RiskObserver observer);


    /**
     * Returns projection path that is tracked by this counter.
     */
    ProjectionPath getProjectionPath();


    /**
     * Returns number of currency positions.
     */
    int                  getNumberOfCurrencyPositions();

    /**
     * Returns number of security positions.
     */
    int                  getNumberOfInstrumentPositions();


    @Decimal
    long                 getLongExposure();

    @Decimal
    long                 getShortExposure();

    String getTradingHaltedReason();

    void                 addListener(PositionsCounterListener listener);

    void                 removeListener(PositionsCounterListener listener);

}
