package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class OrderMassStatusRequestDecoder extends MonoDecoder<MutableOrderMassStatusRequest>  {
    protected final AsciiStringFlyweight            account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            traderId = new AsciiStringFlyweight();
    protected final ObjectArrayList<CustomAttribute> attributes;

    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    public OrderMassStatusRequestDecoder() {
        this (
                new MutableOrderMassStatusRequest(),
                new ObjectArrayList<CustomAttribute>(16),
                new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new)
        ) ;
    }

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
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 50)));

        // variable-length data follows the fixed 51-byte block
        int resultingOffset = offset + 51;


        AsciiStringFlyweight decoder1 = null;
        short size = buffer.getShort(offset + 40, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            decoder1 = account;
            decoder1.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setAccount(decoder1);
        AsciiStringFlyweight decoder2 = null;
        size = buffer.getShort(offset + 42, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            decoder2 = requestId;
            decoder2.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setRequestId(decoder2);
        AsciiStringFlyweight decoder3 = null;
        size = buffer.getShort(offset + 44, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            decoder3 = symbol;
            decoder3.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setSymbol(decoder3);
        AsciiStringFlyweight decoder4 = null;
        size = buffer.getShort(offset + 46, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            decoder4 = traderId;
            decoder4.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setTraderId(decoder4);
    
        int length1;
        ObjectArrayList<CustomAttribute> aList1 = null;
        length1 = buffer.getShort(offset + 48, OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (length1 >= 0) {
            aList1 = attributes;
            aList1.clear();
            CachedFactory<CustomAttributeDecoder> dFactory = attributesFactory;
            dFactory.reuse();

            for (int i = 0; i < length1; ++i) {
                CustomAttributeDecoder                      codec1 = dFactory.create();
                MutableCustomAttribute                      entry1 = codec1.getObject();

                resultingOffset = BitUtil.align(resultingOffset, 4);
                resultingOffset = codec1.decode (entry1, buffer, resultingOffset);
                aList1.add(entry1);
            }
        }
        object.setAttributes(aList1);

        return (resultingOffset);
    }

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
    
    long
            x = buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
            object.setDestinationId(x);
    
        x = buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
            object.setExchangeId(x);
    
        x = buffer.getLong(offset + SEQUENCE_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
            object.setSequence(x);
    
        x = buffer.getLong(offset + SOURCE_ID_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
            object.setSourceId(x);
    
        x = buffer.getLong(offset + TIMESTAMP_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
            object.setTimestamp(x);
    
    
    lansaren.ember.message.smd.InstrumentType
            t = InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET));
    object.setInstrumentType(t);

        int
            resultingOffset = offset + ROOT_BLOCK_SIZE;
    
        int lengthFieldValue = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            value;
        if (lengthFieldValue >= 0) {
            value = account;
            value.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            value = null;
        }
    object.setAccount(value);
    
        AsciiStringFlyweight
            value1;
            if (version >= 22) {
                lengthFieldValue = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
                if (lengthFieldValue >= 0) {
                    value1 = requestId;
                    value1.wrap(buffer, resultingOffset, lengthFieldValue);
                    resultingOffset += lengthFieldValue;
                } else {
                    value1 = null;
                }
            } else {
                value1 = null;
            }
        object.setRequestId(value1);
    
        lengthFieldValue = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            value2;
        if (lengthFieldValue >= 0) {
            value2 = symbol;
            value2.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            value2 = null;
        }
    object.setSymbol(value2);
    
        lengthFieldValue = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderMassStatusRequestEncoder.BYTE_ORDER);
        AsciiStringFlyweight
            value3;
        if (lengthFieldValue >= 0) {
            value3 = traderId;
            value3.wrap(buffer, resultingOffset, lengthFieldValue);
            resultingOffset += lengthFieldValue;
        } else {
            value3 = null;
        }
    object.setTraderId(value3);
    
        ObjectArrayList<CustomAttribute>
            aList2;
                    lengthFieldValue = buffer.getShort(offset +  ATTRIBUTES_LENGTH_OFFSET , OrderMassStatusRequestEncoder.BYTE_ORDER);
        if (lengthFieldValue >= 0) {
            aList2 = attributes;
            aList2.clear();

            CachedFactory<CustomAttributeDecoder> dFactory = attributesFactory;
            dFactory.reuse();

            for (int i = 0; i < lengthFieldValue; ++i) {
                CustomAttributeDecoder                      codec = dFactory.create();
                MutableCustomAttribute                      entry = codec.getObject();
                resultingOffset = BitUtil.align(resultingOffset, codec.getAlignment(version));
                resultingOffset = codec.decode(entry, buffer, resultingOffset, version);
                aList2.add(entry);
            }
        } else {
            aList2 = null;
        }
        object.setAttributes(aList2);
    return resultingOffset;
    }

}
