/*
 * Encodes a service list response. A 37-byte root block holds four longs, length slots for the
 * symbol and the services list, and an instrument-type byte. The symbol follows, then each
 * service, written by ServiceInfoEncoder as a fixed 11-byte element. The symbol's end offset is
 * where the services list begins, in both size and encode.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

public final class ServiceListResponseEncoder extends MonoEncoder<ServiceListResponse> {

    public static final ServiceListResponseEncoder INSTANCE = new ServiceListResponseEncoder();

    public static final int ALIGNMENT = 8;

    public static final int CORRELATION_ID_OFFSET = 0;
    public static final int DESTINATION_ID_OFFSET = 8;
    public static final int SOURCE_ID_OFFSET = 16;
    public static final int TIMESTAMP_OFFSET = 24;
    public static final int SYMBOL_LENGTH_OFFSET = 32;
    public static final int SERVICES_LENGTH_OFFSET = 34;
    public static final int INSTRUMENT_TYPE_OFFSET = 36;
    /**
     * 37 = 32 bytes of longs + two 2-byte length slots + one instrument-type byte.
     */
    public static final int ROOT_BLOCK_SIZE = 37;

    private ServiceListResponseEncoder() {
        super(1068);
    }

    @Override
    public int size(ServiceListResponse object, int offset) {
        final int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getSymbol());
        // ServiceInfoEncoder.ALIGNMENT (8) is passed with the list, so where the elements start
        // depends on where the symbol ends.
        return CodecUtil.sizeOfList(object.getServices(), ServiceInfoEncoder.INSTANCE, ServiceInfoEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(ServiceListResponse object, MutableBuffer buffer, int offset) {
        // Delegates with CodecUtil.VERSION; the version is only passed on to the services list.
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(ServiceListResponse object, MutableBuffer buffer, int offset, int version) {
        buffer.putLong(offset + CORRELATION_ID_OFFSET, object.getCorrelationId(), BYTE_ORDER);
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        final int resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), offset + ROOT_BLOCK_SIZE);
        // The services list starts at the symbol's end offset and its count goes into the slot at
        // SERVICES_LENGTH_OFFSET.
        return CodecUtil.putList(buffer, offset + SERVICES_LENGTH_OFFSET, object.getServices(),
                ServiceInfoEncoder.INSTANCE, ServiceInfoEncoder.ALIGNMENT, resultingOffset, version);
    }
}
