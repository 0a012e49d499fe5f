/*
 * Reads a service kill-switch request. Four longs, an enable flag and an instrument type come from
 * fixed offsets in the 38-byte root block, then the reason and symbol strings are read one after
 * the other behind it. Offsets come from the encoder's constants through a static import, and
 * decode returns the position just past the symbol.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.service.ServiceKillSwitchRequestEncoder.*;

/** Reads the layout ServiceKillSwitchRequestEncoder writes. */
public final class ServiceKillSwitchRequestDecoder extends MonoDecoder<MutableServiceKillSwitchRequest> {

    /**
     * Flyweights owned by the decoder and passed to getString on every call instead of allocating
     * new strings per message.
     */
    protected final AsciiStringFlyweight reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public ServiceKillSwitchRequestDecoder() {
        super(1067, new MutableServiceKillSwitchRequest());
    }

    @Override
    public MutableServiceKillSwitchRequest newObject() {
        return new MutableServiceKillSwitchRequest();
    }

    @Override
    public int decode(MutableServiceKillSwitchRequest object, Buffer buffer, int offset) {
        object.setCorrelationId(buffer.getLong(offset + CORRELATION_ID_OFFSET, BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        object.setEnable(buffer.getBool(offset + ENABLE_OFFSET));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // The symbol starts where the reason ends, so the reason's decoded length must be added
        // before the symbol is read.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setReason(CodecUtil.getString(buffer, offset + REASON_LENGTH_OFFSET, reason, resultingOffset));
        resultingOffset += CodecUtil.length(object.getReason());
        object.setSymbol(CodecUtil.getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        return resultingOffset + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int decode(MutableServiceKillSwitchRequest object, Buffer buffer, int offset, int version) {
        // The version is ignored because nothing in this layout depends on it.
        return decode(object, buffer, offset);
    }
}
