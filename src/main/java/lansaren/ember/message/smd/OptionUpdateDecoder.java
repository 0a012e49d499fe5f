/*
 * Reads one option-update record from a binary Buffer into a reusable MutableOptionUpdate. Each
 * decode first reads an 81-byte fixed root block, which holds eight 8-byte numbers, eight 2-byte
 * lengths and a one-byte instrument type. It then walks the variable-length section that follows:
 * seven ASCII strings packed back to back, then a list of nested attributes decoded by cached
 * InstrumentAttributeDecoder instances. The string flyweights, the attribute list and the decoder
 * factory are instance state that every call rewrites, so one decoder serves one record at a time.
 * Both decode overloads return the offset just past the last byte they consumed.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final class OptionUpdateDecoder extends MonoDecoder<MutableOptionUpdate> {

    /**
     * Each string field has one flyweight, created once and rewrapped over the buffer on every
     * decode rather than built anew. A value set on the object is therefore the same instance the
     * next call rewraps.
     */
    protected final AsciiStringFlyweight broker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight calendar = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight exchange = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight gateway = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight name = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight underlying = new AsciiStringFlyweight();
    /**
     * Cleared and refilled on each decode whose attribute count is non-negative, so the list from
     * one call is overwritten by the next.
     */
    protected final ObjectArrayList<InstrumentAttribute> attributes;
    /**
     * Supplies the nested decoders. Each decode calls reuse() once, then create() once per
     * attribute element.
     */
    protected final CachedFactory<InstrumentAttributeDecoder> attributesFactory;

    /**
     * Builds its own object, a list with initial capacity 16, and a factory that makes
     * InstrumentAttributeDecoder instances.
     */
    public OptionUpdateDecoder () {
        this (
        new MutableOptionUpdate (),
        new ObjectArrayList<InstrumentAttribute> (16),
        new CachedFactory <InstrumentAttributeDecoder> (16, InstrumentAttributeDecoder::new));
    }
    
    /**
     * Lets the caller supply the list and factory, for example to share them. Decoders sharing
     * them must not decode at the same time, because each call clears the list.
     */
    public OptionUpdateDecoder (
        ObjectArrayList<InstrumentAttribute> attributes,
        CachedFactory <InstrumentAttributeDecoder> attributesFactory
    ) {
        this (
            new MutableOptionUpdate (),
            attributes,
            attributesFactory
        );
    }
    
    public OptionUpdateDecoder (
        MutableOptionUpdate object, 
        ObjectArrayList<InstrumentAttribute> attributes,
        CachedFactory <InstrumentAttributeDecoder> attributesFactory
    ) {
        super (1208, object);

        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a fresh instance on every call, separate from the object passed to the constructor.
     */
    @Override
    public MutableOptionUpdate newObject () {
        return new MutableOptionUpdate ();
    }

    /**
     * Fixed-layout decode. Field positions are hard-coded literals that match the running sums in
     * the versioned overload: longs and the double at 0 to 63, the eight lengths at 64 to 79, and
     * the type byte at 80.
     */
    @Override
    public int decode (
        MutableOptionUpdate      object,
        Buffer                   buffer,
        int                      offset
    ) {
        // Root Block
        object.setCurrency (buffer.getLong (offset + 0, OptionUpdateEncoder.BYTE_ORDER));
        object.setMultiplier (buffer.getLong (offset + 8, OptionUpdateEncoder.BYTE_ORDER));
        object.setTick (buffer.getLong (offset + 16, OptionUpdateEncoder.BYTE_ORDER));
        object.setExpirationDate (buffer.getLong (offset + 24, OptionUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate (buffer.getLong (offset + 32, OptionUpdateEncoder.BYTE_ORDER));
        object.setIssueDate (buffer.getLong (offset + 40, OptionUpdateEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + 48, OptionUpdateEncoder.BYTE_ORDER));
        object.setStrikePrice (buffer.getDouble (offset + 56, OptionUpdateEncoder.BYTE_ORDER));
        // The type byte sits at the very end of the root block, after all the length fields, even
        // though it is set before the strings are read.
        object.setInstrumentType (InstrumentTypeCodec.decode(buffer.getByte (offset + 80)));
        // Strings start right after the 81-byte root block with no padding. From here,
        // resultingOffset is the cursor that the variable-length section advances.
        int resultingOffset = offset + 81;
        // Variable-Length Fields
        AsciiStringFlyweight broker = null;
        // The length fields are read from the root block, but the bytes they describe come from
        // the cursor, in the fixed order broker, calendar, exchange, gateway, name, symbol,
        // underlying.
        short brokerLength = buffer.getShort (offset + 64, OptionUpdateEncoder.BYTE_ORDER);
        // A negative length marks an absent value: the field stays null and the cursor does not
        // move. A length of zero gives an empty, non-null flyweight. For example, with offset 0, a
        // broker length of 3 covers bytes 81 to 83 and moves the cursor to 84. A calendar length
        // of -1 leaves it at 84, and an exchange length of 5 then covers 84 to 88.
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap (buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        // Passes either null or this decoder's own flyweight, so the object receives the same
        // instance on every call.
        object.setBroker (broker);
        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort (offset + 66, OptionUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap (buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar (calendar);
        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort (offset + 68, OptionUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap (buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange (exchange);
        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort (offset + 70, OptionUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap (buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway (gateway);
        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort (offset + 72, OptionUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap (buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName (name);
        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort (offset + 74, OptionUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        AsciiStringFlyweight underlying = null;
        short underlyingLength = buffer.getShort (offset + 76, OptionUpdateEncoder.BYTE_ORDER);
        if (underlyingLength >= 0) {
            underlying = this.underlying;
            underlying.wrap (buffer, resultingOffset, underlyingLength);
            resultingOffset += underlyingLength;
        }
        object.setUnderlying (underlying);
        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort (offset + 78, OptionUpdateEncoder.BYTE_ORDER);
        // A negative count sets the attributes to null. A count of zero sets the cleared, empty
        // list.
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            // Called before the loop so that create() starts handing out decoders afresh for this
            // record.
            factory.reuse ();
            for (int i = 0; i < attributesLength; ++i) {
                InstrumentAttributeDecoder decoder = factory.create ();
                // Each element is the object returned by its decoder's getObject, decoded in place
                // rather than newly allocated.
                MutableInstrumentAttribute element = decoder.getObject ();
                // Each element starts on a 2-byte boundary, so an odd cursor gains one padding
                // byte. Continuing the example above, 89 becomes 90.
                resultingOffset = BitUtil.align (resultingOffset, 2);
                // The nested decoder returns its own end offset, which becomes the cursor for the
                // next element.
                resultingOffset = decoder.decode (element, buffer, resultingOffset);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);

        // This is an absolute buffer position, not a byte count; subtract offset from it to get
        // the record length.
        return resultingOffset;
    }

    /**
     * The alignment this record needs, which is 8 whatever the journal version.
     */
    public int getAlignment (int journalVersion) {
        return 8;
    }

    /**
     * Versioned decode. It uses the same root layout and string handling as the other overload,
     * but passes the journal version to the nested attribute decoders for both their alignment and
     * their decoding.
     */
    @Override
    public int decode (
        MutableOptionUpdate object,
        Buffer buffer,
        int offset,
        int journalVersion
    ) {
        // Offsets are built as a running sum of field sizes, so inserting or resizing a field here
        // shifts every later offset. The root fields are read from the same positions for every
        // journalVersion.
        int fieldsOffset = 0;
        final int CURRENCY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int MULTIPLIER_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TICK_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXPIRATION_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int INACTIVE_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ISSUE_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int STRIKE_PRICE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int BROKER_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CALENDAR_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXCHANGE_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int GATEWAY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int NAME_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int UNDERLYING_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // Placed last in the sum, so its offset is 80, after the 64 bytes of numbers and 16 bytes
        // of lengths.
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        // Eight 8-byte fields, eight 2-byte lengths and one type byte give 64 + 16 + 1 = 81, the
        // same size the fixed overload uses.
        final int ROOT_BLOCK_SIZE = fieldsOffset;
        
        // Root Block
        object.setCurrency (buffer.getLong (offset + CURRENCY_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setMultiplier (buffer.getLong (offset + MULTIPLIER_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setTick (buffer.getLong (offset + TICK_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setExpirationDate (buffer.getLong (offset + EXPIRATION_DATE_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate (buffer.getLong (offset + INACTIVE_DATE_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setIssueDate (buffer.getLong (offset + ISSUE_DATE_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setStrikePrice (buffer.getDouble (offset + STRIKE_PRICE_OFFSET, OptionUpdateEncoder.BYTE_ORDER));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
        // The variable-length cursor starts at offset + 81, exactly as in the fixed overload.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        // Variable-Length Fields
        AsciiStringFlyweight broker = null;
        short brokerLength = buffer.getShort (offset + BROKER_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        // Same absent-or-present rule as before: a negative length leaves the field null and the
        // cursor in place.
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap (buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker (broker);
        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort (offset + CALENDAR_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap (buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar (calendar);
        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort (offset + EXCHANGE_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap (buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange (exchange);
        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort (offset + GATEWAY_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap (buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway (gateway);
        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort (offset + NAME_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap (buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName (name);
        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        AsciiStringFlyweight underlying = null;
        short underlyingLength = buffer.getShort (offset + UNDERLYING_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        if (underlyingLength >= 0) {
            underlying = this.underlying;
            underlying.wrap (buffer, resultingOffset, underlyingLength);
            resultingOffset += underlyingLength;
        }
        object.setUnderlying (underlying);
        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, OptionUpdateEncoder.BYTE_ORDER);
        // As in the fixed overload, a negative count gives null and zero gives an empty list.
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; ++i) {
                InstrumentAttributeDecoder decoder = factory.create ();
                MutableInstrumentAttribute element = decoder.getObject ();
                // Unlike the fixed overload's constant of 2, the padding here is whatever the
                // nested decoder reports for this journal version.
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));
                // The journal version is passed down, so each attribute is decoded with the layout
                // of that version.
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);

        // Follows the same end-offset convention as the other overload: the position just past the
        // last attribute or string read.
        return resultingOffset;
    }
}
