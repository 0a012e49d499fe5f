/*
 * Writes a CustomInstrumentUpdate into a buffer and works out where that encoding ends. The layout
 * is a fixed 65-byte root block followed by variable data. The root block holds six longs, then
 * eight two-byte slots (seven for string lengths and one for the attribute list), then one
 * instrument type byte. String bytes and the nested attribute list come after the root block. size
 * and encode walk the same fields in the same order, so a field added to one must be added to the
 * other.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

public final class CustomInstrumentUpdateEncoder extends MonoEncoder<CustomInstrumentUpdate> {

    /**
     * This is the single shared instance, because the constructor is private; decoders read the
     * message type from it.
     */
    public static final CustomInstrumentUpdateEncoder INSTANCE = new CustomInstrumentUpdateEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * The longs sit at multiples of 8 from 0 to 40, the length slots run from 48 to 62 in steps of
     * 2, and the instrument type byte at 64 closes the block.
     */
    public static final int CURRENCY_OFFSET = 0;
    public static final int MULTIPLIER_OFFSET = 8;
    public static final int TICK_OFFSET = 16;
    public static final int INACTIVE_DATE_OFFSET = 24;
    public static final int ISSUE_DATE_OFFSET = 32;
    public static final int TIMESTAMP_OFFSET = 40;
    public static final int BROKER_LENGTH_OFFSET = 48;
    public static final int CALENDAR_LENGTH_OFFSET = 50;
    public static final int CUSTOM_TYPE_LENGTH_OFFSET = 52;
    public static final int EXCHANGE_LENGTH_OFFSET = 54;
    public static final int GATEWAY_LENGTH_OFFSET = 56;
    public static final int NAME_LENGTH_OFFSET = 58;
    public static final int SYMBOL_LENGTH_OFFSET = 60;
    public static final int ATTRIBUTES_LENGTH_OFFSET = 62;
    public static final int INSTRUMENT_TYPE_OFFSET = 64;
    public static final int ROOT_BLOCK_SIZE = 65;

    private CustomInstrumentUpdateEncoder() {
        super(1203);
    }

    @Override
    public int size(CustomInstrumentUpdate object, int offset) {
        // This returns an end position, not a byte count. It adds the root block and each string's
        // length to offset, then lets sizeOfList extend that sum for the attribute list using that
        // list's own encoder and alignment. Passing offset 0 gives the total length.
        final int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getBroker()) + CodecUtil.length(object.getCalendar())
                + CodecUtil.length(object.getCustomType()) + CodecUtil.length(object.getExchange())
                + CodecUtil.length(object.getGateway()) + CodecUtil.length(object.getName())
                + CodecUtil.length(object.getSymbol());
        return CodecUtil.sizeOfList(object.getAttributes(), InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(CustomInstrumentUpdate object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    /**
     * The version is ignored and the result is always 8.
     */
    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(CustomInstrumentUpdate object, MutableBuffer buffer, int offset, int version) {
        buffer.putLong(offset + CURRENCY_OFFSET, object.getCurrency(), BYTE_ORDER);
        buffer.putLong(offset + MULTIPLIER_OFFSET, object.getMultiplier(), BYTE_ORDER);
        buffer.putLong(offset + TICK_OFFSET, object.getTick(), BYTE_ORDER);
        buffer.putLong(offset + INACTIVE_DATE_OFFSET, object.getInactiveDate(), BYTE_ORDER);
        buffer.putLong(offset + ISSUE_DATE_OFFSET, object.getIssueDate(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Each putString call writes a length into its slot and the data at the position it is
        // given. Its result is the next free position, so string data is packed in slot order:
        // broker, calendar, customType, exchange, gateway, name, symbol. With offset 100, the
        // broker data starts at 165.
        int resultingOffset = CodecUtil.putString(buffer, offset + BROKER_LENGTH_OFFSET, object.getBroker(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + CALENDAR_LENGTH_OFFSET, object.getCalendar(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + CUSTOM_TYPE_LENGTH_OFFSET, object.getCustomType(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + EXCHANGE_LENGTH_OFFSET, object.getExchange(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + GATEWAY_LENGTH_OFFSET, object.getGateway(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + NAME_LENGTH_OFFSET, object.getName(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        // The attribute list goes last, after the symbol data, and its result is the end of the
        // whole message; version reaches only this nested list.
        return CodecUtil.putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, resultingOffset, version);
    }
}
