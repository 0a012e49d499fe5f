/*
 * Encodes a position reset request as a 30-byte fixed block followed by the projection and symbol
 * strings, and returns the offset just past the last string byte. encode works out the field
 * offsets as locals by adding each field's width in turn: three longs, two 2-byte string length
 * slots, a boolean and an instrument type byte. The decoder uses the same offsets written out as
 * literals, so reordering or resizing a field changes both sides. The encoder holds no state
 * between calls, and INSTANCE is its only instance because the constructor is private.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Type id 1052: the lowest free one beside the position report (1051). */
public final class PositionResetRequestEncoder extends MonoEncoder<PositionResetRequest> {

    public static final PositionResetRequestEncoder INSTANCE = new PositionResetRequestEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Must equal the local ROOT_BLOCK_SIZE that encode computes (8+8+8+2+2+1+1 = 30), because the
     * decoder finds the strings with this static value.
     */
    public static final int ROOT_BLOCK_SIZE = 30;

    private PositionResetRequestEncoder() {
        super(1052);
    }

    @Override
    public int size(PositionResetRequest object, int offset) {
        // Returns an end offset rather than a byte count: with length values 4 and 3 for
        // projection and symbol, offset 0 gives 37 and offset 100 gives 137.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getProjection()) + length(object.getSymbol());
        return size;
    }

    @Override
    public int encode(PositionResetRequest object, MutableBuffer buffer, int offset) {
        // Both overloads write one layout, because the versioned one below never reads its version
        // argument.
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(PositionResetRequest object, MutableBuffer buffer, int offset, int version) {
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int PROJECTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int DAILY_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putBool(offset + DAILY_OFFSET, object.isDaily());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        // The projection goes first because the decoder reads it first; putString returns where
        // the next string begins.
        resultingOffset = putString(buffer, offset + PROJECTION_LENGTH_OFFSET, object.getProjection(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        return resultingOffset;
    }
}
