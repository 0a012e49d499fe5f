package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface OrderTradeCancelEvent extends OrderTradeEvent, Loggable, Copyable {

    /** The event id of the trade being cancelled. */
    @Required
    CharSequence getReferenceEventId();

    boolean hasReferenceEventId();

    @Override
    OrderTradeCancelEvent copy();
}
