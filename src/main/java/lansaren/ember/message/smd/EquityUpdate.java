/*
 * Loggable, copyable instrument update whose copy() returns an EquityUpdate.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.gflog.Loggable;

public interface EquityUpdate extends InstrumentUpdate, Loggable, Copyable {

    @Override
    EquityUpdate         copy ();

}
