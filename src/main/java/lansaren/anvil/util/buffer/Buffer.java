package lansaren.anvil.util.buffer;

import org.agrona.DirectBuffer;

/** Read access to a buffer of bytes: Agrona's DirectBuffer with the project's own extra readers. */
public interface Buffer extends DirectBuffer {

    default boolean getBool(int offset) {
        return getByte(offset) != 0;
    }
}
