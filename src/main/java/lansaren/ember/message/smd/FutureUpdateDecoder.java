/*
 * Reads a MutableFutureUpdate from a buffer laid out as a 110-byte fixed block followed by
 * variable-length data. The fixed block holds eleven longs, one short, nine signed short lengths
 * and two single bytes. Strings and attribute entries follow the block in the order their lengths
 * appear. A negative length marks an absent field, which reaches its setter as null. Both decode
 * methods reuse this decoder's own flyweights, attribute list and attribute decoder cache on every
 * call, and each returns the offset just past the last byte it consumed.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final class FutureUpdateDecoder extends MonoDecoder<MutableFutureUpdate> {

    /**
     * One flyweight per string field, created once and kept across calls; each decode wraps it
     * over the buffer bytes rather than allocating a new string.
     */
    protected final AsciiStringFlyweight
            broker = new AsciiStringFlyweight (),
            calendar = new AsciiStringFlyweight (),
            contractMonths = new AsciiStringFlyweight (),
            exchange = new AsciiStringFlyweight (),
            gateway = new AsciiStringFlyweight (),
            name = new AsciiStringFlyweight (),
            rootSymbol = new AsciiStringFlyweight (),
            symbol = new AsciiStringFlyweight ();

    /**
     * Shared result list for attributes, cleared and refilled on every decode whose attribute
     * count is not negative.
     */
    protected final ObjectArrayList<InstrumentAttribute> attributes;

    /**
     * Supplies one InstrumentAttributeDecoder per attribute entry; reuse() is called before each
     * fill, then create() once per entry, and each list element comes from that decoder's
     * getObject().
     */
    protected final CachedFactory<InstrumentAttributeDecoder> attributesFactory;

    public FutureUpdateDecoder () {
        // Default wiring: a fresh target object, with 16 passed both to the attribute list and to
        // the decoder factory.
        this(new MutableFutureUpdate(), new ObjectArrayList<>(16), new CachedFactory<>(16, InstrumentAttributeDecoder::new));
    }

    public FutureUpdateDecoder (ObjectArrayList<InstrumentAttribute> attributes, CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        // Callers supply the attribute list and factory here, while a new target object is still
        // created.
        this(new MutableFutureUpdate(), attributes, attributesFactory);
    }

    public FutureUpdateDecoder (MutableFutureUpdate object, ObjectArrayList<InstrumentAttribute> attributes, CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        // The number 1206 and the target go to MonoDecoder. Neither decode method below reads the
        // target from the superclass, since both receive the object as a parameter.
        super (1206, object);

        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableFutureUpdate newObject() {
        return new MutableFutureUpdate();
    }
    
    @Override
    public int decode (MutableFutureUpdate object, Buffer buffer, int offset) {
        object.setCurrency(buffer.getLong ( offset + 0, FutureUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong ( offset + 8, FutureUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong ( offset + 16, FutureUpdateEncoder.BYTE_ORDER));
        object.setExpirationDate(buffer.getLong ( offset + 24, FutureUpdateEncoder.BYTE_ORDER));
        object.setFirstNoticeDate(buffer.getLong ( offset + 32, FutureUpdateEncoder.BYTE_ORDER));
        object.setFirstTradedDate(buffer.getLong ( offset + 40, FutureUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong ( offset + 48, FutureUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong ( offset + 56, FutureUpdateEncoder.BYTE_ORDER));
        object.setLastTradedDate(buffer.getLong ( offset + 64, FutureUpdateEncoder.BYTE_ORDER));
        object.setRollDate(buffer.getLong ( offset + 72, FutureUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong ( offset + 80, FutureUpdateEncoder.BYTE_ORDER));
        object.setContractYear(buffer.getShort ( offset + 88, FutureUpdateEncoder.BYTE_ORDER));
        // Contract month and instrument type are single bytes, so no byte order applies. They sit
        // after all length fields in the block, even though they are set before the strings are
        // read.
        object.setContractMonth(buffer.getByte ( offset + 108));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte ( offset + 109)));
        
        // resultingOffset is the read cursor for variable data. Each present string advances it by
        // its length, so the strings must be read in the same order their length fields appear.
        int
                resultingOffset = offset + 110,
                fieldLength;

        AsciiStringFlyweight                value;
        ObjectArrayList<InstrumentAttribute>    list;
        InstrumentAttributeDecoder              decoder;
        MutableInstrumentAttribute              element;
        
        // Reset before each field, so an absent field is set to null rather than inheriting the
        // previous field's flyweight.
        value = null;

        // The length is a signed short, so at most 32767 bytes, and a negative value consumes
        // nothing. Example: with offset 100 and broker length 5, broker wraps bytes 210 to 214 and
        // the cursor moves to 215. If calendar's length is then -1, calendar is null and
        // contractMonths starts at 215.
        if ((fieldLength = (buffer.getShort (offset + 90, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = broker;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setBroker(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 92, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = calendar;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setCalendar(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 94, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = contractMonths;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setContractMonths(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 96, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = exchange;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setExchange(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 98, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = gateway;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setGateway(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 100, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = name;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setName(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 102, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = rootSymbol;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setRootSymbol(value);
        
        value = null;

        if ((fieldLength = (buffer.getShort (offset + 104, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = symbol;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setSymbol(value);
        
        list = null;

        // This is an element count, not a byte length. A count of 0 gives an empty list rather
        // than null, and a negative count gives null while leaving the shared list as it was.
        if ((fieldLength = (buffer.getShort (offset + 106, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            list = attributes;
            list.clear ();
            CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            factory.reuse ();
            for (int i = 0; i < fieldLength; i++) {
                decoder = factory.create ();
                element = decoder.getObject ();
                // Every attribute here starts on a 2-byte boundary via BitUtil.align. The
                // versioned overload asks the attribute decoder for its alignment instead.
                resultingOffset = BitUtil.align (resultingOffset, 2);
                // The attribute decoder returns the offset past its entry, which becomes the
                // starting point for the next entry.
                resultingOffset = decoder.decode (element, buffer, resultingOffset);
                list.add (element);
            }
        }

        object.setAttributes(list);
        
        // If every length is zero or negative, this is offset + 110.
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version. The versioned decode uses the same method on the
     * attribute decoder to place each attribute.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableFutureUpdate object, lansaren.anvil.util.buffer.Buffer buffer, int offset, int journalVersion) {
        int     rootBlockSize = 0;

        // Each offset is the running total before its own size is added. Reordering any pair
        // shifts every later field.
        int    CURRENCY_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    MULTIPLIER_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    TICK_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    EXPIRATION_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    FIRST_NOTICE_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    FIRST_TRADED_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    INACTIVE_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    ISSUE_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    LAST_TRADED_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    ROLL_DATE_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    TIMESTAMP_OFFSET = rootBlockSize;
                rootBlockSize += 8;

        int    CONTRACT_YEAR_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    BROKER_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    CALENDAR_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    CONTRACT_MONTHS_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    EXCHANGE_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    GATEWAY_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    NAME_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    ROOT_SYMBOL_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    SYMBOL_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    ATTRIBUTES_LENGTH_OFFSET = rootBlockSize;
                rootBlockSize += 2;

        int    CONTRACT_MONTH_OFFSET = rootBlockSize;
                rootBlockSize += 1;

        int    INSTRUMENT_TYPE_OFFSET = rootBlockSize;
                rootBlockSize += 1;

        // 11 × 8 + 10 × 2 + 2 × 1 = 110 bytes, matching the constant used by the unversioned
        // method.
        int    ROOT_BLOCK_SIZE = rootBlockSize;
        
        object.setCurrency(buffer.getLong ( offset + CURRENCY_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong ( offset + MULTIPLIER_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong ( offset + TICK_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setExpirationDate(buffer.getLong ( offset + EXPIRATION_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setFirstNoticeDate(buffer.getLong ( offset + FIRST_NOTICE_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setFirstTradedDate(buffer.getLong ( offset + FIRST_TRADED_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong ( offset + INACTIVE_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong ( offset + ISSUE_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setLastTradedDate(buffer.getLong ( offset + LAST_TRADED_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setRollDate(buffer.getLong ( offset + ROLL_DATE_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong ( offset + TIMESTAMP_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setContractYear(buffer.getShort ( offset + CONTRACT_YEAR_OFFSET, FutureUpdateEncoder.BYTE_ORDER));
        object.setContractMonth(buffer.getByte ( offset + CONTRACT_MONTH_OFFSET));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte ( offset + INSTRUMENT_TYPE_OFFSET)));

        // Variable data follows the root block in the same order as the length fields.
        int
                resultingOffset = offset + ROOT_BLOCK_SIZE,
                fieldLength;

        AsciiStringFlyweight                value;
        ObjectArrayList<InstrumentAttribute>    list;
        InstrumentAttributeDecoder              decoder;
        MutableInstrumentAttribute              element;

        // Same handling of absent fields as the unversioned method: a negative length gives null
        // and does not move the cursor.
        value = null;

        if ((fieldLength = (buffer.getShort (offset + BROKER_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = broker;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setBroker(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + CALENDAR_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = calendar;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setCalendar(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + CONTRACT_MONTHS_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = contractMonths;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setContractMonths(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + EXCHANGE_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = exchange;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setExchange(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + GATEWAY_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = gateway;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setGateway(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + NAME_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = name;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setName(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + ROOT_SYMBOL_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = rootSymbol;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setRootSymbol(value);

        value = null;

        if ((fieldLength = (buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            value = symbol;
            value.wrap (buffer, resultingOffset, fieldLength);
            resultingOffset += fieldLength;
        }

        object.setSymbol(value);

        list = null;

        // Each attribute's boundary comes from the attribute decoder's
        // getAlignment(journalVersion) rather than the fixed 2 used by the unversioned method. The
        // version is also passed on to its decode.
        if ((fieldLength = (buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, FutureUpdateEncoder.BYTE_ORDER))) >= 0) {
            list = attributes;
            list.clear ();
            CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            factory.reuse ();
            for (int i = 0; i < fieldLength; i++) {
                decoder = factory.create ();
                element = decoder.getObject ();
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
                list.add (element);
            }
        }

        object.setAttributes(list);

        // The cursor after the last present field, or offset + ROOT_BLOCK_SIZE if every length is
        // zero or negative.
        return resultingOffset;
    }
}
