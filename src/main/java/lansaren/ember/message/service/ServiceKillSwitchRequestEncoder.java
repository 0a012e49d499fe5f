/*
 * Writes a kill-switch request. Correlation, destination and source ids and a timestamp as longs,
 * two string length slots, an enable flag and an instrument-type byte make up a 38-byte root
 * block, followed by the reason and then the symbol. size returns the end offset encode would
 * reach.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

/** Type id 1067: the next free one in the risk and service range (1060..). */
public final class ServiceKillSwitchRequestEncoder extends MonoEncoder<ServiceKillSwitchRequest> {

    public static final ServiceKillSwitchRequestEncoder INSTANCE = new ServiceKillSwitchRequestEncoder();

    public static final int ALIGNMENT = 8;

    public static final int CORRELATION_ID_OFFSET = 0;
    public static final int DESTINATION_ID_OFFSET = 8;
    public static final int SOURCE_ID_OFFSET = 16;
    public static final int TIMESTAMP_OFFSET = 24;
    public static final int REASON_LENGTH_OFFSET = 32;
    public static final int SYMBOL_LENGTH_OFFSET = 34;
    public static final int ENABLE_OFFSET = 36;
    public static final int INSTRUMENT_TYPE_OFFSET = 37;
    /**
     * 38 = four longs (32) + two 2-byte length slots (4) + enable byte + instrument-type byte.
     */
    public static final int ROOT_BLOCK_SIZE = 38;

    private ServiceKillSwitchRequestEncoder() {
        super(1067);
    }

    @Override
    public int size(ServiceKillSwitchRequest object, int offset) {
        // Example: at offset 100 with a 6-byte reason and a 4-byte symbol, the result is 100 + 38
        // + 6 + 4 = 148.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getReason()) + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(ServiceKillSwitchRequest object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + CORRELATION_ID_OFFSET, object.getCorrelationId(), BYTE_ORDER);
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putBool(offset + ENABLE_OFFSET, object.isEnable());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // The reason is placed right after the root block, and its returned end offset becomes the
        // symbol's start; the decoder reads in the same order.
        final int resultingOffset = CodecUtil.putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), offset + ROOT_BLOCK_SIZE);
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(ServiceKillSwitchRequest object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored.
        return encode(object, buffer, offset);
    }
}
