/*
 * Writes a snapshot request as a 31-byte root block of three longs, three string length slots and
 * an instrument-type byte, followed by the projection, request id and symbol strings packed back
 * to back. size computes, without writing, the same end offset that encode returns.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

/** Type id 1065: the next free one in the risk range (1060..). */
public final class RiskTableSnapshotRequestEncoder extends MonoEncoder<RiskTableSnapshotRequest> {

    public static final RiskTableSnapshotRequestEncoder INSTANCE = new RiskTableSnapshotRequestEncoder();

    public static final int ALIGNMENT = 8;

    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int PROJECTION_LENGTH_OFFSET = 24;
    public static final int REQUEST_ID_LENGTH_OFFSET = 26;
    public static final int SYMBOL_LENGTH_OFFSET = 28;
    public static final int INSTRUMENT_TYPE_OFFSET = 30;
    /**
     * 31 = three 8-byte longs (24) + three 2-byte length slots (6) + one instrument-type byte; the
     * strings begin right after it.
     */
    public static final int ROOT_BLOCK_SIZE = 31;

    private RiskTableSnapshotRequestEncoder() {
        super(1065);
    }

    @Override
    public int size(RiskTableSnapshotRequest object, int offset) {
        // Example: at offset 0 with projection, request id and symbol of 3, 4 and 5 bytes by
        // CodecUtil.length, this gives 0 + 31 + 3 + 4 + 5 = 43, the same value encode returns.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getProjection()) + CodecUtil.length(object.getRequestId())
                + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(RiskTableSnapshotRequest object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Each putString writes its string at the given position, fills its length slot in the
        // root block and returns the next free position, which becomes the next call's start. The
        // order must match the decoder's.
        int resultingOffset = CodecUtil.putString(buffer, offset + PROJECTION_LENGTH_OFFSET, object.getProjection(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskTableSnapshotRequest object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored since nothing nested here depends on it.
        return encode(object, buffer, offset);
    }
}
