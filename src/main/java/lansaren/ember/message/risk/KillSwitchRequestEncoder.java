/*
 * Writes a kill switch request as a fixed root block followed by the bytes of its path, reason and
 * symbol. The class owns the offset constants that KillSwitchRequestDecoder imports. size and
 * encode reach the same end offset. The versioned encode ignores its version.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

/** Type id 1033: the next free one after the kill switch event (1031) and the discard request (1032). */
public final class KillSwitchRequestEncoder extends MonoEncoder<KillSwitchRequest> {

    public static final KillSwitchRequestEncoder INSTANCE = new KillSwitchRequestEncoder();

    /**
     * getAlignment reports this for every version.
     */
    public static final int ALIGNMENT = 8;

    /**
     * Three longs fill bytes 0-23 and three string-length shorts fill 24-29. The cancel flag,
     * action and instrument type take one byte each at 30-32, so the root block is 33 bytes.
     */
    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int PROJECTION_PATH_LENGTH_OFFSET = 24;
    public static final int REASON_LENGTH_OFFSET = 26;
    public static final int SYMBOL_LENGTH_OFFSET = 28;
    public static final int CANCEL_ORDERS_OFFSET = 30;
    public static final int ACTION_OFFSET = 31;
    public static final int INSTRUMENT_TYPE_OFFSET = 32;
    public static final int ROOT_BLOCK_SIZE = 33;

    private KillSwitchRequestEncoder() {
        super(1033);
    }

    @Override
    public int size(KillSwitchRequest object, int offset) {
        // With all three strings null, this gives offset+33. With reason "risk" alone, it gives
        // offset+37.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getProjectionPath()) + CodecUtil.length(object.getReason())
                + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(KillSwitchRequest object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putBool(offset + CANCEL_ORDERS_OFFSET, object.isCancelOrders());
        buffer.putByte(offset + ACTION_OFFSET, KillSwitchActionCodec.encode(object.getAction()));
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // The strings follow the root block in the order path, reason, symbol, which is the order
        // the decoder reads them.
        int resultingOffset = CodecUtil.putString(buffer, offset + PROJECTION_PATH_LENGTH_OFFSET, object.getProjectionPath(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), resultingOffset);
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(KillSwitchRequest object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return encode(object, buffer, offset);
    }
}
