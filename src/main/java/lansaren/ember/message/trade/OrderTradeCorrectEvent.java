/*
 * Correction to an earlier trade. Beyond OrderTradeEvent, it requires a reference event id and
 * offers an optional commission (@Decimal long) and commission currency (@Alphanumeric long), each
 * with a has method.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public interface OrderTradeCorrectEvent extends OrderTradeEvent, Loggable, Copyable {

    /** The event id of the trade being corrected. */
    @Required
    CharSequence getReferenceEventId();

    boolean hasReferenceEventId();

    @Optional
    @Decimal
    long getCommission();

    boolean hasCommission();

    @Optional
    @Alphanumeric
    long getCommissionCurrency();

    boolean hasCommissionCurrency();

    @Override
    OrderTradeCorrectEvent copy();
}
