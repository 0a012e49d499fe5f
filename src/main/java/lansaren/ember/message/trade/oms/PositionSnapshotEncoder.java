/*
 * Encodes a position snapshot as a 55-byte fixed block followed by its projection path and symbol,
 * returning the end offset. encode lays out the fields by accumulating local offsets. Six longs
 * are written in BYTE_ORDER, followed by two 2-byte string length slots, two booleans and an
 * instrument type byte. The decoder hard-codes the resulting offsets, so moving or resizing a
 * field here changes the wire format on both sides. INSTANCE, the only instance, keeps no per-call
 * state.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Type id 1053: the lowest free one beside the position report (1051). */
public final class PositionSnapshotEncoder extends MonoEncoder<PositionSnapshot> {

    public static final PositionSnapshotEncoder INSTANCE = new PositionSnapshotEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Must match the local ROOT_BLOCK_SIZE computed in encode: six longs (48) plus two length
     * slots (4) plus three single bytes (3) is 55, and the decoder uses this static value to find
     * the strings.
     */
    public static final int ROOT_BLOCK_SIZE = 55;

    private PositionSnapshotEncoder() {
        super(1053);
    }

    @Override
    public int size(PositionSnapshot object, int offset) {
        // Gives the end offset, not a byte count: at offset 100 with length values 3 and 2 for
        // path and symbol, 100 + 55 + 3 + 2 = 160.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getProjectionPath()) + length(object.getSymbol());
        return size;
    }

    @Override
    public int encode(PositionSnapshot object, MutableBuffer buffer, int offset) {
        // The versioned overload does not read its version, so VERSION and any other value produce
        // one layout.
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(PositionSnapshot object, MutableBuffer buffer, int offset, int version) {
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int AVERAGE_COST_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int REALIZED_PN_L_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SIZE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int PROJECTION_PATH_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int LAST_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int RELATIVE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + AVERAGE_COST_OFFSET, object.getAverageCost(), BYTE_ORDER);
        buffer.putLong(offset + REALIZED_PN_L_OFFSET, object.getRealizedPnL(), BYTE_ORDER);
        buffer.putLong(offset + SIZE_OFFSET, object.getSize(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putBool(offset + LAST_OFFSET, object.isLast());
        buffer.putBool(offset + RELATIVE_OFFSET, object.isRelative());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        // The path is placed before the symbol because the decoder reads them in that order; each
        // string starts where putString left the previous one.
        resultingOffset = putString(buffer, offset + PROJECTION_PATH_LENGTH_OFFSET, object.getProjectionPath(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        return resultingOffset;
    }
}
