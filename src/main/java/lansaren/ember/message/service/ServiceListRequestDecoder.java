/*
 * Reads a service list request: correlation, destination and source ids, a timestamp and an
 * instrument type from the 35-byte root block, then one symbol string right after it. Offsets are
 * shared with the encoder through a static import.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.service.ServiceListRequestEncoder.*;

/** Reads the layout ServiceListRequestEncoder writes. */
public final class ServiceListRequestDecoder extends MonoDecoder<MutableServiceListRequest> {

    /**
     * Decoder-owned flyweight passed to getString on each call.
     */
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public ServiceListRequestDecoder() {
        super(1069, new MutableServiceListRequest());
    }

    @Override
    public MutableServiceListRequest newObject() {
        return new MutableServiceListRequest();
    }

    @Override
    public int decode(MutableServiceListRequest object, Buffer buffer, int offset) {
        object.setCorrelationId(buffer.getLong(offset + CORRELATION_ID_OFFSET, BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setSymbol(CodecUtil.getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, offset + ROOT_BLOCK_SIZE));
        // The end offset is recomputed from the decoded symbol length rather than taken from
        // getString.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int decode(MutableServiceListRequest object, Buffer buffer, int offset, int version) {
        // The version is ignored.
        return decode(object, buffer, offset);
    }
}
