/*
 * Reads a risk table snapshot request into a reusable mutable object. Fixed fields come from
 * absolute offsets in the 31-byte root block, then three strings are read back to back after it in
 * the order projection, request id, symbol. The offset constants are statically imported from the
 * encoder so both sides share one layout, and decode returns the offset just past the last string.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.risk.RiskTableSnapshotRequestEncoder.*;

/** Reads the layout RiskTableSnapshotRequestEncoder writes. */
public final class RiskTableSnapshotRequestDecoder extends MonoDecoder<MutableRiskTableSnapshotRequest> {

    /**
     * One flyweight per string field, owned by the decoder and passed to getString on every decode
     * call rather than allocated per message.
     */
    protected final AsciiStringFlyweight projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public RiskTableSnapshotRequestDecoder() {
        super(1065, new MutableRiskTableSnapshotRequest());
    }

    @Override
    public MutableRiskTableSnapshotRequest newObject() {
        return new MutableRiskTableSnapshotRequest();
    }

    @Override
    public int decode(MutableRiskTableSnapshotRequest object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // The strings have no padding between them, so each start is the previous start plus the
        // decoded length. Reading them out of encoder order would misplace every later string.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setProjection(CodecUtil.getString(buffer, offset + PROJECTION_LENGTH_OFFSET, projection, resultingOffset));
        resultingOffset += CodecUtil.length(object.getProjection());
        object.setRequestId(CodecUtil.getString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, requestId, resultingOffset));
        resultingOffset += CodecUtil.length(object.getRequestId());
        object.setSymbol(CodecUtil.getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        return resultingOffset + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int decode(MutableRiskTableSnapshotRequest object, Buffer buffer, int offset, int version) {
        // The version is ignored because nothing in this layout depends on it.
        return decode(object, buffer, offset);
    }
}
