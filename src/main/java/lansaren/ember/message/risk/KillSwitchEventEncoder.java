/*
 * Writes a kill switch event as a 32-byte fixed block followed by its three strings, using the
 * offsets KillSwitchEventDecoder defines. size and encode reach the same end offset, so a caller
 * can measure first and then write. The versioned encode ignores its version.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.risk.KillSwitchEventDecoder.*;

/** Writes the layout KillSwitchEventDecoder reads. */
public final class KillSwitchEventEncoder extends MonoEncoder<KillSwitchEvent> {

    /**
     * This is the only instance, since the constructor is private. It passes 1031, the same number
     * the decoder uses.
     */
    public static final KillSwitchEventEncoder INSTANCE = new KillSwitchEventEncoder();

    private KillSwitchEventEncoder() {
        super(1031);
    }

    @Override
    public int size(KillSwitchEvent object, int offset) {
        // Example: path "A/B", a null reason and symbol "BTCUSD" at offset 0 give 32+3+0+6 = 41. A
        // null string adds 0 because putString writes no bytes for it.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getProjectionPath()) + CodecUtil.length(object.getReason())
                + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(KillSwitchEvent object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + ACTION_OFFSET, KillSwitchActionCodec.encode(object.getAction()));
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // The strings go in the order path, reason, symbol, each starting where the previous one
        // ended. The decoder walks them in the same order, so the two must change together.
        int resultingOffset = CodecUtil.putString(buffer, offset + PROJECTION_PATH_LENGTH_OFFSET, object.getProjectionPath(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), resultingOffset);
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
    }

    @Override
    public int encode(KillSwitchEvent object, MutableBuffer buffer, int offset, int version) {
        return encode(object, buffer, offset);
    }
}
