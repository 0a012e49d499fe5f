/*
 * Serializes a binary message into a fixed block plus trailing bytes, with a size method that
 * predicts where encoding ends. The offset constants are public so that BinaryMessageDecoder reads
 * the same positions; changing one here changes both sides. The only instance is INSTANCE, since
 * the constructor is private.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/**
 * Layout: ids and timestamp, correlation id, data length (int, -1 for null), symbol length, instrument type;
 * then the data and symbol bytes.
 */
public final class BinaryMessageEncoder extends MonoEncoder<BinaryMessage> {

    public static final BinaryMessageEncoder INSTANCE = new BinaryMessageEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Widths are three 8-byte longs, a 4-byte correlation id, a 4-byte data length, a 2-byte
     * symbol length and a 1-byte instrument type, summing to the block size of 35.
     */
    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int CORRELATION_ID_OFFSET = 24;
    public static final int DATA_LENGTH_OFFSET = 28;
    public static final int SYMBOL_LENGTH_OFFSET = 32;
    public static final int INSTRUMENT_TYPE_OFFSET = 34;
    public static final int ROOT_BLOCK_SIZE = 35;

    private BinaryMessageEncoder() {
        super(1040);
    }

    /**
     * Returns an end offset: offset 0, a data capacity of 10 and a symbol whose length() is 4 give
     * 0 + 35 + 10 + 4 = 49. Null data adds nothing.
     */
    @Override
    public int size(BinaryMessage object, int offset) {
        final Buffer data = object.getData();
        return offset + ROOT_BLOCK_SIZE + (data == null ? 0 : data.capacity()) + length(object.getSymbol());
    }

    @Override
    public int encode(BinaryMessage object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putInt(offset + CORRELATION_ID_OFFSET, object.getCorrelationId(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        // The whole capacity of the data buffer is copied, not a range within it. These bytes must
        // come before the symbol, because the decoder reads them in that order.
        final Buffer data = object.getData();
        if (data == null) {
            buffer.putInt(offset + DATA_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            buffer.putInt(offset + DATA_LENGTH_OFFSET, data.capacity(), BYTE_ORDER);
            buffer.putBytes(resultingOffset, data, 0, data.capacity());
            resultingOffset += data.capacity();
        }

        return putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    /**
     * The version is ignored; all versions share one layout.
     */
    @Override
    public int encode(BinaryMessage object, MutableBuffer buffer, int offset, int version) {
        return encode(object, buffer, offset);
    }
}
