/*
 * Writes a service list request as a 35-byte root block, made of four longs, a symbol length slot
 * and an instrument-type byte, followed by the symbol. size and encode both end at offset + 35 +
 * symbol length.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

/** Type id 1069: the next free one in the risk and service range (1060..), 1068 being the response. */
public final class ServiceListRequestEncoder extends MonoEncoder<ServiceListRequest> {

    public static final ServiceListRequestEncoder INSTANCE = new ServiceListRequestEncoder();

    public static final int ALIGNMENT = 8;

    public static final int CORRELATION_ID_OFFSET = 0;
    public static final int DESTINATION_ID_OFFSET = 8;
    public static final int SOURCE_ID_OFFSET = 16;
    public static final int TIMESTAMP_OFFSET = 24;
    public static final int SYMBOL_LENGTH_OFFSET = 32;
    public static final int INSTRUMENT_TYPE_OFFSET = 34;
    /**
     * 35 = 32 bytes of longs + a 2-byte symbol length slot + one instrument-type byte.
     */
    public static final int ROOT_BLOCK_SIZE = 35;

    private ServiceListRequestEncoder() {
        super(1069);
    }

    @Override
    public int size(ServiceListRequest object, int offset) {
        // Example: offset 0 and a 4-byte symbol give 0 + 35 + 4 = 39.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(ServiceListRequest object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + CORRELATION_ID_OFFSET, object.getCorrelationId(), BYTE_ORDER);
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));
        // The symbol is the only variable part, so the end offset from putString is the end of the
        // message.
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), offset + ROOT_BLOCK_SIZE);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(ServiceListRequest object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored.
        return encode(object, buffer, offset);
    }
}
