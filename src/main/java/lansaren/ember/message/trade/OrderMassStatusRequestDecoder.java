/*
 * Reads an order mass status request from a binary buffer into a reusable
 * MutableOrderMassStatusRequest. A fixed 51-byte block holds five 8-byte numbers, four 2-byte
 * string lengths, a 2-byte attribute count and a 1-byte instrument type, and the string bytes and
 * then the attributes follow it in that order. Strings are exposed through four flyweights held by
 * the decoder, and attributes through a shared list filled by CustomAttributeDecoder instances
 * from a CachedFactory, all reused on every call. Both decode methods return the offset just past
 * the last byte read, and the versioned one uses a shorter block when version is below 22.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Each decode re-wraps these flyweights and clears the attributes list, so anything still
 * referring to them sees the next message's data.
 */
public final class OrderMassStatusRequestDecoder extends MonoDecoder<MutableOrderMassStatusRequest>  {
    protected final AsciiStringFlyweight            account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            traderId = new AsciiStringFlyweight();
    /**
     * Cleared and refilled on each decode with objects owned by decoders from attributesFactory,
     * then handed to the decoded object; null is handed over instead when the count is negative.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;

    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Defaults to a list and a factory each sized 16, and the factory builds
     * CustomAttributeDecoder through its no-argument constructor.
     */
    public OrderMassStatusRequestDecoder() {
        this (
                new MutableOrderMassStatusRequest(),
                new ObjectArrayList<CustomAttribute>(16),
                new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new)
        ) ;
    }

    /**
     * Lets callers supply the attribute list and factory, for example to share them or to choose
     * their capacity.
     */
    public OrderMassStatusRequestDecoder(
            ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderMassStatusRequest(), attributes, attributesFactory);
    }

    public OrderMassStatusRequestDecoder(
            MutableOrderMassStatusRequest object,
            ObjectArrayList<CustomAttribute> attributes,
            CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super (1006, object);
        this.attributes = attributes;

        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderMassStatusRequest newObject() {
        return new MutableOrderMassStatusRequest();
    }

    @Override
    public int decode (MutableOrderMassStatusRequest object, Buffer buffer,
                      int                               offset)
    {
        object.setDestinationId(buffer.getLong(offset + 0, OrderMassStatusRequestEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 8, OrderMassStatusRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 16, OrderMassStatusRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 24, OrderMassStatusRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 32, OrderMassStatusRequestEncoder.BYTE_ORDER));
        // The instrument type is the last byte of the block, after the length fields at 40 to 49.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 50)));

        // variable-length data follows the fixed 51-byte block
        int resultingOffset = offset + 51;


        // A negative length marks a string as absent, so the field is set to null and no bytes are
        // consumed, while zero wraps an empty string. Each string starts where the previous
        // present one ended, so the four must be read in this order.
        AsciiStringFlyweight account = null;
        short size = buffer.getShort(offset + 40, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setAccount(account);
        AsciiStringFlyweight requestId = null;
        size = buffer.getShort(offset + 42, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setRequestId(requestId);
        AsciiStringFlyweight symbol = null;
        size = buffer.getShort(offset + 44, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setSymbol(symbol);
        AsciiStringFlyweight traderId = null;
        size = buffer.getShort(offset + 46, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setTraderId(traderId);
    
        int attributesLength;
        ObjectArrayList<CustomAttribute> attributes = null;
        // The count is a signed short: a negative value gives null attributes, and zero gives an
        // empty list.
        attributesLength = buffer.getShort(offset + 48, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < attributesLength; ++i) {
                CustomAttributeDecoder                      codec = factory.create();
                MutableCustomAttribute                      entry = codec.getObject();

                // Each attribute starts on a 4-byte boundary, so padding after the strings or
                // after the previous attribute is skipped, for example offset 159 moves to 160.
                resultingOffset = BitUtil.align(resultingOffset, 4);
                // The attribute decoder returns the offset after its own data, which becomes the
                // start of the next attribute.
                resultingOffset = codec.decode (entry, buffer, resultingOffset);
                attributes.add(entry);
            }
        }
        object.setAttributes(attributes);

        return (resultingOffset);
    }

    /**
     * Returns 8 for every version; the argument is not read.
     */
    public int getAlignment(int version) {
        return 8;
    }
  
    @Override
    public int decode(MutableOrderMassStatusRequest object, Buffer buffer, int offset, int version) {

        int currOffset = 0;
    
        final int DESTINATION_ID_OFFSET =             currOffset ;
        currOffset += 8;
    
    
        final int EXCHANGE_ID_OFFSET =             currOffset ;
        currOffset += 8;
    
    
        final int SEQUENCE_OFFSET =             currOffset ;
        currOffset += 8;
    
    
        final int SOURCE_ID_OFFSET =             currOffset ;
        currOffset += 8;
    
    
        final int TIMESTAMP_OFFSET =             currOffset ;
        currOffset += 8;
    
    
        final int ACCOUNT_LENGTH_OFFSET =             currOffset ;
        currOffset += 2;
    
    
        final int REQUEST_ID_LENGTH_OFFSET =             currOffset ;
        // Below version 22 the offset is recorded but not advanced, so the symbol length shares it
        // and this offset is never read.
        if (version >= 22) currOffset += 2;
    
    
        final int SYMBOL_LENGTH_OFFSET =             currOffset ;
        currOffset += 2;
    
    
        final int TRADER_ID_LENGTH_OFFSET =             currOffset ;
        currOffset += 2;
    
    
        final int ATTRIBUTES_LENGTH_OFFSET =             currOffset ;
        currOffset += 2;
    
    
        final int INSTRUMENT_TYPE_OFFSET =             currOffset ;
        currOffset += 1;
    
        final int ROOT_BLOCK_SIZE =             currOffset ;
    
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER));
    
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER));
    
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER));
    
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER));
    
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER));
    
    
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        int
            resultingOffset = offset + ROOT_BLOCK_SIZE;
    
        int lengthFieldValue = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            account;
        if (lengthFieldValue >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            account = null;
        }
    object.setAccount(account);
    
        AsciiStringFlyweight
            requestId;
            // Older versions carry neither the length nor the bytes, so requestId is null for them
            // and the offset stays where it was.
            if (version >= 22) {
                lengthFieldValue = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
                if (lengthFieldValue >= 0) {
                    requestId = this.requestId;
                    requestId.wrap(buffer, resultingOffset, lengthFieldValue);
                    resultingOffset += lengthFieldValue;
                } else {
                    requestId = null;
                }
            } else {
                requestId = null;
            }
        object.setRequestId(requestId);
    
        lengthFieldValue = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            symbol;
        if (lengthFieldValue >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            symbol = null;
        }
    object.setSymbol(symbol);
    
        lengthFieldValue = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            traderId;
        if (lengthFieldValue >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            traderId = null;
        }
    object.setTraderId(traderId);
    
        ObjectArrayList<CustomAttribute>
            attributes;
                    lengthFieldValue = buffer.getShort(offset +  ATTRIBUTES_LENGTH_OFFSET , OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (lengthFieldValue >= 0) {
            attributes = this.attributes;
            attributes.clear();

            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            for (int i = 0; i < lengthFieldValue; ++i) {
                CustomAttributeDecoder                      codec = factory.create();
                MutableCustomAttribute                      entry = codec.getObject();
                // Padding here comes from the attribute decoder's alignment for this version
                // instead of the fixed 4 used by the other decode.
                resultingOffset = BitUtil.align(resultingOffset, codec.getAlignment(version));
                resultingOffset = codec.decode(entry, buffer, resultingOffset, version);
                attributes.add(entry);
            }
        } else {
            attributes = null;
        }
        object.setAttributes(attributes);
    return resultingOffset;
    }

}
