/*
 * Decodes a position snapshot into a reusable MutablePositionSnapshot, using the offsets
 * PositionSnapshotEncoder produces. Six longs sit at 0 to 47, the two string length slots at 48
 * and 50, two booleans at 52 and 53, and the instrument type byte at 54. The projection path and
 * then the symbol follow the 55-byte root block. decode returns the offset just past the symbol,
 * which is where any following data starts.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Reads the layout PositionSnapshotEncoder writes (the same in every journal version). */
public final class PositionSnapshotDecoder extends MonoDecoder<MutablePositionSnapshot> {

    /**
     * Reused flyweights for the two string fields, passed to getString on each decode instead of
     * being allocated per message.
     */
    protected final AsciiStringFlyweight projectionPath = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public PositionSnapshotDecoder() {
        super(1053, new MutablePositionSnapshot());
    }

    @Override
    public MutablePositionSnapshot newObject() {
        return new MutablePositionSnapshot();
    }

    @Override
    public int decode(MutablePositionSnapshot object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + 0, PositionSnapshotEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 8, PositionSnapshotEncoder.BYTE_ORDER));
        object.setAverageCost(buffer.getLong(offset + 16, PositionSnapshotEncoder.BYTE_ORDER));
        object.setRealizedPnL(buffer.getLong(offset + 24, PositionSnapshotEncoder.BYTE_ORDER));
        object.setSize(buffer.getLong(offset + 32, PositionSnapshotEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 40, PositionSnapshotEncoder.BYTE_ORDER));
        object.setLast(buffer.getBool(offset + 52));
        object.setRelative(buffer.getBool(offset + 53));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 54)));

        // String data starts right after the encoder's static root block size; the path's length
        // then locates the symbol, for example at offset + 55 + 3 when length gives 3.
        int resultingOffset = offset + PositionSnapshotEncoder.ROOT_BLOCK_SIZE;
        object.setProjectionPath(getString(buffer, offset + 48, projectionPath, resultingOffset));
        resultingOffset += length(object.getProjectionPath());
        object.setSymbol(getString(buffer, offset + 50, symbol, resultingOffset));
        return resultingOffset + length(object.getSymbol());
    }

    @Override
    public int decode(MutablePositionSnapshot object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
