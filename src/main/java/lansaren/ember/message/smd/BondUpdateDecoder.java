/*
 * Decodes a bond update from a buffer into a MutableBondUpdate. The message starts with a fixed
 * 107-byte block of numbers, string lengths and a type byte, followed by the string bytes, an
 * 8-aligned array of coupon dates and a run of instrument attributes that nested decoders read.
 * Both decode methods walk the same layout and return the offset just past the last byte read. The
 * versioned one builds its field offsets by summing field sizes, and the journal version chooses
 * how each attribute is aligned and decoded. The string flyweights, the two lists and the
 * attribute factory are fields that every call reuses.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.LongArrayList;
import lansaren.util.collections.generated.ObjectArrayList;

public final class BondUpdateDecoder extends MonoDecoder<MutableBondUpdate> {

    /**
     * One flyweight per string field; each decode that finds a non-negative length rewraps this
     * same instance and passes it to the object, so no new flyweight is created per message.
     */
    protected final AsciiStringFlyweight broker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight calendar = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight exchange = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight gateway = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight issuer = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight name = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    /**
     * Filled in place by each decode and cleared before reading, so dates from an earlier message
     * do not linger in it.
     */
    protected final LongArrayList couponDates;
    /**
     * The attribute list and the factory that supplies one decoder per element; the factory is
     * reset with reuse at the start of each attributes pass.
     */
    protected final ObjectArrayList<InstrumentAttribute> attributes;
    protected final CachedFactory<InstrumentAttributeDecoder> attributesFactory;

    /**
     * Default setup: a new target object, coupon-date and attribute lists created with 16, and a
     * factory created with 16 that builds InstrumentAttributeDecoder instances.
     */
    public BondUpdateDecoder() {
        this(new MutableBondUpdate(), new LongArrayList(16),
                new ObjectArrayList<InstrumentAttribute>(16),
                new CachedFactory<InstrumentAttributeDecoder>(16,
                        InstrumentAttributeDecoder::new));
    }

    /**
     * Lets the caller supply the reused coupon-date list, attribute list and factory, while still
     * creating a fresh target object.
     */
    public BondUpdateDecoder(LongArrayList couponDates,
            ObjectArrayList<InstrumentAttribute> attributes,
            CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        this(new MutableBondUpdate(), couponDates, attributes, attributesFactory);
    }

    /**
     * The other two constructors delegate here; the collections passed in become the exact
     * instances that decode clears, fills and hands to the object.
     */
    public BondUpdateDecoder(MutableBondUpdate object, LongArrayList couponDates,
            ObjectArrayList<InstrumentAttribute> attributes,
            CachedFactory<InstrumentAttributeDecoder> attributesFactory) {
        super(1201, object);
        this.couponDates = couponDates;
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableBondUpdate newObject() {
        return new MutableBondUpdate();
    }
    
    @Override
    public int decode(MutableBondUpdate object, Buffer buffer, int offset) {
        object.setCurrency(buffer.getLong(offset + 0, BondUpdateEncoder.BYTE_ORDER));
        object.setMaturity(buffer.getLong(offset + 8, BondUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + 16, BondUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + 24, BondUpdateEncoder.BYTE_ORDER));
        object.setFirstCouponDate(buffer.getLong(offset + 32, BondUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + 40, BondUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + 48, BondUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 56, BondUpdateEncoder.BYTE_ORDER));
        object.setCoupon(buffer.getDouble(offset + 64, BondUpdateEncoder.BYTE_ORDER));
        object.setParAmount(buffer.getDouble(offset + 72, BondUpdateEncoder.BYTE_ORDER));
        object.setCouponFrequency(buffer.getInt(offset + 80, BondUpdateEncoder.BYTE_ORDER));
        object.setDaysToSettle(buffer.getInt(offset + 84, BondUpdateEncoder.BYTE_ORDER));
        // The type byte is the last root field, stored after the length shorts, though it is set
        // here with the other scalars.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 106)));

        // Variable data runs in the order broker, calendar, exchange, gateway, issuer, name,
        // symbol, coupon dates, attributes; each section advances this cursor, so reordering the
        // blocks below would misread every later section.
        int resultingOffset = offset + 107;


        AsciiStringFlyweight broker = null;

        // A negative length marks the string as absent: the object gets null and the cursor does
        // not move; zero gives an empty, non-null string. Example: brokerLength 3 wraps bytes
        // offset+107 to offset+109 and moves the cursor to offset+110.
        short brokerLength = buffer.getShort(offset + 88, BondUpdateEncoder.BYTE_ORDER);
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker(broker);
        AsciiStringFlyweight calendar = null;

        // Same rule as broker; the calendar bytes start where the broker bytes ended, or at
        // offset+107 if the broker was absent.
        short calendarLength = buffer.getShort(offset + 90, BondUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);
        AsciiStringFlyweight exchange = null;

        short exchangeLength = buffer.getShort(offset + 92, BondUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);
        AsciiStringFlyweight gateway = null;

        short gatewayLength = buffer.getShort(offset + 94, BondUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);
        AsciiStringFlyweight issuer = null;

        short issuerLength = buffer.getShort(offset + 96, BondUpdateEncoder.BYTE_ORDER);
        if (issuerLength >= 0) {
            issuer = this.issuer;
            issuer.wrap(buffer, resultingOffset, issuerLength);
            resultingOffset += issuerLength;
        }
        object.setIssuer(issuer);
        AsciiStringFlyweight name = null;

        short nameLength = buffer.getShort(offset + 98, BondUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);
        AsciiStringFlyweight symbol = null;

        short symbolLength = buffer.getShort(offset + 100, BondUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);
        LongArrayList couponDates = null;

        // When the count is not negative, the cursor is padded to an 8-byte boundary even if the
        // count is zero, and the dates are read as back-to-back 8-byte longs. Example: at offset 0
        // with 10 string bytes, the cursor is 117 and aligns to 120; two dates then leave it at
        // 136.
        short couponDatesLength = buffer.getShort(offset + 102, BondUpdateEncoder.BYTE_ORDER);
        if (couponDatesLength >= 0) {
            resultingOffset = BitUtil.align(resultingOffset, 8);
            couponDates = this.couponDates;
            // Cleared so the shared list holds only this message's dates.
            couponDates.clear();
            for (int i = 0; i < couponDatesLength; i ++) {
                long couponDate = buffer.getLong(resultingOffset, BondUpdateEncoder.BYTE_ORDER);

                resultingOffset += 8;

                couponDates.add(couponDate);
            }
        }
        // Null when the count was negative; otherwise the shared list, which is empty for a count
        // of zero.
        object.setCouponDates(couponDates);
        ObjectArrayList<InstrumentAttribute> attributes = null;

        // A negative count gives null attributes and no padding; otherwise each element is the
        // object owned by a decoder taken from the factory.
        short attributesLength = buffer.getShort(offset + 104, BondUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            // Called before any create in this pass, so the factory starts over for this message.
            factory.reuse();
            for (int i = 0; i < attributesLength; i ++) {
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // This path pads every attribute to 2 bytes; the nested decode returns the cursor
                // after that attribute, and the next element starts from there.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // Ends after the last section present, whether that is the attributes, the coupon dates or
        // the strings.
        return resultingOffset;
    }

    /**
     * The journal version is ignored; every value gives 8.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableBondUpdate object, Buffer buffer, int offset,
            int journalVersion) {

        int fieldsOffset = 0;
        // Each constant is the sum of the sizes of the fields before it; for example
        // MATURITY_OFFSET is 8 and COUPON_FREQUENCY_OFFSET is 80, the same values the unversioned
        // decode writes as literals.
        final int CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int MATURITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int MULTIPLIER_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int TICK_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int FIRST_COUPON_DATE_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int INACTIVE_DATE_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int ISSUE_DATE_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int COUPON_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int PAR_AMOUNT_OFFSET = fieldsOffset;
        fieldsOffset += 8;

        final int COUPON_FREQUENCY_OFFSET = fieldsOffset;
        fieldsOffset += 4;

        final int DAYS_TO_SETTLE_OFFSET = fieldsOffset;
        fieldsOffset += 4;

        final int BROKER_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int CALENDAR_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int EXCHANGE_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int GATEWAY_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int ISSUER_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int NAME_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int COUPON_DATES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;

        // The type byte sits at 106; after its 1 byte the sum gives a ROOT_BLOCK_SIZE of 107,
        // where the variable data begins.
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;

        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setMaturity(buffer.getLong(offset + MATURITY_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setMultiplier(buffer.getLong(offset + MULTIPLIER_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setTick(buffer.getLong(offset + TICK_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setFirstCouponDate(buffer.getLong(offset + FIRST_COUPON_DATE_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setInactiveDate(buffer.getLong(offset + INACTIVE_DATE_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setIssueDate(buffer.getLong(offset + ISSUE_DATE_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setCoupon(buffer.getDouble(offset + COUPON_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setParAmount(buffer.getDouble(offset + PAR_AMOUNT_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setCouponFrequency(buffer.getInt(offset + COUPON_FREQUENCY_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setDaysToSettle(buffer.getInt(offset + DAYS_TO_SETTLE_OFFSET, BondUpdateEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // Strings follow the same rules as the unversioned decode: a negative length gives null
        // and leaves the cursor in place, and each present string advances it by its length.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        AsciiStringFlyweight broker = null;

        short brokerLength = buffer.getShort(offset + BROKER_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (brokerLength >= 0) {
            broker = this.broker;
            broker.wrap(buffer, resultingOffset, brokerLength);
            resultingOffset += brokerLength;
        }
        object.setBroker(broker);
        AsciiStringFlyweight calendar = null;

        short calendarLength = buffer.getShort(offset + CALENDAR_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (calendarLength >= 0) {
            calendar = this.calendar;
            calendar.wrap(buffer, resultingOffset, calendarLength);
            resultingOffset += calendarLength;
        }
        object.setCalendar(calendar);
        AsciiStringFlyweight exchange = null;

        short exchangeLength = buffer.getShort(offset + EXCHANGE_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (exchangeLength >= 0) {
            exchange = this.exchange;
            exchange.wrap(buffer, resultingOffset, exchangeLength);
            resultingOffset += exchangeLength;
        }
        object.setExchange(exchange);
        AsciiStringFlyweight gateway = null;

        short gatewayLength = buffer.getShort(offset + GATEWAY_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (gatewayLength >= 0) {
            gateway = this.gateway;
            gateway.wrap(buffer, resultingOffset, gatewayLength);
            resultingOffset += gatewayLength;
        }
        object.setGateway(gateway);
        AsciiStringFlyweight issuer = null;

        short issuerLength = buffer.getShort(offset + ISSUER_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (issuerLength >= 0) {
            issuer = this.issuer;
            issuer.wrap(buffer, resultingOffset, issuerLength);
            resultingOffset += issuerLength;
        }
        object.setIssuer(issuer);
        AsciiStringFlyweight name = null;

        short nameLength = buffer.getShort(offset + NAME_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (nameLength >= 0) {
            name = this.name;
            name.wrap(buffer, resultingOffset, nameLength);
            resultingOffset += nameLength;
        }
        object.setName(name);
        AsciiStringFlyweight symbol = null;

        short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);
        LongArrayList couponDates = null;

        short couponDatesLength = buffer.getShort(offset + COUPON_DATES_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (couponDatesLength >= 0) {
            // Coupon dates keep the fixed 8-byte padding whatever the version.
            resultingOffset = BitUtil.align(resultingOffset, 8);
            couponDates = this.couponDates;
            couponDates.clear();
            for (int i = 0; i < couponDatesLength; i ++) {
                long couponDate = buffer.getLong(resultingOffset, BondUpdateEncoder.BYTE_ORDER);

                resultingOffset += 8;

                couponDates.add(couponDate);
            }
        }
        object.setCouponDates(couponDates);
        ObjectArrayList<InstrumentAttribute> attributes = null;

        short attributesLength = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, BondUpdateEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<InstrumentAttributeDecoder> factory = attributesFactory;
            factory.reuse();
            for (int i = 0; i < attributesLength; i ++) {
                InstrumentAttributeDecoder decoder = factory.create();
                MutableInstrumentAttribute element = decoder.getObject();
                // Unlike the fixed 2 in the unversioned path, each attribute's padding comes from
                // its decoder for this journal version, and the element is decoded with that same
                // version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        return resultingOffset;
    }
}
