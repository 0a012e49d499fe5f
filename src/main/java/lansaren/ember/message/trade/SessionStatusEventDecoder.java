/*
 * Fills a MutableSessionStatusEvent from a 30-byte fixed block followed by the description and
 * symbol bytes. The three-argument decode forwards with the VERSION constant, and the
 * four-argument one does not use the version. Both return the offset just past the symbol.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class SessionStatusEventDecoder extends MonoDecoder<MutableSessionStatusEvent> {

    /**
     * Flyweights passed to getString on each call.
     */
    protected final AsciiStringFlyweight description = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public SessionStatusEventDecoder() {
        this(new MutableSessionStatusEvent());
    }

    /**
     * Lets a caller supply the event object that decode fills instead of a new one.
     */
    public SessionStatusEventDecoder(MutableSessionStatusEvent object) {
        super(1100, object);
    }

    @Override
    public MutableSessionStatusEvent newObject() {
        return new MutableSessionStatusEvent();
    }

    @Override
    public int decode(MutableSessionStatusEvent object, Buffer buffer, int offset) {
        return decode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return SessionStatusEventEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableSessionStatusEvent object, Buffer buffer, int offset, int version) {
        // Layout: three longs at 0, 8 and 16, the description slot at 24, the symbol slot at 26,
        // the instrument type at 28 and the status at 29, so ROOT_BLOCK_SIZE is 30.
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DESCRIPTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int STATUS_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, SessionStatusEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, SessionStatusEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, SessionStatusEventEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setStatus(SessionStatusCodec.decode(buffer.getByte(offset + STATUS_OFFSET)));

        // Description bytes come first after the root block, then the symbol, matching slot order;
        // swapping the two reads would misread both strings.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setDescription(getString(buffer, offset + DESCRIPTION_LENGTH_OFFSET, description, resultingOffset));
        resultingOffset += length(object.getDescription());
        object.setSymbol(getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        return resultingOffset;
    }
}
