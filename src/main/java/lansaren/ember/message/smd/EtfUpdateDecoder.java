/*
 * Reads an ETF instrument update from a buffer into a reusable MutableEtfUpdate. The layout is a
 * fixed 66-byte block of six longs, eight short lengths and two bytes, followed by seven
 * length-prefixed strings and a count of nested instrument attributes. Both decode methods walk
 * the same layout. The versioned one derives field offsets by summing field sizes and hands the
 * journal version to each nested attribute decoder. The string flyweights, the attribute list and
 * the attribute decoder factory belong to the decoder and are reused on every call, so a decoded
 * result holds only until the next decode.
 */
package lansaren.ember.message.smd;

public final class EtfUpdateDecoder extends lansaren.anvil.util.codec.MonoDecoder<MutableEtfUpdate> {

    /**
     * Each decode wraps this same flyweight and sets it on the target object, so a string taken
     * from an earlier result changes when the decoder is used again.
     */
    protected final lansaren.anvil.util.AsciiStringFlyweight broker = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight calendar = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight exchange = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight gateway = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight name = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight symbol = new lansaren.anvil.util.AsciiStringFlyweight();
    protected final lansaren.anvil.util.AsciiStringFlyweight underlying = new lansaren.anvil.util.AsciiStringFlyweight();
    /**
     * Cleared and refilled with attribute elements on each decode that has a non-negative count.
     * It may be supplied by the caller, and a decoder sharing it with another clears what the
     * other put there.
     */
    protected final lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute> attributes;
    /**
     * Supplies one InstrumentAttributeDecoder per attribute element. reuse() is called at the
     * start of each attribute batch, and each element comes from its decoder's getObject().
     */
    protected final lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder> attributesFactory;


    public EtfUpdateDecoder () {
        // Default wiring: a fresh target object, plus an attribute list and a factory both sized
        // with 16, the factory creating decoders through InstrumentAttributeDecoder::new.
        this(new MutableEtfUpdate(), new lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute>(16), new lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder>(16, InstrumentAttributeDecoder::new));
    }

    public EtfUpdateDecoder (lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute> attributes, lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        this(new MutableEtfUpdate(), attributes, attributesFactory);
    }

    public EtfUpdateDecoder(MutableEtfUpdate object, lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute> attributes, lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        // The code 1205 and the target object are passed to the base class as given.
        super(1205, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableEtfUpdate newObject() {
        return new MutableEtfUpdate();
    }

    @Override
    public int decode(MutableEtfUpdate object, lansaren.anvil.util.buffer.Buffer buffer, int offset) {

        object.setCurrency(buffer.getLong(offset + 0, EtfUpdateEncoder.BYTE_ORDER));

        object.setMultiplier(buffer.getLong(offset + 8, EtfUpdateEncoder.BYTE_ORDER));

        object.setTick(buffer.getLong(offset + 16, EtfUpdateEncoder.BYTE_ORDER));

        object.setInactiveDate(buffer.getLong(offset + 24, EtfUpdateEncoder.BYTE_ORDER));

        object.setIssueDate(buffer.getLong(offset + 32, EtfUpdateEncoder.BYTE_ORDER));

        object.setTimestamp(buffer.getLong(offset + 40, EtfUpdateEncoder.BYTE_ORDER));

        // The two single bytes sit after the eight 2-byte lengths at 48 to 63, so the fixed block
        // ends at 66.
        object.setLeverage(buffer.getByte(offset + 64));

        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 65)));

        int resultingOffset = offset + 66;

        // A negative length marks an absent string: the field is set to null and the running
        // offset does not move, while a zero length still yields a wrapped empty string.
        lansaren.anvil.util.AsciiStringFlyweight brokerStr = null;
        short brokerLen = buffer.getShort(offset + 48, EtfUpdateEncoder.BYTE_ORDER);
        if (brokerLen >= 0) {
            brokerStr = this.broker;
            brokerStr.wrap(buffer, resultingOffset, brokerLen);
            // Strings are packed back to back in declaration order, so this addition is what
            // positions the next string; reading them in another order would misplace every later
            // one.
            resultingOffset += brokerLen;
        }
        object.setBroker(brokerStr);

        lansaren.anvil.util.AsciiStringFlyweight calendarStr = null;
        short calendarLen = buffer.getShort(offset + 50, EtfUpdateEncoder.BYTE_ORDER);
        if (calendarLen >= 0) {
            calendarStr = this.calendar;
            calendarStr.wrap(buffer, resultingOffset, calendarLen);
            resultingOffset += calendarLen;
        }
        object.setCalendar(calendarStr);

        lansaren.anvil.util.AsciiStringFlyweight exchangeStr = null;
        short exchangeLen = buffer.getShort(offset + 52, EtfUpdateEncoder.BYTE_ORDER);
        if (exchangeLen >= 0) {
            exchangeStr = this.exchange;
            exchangeStr.wrap(buffer, resultingOffset, exchangeLen);
            resultingOffset += exchangeLen;
        }
        object.setExchange(exchangeStr);

        lansaren.anvil.util.AsciiStringFlyweight gatewayStr = null;
        short gatewayLen = buffer.getShort(offset + 54, EtfUpdateEncoder.BYTE_ORDER);
        if (gatewayLen >= 0) {
            gatewayStr = this.gateway;
            gatewayStr.wrap(buffer, resultingOffset, gatewayLen);
            resultingOffset += gatewayLen;
        }
        object.setGateway(gatewayStr);

        lansaren.anvil.util.AsciiStringFlyweight nameStr = null;
        short nameLen = buffer.getShort(offset + 56, EtfUpdateEncoder.BYTE_ORDER);
        if (nameLen >= 0) {
            nameStr = this.name;
            nameStr.wrap(buffer, resultingOffset, nameLen);
            resultingOffset += nameLen;
        }
        object.setName(nameStr);

        lansaren.anvil.util.AsciiStringFlyweight symbolStr = null;
        short symbolLen = buffer.getShort(offset + 58, EtfUpdateEncoder.BYTE_ORDER);
        if (symbolLen >= 0) {
            symbolStr = this.symbol;
            symbolStr.wrap(buffer, resultingOffset, symbolLen);
            resultingOffset += symbolLen;
        }
        object.setSymbol(symbolStr);

        lansaren.anvil.util.AsciiStringFlyweight underlyingStr = null;
        short underlyingLen = buffer.getShort(offset + 60, EtfUpdateEncoder.BYTE_ORDER);
        if (underlyingLen >= 0) {
            underlyingStr = this.underlying;
            underlyingStr.wrap(buffer, resultingOffset, underlyingLen);
            resultingOffset += underlyingLen;
        }
        object.setUnderlying(underlyingStr);

        lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute> attributesList = null;
        // This length is an element count, not a byte size. A negative count gives a null list,
        // and zero gives the cleared, empty shared list.
        short attributesLen = buffer.getShort(offset + 62, EtfUpdateEncoder.BYTE_ORDER);
        if (attributesLen >= 0) {
            attributesList = this.attributes;
            this.attributes.clear();
            final lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            // Called once per decoded message, before any create() in the loop, whenever the count
            // is non-negative.
            factory.reuse();
            for (int i = 0; i < attributesLen; i++) {
                final InstrumentAttributeDecoder decoder = factory.create();
                final MutableInstrumentAttribute element = decoder.getObject();
                // Each element starts on a 2-byte boundary here, whereas the versioned decode asks
                // the element decoder for its alignment. The element decoder returns the offset
                // where the next element's alignment is applied.
                resultingOffset = lansaren.anvil.util.BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributesList.add(element);
            }
        }
        object.setAttributes(attributesList);

        // Points past the final attribute element, or past the last present string when there are
        // no elements.
        return resultingOffset;
    }

    /**
     * Fixed at 8 for every journal version; the version argument is not consulted.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableEtfUpdate object, lansaren.anvil.util.buffer.Buffer buffer, int offset, int journalVersion) {
        // Offsets accumulate field sizes in layout order: the six longs take 0 to 47, the lengths
        // start at 48, leverage lands at 64 and the instrument type at 65.
        int fieldOffset = 0;
        final int currencyOffset = fieldOffset;
        fieldOffset += 8;
        final int multiplierOffset = fieldOffset;
        fieldOffset += 8;
        final int tickOffset = fieldOffset;
        fieldOffset += 8;
        final int inactiveDateOffset = fieldOffset;
        fieldOffset += 8;
        final int issueDateOffset = fieldOffset;
        fieldOffset += 8;
        final int timestampOffset = fieldOffset;
        fieldOffset += 8;
        final int brokerLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int calendarLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int exchangeLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int gatewayLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int nameLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int symbolLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int underlyingLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int attributesLengthOffset = fieldOffset;
        fieldOffset += 2;
        final int leverageOffset = fieldOffset;
        fieldOffset += 1;
        final int instrumentTypeOffset = fieldOffset;
        fieldOffset += 1;
        // The sum of all fixed field sizes, 6*8 + 8*2 + 2 = 66, is where the variable section
        // begins.
        final int rootBlockSize = fieldOffset;

        object.setCurrency(buffer.getLong(offset + currencyOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setMultiplier(buffer.getLong(offset + multiplierOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setTick(buffer.getLong(offset + tickOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setInactiveDate(buffer.getLong(offset + inactiveDateOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setIssueDate(buffer.getLong(offset + issueDateOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setTimestamp(buffer.getLong(offset + timestampOffset , EtfUpdateEncoder.BYTE_ORDER));

        object.setLeverage(buffer.getByte(offset + leverageOffset));

        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + instrumentTypeOffset)));

        int resultingOffset = offset + rootBlockSize ;

        lansaren.anvil.util.AsciiStringFlyweight brokerStr = null;
        short brokerLen = buffer.getShort(offset + brokerLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (brokerLen >= 0) {
            brokerStr = this.broker;
            brokerStr.wrap(buffer, resultingOffset, brokerLen);
            resultingOffset += brokerLen;
        }
        object.setBroker(brokerStr);

        lansaren.anvil.util.AsciiStringFlyweight calendarStr = null;
        short calendarLen = buffer.getShort(offset + calendarLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (calendarLen >= 0) {
            calendarStr = this.calendar;
            calendarStr.wrap(buffer, resultingOffset, calendarLen);
            resultingOffset += calendarLen;
        }
        object.setCalendar(calendarStr);

        lansaren.anvil.util.AsciiStringFlyweight exchangeStr = null;
        short exchangeLen = buffer.getShort(offset + exchangeLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (exchangeLen >= 0) {
            exchangeStr = this.exchange;
            exchangeStr.wrap(buffer, resultingOffset, exchangeLen);
            resultingOffset += exchangeLen;
        }
        object.setExchange(exchangeStr);

        lansaren.anvil.util.AsciiStringFlyweight gatewayStr = null;
        short gatewayLen = buffer.getShort(offset + gatewayLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (gatewayLen >= 0) {
            gatewayStr = this.gateway;
            gatewayStr.wrap(buffer, resultingOffset, gatewayLen);
            resultingOffset += gatewayLen;
        }
        object.setGateway(gatewayStr);

        lansaren.anvil.util.AsciiStringFlyweight nameStr = null;
        short nameLen = buffer.getShort(offset + nameLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (nameLen >= 0) {
            nameStr = this.name;
            nameStr.wrap(buffer, resultingOffset, nameLen);
            resultingOffset += nameLen;
        }
        object.setName(nameStr);

        lansaren.anvil.util.AsciiStringFlyweight symbolStr = null;
        short symbolLen = buffer.getShort(offset + symbolLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (symbolLen >= 0) {
            symbolStr = this.symbol;
            symbolStr.wrap(buffer, resultingOffset, symbolLen);
            resultingOffset += symbolLen;
        }
        object.setSymbol(symbolStr);

        lansaren.anvil.util.AsciiStringFlyweight underlyingStr = null;
        short underlyingLen = buffer.getShort(offset + underlyingLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        if (underlyingLen >= 0) {
            underlyingStr = this.underlying;
            underlyingStr.wrap(buffer, resultingOffset, underlyingLen);
            resultingOffset += underlyingLen;
        }
        object.setUnderlying(underlyingStr);

        lansaren.util.collections.generated.ObjectArrayList<InstrumentAttribute> attributesList = null;
        short attributesLen = buffer.getShort(offset + attributesLengthOffset, EtfUpdateEncoder.BYTE_ORDER);
        // The same rule as in the unversioned decode applies: a negative count means no list, and
        // zero means an empty one.
        if (attributesLen >= 0) {
            attributesList = this.attributes;
            this.attributes.clear();
            final lansaren.anvil.util.CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLen; i++) {
                final InstrumentAttributeDecoder decoder = factory.create();
                final MutableInstrumentAttribute element = decoder.getObject();
                // Both calls receive journalVersion, so the element's boundary comes from its
                // decoder instead of the fixed 2 used without a version.
                resultingOffset = lansaren.anvil.util.BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributesList.add(element);
            }
        }
        object.setAttributes(attributesList);

        return resultingOffset;
    }

}
