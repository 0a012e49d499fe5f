/*
 * Read-only view of a shutdown response that carries a required service id; message type 3 tags it
 * on the wire.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface ShutdownResponse extends Loggable, Copyable {

    int MESSAGE_TYPE = 3;

    @Required
    @Alphanumeric
    long getServiceId();

    boolean hasServiceId();

    ShutdownResponse copy();

}
