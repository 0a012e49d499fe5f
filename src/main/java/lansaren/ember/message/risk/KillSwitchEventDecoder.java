/*
 * Fills a MutableKillSwitchEvent from the layout KillSwitchEventEncoder writes. Fixed fields are
 * read from their offsets in the 32-byte root block. The three strings are then wrapped one after
 * another from the end of that block, each starting where the previous one ended, and the end
 * offset of the last one is returned. The versioned decode ignores its version, so every version
 * is read with this one layout.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.Encoder;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

/** Layout (KillSwitchEventEncoder writes it): the root block below, then the bytes of projectionPath, reason and symbol. */
public final class KillSwitchEventDecoder extends MonoDecoder<MutableKillSwitchEvent> {

    /**
     * getAlignment reports this value for every version.
     */
    public static final int ALIGNMENT = 8;

    /**
     * Three longs fill bytes 0-23, three shorts hold the string lengths at 24-29, and the action
     * and instrument-type bytes sit at 30 and 31, giving the 32-byte root block.
     */
    public static final int DESTINATION_ID_OFFSET = 0;
    public static final int SOURCE_ID_OFFSET = 8;
    public static final int TIMESTAMP_OFFSET = 16;
    public static final int PROJECTION_PATH_LENGTH_OFFSET = 24;
    public static final int REASON_LENGTH_OFFSET = 26;
    public static final int SYMBOL_LENGTH_OFFSET = 28;
    public static final int ACTION_OFFSET = 30;
    public static final int INSTRUMENT_TYPE_OFFSET = 31;
    public static final int ROOT_BLOCK_SIZE = 32;

    /**
     * There is one wrapper per string field, passed to getString on every decode instead of being
     * created for each message.
     */
    protected final AsciiStringFlyweight projectionPath = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public KillSwitchEventDecoder() {
        // Passes 1031, the same number KillSwitchEventEncoder passes to its base.
        super(1031, new MutableKillSwitchEvent());
    }

    @Override
    public MutableKillSwitchEvent newObject() {
        return new MutableKillSwitchEvent();
    }

    @Override
    public int decode(MutableKillSwitchEvent object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, Encoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, Encoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, Encoder.BYTE_ORDER));
        object.setAction(KillSwitchActionCodec.decode(buffer.getByte(offset + ACTION_OFFSET)));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        object.setProjectionPath(CodecUtil.getString(buffer, offset + PROJECTION_PATH_LENGTH_OFFSET, projectionPath, resultingOffset));
        // The next string starts after this one's bytes. A null string (stored length -1) advances
        // the offset by 0, matching an encoder that wrote no bytes for it.
        resultingOffset += CodecUtil.length(object.getProjectionPath());
        object.setReason(CodecUtil.getString(buffer, offset + REASON_LENGTH_OFFSET, reason, resultingOffset));
        resultingOffset += CodecUtil.length(object.getReason());
        object.setSymbol(CodecUtil.getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        // The result equals what the encoder's size returns for the same event. For example, a
        // 3-char path, a null reason and a 6-char symbol at offset 0 end at 41.
        return resultingOffset + CodecUtil.length(object.getSymbol());
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int decode(MutableKillSwitchEvent object, Buffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return decode(object, buffer, offset);
    }
}
