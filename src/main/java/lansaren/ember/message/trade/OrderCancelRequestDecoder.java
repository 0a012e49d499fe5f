/*
 * Fills a MutableOrderCancelRequest from the binary layout. Fixed-width fields are read from set
 * positions in the root block, then twelve strings and the attribute list are read in turn from
 * the bytes that follow it. The running offset is carried through each read, so the order of reads
 * must match the order of writes. One flyweight per string field and one attribute list are fields
 * of this decoder and are reused by every decode call. decode returns the offset just past the
 * last byte it consumed.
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

/** Reads the layout OrderCancelRequestEncoder writes (the same in every journal version). */
public final class OrderCancelRequestDecoder extends MonoDecoder<MutableOrderCancelRequest> {

    protected final AsciiStringFlyweight account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();
    /**
     * This single list is what decode sets on each object. It is cleared at the start of each pass
     * whose count is non-negative, so an object decoded earlier sees its attributes replaced.
     */
    protected final ObjectArrayList<CustomAttribute> attributes = new ObjectArrayList<>(16);
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory = new CachedFactory<>(16, CustomAttributeDecoder::new);

    public OrderCancelRequestDecoder() {
        // Passes the id 1002 and a first object to MonoDecoder; newObject() supplies fresh ones.
        super(1002, new MutableOrderCancelRequest());
    }

    @Override
    public MutableOrderCancelRequest newObject() {
        return new MutableOrderCancelRequest();
    }

    @Override
    public int decode(MutableOrderCancelRequest object, Buffer buffer, int offset) {
        // Root block positions: six longs at 0 through 40, the int flags at 48, twelve two-byte
        // string length slots at 52 through 74, the attribute count at 76, and three enum bytes at
        // 78 through 80. For a message at offset 100, the flags come from 148 and the side byte
        // from 180.
        object.setDestinationId(buffer.getLong(offset + 0, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 8, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 16, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 24, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 32, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 40, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setFlags(buffer.getInt(offset + 48, OrderCancelRequestEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 78)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 79)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 80)));

        // Strings start right after the root block, and each one moves the offset by the length of
        // the value just decoded. The read order must stay as it is: account, clearing account,
        // clearing broker, correlation id, external id, order id, party, reason, request id,
        // symbol, trader group, trader id.
        int resultingOffset = offset + OrderCancelRequestEncoder.ROOT_BLOCK_SIZE;
        object.setAccount(getString(buffer, offset + 52, account, resultingOffset));
        resultingOffset += length(object.getAccount());
        object.setClearingAccount(getString(buffer, offset + 54, clearingAccount, resultingOffset));
        resultingOffset += length(object.getClearingAccount());
        object.setClearingBroker(getString(buffer, offset + 56, clearingBroker, resultingOffset));
        resultingOffset += length(object.getClearingBroker());
        object.setCorrelationOrderId(getString(buffer, offset + 58, correlationOrderId, resultingOffset));
        resultingOffset += length(object.getCorrelationOrderId());
        object.setExternalOrderId(getString(buffer, offset + 60, externalOrderId, resultingOffset));
        resultingOffset += length(object.getExternalOrderId());
        object.setOrderId(getString(buffer, offset + 62, orderId, resultingOffset));
        resultingOffset += length(object.getOrderId());
        object.setParty(getString(buffer, offset + 64, party, resultingOffset));
        resultingOffset += length(object.getParty());
        object.setReason(getString(buffer, offset + 66, reason, resultingOffset));
        resultingOffset += length(object.getReason());
        object.setRequestId(getString(buffer, offset + 68, requestId, resultingOffset));
        resultingOffset += length(object.getRequestId());
        object.setSymbol(getString(buffer, offset + 70, symbol, resultingOffset));
        resultingOffset += length(object.getSymbol());
        object.setTraderGroup(getString(buffer, offset + 72, traderGroup, resultingOffset));
        resultingOffset += length(object.getTraderGroup());
        object.setTraderId(getString(buffer, offset + 74, traderId, resultingOffset));
        resultingOffset += length(object.getTraderId());

        ObjectArrayList<CustomAttribute> attributes = null;
        // A negative count leaves attributes null, meaning absent; zero gives an empty list, which
        // still counts as present.
        final short attributesLength = buffer.getShort(offset + 76, OrderCancelRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear();
            // The factory is reset before the loop. Each attribute is decoded into the object of
            // the decoder that create() returns, so the list entries are objects owned by those
            // pooled decoders.
            attributesFactory.reuse();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = attributesFactory.create();
                // Each attribute starts at the next CustomAttributeEncoder.ALIGNMENT boundary. Its
                // decode returns the offset after it, which the next element or the final return
                // builds on.
                resultingOffset = BitUtil.align(resultingOffset, CustomAttributeEncoder.ALIGNMENT);
                resultingOffset = decoder.decode(decoder.getObject(), buffer, resultingOffset);
                attributes.add(decoder.getObject());
            }
        }
        object.setAttributes(attributes);
        return resultingOffset;
    }

    @Override
    public int decode(MutableOrderCancelRequest object, Buffer buffer, int offset, int version) {
        // The version argument is not read; this call delegates to the three-argument decode.
        return decode(object, buffer, offset);
    }
}
