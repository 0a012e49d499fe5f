/*
 * Fills a MutableOrderStatusRequest from four longs, eight 2-byte slots and two enum bytes,
 * followed by seven strings and the attribute elements in slot order. The four-argument decode
 * forwards to the three-argument one. The returned offset marks the end of the record. The
 * flyweights, the attribute list and the factory are created with the decoder and handed to every
 * call.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

import static lansaren.ember.message.common.CodecUtil.*;

/** Reads the layout OrderStatusRequestEncoder writes (the same in every journal version). */
public final class OrderStatusRequestDecoder extends MonoDecoder<MutableOrderStatusRequest> {

    /**
     * One flyweight per string, passed to getString on each decode.
     */
    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    /**
     * Cleared and refilled by every decode whose attribute count is not negative; both the list
     * and the factory start with capacity 16.
     */
    protected final ObjectArrayList<CustomAttribute> attributes = new ObjectArrayList<>(16);
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory = new CachedFactory<>(16, CustomAttributeDecoder::new);

    public OrderStatusRequestDecoder() {
        super(1004, new MutableOrderStatusRequest());
    }

    @Override
    public MutableOrderStatusRequest newObject() {
        return new MutableOrderStatusRequest();
    }

    @Override
    public int decode(MutableOrderStatusRequest object, Buffer buffer, int offset) {
        // The offsets are fixed numbers matching the encoder's computed layout: longs at 0, 8, 16
        // and 24, string slots at 32 through 44, the attribute count at 46, and the enum bytes at
        // 48 and 49.
        object.setDestinationId(buffer.getLong(offset + 0, OrderStatusRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 8, OrderStatusRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 16, OrderStatusRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 24, OrderStatusRequestEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 48)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 49)));

        // Strings follow the 50-byte root block in encoder order, and each read moves the offset
        // past that string's bytes.
        int resultingOffset = offset + OrderStatusRequestEncoder.ROOT_BLOCK_SIZE;
        object.setAccount(getString(buffer, offset + 32, account, resultingOffset));
        resultingOffset += length(object.getAccount());
        object.setCorrelationOrderId(getString(buffer, offset + 34, correlationOrderId, resultingOffset));
        resultingOffset += length(object.getCorrelationOrderId());
        object.setExternalOrderId(getString(buffer, offset + 36, externalOrderId, resultingOffset));
        resultingOffset += length(object.getExternalOrderId());
        object.setOrderId(getString(buffer, offset + 38, orderId, resultingOffset));
        resultingOffset += length(object.getOrderId());
        object.setRequestId(getString(buffer, offset + 40, requestId, resultingOffset));
        resultingOffset += length(object.getRequestId());
        object.setSymbol(getString(buffer, offset + 42, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        object.setTraderId(getString(buffer, offset + 44, traderId, resultingOffset));
        resultingOffset += length(object.getTraderId());

        // A negative count sets a null list. Otherwise each element is aligned to
        // CustomAttributeEncoder.ALIGNMENT and decoded with no version, and the offset after each
        // element becomes the start of the next.
        ObjectArrayList<CustomAttribute> attributes = null;
        final short attributesLength = buffer.getShort(offset + 46, OrderStatusRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            attributesFactory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = attributesFactory.create();
                resultingOffset = BitUtil.align(resultingOffset, CustomAttributeEncoder.ALIGNMENT);
                resultingOffset = decoder.decode(decoder.getObject(), buffer, resultingOffset);
                attributes.add(decoder.getObject());
            }
        }
        object.setAttributes(attributes);
        return resultingOffset;
    }

    /**
     * The version is not passed on, so the attribute elements are also read without one.
     */
    @Override
    public int decode(MutableOrderStatusRequest object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
