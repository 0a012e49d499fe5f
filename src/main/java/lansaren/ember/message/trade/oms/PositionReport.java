/*
 * Declares a read-only message with a required request id, found and last flags, optional text and
 * alphanumeric keys, and optional decimal amounts such as size, costs, PnL, market value,
 * commission and open sizes. Each optional value pairs with a has* method that reports whether it
 * is set; copy() returns the same interface type.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface PositionReport extends ApiMessage, Loggable, Copyable {

    @Required
    CharSequence getRequestId();
    boolean hasRequestId();

    /**
     * The two required flags have no has* companion, so a caller reads them directly.
     */
    @Required
    boolean isFound();

    @Optional
    CharSequence getError();
    boolean hasError();

    @Optional
    CharSequence getProjection();
    boolean hasProjection();

    @Required
    boolean isLast();

    @Optional
    @Alphanumeric
    long getSrc();
    boolean hasSrc();

    @Optional
    @Alphanumeric
    long getDst();
    boolean hasDst();

    @Optional
    CharSequence getAccount();
    boolean hasAccount();

    @Optional
    CharSequence getTrader();
    boolean hasTrader();

    @Optional
    CharSequence getTraderGroup();
    boolean hasTraderGroup();

    @Optional
    @Alphanumeric
    long getExchangeId();
    boolean hasExchangeId();

    @Optional
    CharSequence getUserData();
    boolean hasUserData();

    @Optional
    CharSequence getModuleKey();
    boolean hasModuleKey();

    @Optional
    CharSequence getPortfolioKey();
    boolean hasPortfolioKey();

    /**
     * Decimal amounts are raw long bits, so an unset one still returns some long; check the
     * matching has* method before using the value.
     */
    @Optional
    @Decimal
    long getSize();
    boolean hasSize();

    @Optional
    @Decimal
    long getAverageCost();
    boolean hasAverageCost();

    @Optional
    @Decimal
    long getRealizedPnL();
    boolean hasRealizedPnL();

    @Optional
    @Decimal
    long getUnrealizedPnL();
    boolean hasUnrealizedPnL();

    @Optional
    @Decimal
    long getMarketValue();
    boolean hasMarketValue();

    @Optional
    @Decimal
    long getTotalCommission();
    boolean hasTotalCommission();

    @Optional
    @Decimal
    long getOpenBuySize();
    boolean hasOpenBuySize();

    @Optional
    @Decimal
    long getOpenSellSize();
    boolean hasOpenSellSize();

    @Override
    PositionReport copy();
}
