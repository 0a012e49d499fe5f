/*
 * Writes a position request as a 71-byte root block followed by eleven strings, the layout
 * PositionRequestDecoder reads with hard-coded offsets. size returns the end offset for a record
 * placed at a given offset. encode writes the six longs and the instrument-type byte, then appends
 * each string after the previous one and returns the offset past the final one. The decoder does
 * not use this class's offset table, so any change to field order or width here has to be copied
 * into its literal numbers by hand.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Type id 1050: the lowest free one beside the position report (1051). */
public final class PositionRequestEncoder extends MonoEncoder<PositionRequest> {

    /**
     * Shared instance; the constructor is private.
     */
    public static final PositionRequestEncoder INSTANCE = new PositionRequestEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * 6 longs (48) + 11 length slots (22) + 1 instrument-type byte = 71; PositionRequestDecoder
     * uses this constant as the start of the string data.
     */
    public static final int ROOT_BLOCK_SIZE = 71;

    private PositionRequestEncoder() {
        super(1050);
    }

    @Override
    public int size(PositionRequest object, int offset) {
        // End offset, not a bare size: at offset 0, with a 3-byte symbol, a 4-byte account and
        // zero-length others, it gives 0 + 71 + 7 = 78.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getAccount()) + length(object.getClearingBroker())
                + length(object.getModuleKey()) + length(object.getParty()) + length(object.getPortfolioKey())
                + length(object.getProjection()) + length(object.getRequestId()) + length(object.getSymbol())
                + length(object.getTraderGroup()) + length(object.getTraderId()) + length(object.getUserData());
        return size;
    }

    @Override
    public int encode(PositionRequest object, MutableBuffer buffer, int offset) {
        // Default VERSION; the versioned overload does the writing.
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(PositionRequest object, MutableBuffer buffer, int offset, int version) {
        // The running total places the longs at 0 to 40, the length slots at 48 to 68 and
        // INSTRUMENT_TYPE at 70, the same literal offsets the decoder reads.
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DST_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SRC_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PROJECTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + DST_OFFSET, object.getDst(), BYTE_ORDER);
        buffer.putLong(offset + EXCHANGE_ID_OFFSET, object.getExchangeId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + SRC_OFFSET, object.getSrc(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        // The instrument type sits after the length slots in the block, but it is written before
        // any string.
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Strings go end to end in this order, which the decoder follows. Each call takes the
        // field's length slot and the current data position and returns the next position.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ACCOUNT_LENGTH_OFFSET, object.getAccount(), resultingOffset);
        resultingOffset = putString(buffer, offset + CLEARING_BROKER_LENGTH_OFFSET, object.getClearingBroker(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + MODULE_KEY_LENGTH_OFFSET, object.getModuleKey(), resultingOffset);
        resultingOffset = putString(buffer, offset + PARTY_LENGTH_OFFSET, object.getParty(), resultingOffset);
        resultingOffset = putString(buffer, offset + PORTFOLIO_KEY_LENGTH_OFFSET, object.getPortfolioKey(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + PROJECTION_LENGTH_OFFSET, object.getProjection(), resultingOffset);
        resultingOffset = putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_GROUP_LENGTH_OFFSET, object.getTraderGroup(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_ID_LENGTH_OFFSET, object.getTraderId(), resultingOffset);
        resultingOffset = putString(buffer, offset + USER_DATA_LENGTH_OFFSET, object.getUserData(), resultingOffset);
        // Equals size(object, offset) for the same object, as long as length matches what
        // putString writes.
        return resultingOffset;
    }
}
