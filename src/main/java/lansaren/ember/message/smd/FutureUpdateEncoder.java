/*
 * Writes a FutureUpdate into a buffer and works out the end position of that encoding. The layout
 * is a fixed 110-byte root block followed by variable data. The block holds eleven longs, a
 * two-byte contract year, nine two-byte slots (eight for string lengths and one for the attribute
 * list), and one byte each for contract month and instrument type. String data and the nested
 * attributes follow the block. size adds the same eight strings that encode writes, so both
 * methods must keep the same field list and order.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

public final class FutureUpdateEncoder extends MonoEncoder<FutureUpdate> {

    /**
     * This is the single shared instance, because the constructor is private; decoders take the
     * message type from it.
     */
    public static final FutureUpdateEncoder INSTANCE = new FutureUpdateEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * The longs sit at multiples of 8 up to 80 and the contract year at 88. The length slots run
     * from 90 to 106, and the bytes at 108 and 109 close the block at 110.
     */
    public static final int CURRENCY_OFFSET = 0;
    public static final int MULTIPLIER_OFFSET = 8;
    public static final int TICK_OFFSET = 16;
    public static final int EXPIRATION_DATE_OFFSET = 24;
    public static final int FIRST_NOTICE_DATE_OFFSET = 32;
    public static final int FIRST_TRADED_DATE_OFFSET = 40;
    public static final int INACTIVE_DATE_OFFSET = 48;
    public static final int ISSUE_DATE_OFFSET = 56;
    public static final int LAST_TRADED_DATE_OFFSET = 64;
    public static final int ROLL_DATE_OFFSET = 72;
    public static final int TIMESTAMP_OFFSET = 80;
    public static final int CONTRACT_YEAR_OFFSET = 88;
    public static final int BROKER_LENGTH_OFFSET = 90;
    public static final int CALENDAR_LENGTH_OFFSET = 92;
    public static final int CONTRACT_MONTHS_LENGTH_OFFSET = 94;
    public static final int EXCHANGE_LENGTH_OFFSET = 96;
    public static final int GATEWAY_LENGTH_OFFSET = 98;
    public static final int NAME_LENGTH_OFFSET = 100;
    public static final int ROOT_SYMBOL_LENGTH_OFFSET = 102;
    public static final int SYMBOL_LENGTH_OFFSET = 104;
    public static final int ATTRIBUTES_LENGTH_OFFSET = 106;
    public static final int CONTRACT_MONTH_OFFSET = 108;
    public static final int INSTRUMENT_TYPE_OFFSET = 109;
    public static final int ROOT_BLOCK_SIZE = 110;

    private FutureUpdateEncoder() {
        super(1206);
    }

    @Override
    public int size(FutureUpdate object, int offset) {
        // This returns an end position; offset 0 gives the byte count. With offset 200, the root
        // block alone reaches 310 before the string lengths and the attribute list are added.
        final int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getBroker()) + CodecUtil.length(object.getCalendar())
                + CodecUtil.length(object.getContractMonths()) + CodecUtil.length(object.getExchange())
                + CodecUtil.length(object.getGateway()) + CodecUtil.length(object.getName())
                + CodecUtil.length(object.getRootSymbol()) + CodecUtil.length(object.getSymbol());
        return CodecUtil.sizeOfList(object.getAttributes(), InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(FutureUpdate object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    /**
     * The version is ignored and the result is always 8.
     */
    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(FutureUpdate object, MutableBuffer buffer, int offset, int version) {
        // The fixed fields go to absolute positions inside the root block, so their order among
        // themselves does not matter; none of them moves the variable data.
        buffer.putLong(offset + CURRENCY_OFFSET, object.getCurrency(), BYTE_ORDER);
        buffer.putLong(offset + MULTIPLIER_OFFSET, object.getMultiplier(), BYTE_ORDER);
        buffer.putLong(offset + TICK_OFFSET, object.getTick(), BYTE_ORDER);
        buffer.putLong(offset + EXPIRATION_DATE_OFFSET, object.getExpirationDate(), BYTE_ORDER);
        buffer.putLong(offset + FIRST_NOTICE_DATE_OFFSET, object.getFirstNoticeDate(), BYTE_ORDER);
        buffer.putLong(offset + FIRST_TRADED_DATE_OFFSET, object.getFirstTradedDate(), BYTE_ORDER);
        buffer.putLong(offset + INACTIVE_DATE_OFFSET, object.getInactiveDate(), BYTE_ORDER);
        buffer.putLong(offset + ISSUE_DATE_OFFSET, object.getIssueDate(), BYTE_ORDER);
        buffer.putLong(offset + LAST_TRADED_DATE_OFFSET, object.getLastTradedDate(), BYTE_ORDER);
        buffer.putLong(offset + ROLL_DATE_OFFSET, object.getRollDate(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        // The contract year fills a two-byte slot and the contract month a single byte, both
        // sitting after the longs and the length slots.
        buffer.putShort(offset + CONTRACT_YEAR_OFFSET, object.getContractYear(), BYTE_ORDER);
        buffer.putByte(offset + CONTRACT_MONTH_OFFSET, object.getContractMonth());
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // String data starts at offset+110. Each putString result becomes the next data position,
        // packing broker, calendar, contractMonths, exchange, gateway, name, rootSymbol and symbol
        // in that order.
        int resultingOffset = CodecUtil.putString(buffer, offset + BROKER_LENGTH_OFFSET, object.getBroker(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + CALENDAR_LENGTH_OFFSET, object.getCalendar(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + CONTRACT_MONTHS_LENGTH_OFFSET, object.getContractMonths(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + EXCHANGE_LENGTH_OFFSET, object.getExchange(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + GATEWAY_LENGTH_OFFSET, object.getGateway(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + NAME_LENGTH_OFFSET, object.getName(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + ROOT_SYMBOL_LENGTH_OFFSET, object.getRootSymbol(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        // The attribute list is written after the symbol data; its result is the end of the
        // message, and version is passed only to this list.
        return CodecUtil.putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, resultingOffset, version);
    }
}
