/*
 * Read-only view of a CFD instrument update with two optional extras, a rollover timestamp and an
 * underlying, each paired with a presence check, plus a copy that returns CfdUpdate.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.Loggable;

public interface CfdUpdate extends InstrumentUpdate, Loggable, Copyable {

    @Optional @Timestamp
    public long          getRolloverDate    ();
    public boolean       hasRolloverDate    ();

    @Optional
    public CharSequence  getUnderlying      ();
    public boolean       hasUnderlying       ();

    @Override
    public CfdUpdate copy();
}
