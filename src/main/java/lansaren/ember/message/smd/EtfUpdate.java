/*
 * Adds a required underlying string and a byte leverage to the InstrumentUpdate fields; copy
 * returns this narrower interface.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface EtfUpdate extends InstrumentUpdate, Loggable, Copyable {

    @Required
    CharSequence getUnderlying();

    boolean hasUnderlying();

    @Required
    byte getLeverage();

    boolean hasLeverage();

    @Override
    EtfUpdate copy();
}
