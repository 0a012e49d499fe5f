/*
 * Decodes a binary CFD instrument update into a reusable MutableCfdUpdate. It reads a 73-byte root
 * block of fixed fields, then a tail of seven ASCII strings and a list of nested instrument
 * attributes. The string fields and the attribute list are held by the decoder and handed to the
 * object on every call, and each decode re-wraps or refills those same instances. Nested
 * attributes are decoded by pooled InstrumentAttributeDecoder instances. Each decode method
 * returns the offset just past the message so a caller can chain reads. The two decode variants
 * differ only in how each attribute's start offset is aligned.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final
class CfdUpdateDecoder extends MonoDecoder<MutableCfdUpdate> {
    /**
     * The seven flyweights are created once per decoder; each decode call wraps the same instance
     * onto the new buffer region instead of allocating one.
     */
    protected final AsciiStringFlyweight broker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight calendar = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight exchange = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight gateway = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight name = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight underlying = new AsciiStringFlyweight();
    /**
     * Cleared and refilled on each decode in which the attribute count is non-negative; this same
     * list instance is what the object receives.
     */
    protected final ObjectArrayList<InstrumentAttribute> attributes;
    /**
     * Source of nested attribute decoders; each attribute element added to the list is the object
     * owned by one of these decoders.
     */
    protected final CachedFactory<InstrumentAttributeDecoder> attributesFactory;

    public
    CfdUpdateDecoder() {
        // The default list and the decoder factory are both sized for 16 attributes up front.
        this(new MutableCfdUpdate(), new ObjectArrayList<InstrumentAttribute>(16), new CachedFactory<InstrumentAttributeDecoder>(
                16, InstrumentAttributeDecoder::new));
    }

    public
    CfdUpdateDecoder(ObjectArrayList<InstrumentAttribute> attributes,
                     CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        this(new MutableCfdUpdate(), attributes, attributesFactory);
    }

    public
    CfdUpdateDecoder(MutableCfdUpdate object, ObjectArrayList<InstrumentAttribute> attributes,
                     CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        // Passes the target object and the fixed value 1210 to MonoDecoder; the list and factory
        // are stored exactly as supplied, so a caller that passes them in shares them with this
        // decoder.
        super(1210, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Returns a new Object instance.
     */
    @Override
    public MutableCfdUpdate newObject() {
        // Builds a fresh instance on every call, separate from the object the decoder was
        // constructed with.
        return new MutableCfdUpdate();
    }

    /**
     * Decodes the buffer contents into the supplied message object.
     * @param object Message object to decode into
     * @param buffer Buffer to read data from
     * @param offset Offset within buffer to read from
     * @return Offset within buffer after the message
     */
    @Override
    public int decode(MutableCfdUpdate object, Buffer buffer, int offset) {
        // Root block: 7 longs, 8 shorts with variable-length sizes, 1 byte instrument type (73 bytes)
        object.setCurrency(buffer.getLong(offset + 0, CfdUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + 8, CfdUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + 16, CfdUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + 24, CfdUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + 32, CfdUpdateEncoder.BYTE_ORDER));
        object.setRolloverDate(buffer.getLong(offset + 40, CfdUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 48, CfdUpdateEncoder.BYTE_ORDER));
        // The instrument type sits at byte 72, after the eight length shorts at offsets 56 to 70,
        // so the variable tail begins at 73.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 72)));

        // Strings follow in field order (broker, calendar, exchange, gateway, name, symbol,
        // underlying) with no padding, so each start depends on every earlier length; e.g. broker
        // length 3 and calendar length 5 place broker at offset+73 and calendar at offset+76.
        int resultingOffset = offset + 73;
        AsciiStringFlyweight broker = null;
        short brokerLength = buffer.getShort(offset + 56, CfdUpdateEncoder.BYTE_ORDER);
        // A negative length marks the field absent: the setter gets null and the offset does not
        // move. A length of zero still wraps an empty string, which differs from null.
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker(broker);

        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort(offset + 58, CfdUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);

        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort(offset + 60, CfdUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);

        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort(offset + 62, CfdUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);

        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort(offset + 64, CfdUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + 66, CfdUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight underlying = null;
        short underlyingLength = buffer.getShort(offset + 68, CfdUpdateEncoder.BYTE_ORDER);
        if (underlyingLength >= 0) {
            underlying = this.underlying;
            underlying.wrap(buffer, resultingOffset, underlyingLength);
            resultingOffset += underlyingLength;
        }
        object.setUnderlying(underlying);

        // The same negative-means-null rule applies to the attribute count; a count of zero yields
        // the cleared, empty list rather than null.
        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort(offset + 70, CfdUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();

            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            // Called once per decode before any create(), so the decoders drawn in the loop come
            // from the factory in its reset state.
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // Each attribute starts on a 2-byte boundary; e.g. if the strings end at 87 the
                // first attribute is read from 88.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                // The nested decoder returns the offset after its element, which becomes the start
                // for the next element's alignment.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // The result is the end of the last string or attribute, with no trailing padding added;
        // callers align it themselves if needed.
        return resultingOffset;
    }

    /**
     * The value 8 is returned for every journal version; the argument is not read.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Decodes the buffer contents written with the given journal version into the supplied message object.
     */
    @Override
    public int decode(MutableCfdUpdate object, Buffer buffer, int offset, int journalVersion) {
        // Reads the same root layout and string tail as the unversioned decode; only the attribute
        // alignment and the version passed to nested decoders differ.
        object.setCurrency(buffer.getLong(offset + 0, CfdUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + 8, CfdUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + 16, CfdUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + 24, CfdUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + 32, CfdUpdateEncoder.BYTE_ORDER));
        object.setRolloverDate(buffer.getLong(offset + 40, CfdUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 48, CfdUpdateEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 72)));

        int resultingOffset = offset + 73;
        AsciiStringFlyweight broker = null;
        short brokerLength = buffer.getShort(offset + 56, CfdUpdateEncoder.BYTE_ORDER);
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker(broker);

        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort(offset + 58, CfdUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);

        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort(offset + 60, CfdUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);

        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort(offset + 62, CfdUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);

        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort(offset + 64, CfdUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + 66, CfdUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight underlying = null;
        short underlyingLength = buffer.getShort(offset + 68, CfdUpdateEncoder.BYTE_ORDER);
        if (underlyingLength >= 0) {
            underlying = this.underlying;
            underlying.wrap(buffer, resultingOffset, underlyingLength);
            resultingOffset += underlyingLength;
        }
        object.setUnderlying(underlying);

        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort(offset + 70, CfdUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();

            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // Alignment comes from the nested decoder for the given journal version instead of
                // the fixed 2 used by the unversioned decode.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                // The journal version is forwarded so each attribute is read with the layout
                // matching that version.
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // As in the unversioned decode, the returned offset ends exactly at the last field read.
        return resultingOffset;
    }
}
