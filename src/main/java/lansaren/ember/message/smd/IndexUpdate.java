/*
 * Marks an instrument update as an index update that can be logged and copied.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.gflog.Loggable;

public interface IndexUpdate extends InstrumentUpdate, Loggable, Copyable {

    @Override
    public IndexUpdate    copy ();
    
}
