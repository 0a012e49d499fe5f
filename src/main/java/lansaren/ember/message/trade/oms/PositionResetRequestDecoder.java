/*
 * Decodes a position reset request from a buffer into a reusable MutablePositionResetRequest,
 * using the byte offsets PositionResetRequestEncoder writes. Fixed fields are read first. The
 * projection and then the symbol are read from the variable area after the 30-byte root block.
 * decode returns the offset just past the symbol.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Reads the layout PositionResetRequestEncoder writes (the same in every journal version). */
public final class PositionResetRequestDecoder extends MonoDecoder<MutablePositionResetRequest> {

    /**
     * One flyweight per string field, handed to getString on every decode rather than made per
     * message.
     */
    protected final AsciiStringFlyweight projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public PositionResetRequestDecoder() {
        super(1052, new MutablePositionResetRequest());
    }

    @Override
    public MutablePositionResetRequest newObject() {
        return new MutablePositionResetRequest();
    }

    @Override
    public int decode(MutablePositionResetRequest object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + 0, PositionResetRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 8, PositionResetRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 16, PositionResetRequestEncoder.BYTE_ORDER));
        // The boolean and the instrument type are single bytes, so no byte order applies to them.
        object.setDaily(buffer.getBool(offset + 28));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 29)));

        int resultingOffset = offset + PositionResetRequestEncoder.ROOT_BLOCK_SIZE;
        object.setProjection(getString(buffer, offset + 24, projection, resultingOffset));
        // Stepping past the projection by its length gives where the symbol starts: if length
        // gives 4, the symbol begins at offset + 34.
        resultingOffset += length(object.getProjection());
        object.setSymbol(getString(buffer, offset + 26, symbol, resultingOffset));
        return resultingOffset + length(object.getSymbol());
    }

    @Override
    public int decode(MutablePositionResetRequest object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
