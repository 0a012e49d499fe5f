/*
 * Writes a session status event into a buffer as a fixed 30-byte block followed by the description
 * and symbol bytes. The block holds the destination id, source id and timestamp as longs, then two
 * 2-byte length slots for the texts, then one byte each for instrument type and status. size
 * predicts where a later encode ends, so callers can check for room before writing.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class SessionStatusEventEncoder extends MonoEncoder<SessionStatusEvent> {

    public static final SessionStatusEventEncoder INSTANCE = new SessionStatusEventEncoder();

    public static final int ALIGNMENT = 8;

    public static final int ROOT_BLOCK_SIZE = 30;

    private SessionStatusEventEncoder() {
        super(1100);
    }

    /**
     * Returns an end position, not a byte count. With offset 100, and length() giving 5 for the
     * description and 4 for the symbol, the result is 100 + 30 + 5 + 4 = 139.
     */
    @Override
    public int size(SessionStatusEvent object, int offset) {
        int size = offset + ROOT_BLOCK_SIZE + length(object.getDescription()) + length(object.getSymbol());
        return size;
    }

    @Override
    public int encode(SessionStatusEvent object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(SessionStatusEvent object, MutableBuffer buffer, int offset, int version) {
        // Offsets are rebuilt on each call by summing field widths: 0, 8, 16, 24, 26, 28 and 29.
        // That gives a local block size of 30, the same as the class constant.
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DESCRIPTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int STATUS_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));
        buffer.putByte(offset + STATUS_OFFSET, SessionStatusCodec.encode(object.getStatus()));

        // Text bytes start right after the fixed block. Each putString is given its length slot
        // inside the block and returns the offset after its bytes, so the symbol lands after the
        // description.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + DESCRIPTION_LENGTH_OFFSET, object.getDescription(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        return resultingOffset;
    }
}
