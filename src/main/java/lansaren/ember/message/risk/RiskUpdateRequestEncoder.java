/*
 * Encodes a risk update request. A 35-byte root block holds three longs, length slots for four
 * strings and the commands list, and an instrument-type byte. The changed-by user id, projection,
 * request id and symbol strings follow, then the commands. Each command is written by
 * RiskTableCommandEncoder, which itself nests conditions and limits, so the whole request is a
 * tree flattened into one buffer by a single running offset.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

public final class RiskUpdateRequestEncoder extends MonoEncoder<RiskUpdateRequest> {

    public static final RiskUpdateRequestEncoder INSTANCE = new RiskUpdateRequestEncoder();

    public static final int ALIGNMENT = 8;

    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int CHANGED_BY_USER_ID_LENGTH_OFFSET = 24;
    public static final int PROJECTION_LENGTH_OFFSET = 26;
    public static final int REQUEST_ID_LENGTH_OFFSET = 28;
    public static final int SYMBOL_LENGTH_OFFSET = 30;
    public static final int COMMANDS_LENGTH_OFFSET = 32;
    public static final int INSTRUMENT_TYPE_OFFSET = 34;
    /**
     * 35 = 24 bytes of longs + five 2-byte length slots (10) + one instrument-type byte.
     */
    public static final int ROOT_BLOCK_SIZE = 35;

    private RiskUpdateRequestEncoder() {
        super(1060);
    }

    @Override
    public int size(RiskUpdateRequest object, int offset) {
        // This is the end offset of the strings alone; sizeOfList then adds the commands, passed
        // with RiskTableCommandEncoder.INSTANCE and its 2-byte alignment.
        final int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getChangedByUserId()) + CodecUtil.length(object.getProjection())
                + CodecUtil.length(object.getRequestId()) + CodecUtil.length(object.getSymbol());
        return CodecUtil.sizeOfList(object.getCommands(), RiskTableCommandEncoder.INSTANCE, RiskTableCommandEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(RiskUpdateRequest object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskUpdateRequest object, MutableBuffer buffer, int offset, int version) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // The four strings go out in slot order and the commands follow the last one. Reordering
        // these calls without matching the reading side would shift every later part.
        int resultingOffset = CodecUtil.putString(buffer, offset + CHANGED_BY_USER_ID_LENGTH_OFFSET, object.getChangedByUserId(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + PROJECTION_LENGTH_OFFSET, object.getProjection(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        // The version reaches RiskTableCommandEncoder and, through it, the condition and limit
        // encoders.
        return CodecUtil.putList(buffer, offset + COMMANDS_LENGTH_OFFSET, object.getCommands(),
                RiskTableCommandEncoder.INSTANCE, RiskTableCommandEncoder.ALIGNMENT, resultingOffset, version);
    }
}
