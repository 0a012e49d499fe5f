/*
 * Read-only view of an option update: strike price, expiration date and underlying, each paired
 * with a has-check, with copy narrowed to return OptionUpdate.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.Loggable;

public interface OptionUpdate extends InstrumentUpdate, Loggable, Copyable {
    @Required
    double getStrikePrice();

    boolean  hasStrikePrice();

    @Required
    @Timestamp
    long   getExpirationDate();

    boolean  hasExpirationDate();

    @Required
    CharSequence  getUnderlying();

    boolean  hasUnderlying();

    @Override
    OptionUpdate copy();
}
