/*
 * Describes an instrument update that adds a required custom type string to the InstrumentUpdate
 * fields; copy returns this narrower interface.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface CustomInstrumentUpdate extends InstrumentUpdate, Loggable, Copyable {

    @Required
    CharSequence getCustomType();

    boolean hasCustomType();

    @Override
    CustomInstrumentUpdate copy();
}
