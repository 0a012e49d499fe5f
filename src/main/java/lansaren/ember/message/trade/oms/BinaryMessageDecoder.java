/*
 * Reads a binary message back from the layout BinaryMessageEncoder writes, using that encoder's
 * offset constants. The decoded object's data is a view that the shared data flyweight lays over
 * the source buffer, and the symbol is filled through the shared symbol flyweight. The next decode
 * on this instance replaces both, so values that must outlive it have to be copied.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;
import static lansaren.ember.message.trade.oms.BinaryMessageEncoder.*;

public final class BinaryMessageDecoder extends MonoDecoder<MutableBinaryMessage> {

    protected final UnsafeBuffer data = new UnsafeBuffer();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public BinaryMessageDecoder() {
        this(new MutableBinaryMessage());
    }

    public BinaryMessageDecoder(MutableBinaryMessage object) {
        super(1040, object);
    }

    @Override
    public MutableBinaryMessage newObject() {
        return new MutableBinaryMessage();
    }

    @Override
    public int decode(MutableBinaryMessage object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        object.setCorrelationId(buffer.getInt(offset + CORRELATION_ID_OFFSET, BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // Data bytes come first after the 35-byte block. A negative length, which the encoder
        // writes for null data, yields null and consumes no bytes. With offset 0 and length 10,
        // the data spans 35 to 45 and the symbol bytes begin at 45.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        final int dataLength = buffer.getInt(offset + DATA_LENGTH_OFFSET, BYTE_ORDER);
        if (dataLength < 0) {
            object.setData(null);
        } else {
            data.wrap(buffer, resultingOffset, dataLength);
            object.setData(data);
            resultingOffset += dataLength;
        }

        object.setSymbol(getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        // Returns the offset just past the symbol bytes, the same end position that
        // BinaryMessageEncoder.size computes.
        return resultingOffset + length(object.getSymbol());
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    /**
     * The version is ignored; every version reads the same layout.
     */
    @Override
    public int decode(MutableBinaryMessage object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
