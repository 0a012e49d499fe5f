/*
 * Fills a MutableShutdownResponse from a buffer using the response encoder's offsets, byte order
 * and block size, so reading and writing share one layout. The object passed at construction goes
 * to the superclass for reuse, and newObject supplies fresh instances instead.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class ShutdownResponseDecoder extends MonoDecoder<MutableShutdownResponse> {

    public ShutdownResponseDecoder() {
        this(new MutableShutdownResponse());
    }

    public ShutdownResponseDecoder(final MutableShutdownResponse object) {
        super(ShutdownResponse.MESSAGE_TYPE, object);
    }

    @Override
    public MutableShutdownResponse newObject() {
        return new MutableShutdownResponse();
    }

    @Override
    public int decode(MutableShutdownResponse object, Buffer buffer, int offset) {
        object.setServiceId(buffer.getLong(offset + ShutdownResponseEncoder.SERVICE_ID_OFFSET, ShutdownResponseEncoder.BYTE_ORDER));
        offset += ShutdownResponseEncoder.ROOT_BLOCK_SIZE;
        return offset;
    }

    public int getAlignment(int version) {
        return ShutdownResponseEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableShutdownResponse object, Buffer buffer, int offset, int version) {
        // Offsets are recounted locally as one 8-byte long, so this reads the same block as the
        // three-argument decode and returns the offset plus 8.
        int fieldOffset = 0;
        // SERVICE_ID_OFFSET
        final int SERVICE_ID_OFFSET = fieldOffset;
        fieldOffset += 8;
        // ROOT_BLOCK_SIZE
        final int ROOT_BLOCK_SIZE = fieldOffset;

        object.setServiceId(buffer.getLong(offset + SERVICE_ID_OFFSET, ShutdownResponseEncoder.BYTE_ORDER));
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

}
