/*
 * Decodes a mass-cancel request from a buffer into a MutableOrderMassCancelRequest: a fixed
 * 54-byte root block of five longs, six short lengths and two enum bytes, followed by five strings
 * and then aligned attribute records. Strings are read in the order account, reason, requestId,
 * symbol, traderId, which differs from the root field order, and packed with no padding between
 * them. The five flyweights, the attribute list and the attribute-decoder factory are fields
 * reused by every call, so values a decode attaches to its object are refilled by the next. The
 * versioned decode rebuilds the same offsets by summing field sizes and takes attribute alignment
 * from the child decoder.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class OrderMassCancelRequestDecoder extends MonoDecoder<MutableOrderMassCancelRequest> {
    /**
     * One flyweight per string field, kept for the decoder's lifetime and re-wrapped by each
     * decode that finds that field present.
     */
    protected final AsciiStringFlyweight                       account                               = new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight                       reason                                = new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight                       requestId                             = new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight                       symbol                                = new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight                       traderId                              = new AsciiStringFlyweight ();
    /**
     * Handed to the decoded object after filling, so its contents are replaced by the next decode
     * on this decoder.
     */
    protected final ObjectArrayList<CustomAttribute>           attributes;
    /**
     * Supplies one attribute decoder per element; reuse() is called before each attribute list is
     * decoded.
     */
    protected final CachedFactory<CustomAttributeDecoder>      attributesFactory;
    
    /**
     * Builds its own target object, attribute list and factory, each sized with 16.
     */
    public OrderMassCancelRequestDecoder () {
        this (
            new MutableOrderMassCancelRequest (),
            new ObjectArrayList<CustomAttribute> (16),            
            new CachedFactory<CustomAttributeDecoder> (16, CustomAttributeDecoder::new)            
        );
    }
    
    /**
     * Takes a caller-owned list and factory; anything else holding them sees their contents
     * changed whenever this decoder runs.
     */
    public OrderMassCancelRequestDecoder (ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this (
            new MutableOrderMassCancelRequest (), attributes,attributesFactory
        );
    }
    
    public OrderMassCancelRequestDecoder (MutableOrderMassCancelRequest object, ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super (1005, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }
    
    /**
     * Returns a fresh instance, separate from the object passed to the superclass constructor.
     */
    @Override
    public MutableOrderMassCancelRequest newObject () {
        return new MutableOrderMassCancelRequest ();
    }
    
    /**
     * Root layout: longs at 0, 8, 16, 24 and 32, short lengths for account, reason, requestId,
     * symbol, traderId and attributes at 40 through 50, enum bytes at 52 and 53. Variable data
     * starts at offset + 54, and the return value is the offset after the last item read.
     */
    @Override
    public int decode (MutableOrderMassCancelRequest object, Buffer buffer, int offset) {
        object.setDestinationId (buffer.getLong (offset +  0, OrderMassCancelRequestEncoder.BYTE_ORDER));
        // exchangeId takes the second long slot, between destinationId and sequence, though it is
        // listed last among the interface getters.
        object.setExchangeId (buffer.getLong (offset +  8, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset +  16, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset +  24, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset +  32, OrderMassCancelRequestEncoder.BYTE_ORDER));
        // Both enum bytes sit in the root block, so they are read before walking the variable
        // section.
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset +  52)));
        object.setCancelType (MassCancelTypeCodec.decode (buffer.getByte (offset +  53)));
        // Strings follow back to back; with offset 0, account length 3, reason -1, requestId 6,
        // symbol 4 and traderId -1, account spans 54 to 56, requestId 57 to 62, symbol 63 to 66,
        // and the cursor ends at 67.
        int resultingOffset = offset + 54;
        AsciiStringFlyweight account = null;
        
        // A negative length means absent: the setter gets null and no bytes are consumed; length 0
        // wraps an empty but present value.
        short accountLength = buffer.getShort (offset + 40, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            account = this.account;
            account.wrap (buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        object.setAccount (account);
        AsciiStringFlyweight reason = null;
        
        short reasonLength = buffer.getShort (offset + 42, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            reason = this.reason;
            reason.wrap (buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason (reason);
        AsciiStringFlyweight requestId = null;
        
        // requestId gets the same negative-means-null treatment even though the interface marks it
        // required; this decoder does not enforce that.
        short requestIdLength = buffer.getShort (offset + 44, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            requestId = this.requestId;
            requestId.wrap (buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId (requestId);
        AsciiStringFlyweight symbol = null;
        
        short symbolLength = buffer.getShort (offset + 46, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        AsciiStringFlyweight traderId = null;
        
        short traderIdLength = buffer.getShort (offset + 48, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap (buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId (traderId);
        ObjectArrayList<CustomAttribute> attributes = null;
        
        // A negative count gives a null list; 0 gives the cleared, empty field list.
        short attributesLength = buffer.getShort (offset + 50, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create ();
                MutableCustomAttribute element = decoder.getObject ();
                // Each attribute starts on a 4-byte boundary, so the cursor of 67 in the example
                // above moves to 68 before the first attribute.
                resultingOffset = BitUtil.align (resultingOffset, 4);
                
                // The child decoder returns the offset after its record, which becomes the cursor
                // for the next attribute.
                resultingOffset = decoder.decode (element, buffer, resultingOffset);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);
        // The returned offset is not padded; a caller placing another record after this one aligns
        // it itself.
        return (resultingOffset);
    }

    /**
     * Same for every journal version; a parent decoder aligns to this before decoding this
     * message.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    @Override
    public int decode(MutableOrderMassCancelRequest object, Buffer buffer, int offset, int journalVersion) {
        int fieldsOffset = 0;
        int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int REASON_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int REQUEST_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        int CANCEL_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // 5 longs of 8 plus 6 shorts of 2 plus 2 bytes gives 54, matching the fixed offsets in the
        // unversioned decode.
        int ROOT_BLOCK_SIZE = fieldsOffset;
        object.setDestinationId (buffer.getLong (offset + DESTINATION_ID_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setExchangeId (buffer.getLong (offset + EXCHANGE_ID_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset + SEQUENCE_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset + SOURCE_ID_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
        object.setCancelType (MassCancelTypeCodec.decode (buffer.getByte (offset + CANCEL_TYPE_OFFSET)));
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        AsciiStringFlyweight account = null;
        
        short accountLength = buffer.getShort (offset + ACCOUNT_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (accountLength >= 0) {
            account = this.account;
            account.wrap (buffer, resultingOffset, accountLength);
            resultingOffset += accountLength;
        }
        object.setAccount (account);
        AsciiStringFlyweight reason = null;
        
        short reasonLength = buffer.getShort (offset + REASON_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (reasonLength >= 0) {
            reason = this.reason;
            reason.wrap (buffer, resultingOffset, reasonLength);
            resultingOffset += reasonLength;
        }
        object.setReason (reason);
        AsciiStringFlyweight requestId = null;
        
        short requestIdLength = buffer.getShort (offset + REQUEST_ID_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (requestIdLength >= 0) {
            requestId = this.requestId;
            requestId.wrap (buffer, resultingOffset, requestIdLength);
            resultingOffset += requestIdLength;
        }
        object.setRequestId (requestId);
        AsciiStringFlyweight symbol = null;
        
        short symbolLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap (buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol (symbol);
        AsciiStringFlyweight traderId = null;
        
        short traderIdLength = buffer.getShort (offset + TRADER_ID_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            traderId = this.traderId;
            traderId.wrap (buffer, resultingOffset, traderIdLength);
            resultingOffset += traderIdLength;
        }
        object.setTraderId (traderId);
        ObjectArrayList<CustomAttribute> attributes = null;
        
        short attributesLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, OrderMassCancelRequestEncoder.BYTE_ORDER);
        if (attributesLength >= 0) {
            attributes = this.attributes;
            attributes.clear ();
            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                CustomAttributeDecoder decoder = factory.create ();
                MutableCustomAttribute element = decoder.getObject ();
                // Alignment comes from the child decoder for this journal version rather than the
                // fixed 4 of the unversioned path.
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));
                
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);
                attributes.add (element);
            }
        }
        object.setAttributes (attributes);
        return (resultingOffset);
    }

}
