/*
 * Read-only view of a currency instrument update that extends InstrumentUpdate. Each required
 * field is paired with a has-method so presence can be checked before its getter is read, and copy
 * returns another CurrencyUpdate.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface CurrencyUpdate extends InstrumentUpdate, Loggable, Copyable {
    @Required
    CurrencyType getCurrencyType();

    boolean hasCurrencyType();

    @Required
    @Alphanumeric
    long getBaseCurrency();

    boolean hasBaseCurrency();

    @Required
    byte getInverseQuoted();

    boolean hasInverseQuoted();

    @Required
    CharSequence getPricingSource();

    boolean hasPricingSource();

    @Override
    CurrencyUpdate copy();
}
