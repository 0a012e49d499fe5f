/*
 * Reads an order discard request from a binary buffer into a MutableOrderDiscardRequest. The
 * message opens with a 41-byte fixed block of four longs, four short lengths and one
 * instrument-type byte, followed by the order id, reason and symbol bytes and then the custom
 * attributes, each read by a CustomAttributeDecoder taken from the factory. Both decode methods
 * read the same root layout, fill the object through its setters and return the offset just past
 * the last byte consumed; the journal-version form also passes the version to each attribute
 * decoder and asks it for its alignment.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.CustomAttributeDecoder;
import lansaren.ember.message.trade.MutableCustomAttribute;
import lansaren.util.collections.generated.ObjectArrayList;

public final class OrderDiscardRequestDecoder extends MonoDecoder<MutableOrderDiscardRequest> {

    /**
     * These three flyweights are reused on every decode call, so a decoded object's string fields
     * point at this decoder's instances, which the next decode re-wraps.
     */
    protected final AsciiStringFlyweight                                   orderId                           = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                                   reason                            = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                                   symbol                            = new AsciiStringFlyweight();
    /**
     * Handed to the decoded object on each decode and cleared at the start of the next, so it only
     * ever holds the latest message's attributes; a list supplied through the constructor is
     * cleared the same way.
     */
    protected final ObjectArrayList<CustomAttribute>                       attributes;
    protected final CachedFactory<CustomAttributeDecoder>                  attributesFactory;

    public OrderDiscardRequestDecoder() {
        this(new MutableOrderDiscardRequest(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets the caller supply the attribute list and factory; the message object is still created
     * here.
     */
    public OrderDiscardRequestDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderDiscardRequest(), attributes, attributesFactory);
    }

    public OrderDiscardRequestDecoder(MutableOrderDiscardRequest object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1032, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderDiscardRequest newObject() {
        return new MutableOrderDiscardRequest();
    }

    @Override
    public int decode(MutableOrderDiscardRequest object, Buffer buffer, int offset) {
        // Fixed block: destination id at 0, sequence at 8, source id at 16 and timestamp at 24,
        // all read in the encoder's byte order.
        object.setDestinationId(buffer.getLong(offset + 0, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 8, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 16, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 24, OrderDiscardRequestEncoder.BYTE_ORDER));
        // The instrument-type byte sits at 40, after the four length shorts at 32 to 38, so
        // variable data begins at offset + 41.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 40)));
        int resultingOffset = offset + 41;
        AsciiStringFlyweight orderId = null;
        // A negative length marks an absent field: the value is set to null and no bytes are
        // consumed. For example, at offset 0 with an order id length of 5 and a reason length of
        // -1, the order id spans 41 to 45, the reason is null, and resultingOffset is 46.
        short size = buffer.getShort(offset + 32, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(size >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight reason = null;
        short reasonSize = buffer.getShort(offset + 34, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(reasonSize >= 0) {
            reason = this.reason;
            reason.wrap(buffer, resultingOffset, reasonSize);
            resultingOffset += reasonSize;
        }
        object.setReason(reason);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + 36, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        // A negative count leaves attributes null, while zero yields the cleared, empty list.
        ObjectArrayList<CustomAttribute> attributes = null;
        short attributesSize = buffer.getShort(offset + 38, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // The factory is reset once per message before its decoders are requested; each
            // element added below is the object held by the decoder it came from.
            factory.reuse();
            CustomAttributeDecoder decoder;
            MutableCustomAttribute element;
            for(int i=0; i < attributesSize; i++) {
                decoder = factory.create();
                element = decoder.getObject();
                // Each attribute start is passed through BitUtil.align with 4, so padding may sit
                // before and between attributes; the decoder's returned offset is where the next
                // one begins.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableOrderDiscardRequest object, Buffer buffer, int offset, int journalVersion) {
        // field layout of the fixed block, in bytes from the message start
        int fieldsOffset = 0;
        int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int REASON_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset++;
        // ROOT_BLOCK_SIZE ends as 41, matching the fixed start of variable data in the other
        // decode; journalVersion does not change the root block.
        int ROOT_BLOCK_SIZE = fieldsOffset;
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        AsciiStringFlyweight orderId = null;
        short size = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(size >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setOrderId(orderId);
        AsciiStringFlyweight reason = null;
        short reasonSize = buffer.getShort(offset + REASON_LENGTH_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(reasonSize >= 0) {
            reason = this.reason;
            reason.wrap(buffer, resultingOffset, reasonSize);
            resultingOffset += reasonSize;
        }
        object.setReason(reason);
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);
        ObjectArrayList<CustomAttribute> attributes = null;
        short attributesSize = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderDiscardRequestEncoder.BYTE_ORDER);
        if(attributesSize >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();
            CustomAttributeDecoder decoder;
            MutableCustomAttribute element;
            for(int i=0; i < attributesSize; i++) {
                decoder = factory.create();
                element = decoder.getObject();
                // Here alignment and attribute layout come from the attribute decoder for the
                // given journal version, not a fixed 4.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);
        // The result is the offset after the last attribute, or after the symbol when attributes
        // are absent or zero.
        return resultingOffset;
    }

}
