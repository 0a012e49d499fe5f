/*
 * Read-only view of a reset message carrying one long sequence, with hasSequence telling a set
 * value from an unset one.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface SequenceReset extends Loggable, Copyable {

    int MESSAGE_TYPE = 1;

    @Required
    long getSequence();

    boolean hasSequence();

    @Override
    SequenceReset copy();
}
