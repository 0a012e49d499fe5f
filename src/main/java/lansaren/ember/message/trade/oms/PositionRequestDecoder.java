/*
 * Reads a position request from the layout PositionRequestEncoder writes, using literal byte
 * offsets rather than a computed table. The six longs occupy bytes 0 to 47, the eleven two-byte
 * string length slots 48 to 69, and the instrument-type byte 70. The strings then follow from
 * PositionRequestEncoder.ROOT_BLOCK_SIZE, each starting where the previous one ended. The
 * versioned decode delegates to the unversioned one, which does all the work.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

/** Reads the layout PositionRequestEncoder writes (the same in every journal version). */
public final class PositionRequestDecoder extends MonoDecoder<MutablePositionRequest> {

    /**
     * One flyweight per string field, passed to getString on every decode, so a single decoder
     * keeps reusing the same eleven objects.
     */
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();

    public PositionRequestDecoder() {
        // 1050 matches the number PositionRequestEncoder passes to its super constructor.
        super(1050, new MutablePositionRequest());
    }

    @Override
    public MutablePositionRequest newObject() {
        return new MutablePositionRequest();
    }

    @Override
    public int decode(MutablePositionRequest object, Buffer buffer, int offset) {
        // The literal offsets repeat the encoder's table at 8 bytes per long, so the timestamp, as
        // the sixth long, is at 40.
        object.setDestinationId(buffer.getLong(offset + 0, PositionRequestEncoder.BYTE_ORDER));
        object.setDst(buffer.getLong(offset + 8, PositionRequestEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, PositionRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 24, PositionRequestEncoder.BYTE_ORDER));
        object.setSrc(buffer.getLong(offset + 32, PositionRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 40, PositionRequestEncoder.BYTE_ORDER));
        // 70 follows the last length slot at 68 and equals the encoder's INSTRUMENT_TYPE_OFFSET.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 70)));

        // Strings start at offset + 71. This constant and the literal offsets above have to change
        // together if the encoder's layout changes.
        int resultingOffset = offset + PositionRequestEncoder.ROOT_BLOCK_SIZE;
        // Each string is located by its length slot and the running data position, and the
        // position then advances by its length; if the account has length 6, the clearing broker
        // starts at offset + 77.
        object.setAccount(getString(buffer, offset + 48, account, resultingOffset));
        resultingOffset += length(object.getAccount());
        object.setClearingBroker(getString(buffer, offset + 50, clearingBroker, resultingOffset));
        resultingOffset += length(object.getClearingBroker());
        object.setModuleKey(getString(buffer, offset + 52, moduleKey, resultingOffset));
        resultingOffset += length(object.getModuleKey());
        object.setParty(getString(buffer, offset + 54, party, resultingOffset));
        resultingOffset += length(object.getParty());
        object.setPortfolioKey(getString(buffer, offset + 56, portfolioKey, resultingOffset));
        resultingOffset += length(object.getPortfolioKey());
        object.setProjection(getString(buffer, offset + 58, projection, resultingOffset));
        resultingOffset += length(object.getProjection());
        object.setRequestId(getString(buffer, offset + 60, requestId, resultingOffset));
        resultingOffset += length(object.getRequestId());
        object.setSymbol(getString(buffer, offset + 62, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        object.setTraderGroup(getString(buffer, offset + 64, traderGroup, resultingOffset));
        resultingOffset += length(object.getTraderGroup());
        object.setTraderId(getString(buffer, offset + 66, traderId, resultingOffset));
        resultingOffset += length(object.getTraderId());
        object.setUserData(getString(buffer, offset + 68, userData, resultingOffset));
        // The last string's length is added in the return instead of being stored in
        // resultingOffset first.
        return resultingOffset + length(object.getUserData());
    }

    @Override
    public int decode(MutablePositionRequest object, Buffer buffer, int offset, int version) {
        // Unlike PositionReportDecoder, the unversioned overload here does the reading and this
        // one forwards to it.
        return decode(object, buffer, offset);
    }
}
