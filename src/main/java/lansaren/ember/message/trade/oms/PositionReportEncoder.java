/*
 * Writes a position report into a buffer as a fixed root block followed by ten strings, the layout
 * PositionReportDecoder reads back. size gives the end offset for a record placed at a given
 * offset. encode writes the fixed fields, then appends each string after the previous one and
 * returns the same kind of end offset. The root block holds fourteen longs, ten two-byte length
 * slots, the found and last flags and an instrument-type byte. Field order here fixes every byte
 * position, so the decoder's offset table has to change with it.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class PositionReportEncoder extends MonoEncoder<PositionReport> {

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final PositionReportEncoder INSTANCE = new PositionReportEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * 14 longs (112) + 10 length slots (20) + 3 single bytes = 135, equal to the local
     * ROOT_BLOCK_SIZE that encode computes.
     */
    public static final int ROOT_BLOCK_SIZE = 135;

    private PositionReportEncoder() {
        // 1051 is also the number PositionReportDecoder passes to its super constructor.
        super(1051);
    }

    @Override
    public int size(PositionReport object, int offset) {
        // Returns offset plus the record's bytes rather than the size alone: at offset 64, with a
        // 5-byte symbol and the other nine strings contributing 0, it gives 64 + 135 + 5 = 204.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getAccount()) + length(object.getError())
                + length(object.getModuleKey()) + length(object.getPortfolioKey()) + length(object.getProjection())
                + length(object.getRequestId()) + length(object.getSymbol()) + length(object.getTrader())
                + length(object.getTraderGroup()) + length(object.getUserData());
        return size;
    }

    @Override
    public int encode(PositionReport object, MutableBuffer buffer, int offset) {
        // Uses the default VERSION; the versioned overload does the writing.
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        // Same alignment for every version; the decoder returns this value too.
        return ALIGNMENT;
    }

    @Override
    public int encode(PositionReport object, MutableBuffer buffer, int offset, int version) {
        // Each slot takes the running total before its own width is added, so DESTINATION_ID lands
        // at 0, TIMESTAMP at 104, ACCOUNT_LENGTH at 112, USER_DATA_LENGTH at 130 and
        // INSTRUMENT_TYPE at 134.
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int DST_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SRC_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int AVERAGE_COST_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int MARKET_VALUE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int OPEN_BUY_SIZE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int OPEN_SELL_SIZE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int REALIZED_PN_L_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SIZE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TOTAL_COMMISSION_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int UNREALIZED_PN_L_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ERROR_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PROJECTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int FOUND_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int LAST_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        // Shadows the class constant with the value computed here, 135.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        // Fixed fields have set positions from the table, whatever the string contents; only the
        // strings' positions depend on earlier lengths.
        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + DST_OFFSET, object.getDst(), BYTE_ORDER);
        buffer.putLong(offset + EXCHANGE_ID_OFFSET, object.getExchangeId(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + SRC_OFFSET, object.getSrc(), BYTE_ORDER);
        buffer.putLong(offset + AVERAGE_COST_OFFSET, object.getAverageCost(), BYTE_ORDER);
        buffer.putLong(offset + MARKET_VALUE_OFFSET, object.getMarketValue(), BYTE_ORDER);
        buffer.putLong(offset + OPEN_BUY_SIZE_OFFSET, object.getOpenBuySize(), BYTE_ORDER);
        buffer.putLong(offset + OPEN_SELL_SIZE_OFFSET, object.getOpenSellSize(), BYTE_ORDER);
        buffer.putLong(offset + REALIZED_PN_L_OFFSET, object.getRealizedPnL(), BYTE_ORDER);
        buffer.putLong(offset + SIZE_OFFSET, object.getSize(), BYTE_ORDER);
        buffer.putLong(offset + TOTAL_COMMISSION_OFFSET, object.getTotalCommission(), BYTE_ORDER);
        buffer.putLong(offset + UNREALIZED_PN_L_OFFSET, object.getUnrealizedPnL(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putBool(offset + FOUND_OFFSET, object.isFound());
        buffer.putBool(offset + LAST_OFFSET, object.isLast());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Strings are appended in the order the decoder reads them. Each putString gets its length
        // slot and the current data position, and returns where the next string begins.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ACCOUNT_LENGTH_OFFSET, object.getAccount(), resultingOffset);
        resultingOffset = putString(buffer, offset + ERROR_LENGTH_OFFSET, object.getError(), resultingOffset);
        resultingOffset = putString(buffer, offset + MODULE_KEY_LENGTH_OFFSET, object.getModuleKey(), resultingOffset);
        resultingOffset = putString(buffer, offset + PORTFOLIO_KEY_LENGTH_OFFSET, object.getPortfolioKey(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + PROJECTION_LENGTH_OFFSET, object.getProjection(), resultingOffset);
        resultingOffset = putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_LENGTH_OFFSET, object.getTrader(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_GROUP_LENGTH_OFFSET, object.getTraderGroup(),
                resultingOffset);
        resultingOffset = putString(buffer, offset + USER_DATA_LENGTH_OFFSET, object.getUserData(), resultingOffset);
        // Matches what size returns for the same object and offset, as long as length agrees with
        // the bytes putString writes.
        return resultingOffset;
    }
}
