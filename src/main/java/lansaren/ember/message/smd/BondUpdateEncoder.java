/*
 * Encodes a bond update. A 107-byte root block holds eight longs, two doubles, two ints, nine
 * 2-byte length slots and an instrument-type byte. Seven strings follow, then the coupon dates as
 * raw longs, then the attributes list. Strings are packed back to back, coupon dates start at the
 * next multiple of 8, and attributes use InstrumentAttributeEncoder's alignment. size follows the
 * same path as encode to report the end offset, and encode passes its version on only to the
 * attribute encoder.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.util.collections.generated.LongList;

public final class BondUpdateEncoder extends MonoEncoder<BondUpdate> {

    public static final BondUpdateEncoder INSTANCE = new BondUpdateEncoder();

    public static final int ALIGNMENT = 8;

    public static final int CURRENCY_OFFSET = 0;
    public static final int MATURITY_OFFSET = 8;
    public static final int MULTIPLIER_OFFSET = 16;
    public static final int TICK_OFFSET = 24;
    public static final int FIRST_COUPON_DATE_OFFSET = 32;
    public static final int INACTIVE_DATE_OFFSET = 40;
    public static final int ISSUE_DATE_OFFSET = 48;
    public static final int TIMESTAMP_OFFSET = 56;
    public static final int COUPON_OFFSET = 64;
    public static final int PAR_AMOUNT_OFFSET = 72;
    public static final int COUPON_FREQUENCY_OFFSET = 80;
    public static final int DAYS_TO_SETTLE_OFFSET = 84;
    public static final int BROKER_LENGTH_OFFSET = 88;
    public static final int CALENDAR_LENGTH_OFFSET = 90;
    public static final int EXCHANGE_LENGTH_OFFSET = 92;
    public static final int GATEWAY_LENGTH_OFFSET = 94;
    public static final int ISSUER_LENGTH_OFFSET = 96;
    public static final int NAME_LENGTH_OFFSET = 98;
    public static final int SYMBOL_LENGTH_OFFSET = 100;
    public static final int COUPON_DATES_LENGTH_OFFSET = 102;
    public static final int ATTRIBUTES_LENGTH_OFFSET = 104;
    public static final int INSTRUMENT_TYPE_OFFSET = 106;
    /**
     * 107 = 64 bytes of longs + 16 of doubles + 8 of ints + 18 of length slots + one
     * instrument-type byte.
     */
    public static final int ROOT_BLOCK_SIZE = 107;

    private BondUpdateEncoder() {
        super(1201);
    }

    @Override
    public int size(BondUpdate object, int offset) {
        int size = offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getBroker()) + CodecUtil.length(object.getCalendar())
                + CodecUtil.length(object.getExchange()) + CodecUtil.length(object.getGateway())
                + CodecUtil.length(object.getIssuer()) + CodecUtil.length(object.getName()) + CodecUtil.length(object.getSymbol());
        // Coupon dates count only when the list is present: the running size is rounded up to a
        // multiple of 8 and then grows by 8 bytes per date. Example: offset 0 with 20 bytes of
        // strings gives 127, which aligns to 128, and three dates end at 152.
        if (object.getCouponDates() != null)
            size = BitUtil.align(size, 8) + 8 * object.getCouponDates().size();
        return CodecUtil.sizeOfList(object.getAttributes(), InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(BondUpdate object, MutableBuffer buffer, int offset) {
        // Uses CodecUtil.VERSION, which only the attribute encoder sees.
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(BondUpdate object, MutableBuffer buffer, int offset, int version) {
        // Fixed fields are written by absolute offset within the root block, so their order here
        // is free. The 8-byte fields take the first 80 bytes, each at a multiple of 8 from the
        // message start.
        buffer.putLong(offset + CURRENCY_OFFSET, object.getCurrency(), BYTE_ORDER);
        buffer.putLong(offset + MATURITY_OFFSET, object.getMaturity(), BYTE_ORDER);
        buffer.putLong(offset + MULTIPLIER_OFFSET, object.getMultiplier(), BYTE_ORDER);
        buffer.putLong(offset + TICK_OFFSET, object.getTick(), BYTE_ORDER);
        buffer.putLong(offset + FIRST_COUPON_DATE_OFFSET, object.getFirstCouponDate(), BYTE_ORDER);
        buffer.putLong(offset + INACTIVE_DATE_OFFSET, object.getInactiveDate(), BYTE_ORDER);
        buffer.putLong(offset + ISSUE_DATE_OFFSET, object.getIssueDate(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putDouble(offset + COUPON_OFFSET, object.getCoupon(), BYTE_ORDER);
        buffer.putDouble(offset + PAR_AMOUNT_OFFSET, object.getParAmount(), BYTE_ORDER);
        buffer.putInt(offset + COUPON_FREQUENCY_OFFSET, object.getCouponFrequency(), BYTE_ORDER);
        buffer.putInt(offset + DAYS_TO_SETTLE_OFFSET, object.getDaysToSettle(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));

        // Seven strings, broker through symbol, in slot order, each starting where the previous
        // one ended.
        int resultingOffset = CodecUtil.putString(buffer, offset + BROKER_LENGTH_OFFSET, object.getBroker(), offset + ROOT_BLOCK_SIZE);
        resultingOffset = CodecUtil.putString(buffer, offset + CALENDAR_LENGTH_OFFSET, object.getCalendar(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + EXCHANGE_LENGTH_OFFSET, object.getExchange(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + GATEWAY_LENGTH_OFFSET, object.getGateway(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + ISSUER_LENGTH_OFFSET, object.getIssuer(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + NAME_LENGTH_OFFSET, object.getName(), resultingOffset);
        resultingOffset = CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        final LongList couponDates = object.getCouponDates();
        if (couponDates == null) {
            // A null list stores NEGATIVE_SIZE in the length slot and writes no data, which keeps
            // it apart from an empty list, whose slot holds 0.
            buffer.putShort(offset + COUPON_DATES_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            // The count is stored as a short in the 2-byte slot, so it must fit in a short.
            buffer.putShort(offset + COUPON_DATES_LENGTH_OFFSET, (short) couponDates.size(), BYTE_ORDER);
            // This alignment must match the one in size, or the two would disagree on the end
            // offset; each date is one 8-byte long.
            resultingOffset = BitUtil.align(resultingOffset, 8);
            for (int i = 0; i < couponDates.size(); i++, resultingOffset += 8)
                buffer.putLong(resultingOffset, couponDates.get(i), BYTE_ORDER);
        }
        // Attributes start right after the last coupon date, or right after the symbol when the
        // dates are null.
        return CodecUtil.putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                InstrumentAttributeEncoder.INSTANCE, InstrumentAttributeEncoder.ALIGNMENT, resultingOffset, version);
    }
}
