/*
 * Reads a shutdown request from a buffer into a MutableShutdownRequest. It uses the encoder's
 * offsets, byte order and block size, so reading and writing share one layout. The object passed
 * at construction goes to the superclass for reuse, while newObject builds fresh instances.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class ShutdownRequestDecoder extends MonoDecoder<MutableShutdownRequest> {

    public ShutdownRequestDecoder() {
        this(new MutableShutdownRequest());
    }

    public ShutdownRequestDecoder(final MutableShutdownRequest object) {
        super(ShutdownRequest.MESSAGE_TYPE, object);
    }

    @Override
    public MutableShutdownRequest newObject() {
        return new MutableShutdownRequest();
    }

    @Override
    public int decode(MutableShutdownRequest object, Buffer buffer, int offset) {
        // The service id is the single long at the start of the block, and the returned offset is
        // 8 past the input, so 40 becomes 48.
        object.setServiceId(buffer.getLong(offset + ShutdownRequestEncoder.SERVICE_ID_OFFSET, ShutdownRequestEncoder.BYTE_ORDER));
        offset += ShutdownRequestEncoder.ROOT_BLOCK_SIZE;
        return offset;
    }

    public int getAlignment(int version) {
        return ShutdownRequestEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableShutdownRequest object, Buffer buffer, int offset, int version) {
        int fieldOffset = 0;
        // SERVICE_ID_OFFSET
        final int SERVICE_ID_OFFSET = fieldOffset;
        fieldOffset += 8;
        // ROOT_BLOCK_SIZE
        final int ROOT_BLOCK_SIZE = fieldOffset;

        object.setServiceId(buffer.getLong(offset + SERVICE_ID_OFFSET, ShutdownRequestEncoder.BYTE_ORDER));
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

}
