/*
 * Read-only view of one position's actual, open buy, open sell and daily sizes and its long and
 * short exposures, each returned as a long annotated @Decimal.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.dfp.Decimal;

public interface PositionView {
    @Decimal
    long getActualPositionSize();

    @Decimal
    long getOpenBuySize();

    @Decimal
    long getOpenSellSize();

    @Decimal
    long getDailyActualPositionSize();

    @Decimal
    long getLongExposure();

    @Decimal
    long getShortExposure();
}
