/*
 * Declares the read-only view of one position snapshot: a required projection path, last and
 * relative flags and size, plus optional average cost and realized PnL, with has* checks for the
 * non-boolean values; MutablePositionSnapshot implements it.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface PositionSnapshot extends ApiMessage, Loggable, Copyable {
    @Required
    CharSequence getProjectionPath();
    boolean      hasProjectionPath();

    @Required
    boolean      isLast();

    @Required
    boolean      isRelative();

    @Required
    @Decimal
    long         getSize();
    boolean      hasSize();

    @Optional
    @Decimal
    long         getAverageCost();
    boolean      hasAverageCost();

    @Optional
    @Decimal
    long         getRealizedPnL();
    boolean      hasRealizedPnL();

    @Override
    PositionSnapshot copy();
}
