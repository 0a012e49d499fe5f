/*
 * Writes a ShutdownResponse as one eight-byte block with the service id as a long at offset 0 and
 * eight-byte alignment. The response decoder reads through these public constants, so they set the
 * layout in both directions. The constructor is private, which leaves INSTANCE as the one shared
 * encoder.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

public final class ShutdownResponseEncoder extends MonoEncoder<ShutdownResponse> {

    public static final ShutdownResponseEncoder INSTANCE = new ShutdownResponseEncoder();

    // Alignment
    public static final int ALIGNMENT = 8;

    // Field offsets
    public static final int SERVICE_ID_OFFSET = 0;

    // Block size
    public static final int ROOT_BLOCK_SIZE = 8;

    private ShutdownResponseEncoder() {
        super(ShutdownResponse.MESSAGE_TYPE);
    }

    @Override
    public int size(ShutdownResponse object, int offset) {
        return offset + ROOT_BLOCK_SIZE;
    }

    @Override
    public int encode(ShutdownResponse object, MutableBuffer buffer, int offset) {
        // Each encode call returns the offset just past the block, which matches size: encoding at
        // 100 returns 108, where the next message may begin.
        buffer.putLong(offset + SERVICE_ID_OFFSET, object.getServiceId(), BYTE_ORDER);
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(ShutdownResponse object, MutableBuffer buffer, int offset, int version) {
        int fieldOffset = 0;
        // SERVICE_ID_OFFSET
        final int SERVICE_ID_OFFSET = fieldOffset;
        fieldOffset += 8;
        // ROOT_BLOCK_SIZE
        final int ROOT_BLOCK_SIZE = fieldOffset;

        buffer.putLong(offset + SERVICE_ID_OFFSET, object.getServiceId(), BYTE_ORDER);
        offset += ROOT_BLOCK_SIZE;

        return offset;
    }

}
