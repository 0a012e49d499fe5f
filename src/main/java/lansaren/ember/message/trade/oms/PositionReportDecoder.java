/*
 * Rebuilds a position report from the byte layout PositionReportEncoder writes: a 135-byte root
 * block of fourteen longs, ten two-byte string length slots, two booleans and an instrument-type
 * byte, followed by the ten strings back to back. decode first copies the fixed fields into the
 * supplied MutablePositionReport. It then walks the strings from the end of the root block,
 * advancing by each string's length so that the next one is found where the previous one ended.
 * The return value is the offset just past the last string.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class PositionReportDecoder extends MonoDecoder<MutablePositionReport> {

    /**
     * One flyweight per string field, passed to getString on every decode; these ten fields are
     * the only state this class declares, so one decoder keeps reusing the same ten objects.
     */
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight error = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight trader = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();

    /**
     * Supplies a fresh MutablePositionReport to the other constructor.
     */
    public PositionReportDecoder() {
        this(new MutablePositionReport());
    }

    /**
     * 1051 is the same number PositionReportEncoder passes to its own super constructor.
     */
    public PositionReportDecoder(MutablePositionReport object) {
        super(1051, object);
    }

    @Override
    public MutablePositionReport newObject() {
        return new MutablePositionReport();
    }

    @Override
    public int decode(MutablePositionReport object, Buffer buffer, int offset) {
        // Delegates with the default VERSION; the versioned overload does all the reading.
        return decode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        // Returns the encoder's alignment, 8, for every version, so reader and writer report the
        // same value.
        return PositionReportEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutablePositionReport object, Buffer buffer, int offset, int version) {
        // The table is rebuilt with the same order and widths as in PositionReportEncoder.encode:
        // DESTINATION_ID at 0, TIMESTAMP at 104, the length slots at 112 to 130, FOUND 132, LAST
        // 133 and INSTRUMENT_TYPE 134, giving 135. Any difference from the encoder makes every
        // later field come from the wrong bytes.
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
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        // Longs are read with the encoder's byte order so that multi-byte values come back as they
        // were written.
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setDst(buffer.getLong(offset + DST_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setSrc(buffer.getLong(offset + SRC_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setAverageCost(buffer.getLong(offset + AVERAGE_COST_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setMarketValue(buffer.getLong(offset + MARKET_VALUE_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setOpenBuySize(buffer.getLong(offset + OPEN_BUY_SIZE_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setOpenSellSize(buffer.getLong(offset + OPEN_SELL_SIZE_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setRealizedPnL(buffer.getLong(offset + REALIZED_PN_L_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setSize(buffer.getLong(offset + SIZE_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setTotalCommission(buffer.getLong(offset + TOTAL_COMMISSION_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setUnrealizedPnL(buffer.getLong(offset + UNREALIZED_PN_L_OFFSET, PositionReportEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, PositionReportEncoder.BYTE_ORDER));
        // The two flags and the type byte sit after the length slots, at 132, 133 and 134.
        object.setFound(buffer.getBool(offset + FOUND_OFFSET));
        object.setLast(buffer.getBool(offset + LAST_OFFSET));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // String bytes begin right after the root block; for a record at offset 0 that is 135.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        // getString takes the position of the field's length slot and where its bytes begin, and
        // fills the given flyweight. The next start is found by adding this field's length, so the
        // strings must be read in exactly the encoder's write order; if the account's length is 4,
        // the error starts at offset + 139.
        object.setAccount(getString(buffer, offset + ACCOUNT_LENGTH_OFFSET, account, resultingOffset));
        resultingOffset += length(object.getAccount());
        object.setError(getString(buffer, offset + ERROR_LENGTH_OFFSET, error, resultingOffset));
        resultingOffset += length(object.getError());
        object.setModuleKey(getString(buffer, offset + MODULE_KEY_LENGTH_OFFSET, moduleKey, resultingOffset));
        resultingOffset += length(object.getModuleKey());
        object.setPortfolioKey(getString(buffer, offset + PORTFOLIO_KEY_LENGTH_OFFSET, portfolioKey, resultingOffset));
        resultingOffset += length(object.getPortfolioKey());
        object.setProjection(getString(buffer, offset + PROJECTION_LENGTH_OFFSET, projection, resultingOffset));
        resultingOffset += length(object.getProjection());
        object.setRequestId(getString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, requestId, resultingOffset));
        resultingOffset += length(object.getRequestId());
        object.setSymbol(getString(buffer, offset + SYMBOL_LENGTH_OFFSET, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        object.setTrader(getString(buffer, offset + TRADER_LENGTH_OFFSET, trader, resultingOffset));
        resultingOffset += length(object.getTrader());
        object.setTraderGroup(getString(buffer, offset + TRADER_GROUP_LENGTH_OFFSET, traderGroup, resultingOffset));
        resultingOffset += length(object.getTraderGroup());
        object.setUserData(getString(buffer, offset + USER_DATA_LENGTH_OFFSET, userData, resultingOffset));
        resultingOffset += length(object.getUserData());
        // The offset just past the user data, where anything that follows this record begins.
        return resultingOffset;
    }
}
