/*
 * A RemoteChannel that can also be registered with a Selector for readiness events.
 */
package lansaren.anvil.util.io;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

public interface ServerChannel extends RemoteChannel {

    SelectionKey register(Selector sel, int ops, Object att) throws IOException;
}
