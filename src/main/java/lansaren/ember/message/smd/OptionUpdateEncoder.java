/*
 * Serializes an OptionUpdate into a MutableBuffer as an 81-byte root block followed by variable
 * data. The root block holds eight 8-byte numeric fields, eight 2-byte length slots and one
 * instrument-type byte. The seven strings are then appended at one byte per character, and each
 * instrument attribute follows, aligned and written by InstrumentAttributeEncoder. size() walks
 * the same sequence without writing, so a caller can learn the end offset before encoding. Both
 * encode overloads return the offset just past the last byte written, and the versioned one passes
 * journalVersion on to the attribute encoder.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.util.collections.generated.ObjectList;

public final class OptionUpdateEncoder extends MonoEncoder <OptionUpdate> {

    /**
     * Private, so code outside the class reaches the encoder only through INSTANCE.
     */
    private OptionUpdateEncoder () {
        super (1208);
    }

    /**
     * Shared instance used by callers, the same way this class itself uses
     * InstrumentAttributeEncoder.INSTANCE.
     */
    public static final OptionUpdateEncoder                INSTANCE					            = new OptionUpdateEncoder ();

    /**
     * Returned by getAlignment whatever journalVersion is passed; neither encode method applies it
     * to the offset it is given.
     */
    public final static int ALIGNMENT = 8;
    /**
     * Positions are relative to the start of the record. The eight 8-byte fields occupy bytes 0 to
     * 63: currency 0, multiplier 8, tick 16, expiration 24, inactive 32, issue 40, timestamp 48
     * and strike price 56.
     */
    public static final int CURRENCY_OFFSET = 0;
    public static final int MULTIPLIER_OFFSET = CURRENCY_OFFSET + 8;
    public static final int TICK_OFFSET = MULTIPLIER_OFFSET + 8;
    public static final int EXPIRATION_DATE_OFFSET = TICK_OFFSET + 8;
    public static final int INACTIVE_DATE_OFFSET = EXPIRATION_DATE_OFFSET + 8;
    public static final int ISSUE_DATE_OFFSET = INACTIVE_DATE_OFFSET + 8;
    public static final int TIMESTAMP_OFFSET = ISSUE_DATE_OFFSET + 8;
    public static final int STRIKE_PRICE_OFFSET = TIMESTAMP_OFFSET + 8;
    /**
     * The length slots take bytes 64 to 79 in 2-byte steps. Each holds a string's character count
     * or the attribute count as a short, or NEGATIVE_SIZE when the value is null. The data itself
     * lies after the root block, in slot order.
     */
    public static final int BROKER_LENGTH_OFFSET = STRIKE_PRICE_OFFSET + 8;
    public static final int CALENDAR_LENGTH_OFFSET = BROKER_LENGTH_OFFSET + 2;
    public static final int EXCHANGE_LENGTH_OFFSET = CALENDAR_LENGTH_OFFSET + 2;
    public static final int GATEWAY_LENGTH_OFFSET = EXCHANGE_LENGTH_OFFSET + 2;
    public static final int NAME_LENGTH_OFFSET = GATEWAY_LENGTH_OFFSET + 2;
    public static final int SYMBOL_LENGTH_OFFSET = NAME_LENGTH_OFFSET + 2;
    public static final int UNDERLYING_LENGTH_OFFSET = SYMBOL_LENGTH_OFFSET + 2;
    public static final int ATTRIBUTES_LENGTH_OFFSET = UNDERLYING_LENGTH_OFFSET + 2;
    public static final int INSTRUMENT_TYPE_OFFSET = ATTRIBUTES_LENGTH_OFFSET + 2;
    /**
     * 8 × 8 + 8 × 2 + 1 = 81. Variable data begins at offset + ROOT_BLOCK_SIZE. Because 81 is odd,
     * whether the first attribute needs a padding byte depends on offset and on the total string
     * length.
     */
    public static final int ROOT_BLOCK_SIZE = INSTRUMENT_TYPE_OFFSET + 1;

    /**
     * Returns an end offset, not a byte count. It starts from offset, adds the root block and one
     * byte per character of each non-null string, then, for each attribute, rounds up to a
     * multiple of 2 and lets InstrumentAttributeEncoder add that attribute's size. Null strings
     * and a null list add nothing, matching the NEGATIVE_SIZE slots that encode writes. Example:
     * offset 0, broker "AB", symbol "XYZ", everything else null and no attributes gives 81 + 2 + 3
     * = 86.
     */
    @Override
    public int size (OptionUpdate object, int offset) {
        int size = offset + ROOT_BLOCK_SIZE;

        final CharSequence broker = object.getBroker ();
        if (broker != null) {
            size = size + broker.length ();
        }
        final CharSequence calendar = object.getCalendar ();
        if (calendar != null) {
            size = size + calendar.length ();
        }
        final CharSequence exchange = object.getExchange ();
        if (exchange != null) {
            size = size + exchange.length ();
        }
        final CharSequence gateway = object.getGateway ();
        if (gateway != null) {
            size = size + gateway.length ();
        }
        final CharSequence name = object.getName ();
        if (name != null) {
            size = size + name.length ();
        }
        final CharSequence symbol = object.getSymbol ();
        if (symbol != null) {
            size = size + symbol.length ();
        }
        final CharSequence underlying = object.getUnderlying ();
        if (underlying != null) {
            size = size + underlying.length ();
        }
        // Alignment is applied before each attribute, not once before the list. At a running size
        // of 87, align gives 88 and the attribute's size is added from there; at 86 nothing
        // changes.
        final ObjectList<lansaren.ember.message.smd.InstrumentAttribute> attributes = object.getAttributes ();
        if (attributes != null) {
            final int count = attributes.size ();
            for (int i = 0; i < count; i++) {
                // Indices stay below count, which was read from the list just before the loop, so
                // skipping the range check keeps reads inside the list.
                final lansaren.ember.message.smd.InstrumentAttribute e = attributes.getObjectNoRangeCheck (i);
                size = BitUtil.align (size, 2);
                size = lansaren.ember.message.smd.InstrumentAttributeEncoder.INSTANCE.size (e, size);
            }
        }

        // This must grow in step with encode: any field added to encode without a matching step
        // here makes the two end offsets differ.
        return size;
    }

    /**
     * Writes the fixed fields at their constant positions, then appends variable data from offset
     * + ROOT_BLOCK_SIZE. The order is broker, calendar, exchange, gateway, name, symbol,
     * underlying, then attributes, and each length slot is filled as its data goes in. The return
     * value is the offset just past the data, reached by the same steps as size().
     */
    @Override
    public int encode (OptionUpdate object, MutableBuffer buffer, int offset) {
        // Fixed fields are written at offset plus their constant, so their order among themselves
        // does not affect the result.
        buffer.putLong (offset + CURRENCY_OFFSET, object.getCurrency (), BYTE_ORDER);
        buffer.putLong (offset + MULTIPLIER_OFFSET, object.getMultiplier (), BYTE_ORDER);
        buffer.putLong (offset + TICK_OFFSET, object.getTick (), BYTE_ORDER);
        buffer.putLong (offset + EXPIRATION_DATE_OFFSET, object.getExpirationDate (), BYTE_ORDER);
        buffer.putLong (offset + INACTIVE_DATE_OFFSET, object.getInactiveDate (), BYTE_ORDER);
        buffer.putLong (offset + ISSUE_DATE_OFFSET, object.getIssueDate (), BYTE_ORDER);
        buffer.putLong (offset + TIMESTAMP_OFFSET, object.getTimestamp (), BYTE_ORDER);
        buffer.putDouble (offset + STRIKE_PRICE_OFFSET, object.getStrikePrice (), BYTE_ORDER);
        // The instrument type lives at byte 80, after the length slots, yet is written here with
        // the other fixed fields, before any variable data.
        buffer.putByte (offset + INSTRUMENT_TYPE_OFFSET, lansaren.ember.message.smd.InstrumentTypeCodec.encode (object.getInstrumentType ()));

        // resultingOffset is the write cursor for the variable part. The length slots are
        // addressed from offset, so their positions do not move as data is appended.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        final CharSequence broker = object.getBroker ();
        // A null string gets NEGATIVE_SIZE and no bytes. An empty string gets length 0 and also no
        // bytes, so the slot still tells the two apart.
        if (broker == null) {
            buffer.putShort (offset + BROKER_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            // The length is stored in 2 bytes, so a string must have at most 32767 characters for
            // the slot and the loop count to equal its real length and the count size() used.
            final short size = (short) broker.length ();
            buffer.putShort (offset + BROKER_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                // Each char is cast to a byte, which keeps its low 8 bits. One byte per character
                // is written, matching what size() counts.
                buffer.putByte (resultingOffset++, (byte) broker.charAt (i));
            }
        }
        final CharSequence calendar = object.getCalendar ();
        if (calendar == null) {
            buffer.putShort (offset + CALENDAR_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) calendar.length ();
            buffer.putShort (offset + CALENDAR_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) calendar.charAt (i));
            }
        }
        final CharSequence exchange = object.getExchange ();
        if (exchange == null) {
            buffer.putShort (offset + EXCHANGE_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) exchange.length ();
            buffer.putShort (offset + EXCHANGE_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) exchange.charAt (i));
            }
        }
        final CharSequence gateway = object.getGateway ();
        if (gateway == null) {
            buffer.putShort (offset + GATEWAY_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) gateway.length ();
            buffer.putShort (offset + GATEWAY_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) gateway.charAt (i));
            }
        }
        final CharSequence name = object.getName ();
        if (name == null) {
            buffer.putShort (offset + NAME_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) name.length ();
            buffer.putShort (offset + NAME_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) name.charAt (i));
            }
        }
        final CharSequence symbol = object.getSymbol ();
        if (symbol == null) {
            buffer.putShort (offset + SYMBOL_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) symbol.length ();
            buffer.putShort (offset + SYMBOL_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) symbol.charAt (i));
            }
        }
        // Each string block repeats the same pattern. The order of the blocks fixes where each
        // string's bytes fall, so moving a block shifts every later string.
        final CharSequence underlying = object.getUnderlying ();
        if (underlying == null) {
            buffer.putShort (offset + UNDERLYING_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) underlying.length ();
            buffer.putShort (offset + UNDERLYING_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) underlying.charAt (i));
            }
        }
        // The attribute count goes in its slot. Each attribute then starts at the cursor rounded
        // up to an even offset, and the next one starts from the offset the nested encode returns.
        final ObjectList<lansaren.ember.message.smd.InstrumentAttribute> attributes = object.getAttributes ();
        if (attributes == null) {
            buffer.putShort (offset + ATTRIBUTES_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) attributes.size ();
            buffer.putShort (offset + ATTRIBUTES_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                final lansaren.ember.message.smd.InstrumentAttribute e = attributes.getObjectNoRangeCheck (i);
                resultingOffset = BitUtil.align (resultingOffset, 2);
                resultingOffset = lansaren.ember.message.smd.InstrumentAttributeEncoder.INSTANCE.encode (e, buffer, resultingOffset);
            }
        }

        // Example: offset 100, broker "AB" and one attribute, everything else null. The cursor is
        // 181 after the root block and 183 after broker, then is aligned to 184, where the
        // attribute is encoded.
        return resultingOffset;
    }

    /**
     * Gives 8 for every journal version. The versioned encode asks InstrumentAttributeEncoder for
     * its alignment through this same method.
     */
    public int getAlignment(int journalVersion) {
        return ALIGNMENT;
    }

    /**
     * Same layout and write order as encode(object, buffer, offset). It differs in two ways: each
     * attribute is aligned to InstrumentAttributeEncoder.getAlignment(journalVersion) instead of a
     * fixed 2, and journalVersion is passed on to that encoder.
     */
    @Override
    public int encode (OptionUpdate object, MutableBuffer buffer, int offset, int journalVersion) {
        // The local offsets shadow the static constants and are rebuilt by adding each field's
        // width in turn. They come out identical: 0 to 56 in steps of 8, lengths 64 to 78,
        // instrument type 80, root block 81.
        int fieldsOffset = 0;
        final int CURRENCY_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int MULTIPLIER_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int TICK_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int EXPIRATION_DATE_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int INACTIVE_DATE_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int ISSUE_DATE_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int STRIKE_PRICE_OFFSET =  fieldsOffset; fieldsOffset += 8;
        final int BROKER_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int CALENDAR_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int EXCHANGE_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int GATEWAY_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int NAME_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int UNDERLYING_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET =  fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET =  fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE =  fieldsOffset;

        buffer.putLong (offset + CURRENCY_OFFSET, object.getCurrency (), BYTE_ORDER);
        buffer.putLong (offset + MULTIPLIER_OFFSET, object.getMultiplier (), BYTE_ORDER);
        buffer.putLong (offset + TICK_OFFSET, object.getTick (), BYTE_ORDER);
        buffer.putLong (offset + EXPIRATION_DATE_OFFSET, object.getExpirationDate (), BYTE_ORDER);
        buffer.putLong (offset + INACTIVE_DATE_OFFSET, object.getInactiveDate (), BYTE_ORDER);
        buffer.putLong (offset + ISSUE_DATE_OFFSET, object.getIssueDate (), BYTE_ORDER);
        buffer.putLong (offset + TIMESTAMP_OFFSET, object.getTimestamp (), BYTE_ORDER);
        buffer.putDouble (offset + STRIKE_PRICE_OFFSET, object.getStrikePrice (), BYTE_ORDER);
        buffer.putByte (offset + INSTRUMENT_TYPE_OFFSET, lansaren.ember.message.smd.InstrumentTypeCodec.encode (object.getInstrumentType ()));

        // Variable data again starts 81 bytes after offset. Strings are written exactly as in the
        // unversioned encode.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        final CharSequence broker = object.getBroker ();
        if (broker == null) {
            buffer.putShort (offset + BROKER_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) broker.length ();
            buffer.putShort (offset + BROKER_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) broker.charAt (i));
            }
        }
        final CharSequence calendar = object.getCalendar ();
        if (calendar == null) {
            buffer.putShort (offset + CALENDAR_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) calendar.length ();
            buffer.putShort (offset + CALENDAR_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) calendar.charAt (i));
            }
        }
        final CharSequence exchange = object.getExchange ();
        if (exchange == null) {
            buffer.putShort (offset + EXCHANGE_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) exchange.length ();
            buffer.putShort (offset + EXCHANGE_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) exchange.charAt (i));
            }
        }
        final CharSequence gateway = object.getGateway ();
        if (gateway == null) {
            buffer.putShort (offset + GATEWAY_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) gateway.length ();
            buffer.putShort (offset + GATEWAY_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) gateway.charAt (i));
            }
        }
        final CharSequence name = object.getName ();
        if (name == null) {
            buffer.putShort (offset + NAME_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) name.length ();
            buffer.putShort (offset + NAME_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) name.charAt (i));
            }
        }
        final CharSequence symbol = object.getSymbol ();
        if (symbol == null) {
            buffer.putShort (offset + SYMBOL_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) symbol.length ();
            buffer.putShort (offset + SYMBOL_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) symbol.charAt (i));
            }
        }
        final CharSequence underlying = object.getUnderlying ();
        if (underlying == null) {
            buffer.putShort (offset + UNDERLYING_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) underlying.length ();
            buffer.putShort (offset + UNDERLYING_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                buffer.putByte (resultingOffset++, (byte) underlying.charAt (i));
            }
        }
        final ObjectList<lansaren.ember.message.smd.InstrumentAttribute> attributes = object.getAttributes ();
        if (attributes == null) {
            buffer.putShort (offset + ATTRIBUTES_LENGTH_OFFSET, NEGATIVE_SIZE, BYTE_ORDER);
        } else {
            final short size = (short) attributes.size ();
            buffer.putShort (offset + ATTRIBUTES_LENGTH_OFFSET, size, BYTE_ORDER);
            for (int i = 0; i < size; i++) {
                final lansaren.ember.message.smd.InstrumentAttribute e = attributes.getObjectNoRangeCheck (i);
                // Padding here follows the attribute encoder's alignment for this journal version.
                // For example, with alignment 8 and a cursor of 86, the attribute starts at 88.
                resultingOffset = BitUtil.align (resultingOffset, lansaren.ember.message.smd.InstrumentAttributeEncoder.INSTANCE.getAlignment(journalVersion));
                resultingOffset = lansaren.ember.message.smd.InstrumentAttributeEncoder.INSTANCE.encode (e, buffer, resultingOffset, journalVersion);
            }
        }

        // End offset past the last attribute or string, for the caller to continue from.
        return resultingOffset;
    }

}
