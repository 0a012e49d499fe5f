/*
 * Reads a synthetic update record from a buffer into a MutableSyntheticUpdate. The record starts
 * with a fixed root block of six longs, up to nine shorts and a type byte. After it come seven
 * length-prefixed ASCII strings and two counted lists of nested records, which child decoders
 * read. One decode path hard-codes the current layout; the other builds the root block from a
 * journal version and drops the legs count and legs list below version 21. Both paths move one
 * running offset forward and return the position just past the last byte read. String views, lists
 * and child decoders are decoder fields reused on every call, so each decode overwrites what
 * earlier decoded objects point to.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final class SyntheticUpdateDecoder extends MonoDecoder<MutableSyntheticUpdate> {

    /**
     * There is one flyweight per string field, created once and rewrapped on every decode. The
     * decoded object receives these same instances, so its strings change when this decoder
     * decodes again.
     */
    protected final AsciiStringFlyweight    broker              =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    calendar            =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    exchange            =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    gateway             =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    name                =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    rule                =  new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    symbol              =  new AsciiStringFlyweight();

    /**
     * These result lists are handed to every decoded object. Each decode clears and refills them,
     * so an object's lists change when this decoder decodes another record.
     */
    protected final ObjectArrayList<InstrumentAttribute> attributes;
    protected final ObjectArrayList<SyntheticLeg> legs;

    /**
     * These factories supply the child decoders whose own objects become the list elements.
     */
    protected final CachedFactory<InstrumentAttributeDecoder> attributesFactory;
    protected final CachedFactory<SyntheticLegDecoder> legsFactory;

    /**
     * Builds a self-contained decoder with its own target object, lists and child-decoder
     * factories, passing 16 to each list and factory.
     */
    public SyntheticUpdateDecoder(){

        this (
            new MutableSyntheticUpdate(),
            new ObjectArrayList<InstrumentAttribute>(16),
            new ObjectArrayList<SyntheticLeg>(16),
            new CachedFactory<InstrumentAttributeDecoder>(16, InstrumentAttributeDecoder::new),
            new CachedFactory<SyntheticLegDecoder>(16, SyntheticLegDecoder::new)
        );
    }

    /**
     * Takes the lists and factories from the caller and creates a fresh target object.
     */
    public SyntheticUpdateDecoder(
        ObjectArrayList<InstrumentAttribute> attributes, ObjectArrayList<SyntheticLeg> legs,
        CachedFactory<InstrumentAttributeDecoder> attributesFactory, CachedFactory<SyntheticLegDecoder> legsFactory) {

        this(
            new MutableSyntheticUpdate(),
            attributes, legs,
            attributesFactory, legsFactory
        );
    }

    /**
     * The given object and the numeric code go to the base class, and the collections are stored
     * as given, so anything else holding them sees every refill.
     */
    public SyntheticUpdateDecoder(
        MutableSyntheticUpdate object,
        ObjectArrayList<InstrumentAttribute> attributes, ObjectArrayList<SyntheticLeg> legs,
        CachedFactory<InstrumentAttributeDecoder> attributesFactory, CachedFactory<SyntheticLegDecoder> legsFactory) {

        super(1209, object);

        this.attributes = attributes;
        this.legs = legs;

        this.attributesFactory = attributesFactory;
        this.legsFactory = legsFactory;
    }

    /**
     * Returns a new instance on each call, separate from the object given to the constructor.
     */
    @Override
    public MutableSyntheticUpdate newObject() {
        return new MutableSyntheticUpdate();
    }

    /**
     * Uses fixed offsets for the current layout: longs at 0 through 40, seven string lengths and
     * two list counts as shorts at 48 through 64, and the type byte at 66. The root block is
     * therefore 67 bytes, and variable data starts at offset + 67.
     */
    @Override
    public int decode(MutableSyntheticUpdate object, Buffer buffer, int offset) {

        object.setCurrency(buffer.getLong(offset + 0, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + 8, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + 16, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + 24, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + 32, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 40, SyntheticUpdateEncoder.BYTE_ORDER));
        // The type byte follows all the shorts, so it ends the root block but is still read before
        // any variable data.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 66)));

        int resultingOffset = offset + 67;

        AsciiStringFlyweight broker = null;
        // A negative length marks the field as absent: the object gets null and no bytes are
        // consumed, while zero gives an empty string. For example, with offset 0 and brokerLength
        // 5, broker wraps bytes 67 to 71 and the running offset moves to 72, where the calendar
        // string begins.
        short brokerLength = buffer.getShort(offset + 48, SyntheticUpdateEncoder.BYTE_ORDER);
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        // Setting null explicitly replaces any string left on a reused object from an earlier
        // decode.
        object.setBroker(broker);

        // Strings are packed back to back in this fixed order with no padding, so every length
        // read decides where the next string begins.
        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort(offset + 50, SyntheticUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);

        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort(offset + 52, SyntheticUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);

        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort(offset + 54, SyntheticUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);

        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort(offset + 56, SyntheticUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);

        AsciiStringFlyweight rule = null;
        short ruleLength = buffer.getShort(offset + 58, SyntheticUpdateEncoder.BYTE_ORDER);
        if (ruleLength >= 0) {
            rule = this.rule;
            rule.wrap(buffer, resultingOffset, ruleLength);
            resultingOffset += ruleLength;
        }
        object.setRule(rule);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + 60, SyntheticUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        // The attributes count sits at offset + 62; a negative count leaves the list null and
        // consumes nothing.
        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort(offset + 62, SyntheticUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            // Clearing first keeps elements from an earlier decode out of the result, and a count
            // of zero yields an empty list rather than null.
            attributes.clear();
            CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                // Each element added is the created decoder's getObject() result, which that
                // decoder then fills by decoding in place.
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // Each attribute starts on a 2-byte boundary, and the offset the child returns
                // becomes the start of the next attribute, or of the legs.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // The legs follow the attributes and are read the same way, with their count at offset +
        // 64.
        ObjectArrayList<SyntheticLeg> legs = null;
        short legsLength = buffer.getShort(offset + 64, SyntheticUpdateEncoder.BYTE_ORDER);
        if (legsLength >= 0) {
            legs = this.legs;
            legs.clear();
            CachedFactory<SyntheticLegDecoder> factory = this.legsFactory;
            factory.reuse();
            for (int i = 0; i < legsLength; i++) {
                SyntheticLegDecoder decoder = factory.create();
                MutableSyntheticLeg element = decoder.getObject();
                // Legs use 8-byte alignment, the same value getAlignment reports for this record.
                resultingOffset = BitUtil.align(resultingOffset, 8);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                legs.add(element);
            }
        }
        object.setLegs(legs);

        // The returned offset lies just past the last leg, or past the last string or attribute
        // when the lists are empty or absent; no trailing padding is added.
        return (resultingOffset);
    }

    /**
     * Returns 8 for every journal version.
     */
    public int getAlignment(int journalVersion) {
        return (8);
    }

    /**
     * Offsets here are summed from field sizes instead of hard-coded, so layouts written without
     * the legs count still line up.
     */
    @Override
    public int decode(MutableSyntheticUpdate object, Buffer buffer, int offset, int journalVersion) {

        int fieldsOffset = 0;
        final int CURRENCY_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int MULTIPLIER_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TICK_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int INACTIVE_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ISSUE_DATE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int BROKER_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int CALENDAR_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int EXCHANGE_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int GATEWAY_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int NAME_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int RULE_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        // Below version 21 the legs count is absent: LEGS_LENGTH_OFFSET still equals 64, but
        // nothing is added, so the type byte sits at 64 and the root block is 66 bytes. From
        // version 21 on, the root block is 67 bytes, matching the fixed decode.
        final int LEGS_LENGTH_OFFSET = fieldsOffset; if (journalVersion >= 21) fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + MULTIPLIER_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + TICK_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + INACTIVE_DATE_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + ISSUE_DATE_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight broker = null;
        // Strings are read exactly as in the fixed decode, only with computed length offsets.
        short brokerLength = buffer.getShort(offset + BROKER_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker(broker);

        AsciiStringFlyweight calendar = null;
        short calendarLength = buffer.getShort(offset + CALENDAR_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);

        AsciiStringFlyweight exchange = null;
        short exchangeLength = buffer.getShort(offset + EXCHANGE_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);

        AsciiStringFlyweight gateway = null;
        short gatewayLength = buffer.getShort(offset + GATEWAY_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);

        AsciiStringFlyweight name = null;
        short nameLength = buffer.getShort(offset + NAME_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);

        AsciiStringFlyweight rule = null;
        short ruleLength = buffer.getShort(offset + RULE_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (ruleLength >= 0) {
            rule = this.rule;
            rule.wrap(buffer, resultingOffset, ruleLength);
            resultingOffset += ruleLength;
        }
        object.setRule(rule);

        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        ObjectArrayList<InstrumentAttribute> attributes = null;
        short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<InstrumentAttributeDecoder> factory = this.attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // Alignment comes from each child decoder for the given version rather than the
                // fixed 2 used above. The version is passed down so each child decodes the layout
                // of that same version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        ObjectArrayList<SyntheticLeg> legs = null;
        // Below version 21 the count is never read, because offset + 64 then holds the type byte;
        // legs stays null, the same as for a negative count.
        if (journalVersion >= 21) {
            short legsLength = buffer.getShort(offset + LEGS_LENGTH_OFFSET, SyntheticUpdateEncoder.BYTE_ORDER);
            if (legsLength >= 0) {
                legs = this.legs;
                legs.clear();
                CachedFactory<SyntheticLegDecoder> factory = this.legsFactory;
                factory.reuse();
                for (int i = 0; i < legsLength; i++) {
                    SyntheticLegDecoder decoder = factory.create();
                    MutableSyntheticLeg element = decoder.getObject();
                    // Leg alignment is likewise taken from the child decoder for this version
                    // instead of the fixed 8.
                    resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                    resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                    legs.add(element);
                }
            }
        }
        object.setLegs(legs);

        return (resultingOffset);
    }
}
