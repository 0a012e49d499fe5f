/*
 * Fills a MutableKillSwitchRequest from the 33-byte root block and trailing strings that
 * KillSwitchRequestEncoder writes, taking every offset from that encoder through the static
 * import. The strings are wrapped in the order path, reason, symbol, and the returned offset is
 * the end of the last one. The versioned decode ignores its version.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.risk.KillSwitchRequestEncoder.*;

/** Reads the layout KillSwitchRequestEncoder writes. */
public final class KillSwitchRequestDecoder extends MonoDecoder<MutableKillSwitchRequest> {

    /**
     * Wrappers owned by the decoder and reused on each decode for the three string fields.
     */
    protected final AsciiStringFlyweight projectionPath = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public KillSwitchRequestDecoder() {
        // Passes 1033, the same number KillSwitchRequestEncoder gives its base.
        super(1033, new MutableKillSwitchRequest());
    }

    @Override
    public MutableKillSwitchRequest newObject() {
        return new MutableKillSwitchRequest();
    }

    @Override
    public int decode(MutableKillSwitchRequest object, Buffer buffer, int offset) {
        // BYTE_ORDER reaches this class through the static import of KillSwitchRequestEncoder, so
        // reads use the name that encoder's writes use.
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        // cancelOrders is the field this request has beyond the event layout; it shifts action and
        // instrument type up by one byte.
        object.setCancelOrders(buffer.getBool(offset + CANCEL_ORDERS_OFFSET));
        object.setAction(KillSwitchActionCodec.decode(buffer.getByte(offset + ACTION_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setProjectionPath(CodecUtil.getString(buffer, offset + PROJECTION_PATH_LENGTH_OFFSET, projectionPath, resultingOffset));
        // A null string adds 0 here, just as putString wrote no bytes for it, so the following
        // string is still found.
        resultingOffset += CodecUtil.length(object.getProjectionPath());
        object.setReason(CodecUtil.getString(buffer, offset + REASON_LENGTH_OFFSET, reason, resultingOffset));
        resultingOffset += CodecUtil.length(object.getReason());
        object.setSymbol(CodecUtil.getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        return resultingOffset + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int decode(MutableKillSwitchRequest object, Buffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return decode(object, buffer, offset);
    }
}
