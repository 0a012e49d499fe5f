/*
 * Decodes an order-list request from a buffer into a MutableOrderListRequest: a fixed 40-byte root
 * block of four longs, three short lengths and two enum bytes, then the symbol bytes, aligned
 * attribute records and aligned nested order records. The symbol flyweight, both lists and both
 * child-decoder factories live in fields and are re-wrapped, cleared or reused on each call, so
 * what one decode attaches to its object is refilled by the next. The versioned decode builds the
 * same offsets by summing field sizes and asks each child decoder for its alignment instead of
 * using fixed 4 and 8.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class OrderListRequestDecoder extends MonoDecoder<MutableOrderListRequest> {
    /**
     * One flyweight for the decoder's lifetime; every decode that finds a symbol re-wraps this
     * same instance at the new position.
     */
    protected final AsciiStringFlyweight                       symbol                                = new AsciiStringFlyweight ();
    /**
     * Both lists are handed to the decoded object after filling, so their contents are replaced by
     * the next decode on this decoder.
     */
    protected final ObjectArrayList<CustomAttribute>           attributes;
    protected final ObjectArrayList<OrderNewRequest>           orders;
    /**
     * Supply one child decoder per list element; reuse() is called before each list is decoded,
     * and each child's getObject() is the element added to the list.
     */
    protected final CachedFactory<CustomAttributeDecoder>      attributesFactory;
    protected final CachedFactory<OrderNewRequestDecoder>      ordersFactory;
    
    /**
     * Builds its own target object, lists and factories, each sized with 16.
     */
    public OrderListRequestDecoder () {
        this (
            new MutableOrderListRequest (),
            new ObjectArrayList<CustomAttribute> (16),
            new ObjectArrayList<OrderNewRequest> (16),            
            new CachedFactory<CustomAttributeDecoder> (16, CustomAttributeDecoder::new),            
            new CachedFactory<OrderNewRequestDecoder> (16, OrderNewRequestDecoder::new)            
        );
    }
    
    /**
     * Takes caller-owned lists and factories; anything else holding them sees their contents
     * changed whenever this decoder runs.
     */
    public OrderListRequestDecoder (ObjectArrayList<CustomAttribute> attributes, ObjectArrayList<OrderNewRequest> orders, CachedFactory<CustomAttributeDecoder> attributesFactory, CachedFactory<OrderNewRequestDecoder> ordersFactory) {
        this (
            new MutableOrderListRequest (), attributes, orders,attributesFactory, ordersFactory
        );
    }
    
    public OrderListRequestDecoder (MutableOrderListRequest object, ObjectArrayList<CustomAttribute> attributes, ObjectArrayList<OrderNewRequest> orders, CachedFactory<CustomAttributeDecoder> attributesFactory, CachedFactory<OrderNewRequestDecoder> ordersFactory) {
        super (1007, object);
        this.attributes = attributes;
        this.orders = orders;
        this.attributesFactory = attributesFactory;
        this.ordersFactory = ordersFactory;
    }
    
    /**
     * Returns a fresh instance, separate from the object passed to the superclass constructor.
     */
    @Override
    public MutableOrderListRequest newObject () {
        return new MutableOrderListRequest ();
    }
    
    /**
     * Root layout is fixed: longs at 0, 8, 16 and 24, short lengths for symbol, attributes and
     * orders at 32, 34 and 36, enum bytes at 38 and 39, so variable data starts at offset + 40.
     * Returns the offset just past the last nested order, or past the last variable item read.
     */
    @Override
    public int decode (MutableOrderListRequest object, Buffer buffer, int offset) {
        // Multi-byte fields use the encoder's byte order so decoding reads exactly what the
        // encoder wrote.
        object.setDestinationId (buffer.getLong (offset +  0, OrderListRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset +  8, OrderListRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset +  16, OrderListRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset +  24, OrderListRequestEncoder.BYTE_ORDER));
        // Both enum bytes sit in the root block, so they are read before walking the variable
        // section.
        object.setContingencyType (ContingencyTypeCodec.decode (buffer.getByte (offset +  38)));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset +  39)));
        int resultingOffset = offset + 40;
        AsciiStringFlyweight symbol = null;
        
        // A negative length means absent: setSymbol gets null and no bytes are consumed; length 0
        // wraps an empty but present symbol.
        short symbolLength = buffer.getShort (offset + 32, OrderListRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        ObjectArrayList<CustomAttribute> attributes = null;
        
        // Same rule for the count: negative gives a null list, 0 gives the cleared, empty field
        // list.
        short attributesLength = buffer.getShort (offset + 34, OrderListRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create ();
                MutableCustomAttribute element = decoder.getObject ();
                // Each attribute starts on a 4-byte boundary; with offset 0 and a 5-byte symbol
                // the cursor is 45 and the first attribute begins at 48.
                resultingOffset = BitUtil.align (resultingOffset, 4);
                
                // The child decoder returns the offset after its own record, which becomes the
                // cursor for the next element.
                resultingOffset = decoder.decode (element, buffer, resultingOffset);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);
        ObjectArrayList<OrderNewRequest> orders = null;
        
        // Orders follow all attributes and use the same negative-means-null rule for their count.
        short ordersLength = buffer.getShort (offset + 36, OrderListRequestEncoder.BYTE_ORDER);
        if (ordersLength >= 0) {
            orders = this.orders;
            orders.clear ();
            CachedFactory<OrderNewRequestDecoder> factory = ordersFactory;
            factory.reuse ();
            for (int i = 0; i < ordersLength; i++) {
                OrderNewRequestDecoder decoder = factory.create ();
                MutableOrderNewRequest element = decoder.getObject ();
                // Nested orders start on 8-byte boundaries, e.g. a cursor of 50 after the
                // attributes moves to 56.
                resultingOffset = BitUtil.align (resultingOffset, 8);
                
                resultingOffset = decoder.decode (element, buffer, resultingOffset);
                orders.add (element);
            }
        }
        object.setOrders (orders);
        // The returned offset is not padded; a caller placing another record after this one aligns
        // it itself.
        return (resultingOffset);
    }

    /**
     * Same for every journal version; a parent decoder aligns to this before decoding, as the
     * loops here do with their children.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableOrderListRequest object, Buffer buffer, int offset, int journalVersion) {
        int fieldsOffset = 0;
        int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int ORDERS_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int CONTINGENCY_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // 4 longs of 8 plus 3 shorts of 2 plus 2 bytes gives 40, matching the fixed offsets in the
        // unversioned decode.
        int ROOT_BLOCK_SIZE = fieldsOffset;
        object.setDestinationId (buffer.getLong (offset + DESTINATION_ID_OFFSET, OrderListRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset + SEQUENCE_OFFSET, OrderListRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset + SOURCE_ID_OFFSET, OrderListRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, OrderListRequestEncoder.BYTE_ORDER));
        object.setContingencyType (ContingencyTypeCodec.decode (buffer.getByte (offset + CONTINGENCY_TYPE_OFFSET)));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        AsciiStringFlyweight symbol = null;
        
        short symbolLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, OrderListRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        ObjectArrayList<CustomAttribute> attributes = null;
        
        short attributesLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, OrderListRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create ();
                MutableCustomAttribute element = decoder.getObject ();
                // Alignment comes from the child decoder for this journal version rather than the
                // fixed 4 used by the unversioned path.
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));
                
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);
        ObjectArrayList<OrderNewRequest> orders = null;
        
        short ordersLength = buffer.getShort (offset + ORDERS_LENGTH_OFFSET, OrderListRequestEncoder.BYTE_ORDER);
        if (ordersLength >= 0) {
            orders = this.orders;
            orders.clear ();
            CachedFactory<OrderNewRequestDecoder> factory = ordersFactory;
            factory.reuse ();
            for (int i = 0; i < ordersLength; i++) {
                OrderNewRequestDecoder decoder = factory.create ();
                MutableOrderNewRequest element = decoder.getObject ();
                // Likewise for orders, replacing the fixed 8 of the unversioned path.
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));
                
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
                orders.add (element);
            }
        }
        object.setOrders (orders);
        return (resultingOffset);
    }

}
