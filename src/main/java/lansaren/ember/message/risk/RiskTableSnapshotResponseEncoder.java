/*
 * Encodes a risk table snapshot response. A 37-byte root block holds three longs, five 2-byte
 * length slots (error message, request id, symbol, conditions, limits), two flag bytes and an
 * instrument-type byte. The three strings and then the two lists follow in that order. Each
 * variable part starts where the previous one ended, so encode threads one running offset through
 * putString and putList, and size adds up the same parts in the same order to give the end offset.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

public final class RiskTableSnapshotResponseEncoder extends MonoEncoder<RiskTableSnapshotResponse> {

    public static final RiskTableSnapshotResponseEncoder INSTANCE = new RiskTableSnapshotResponseEncoder();

    public static final int ALIGNMENT = 8;

    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int ERROR_MESSAGE_LENGTH_OFFSET = 24;
    public static final int REQUEST_ID_LENGTH_OFFSET = 26;
    public static final int SYMBOL_LENGTH_OFFSET = 28;
    public static final int CONDITIONS_LENGTH_OFFSET = 30;
    public static final int LIMITS_LENGTH_OFFSET = 32;
    public static final int IS_LAST_OFFSET = 34;
    public static final int SUCCESS_OFFSET = 35;
    public static final int INSTRUMENT_TYPE_OFFSET = 36;
    /**
     * 37 = 24 bytes of longs + 10 bytes of length slots + the is-last, success and instrument-type
     * bytes; variable data starts here.
     */
    public static final int ROOT_BLOCK_SIZE = 37;

    private RiskTableSnapshotResponseEncoder() {
        super(1071);
    }

    @Override
    public int size(RiskTableSnapshotResponse object, int offset) {
        // Strings are summed directly, then the lists go to sizeOfList with their element
        // alignment, so any padding before a list depends on where the strings end. For example,
        // offset 0 with strings of 5, 2 and 3 bytes puts the conditions at 47 before alignment.
        int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getErrorMessage()) + CodecUtil.length(object.getRequestId())
                + CodecUtil.length(object.getSymbol());
        size = CodecUtil.sizeOfList(object.getConditions(), RiskConditionEncoder.INSTANCE, RiskConditionEncoder.ALIGNMENT, size);
        return CodecUtil.sizeOfList(object.getLimits(), RiskLimitEncoder.INSTANCE, RiskLimitEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(RiskTableSnapshotResponse object, MutableBuffer buffer, int offset) {
        // The unversioned call uses CodecUtil.VERSION, which reaches only the nested condition and
        // limit encoders.
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskTableSnapshotResponse object, MutableBuffer buffer, int offset, int version) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        // The flags and instrument type sit in fixed root-block slots, so they can be written
        // before any variable data.
        buffer.putBool(offset + IS_LAST_OFFSET, object.isLast());
        buffer.putBool(offset + SUCCESS_OFFSET, object.isSuccess());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        int resultingOffset = CodecUtil.putString(buffer, offset + ERROR_MESSAGE_LENGTH_OFFSET, object.getErrorMessage(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        // Conditions go right after the symbol and limits after the conditions; the version is
        // passed through to the element encoders.
        resultingOffset = CodecUtil.putList(buffer, offset + CONDITIONS_LENGTH_OFFSET, object.getConditions(),
                RiskConditionEncoder.INSTANCE, RiskConditionEncoder.ALIGNMENT, resultingOffset, version);
        return CodecUtil.putList(buffer, offset + LIMITS_LENGTH_OFFSET, object.getLimits(),
                RiskLimitEncoder.INSTANCE, RiskLimitEncoder.ALIGNMENT, resultingOffset, version);
    }
}
