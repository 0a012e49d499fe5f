/*
 * Describes a key/value pair of required strings attached to instrument updates; copy returns this
 * same interface type.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface InstrumentAttribute extends Loggable, Copyable {

    @Required
    CharSequence getKey();

    boolean hasKey();

    @Required
    CharSequence getValue();

    boolean hasValue();

    @Override
    InstrumentAttribute copy();
}
