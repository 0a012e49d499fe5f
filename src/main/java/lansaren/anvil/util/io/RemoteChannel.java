/*
 * Byte-buffer reads and writes over a connection that exposes its local and remote addresses as
 * text.
 */
package lansaren.anvil.util.io;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface RemoteChannel extends AutoCloseable {
    String getRemoteAddress();

    String getLocalAddress();

    int write(ByteBuffer src) throws IOException;

    long write(ByteBuffer[] srcs) throws IOException;

    int read(ByteBuffer dst) throws IOException;
}
