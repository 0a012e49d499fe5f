/*
 * Decodes one custom instrument update from a buffer into a mutable object. A fixed 65-byte root
 * block comes first: six longs, eight short lengths or counts, and one instrument-type byte. After
 * it, seven ASCII strings follow back to back, and then the attribute entries. Each attribute is
 * decoded by its own attribute decoder. String flyweights and the attribute list belong to the
 * decoder and are handed to the object, so every decode overwrites what the previous one gave out.
 * Both decode overloads read the same layout. The versioned overload computes the offsets and lets
 * each attribute decoder choose its alignment.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final class CustomInstrumentUpdateDecoder extends MonoDecoder <MutableCustomInstrumentUpdate> {
  
  
    /**
     * Each string field has one flyweight that is rewrapped over the source buffer on every decode
     * rather than copied. The object receives this same instance, so its value follows the buffer
     * and changes on the next decode.
     */
    protected final AsciiStringFlyweight                                              broker = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              calendar = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              customType = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              exchange = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              gateway = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              name = new AsciiStringFlyweight ();
  
    protected final AsciiStringFlyweight                                              symbol = new AsciiStringFlyweight ();
  
    /**
     * Cleared and refilled by every decode whose attributes count is non-negative. The decoded
     * object is given this same list, not a copy.
     */
    protected final ObjectArrayList <InstrumentAttribute>                             attributes;
    
    /**
     * Supplies one attribute decoder per attribute. Its reuse() is called before each attribute
     * loop, and each list element is the object returned by that decoder's getObject().
     */
    protected final CachedFactory<InstrumentAttributeDecoder>                         attributesFactory;
  
    /**
     * Starts the attribute list and the decoder factory at capacity 16. New attribute decoders
     * come from InstrumentAttributeDecoder's no-arg constructor.
     */
    public CustomInstrumentUpdateDecoder () {
      this (new MutableCustomInstrumentUpdate (), new ObjectArrayList <InstrumentAttribute> (16), 
        new CachedFactory <InstrumentAttributeDecoder> (16, InstrumentAttributeDecoder :: new));
    }
  
    public CustomInstrumentUpdateDecoder (ObjectArrayList <InstrumentAttribute> attributes, 
      CachedFactory<InstrumentAttributeDecoder> attributesFactory) 
    {
      this (new MutableCustomInstrumentUpdate (), attributes, attributesFactory);
    }
  
    /**
     * Passes 1203 and the object to fill to the superclass. The list and factory are stored by
     * reference.
     */
    public CustomInstrumentUpdateDecoder (MutableCustomInstrumentUpdate object, ObjectArrayList <InstrumentAttribute> attributes, 
      CachedFactory<InstrumentAttributeDecoder> attributesFactory) 
    {
      super (1203, object);
      this.attributes = attributes;
      this.attributesFactory = attributesFactory;
    }
  
    @Override
    public MutableCustomInstrumentUpdate newObject () {
      return new MutableCustomInstrumentUpdate ();
    }
  
    @Override
    public int decode (MutableCustomInstrumentUpdate object, Buffer buffer, int offset) {
      object.setCurrency (buffer.getLong (offset + 0, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      object.setMultiplier (buffer.getLong (offset + 8, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      object.setTick (buffer.getLong (offset + 16, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      object.setInactiveDate (buffer.getLong (offset + 24, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      object.setIssueDate (buffer.getLong (offset + 32, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      object.setTimestamp (buffer.getLong (offset + 40, CustomInstrumentUpdateEncoder.BYTE_ORDER)); 
      // The type byte is the last byte of the root block at 64, after the six longs at 0–47 and
      // the eight shorts at 48–63.
      object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + 64)));
  
      // Strings follow in a fixed order with no padding: broker, calendar, customType, exchange,
      // gateway, name, symbol. Each one starts where the previous one ended.
      int resultingOffset = offset + 65;
      AsciiStringFlyweight broker = null;
      // A negative length gives a null field and consumes no bytes, while zero wraps an empty
      // string. For example, a broker length of 3 wraps bytes 65–67 and moves resultingOffset to
      // 68. If the calendar length is then -1, calendar is null and customType starts at 68.
      short brokerLength = buffer.getShort (offset + 48, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (brokerLength >= 0) {
        broker = this.broker;
        broker.wrap (buffer, resultingOffset, brokerLength);
        resultingOffset += brokerLength;
      }
  
      // The setter is also called with null, so the field always reflects this message.
      object.setBroker (broker);
      AsciiStringFlyweight calendar = null;
      short calendarLength = buffer.getShort (offset + 50, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (calendarLength >= 0) {
        calendar = this.calendar;
        calendar.wrap (buffer, resultingOffset, calendarLength);
        resultingOffset += calendarLength;
      }
  
      object.setCalendar (calendar);
      AsciiStringFlyweight customType = null;
      short customTypeLength = buffer.getShort (offset + 52, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (customTypeLength >= 0) {
        customType = this.customType;
        customType.wrap (buffer, resultingOffset, customTypeLength);
        resultingOffset += customTypeLength;
      }
  
      object.setCustomType (customType);
      AsciiStringFlyweight exchange = null;
      short exchangeLength = buffer.getShort (offset + 54, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (exchangeLength >= 0) {
        exchange = this.exchange;
        exchange.wrap (buffer, resultingOffset, exchangeLength);
        resultingOffset += exchangeLength;
      }
  
      object.setExchange (exchange);
      AsciiStringFlyweight gateway = null;
      short gatewayLength = buffer.getShort (offset + 56, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (gatewayLength >= 0) {
        gateway = this.gateway;
        gateway.wrap (buffer, resultingOffset, gatewayLength);
        resultingOffset += gatewayLength;
      }
  
      object.setGateway (gateway);
      AsciiStringFlyweight name = null;
      short nameLength = buffer.getShort (offset + 58, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (nameLength >= 0) {
        name = this.name;
        name.wrap (buffer, resultingOffset, nameLength);
        resultingOffset += nameLength;
      }
  
      object.setName (name);
      AsciiStringFlyweight symbol = null;
      short symbolLength = buffer.getShort (offset + 60, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (symbolLength >= 0) {
        symbol = this.symbol;
        symbol.wrap (buffer, resultingOffset, symbolLength);
        resultingOffset += symbolLength;
      }
  
      object.setSymbol (symbol);
      ObjectArrayList <InstrumentAttribute> attributes = null;
      // This short is an element count, not a byte length. A negative count gives a null attribute
      // list.
      short attributesLength = buffer.getShort (offset + 62, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (attributesLength >= 0) {
        attributes = this.attributes;
        // The list is reused across calls, so without clearing, elements from an earlier message
        // would stay ahead of the new ones.
        attributes.clear ();
        CachedFactory <InstrumentAttributeDecoder> factory = attributesFactory;
        factory.reuse ();
  
        for (int i = 0; i < attributesLength; i++) {
          InstrumentAttributeDecoder decoder = factory.create ();
          MutableInstrumentAttribute element = decoder.getObject ();
          // Each attribute here starts on a 2-byte boundary, so padding may sit between the last
          // string and the first attribute, and between attributes.
          resultingOffset = BitUtil.align (resultingOffset, 2);
          // The nested decode returns the offset after its attribute, which becomes the start for
          // the next one.
          resultingOffset = decoder.decode (element, buffer, resultingOffset);
          attributes.add (element);
        }
      }
  
      object.setAttributes (attributes);
      return resultingOffset;
    }
  
    /**
     * The journal version is ignored, and the alignment is 8 for every version.
     */
    public int getAlignment (int journalVersion) {
      return 8;
    }
  
    @Override
    public int decode (MutableCustomInstrumentUpdate object, Buffer buffer, int offset, int journalVersion) {
      int fieldsOffset = 0;
      final int CURRENCY_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int MULTIPLIER_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int TICK_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int INACTIVE_DATE_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int ISSUE_DATE_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int TIMESTAMP_OFFSET = fieldsOffset;
      fieldsOffset += 8;
      final int BROKER_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int CALENDAR_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int CUSTOM_TYPE_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int EXCHANGE_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int GATEWAY_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int NAME_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int SYMBOL_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
      fieldsOffset += 2;
      final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
      fieldsOffset += 1;
      // Root block size is 6×8 + 8×2 + 1 = 65 bytes. Variable data starts right after it, with no
      // alignment step.
      final int ROOT_BLOCK_SIZE = fieldsOffset;
      object.setCurrency (buffer.getLong (offset + CURRENCY_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setMultiplier (buffer.getLong (offset + MULTIPLIER_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setTick (buffer.getLong (offset + TICK_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setInactiveDate (buffer.getLong (offset + INACTIVE_DATE_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setIssueDate (buffer.getLong (offset + ISSUE_DATE_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER));    
      object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
  
      // From here on, the string and attribute handling matches the unversioned decode, including
      // null for negative lengths and the shared flyweights and list.
      int resultingOffset = offset + ROOT_BLOCK_SIZE;
      AsciiStringFlyweight broker = null;
      short brokerLength = buffer.getShort (offset + BROKER_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (brokerLength >= 0) {
        broker = this.broker;
        broker.wrap (buffer, resultingOffset, brokerLength);
        resultingOffset += brokerLength;
      }
  
      object.setBroker (broker);
      AsciiStringFlyweight calendar = null;
      short calendarLength = buffer.getShort (offset + CALENDAR_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (calendarLength >= 0) {
        calendar = this.calendar;
        calendar.wrap (buffer, resultingOffset, calendarLength);
        resultingOffset += calendarLength;
      }
  
      object.setCalendar (calendar);
      AsciiStringFlyweight customType = null;
      short customTypeLength = buffer.getShort (offset + CUSTOM_TYPE_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (customTypeLength >= 0) {
        customType = this.customType;
        customType.wrap (buffer, resultingOffset, customTypeLength);
        resultingOffset += customTypeLength;
      }
  
      object.setCustomType (customType);
      AsciiStringFlyweight exchange = null;
      short exchangeLength = buffer.getShort (offset + EXCHANGE_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (exchangeLength >= 0) {
        exchange = this.exchange;
        exchange.wrap (buffer, resultingOffset, exchangeLength);
        resultingOffset += exchangeLength;
      }
  
      object.setExchange (exchange);
      AsciiStringFlyweight gateway = null;
      short gatewayLength = buffer.getShort (offset + GATEWAY_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (gatewayLength >= 0) {
        gateway = this.gateway;
        gateway.wrap (buffer, resultingOffset, gatewayLength);
        resultingOffset += gatewayLength;
      }
  
      object.setGateway (gateway);
      AsciiStringFlyweight name = null;
      short nameLength = buffer.getShort (offset + NAME_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (nameLength >= 0) {
        name = this.name;
        name.wrap (buffer, resultingOffset, nameLength);
        resultingOffset += nameLength;
      }
  
      object.setName (name);
      AsciiStringFlyweight symbol = null;
      short symbolLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (symbolLength >= 0) {
        symbol = this.symbol;
        symbol.wrap (buffer, resultingOffset, symbolLength);
        resultingOffset += symbolLength;
      }
  
      object.setSymbol (symbol);
      ObjectArrayList <InstrumentAttribute> attributes = null;
      short attributesLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, CustomInstrumentUpdateEncoder.BYTE_ORDER);
  
      if (attributesLength >= 0) {
        attributes = this.attributes;
        attributes.clear ();
        CachedFactory <InstrumentAttributeDecoder> factory = attributesFactory;
        factory.reuse ();
  
        for (int i = 0; i < attributesLength; i++) {
          InstrumentAttributeDecoder decoder = factory.create ();
          MutableInstrumentAttribute element = decoder.getObject ();
          // Alignment comes from the attribute decoder for this journal version instead of the
          // fixed 2 used by the unversioned decode.
          resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));
          resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
          attributes.add (element);
        }
      }
  
      object.setAttributes (attributes);
      // The result is the offset after the last string or attribute read.
      return resultingOffset;
    }
  }
