/*
 * Read-only view of a filler message carrying one long delta, with hasDelta telling a set value
 * from an unset one.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface SequenceFiller extends Loggable, Copyable {

    int MESSAGE_TYPE = 6;

    @Required
    long getDelta();

    boolean hasDelta();

    @Override
    SequenceFiller copy();
}
