/*
 * Decodes an order replace request from a byte buffer into a reusable MutableOrderReplaceRequest.
 * The layout has a fixed root block of longs, an int, one length short per string field and for
 * the attribute count, and four one-byte enum codes, followed by variable data. Two decode paths
 * exist. The three-argument one reads one fixed layout. The four-argument one first rebuilds the
 * root block offsets for a given journal version, because journals below 22 lack some slots. Both
 * paths walk the variable data in the same field order, fill the passed object and return the
 * offset just past the last byte read.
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
 * Holds one flyweight per string field, plus a shared attribute list and decoder factory, and
 * hands all of them to the decoded object. One instance therefore decodes one message at a time,
 * and each decode call re-points the same holders.
 */
@SuppressWarnings("UnusedDeclaration")
public final class OrderReplaceRequestDecoder
        extends MonoDecoder<MutableOrderReplaceRequest>
{
    /**
     * List that receives the decoded custom attributes. It is cleared and refilled on every decode
     * whose attribute count is not negative, and that same list instance is passed to
     * setAttributes.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;

    /**
     * Supplies one CustomAttributeDecoder per attribute. The decoded elements come from each
     * decoder's getObject, so the factory's cached decoders also hold the attribute objects placed
     * in the list.
     */
    protected final CachedFactory<CustomAttributeDecoder>
        attributesFactory;

    /**
     * One flyweight per string field, created once and reused. When a length is not negative,
     * decode wraps that field's instance over the buffer and passes this same instance to the
     * object's setter on every call.
     */
    protected final AsciiStringFlyweight     account =                          new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     clearingAccount =                  new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     clearingBroker =                   new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     correlationOrderId =               new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     externalOrderId =                  new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     orderId =                          new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     originalOrderId =                  new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     parentOrderId =                    new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     party =                            new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     quoteId =                          new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     symbol =                           new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     traderGroup =                      new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     traderId =                         new AsciiStringFlyweight ();
    protected final AsciiStringFlyweight     userData =                         new AsciiStringFlyweight ();

    /**
     * Creates its own request object, an attribute list of capacity 16 and a factory of 16 that
     * builds CustomAttributeDecoder instances with their no-argument constructor.
     */
    public OrderReplaceRequestDecoder () {
        this(
                new MutableOrderReplaceRequest (),
                new ObjectArrayList<> (16),
                new CachedFactory<> (16, CustomAttributeDecoder::new)
        );
    }

    /**
     * Lets the caller supply the attribute list and factory, for example to share them. A fresh
     * MutableOrderReplaceRequest is still created as the base object.
     */
    public OrderReplaceRequestDecoder (ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(
                new MutableOrderReplaceRequest (),
                attributes,
                attributesFactory
        );
    }

    /**
     * Passes 1003 and the object to MonoDecoder and keeps the list and factory that both decode
     * paths read. None of the arguments is checked for null here.
     */
    public OrderReplaceRequestDecoder (MutableOrderReplaceRequest object, ObjectArrayList<CustomAttribute> attributes,   CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1003, object);

        this.attributes = attributes;
        this.attributesFactory = attributesFactory ;
    }

    /**
     * Returns a new, separate instance on each call; it is not the object given to the
     * constructor.
     */
    @Override
    public MutableOrderReplaceRequest newObject () {
        return new MutableOrderReplaceRequest ();
    }

    /**
     * Reads the fixed layout, which is the same one the versioned decode builds for journal
     * version 22 and above. The root block is 158 bytes: fifteen longs at 0 to 119, flags at 120,
     * fifteen length shorts at 124 to 153 and enum bytes at 154 to 157. Every multi-byte read uses
     * OrderReplaceRequestEncoder.BYTE_ORDER, so the encoder and this decoder must agree on it.
     */
    @SuppressWarnings ("Duplicates")
    @Override
    public int decode (MutableOrderReplaceRequest object, Buffer buffer, int offset) {
        // decode primitive fixed-length root fields
        object.setCurrency (buffer.getLong (offset + 0, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setDestinationId (buffer.getLong (offset + 8, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setExchangeId (buffer.getLong (offset + 16, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setParentSourceId (buffer.getLong (offset + 24, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset + 32, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset + 40, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setDiscretionOffset (buffer.getLong (offset + 48, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setDisplayQuantity (buffer.getLong (offset + 56, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setLimitPrice (buffer.getLong (offset + 64, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setMinQuantity (buffer.getLong (offset + 72, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setPegDifference (buffer.getLong (offset + 80, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setQuantity (buffer.getLong (offset + 88, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setStopPrice (buffer.getLong (offset + 96, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setExpireTime (buffer.getLong (offset + 104, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + 112, OrderReplaceRequestEncoder.BYTE_ORDER));
        // Flags are the only int in the root block and occupy bytes 120 to 123; the length shorts
        // start right after it, at 124.
        object.setFlags (buffer.getInt (offset + 120, OrderReplaceRequestEncoder.BYTE_ORDER));
        // The four enum codes sit at the very end of the root block, after all the length shorts,
        // so their offsets come after the offsets of the variable fields' lengths.
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + 154)));
        object.setOrderType (OrderTypeCodec.decode (buffer.getByte (offset + 155)));
        object.setSide (SideCodec.decode (buffer.getByte (offset + 156)));
        object.setTimeInForce (TimeInForceCodec.decode (buffer.getByte (offset + 157)));

        // skip fixed-length root block
        int resultingOffset = offset + 158;

        // decode alphanumeric field account
        AsciiStringFlyweight $account = null;
        // read length of account
        final short accountLength = buffer.getShort (offset + 124, OrderReplaceRequestEncoder.BYTE_ORDER);
        // A negative length means the field is absent. The object then gets null and no bytes are
        // consumed. A length of zero still wraps the flyweight, as an empty value.
        if (accountLength >= 0) {
            $account = this.account;
            $account.wrap (buffer, resultingOffset, accountLength);

            // String data is packed back to back with no padding, so each field starts where the
            // previous one ended. For example, if account has length 5, clearingAccount has length
            // -1 and clearingBroker has length 3, then account spans offset+158 to 162,
            // clearingAccount is null, and clearingBroker spans 163 to 165.
            resultingOffset += accountLength;
        }
        // The setter receives either null or this decoder's own account flyweight, which the next
        // decode call re-wraps.
        object.setAccount ($account);

        // decode alphanumeric field clearingAccount
        AsciiStringFlyweight $clearingAccount = null;
        // read length of clearingAccount
        final short clearingAccountLength = buffer.getShort (offset + 126, OrderReplaceRequestEncoder.BYTE_ORDER);
        // The length slots are read by fixed offset, but the data is read strictly in this order.
        // Reordering these blocks would shift every later field onto the wrong bytes.
        if (clearingAccountLength >= 0) {
            $clearingAccount = this.clearingAccount;
            $clearingAccount.wrap (buffer, resultingOffset, clearingAccountLength);

            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount ($clearingAccount);

        // decode alphanumeric field clearingBroker
        AsciiStringFlyweight $clearingBroker = null;
        // read length of clearingBroker
        final short clearingBrokerLength = buffer.getShort (offset + 128, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (clearingBrokerLength >= 0) {
            $clearingBroker = this.clearingBroker;
            $clearingBroker.wrap (buffer, resultingOffset, clearingBrokerLength);

            resultingOffset += clearingBrokerLength;
        }
        object.setClearingBroker ($clearingBroker);

        // decode alphanumeric field correlationOrderId
        AsciiStringFlyweight $correlationOrderId = null;
        // read length of correlationOrderId
        final short correlationOrderIdLength = buffer.getShort (offset + 130, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            $correlationOrderId = this.correlationOrderId;
            $correlationOrderId.wrap (buffer, resultingOffset, correlationOrderIdLength);

            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId ($correlationOrderId);

        // decode alphanumeric field externalOrderId
        AsciiStringFlyweight $externalOrderId = null;
        // read length of externalOrderId
        final short externalOrderIdLength = buffer.getShort (offset + 132, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            $externalOrderId = this.externalOrderId;
            $externalOrderId.wrap (buffer, resultingOffset, externalOrderIdLength);

            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId ($externalOrderId);

        // decode alphanumeric field orderId
        AsciiStringFlyweight $orderId = null;
        // read length of orderId
        final short orderIdLength = buffer.getShort (offset + 134, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            $orderId = this.orderId;
            $orderId.wrap (buffer, resultingOffset, orderIdLength);

            resultingOffset += orderIdLength;
        }
        object.setOrderId ($orderId);

        // decode alphanumeric field originalOrderId
        AsciiStringFlyweight $originalOrderId = null;
        // read length of originalOrderId
        final short originalOrderIdLength = buffer.getShort (offset + 136, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (originalOrderIdLength >= 0) {
            $originalOrderId = this.originalOrderId;
            $originalOrderId.wrap (buffer, resultingOffset, originalOrderIdLength);

            resultingOffset += originalOrderIdLength;
        }
        object.setOriginalOrderId ($originalOrderId);

        // decode alphanumeric field parentOrderId
        AsciiStringFlyweight $parentOrderId = null;
        // read length of parentOrderId
        final short parentOrderIdLength = buffer.getShort (offset + 138, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            $parentOrderId = this.parentOrderId;
            $parentOrderId.wrap (buffer, resultingOffset, parentOrderIdLength);

            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId ($parentOrderId);

        // decode alphanumeric field party
        AsciiStringFlyweight $party = null;
        // read length of party
        final short partyLength = buffer.getShort (offset + 140, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (partyLength >= 0) {
            $party = this.party;
            $party.wrap (buffer, resultingOffset, partyLength);

            resultingOffset += partyLength;
        }
        object.setParty ($party);

        // decode alphanumeric field quoteId
        AsciiStringFlyweight $quoteId = null;
        // read length of quoteId
        final short quoteIdLength = buffer.getShort (offset + 142, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (quoteIdLength >= 0) {
            $quoteId = this.quoteId;
            $quoteId.wrap (buffer, resultingOffset, quoteIdLength);

            resultingOffset += quoteIdLength;
        }
        object.setQuoteId ($quoteId);

        // decode alphanumeric field symbol
        AsciiStringFlyweight $symbol = null;
        // read length of symbol
        final short symbolLength = buffer.getShort (offset + 144, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            $symbol = this.symbol;
            $symbol.wrap (buffer, resultingOffset, symbolLength);

            resultingOffset += symbolLength;
        }
        object.setSymbol ($symbol);

        // decode alphanumeric field traderGroup
        AsciiStringFlyweight $traderGroup = null;
        // read length of traderGroup
        final short traderGroupLength = buffer.getShort (offset + 146, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            $traderGroup = this.traderGroup;
            $traderGroup.wrap (buffer, resultingOffset, traderGroupLength);

            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup ($traderGroup);

        // decode alphanumeric field traderId
        AsciiStringFlyweight $traderId = null;
        // read length of traderId
        final short traderIdLength = buffer.getShort (offset + 148, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            $traderId = this.traderId;
            $traderId.wrap (buffer, resultingOffset, traderIdLength);

            resultingOffset += traderIdLength;
        }
        object.setTraderId ($traderId);

        // decode alphanumeric field userData
        AsciiStringFlyweight $userData = null;
        // read length of userData
        final short userDataLength = buffer.getShort (offset + 150, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (userDataLength >= 0) {
            $userData = this.userData;
            $userData.wrap (buffer, resultingOffset, userDataLength);

            resultingOffset += userDataLength;
        }
        object.setUserData ($userData);

        // decode custom attributes
        ObjectArrayList<CustomAttribute> $attributes = null;
        // read length of custom attributes
        final short attributesLength = buffer.getShort (offset + 152, OrderReplaceRequestEncoder.BYTE_ORDER);
        // A negative count leaves the attribute list null. A count of zero yields the shared list,
        // emptied. Counts are read as a short, so at most 32767 attributes fit.
        if (attributesLength >= 0) {
            $attributes = this.attributes;
            // The list is the same instance on every call, so clearing it here drops the previous
            // message's attributes before new ones are appended.
            $attributes.clear ();

            final CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
            // Called once, before any create in this call, so that this decode's decoders are
            // taken through the factory's reuse path instead of being built up across messages.
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = factory.create ();

                // The element belongs to the decoder returned by create, so the list refers to
                // objects that live in the factory's decoders.
                final MutableCustomAttribute element = decoder.getObject ();

                // Each attribute starts on a 4-byte boundary, while the string data before it has
                // no padding. Rounding up, an offset of 163 becomes 164, and 164 stays as it is.
                resultingOffset = BitUtil.align (resultingOffset, 4);

                // The nested decoder reads one attribute and returns the offset after it, which
                // becomes the start for the next alignment step.
                resultingOffset = decoder.decode (element, buffer, resultingOffset);

                $attributes.add (element);
            }
        }
        // Passes either null or the shared list, matching the negative-count rule above.
        object.setAttributes ($attributes);

        // The offset after the last attribute, or after the last string field when there are no
        // attributes. It lies past the 158-byte root block plus every non-negative length.
        return resultingOffset;
    }

    // alignment is 8 for every journal version
    public int getAlignment (int journalVersion) {
        // The attribute loop in the versioned decode calls the method of this shape on each
        // CustomAttributeDecoder to pick that element's boundary.
        return 8;
    }

    /**
     * Builds the root block offsets one field at a time, adding a slot's width only when that slot
     * exists in the given journal version. It then decodes like the fixed path, with these
     * computed offsets and with some fields skipped for older journals. Each nested attribute is
     * aligned and decoded with the same version.
     */
    @Override
    public int decode (MutableOrderReplaceRequest object, Buffer buffer, int offset, int journalVersion) {
        // compute root block layout for the given journal version
        int fieldsOffset = 0;  // current offset from beginning of root block

        final int CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int PARENT_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int DISCRETION_OFFSET_OFFSET = fieldsOffset;
        // Below version 22 there is no discretion offset slot. The offset is still recorded, but
        // the next long reuses it, so for version 21 the display quantity sits at 48 rather than
        // 56.
        if (journalVersion >= 22) {
            fieldsOffset += 8;  // long 8 bytes aligned: 8
        }
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int PEG_DIFFERENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;  // long 8 bytes aligned: 8
        final int FLAGS_OFFSET = fieldsOffset;
        fieldsOffset += 4;  // int 4 bytes aligned: 4
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        // The clearingBroker length slot exists only from version 22. For older versions its
        // offset equals the correlationOrderId one, but it is never read.
        if (journalVersion >= 22) {
            fieldsOffset += 2;  // short 2 bytes aligned: 2
        }
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int ORIGINAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int PARTY_LENGTH_OFFSET = fieldsOffset;
        // Same pattern for the party length slot: from version 22 it takes 2 bytes, otherwise the
        // quoteId length starts at the same offset.
        if (journalVersion >= 22) {
            fieldsOffset += 2;  // short 2 bytes aligned: 2
        }
        final int QUOTE_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset;
        // Same pattern for userData: below version 22 the attribute count takes this offset.
        if (journalVersion >= 22) {
            fieldsOffset += 2;  // short 2 bytes aligned: 2
        }
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;  // short 2 bytes aligned: 2
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;  // InstrumentType 1 byte aligned: 1
        final int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;  // OrderType 1 byte aligned: 1
        final int SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;  // Side 1 byte aligned: 1
        final int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;  // TimeInForce 1 byte aligned: 1

        // For version 22 and above this comes to 158, the same as the fixed path. For version 21
        // it is 144: 8 bytes are dropped for the discretion offset and 6 for three length slots.
        // That leaves flags at 112, the attribute count at 138 and the enum codes at 140 to 143.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency (buffer.getLong (offset + CURRENCY_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setDestinationId (buffer.getLong (offset + DESTINATION_ID_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setExchangeId (buffer.getLong (offset + EXCHANGE_ID_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setParentSourceId (buffer.getLong (offset + PARENT_SOURCE_ID_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset + SEQUENCE_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset + SOURCE_ID_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        // Older journals carry no discretion offset, so the object gets the fixed value -128L
        // instead of reading bytes that belong to the display quantity.
        if (journalVersion >= 22) {
            object.setDiscretionOffset (buffer.getLong (offset + DISCRETION_OFFSET_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        } else {
            // not present in journals v21 and smaller
            object.setDiscretionOffset (-128L);
        }
        object.setDisplayQuantity (buffer.getLong (offset + DISPLAY_QUANTITY_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setLimitPrice (buffer.getLong (offset + LIMIT_PRICE_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setMinQuantity (buffer.getLong (offset + MIN_QUANTITY_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setPegDifference (buffer.getLong (offset + PEG_DIFFERENCE_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setQuantity (buffer.getLong (offset + QUANTITY_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setStopPrice (buffer.getLong (offset + STOP_PRICE_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setExpireTime (buffer.getLong (offset + EXPIRE_TIME_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setFlags (buffer.getInt (offset + FLAGS_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderType (OrderTypeCodec.decode (buffer.getByte (offset + ORDER_TYPE_OFFSET)));
        object.setSide (SideCodec.decode (buffer.getByte (offset + SIDE_OFFSET)));
        object.setTimeInForce (TimeInForceCodec.decode (buffer.getByte (offset + TIME_IN_FORCE_OFFSET)));

        // skip fixed-length root block
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        // decode alphanumeric field account
        AsciiStringFlyweight $account = null;
        // read length of account
        final short accountLength = buffer.getShort (offset + ACCOUNT_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        // From here on, each string read advances resultingOffset from ROOT_BLOCK_SIZE, so a
        // mistake in the offset arithmetic above shifts every variable field.
        if (accountLength >= 0) {
            $account = this.account;
            $account.wrap (buffer, resultingOffset, accountLength);

            resultingOffset += accountLength;
        }
        object.setAccount ($account);

        // decode alphanumeric field clearingAccount
        AsciiStringFlyweight $clearingAccount = null;
        // read length of clearingAccount
        final short clearingAccountLength = buffer.getShort (offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (clearingAccountLength >= 0) {
            $clearingAccount = this.clearingAccount;
            $clearingAccount.wrap (buffer, resultingOffset, clearingAccountLength);

            resultingOffset += clearingAccountLength;
        }
        object.setClearingAccount ($clearingAccount);

        // decode alphanumeric field clearingBroker (not present in journals v21 and smaller)
        AsciiStringFlyweight $clearingBroker = null;
        // For older versions the length is not read at all and clearingBroker is set to null,
        // because its offset overlaps the next length slot. No data bytes are consumed for it.
        if (journalVersion >= 22) {
            // read length of clearingBroker
            final short clearingBrokerLength = buffer.getShort (offset + CLEARING_BROKER_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
            if (clearingBrokerLength >= 0) {
                $clearingBroker = this.clearingBroker;
                $clearingBroker.wrap (buffer, resultingOffset, clearingBrokerLength);

                resultingOffset += clearingBrokerLength;
            }
        }
        object.setClearingBroker ($clearingBroker);

        // decode alphanumeric field correlationOrderId
        AsciiStringFlyweight $correlationOrderId = null;
        // read length of correlationOrderId
        final short correlationOrderIdLength = buffer.getShort (offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (correlationOrderIdLength >= 0) {
            $correlationOrderId = this.correlationOrderId;
            $correlationOrderId.wrap (buffer, resultingOffset, correlationOrderIdLength);

            resultingOffset += correlationOrderIdLength;
        }
        object.setCorrelationOrderId ($correlationOrderId);

        // decode alphanumeric field externalOrderId
        AsciiStringFlyweight $externalOrderId = null;
        // read length of externalOrderId
        final short externalOrderIdLength = buffer.getShort (offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (externalOrderIdLength >= 0) {
            $externalOrderId = this.externalOrderId;
            $externalOrderId.wrap (buffer, resultingOffset, externalOrderIdLength);

            resultingOffset += externalOrderIdLength;
        }
        object.setExternalOrderId ($externalOrderId);

        // decode alphanumeric field orderId
        AsciiStringFlyweight $orderId = null;
        // read length of orderId
        final short orderIdLength = buffer.getShort (offset + ORDER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (orderIdLength >= 0) {
            $orderId = this.orderId;
            $orderId.wrap (buffer, resultingOffset, orderIdLength);

            resultingOffset += orderIdLength;
        }
        object.setOrderId ($orderId);

        // decode alphanumeric field originalOrderId
        AsciiStringFlyweight $originalOrderId = null;
        // read length of originalOrderId
        final short originalOrderIdLength = buffer.getShort (offset + ORIGINAL_ORDER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (originalOrderIdLength >= 0) {
            $originalOrderId = this.originalOrderId;
            $originalOrderId.wrap (buffer, resultingOffset, originalOrderIdLength);

            resultingOffset += originalOrderIdLength;
        }
        object.setOriginalOrderId ($originalOrderId);

        // decode alphanumeric field parentOrderId
        AsciiStringFlyweight $parentOrderId = null;
        // read length of parentOrderId
        final short parentOrderIdLength = buffer.getShort (offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (parentOrderIdLength >= 0) {
            $parentOrderId = this.parentOrderId;
            $parentOrderId.wrap (buffer, resultingOffset, parentOrderIdLength);

            resultingOffset += parentOrderIdLength;
        }
        object.setParentOrderId ($parentOrderId);

        // decode alphanumeric field party (not present in journals v21 and smaller)
        AsciiStringFlyweight $party = null;
        // Same version gate for party: below 22 it becomes null and the quoteId data follows
        // parentOrderId directly.
        if (journalVersion >= 22) {
            // read length of party
            final short partyLength = buffer.getShort (offset + PARTY_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
            if (partyLength >= 0) {
                $party = this.party;
                $party.wrap (buffer, resultingOffset, partyLength);

                resultingOffset += partyLength;
            }
        }
        object.setParty ($party);

        // decode alphanumeric field quoteId
        AsciiStringFlyweight $quoteId = null;
        // read length of quoteId
        final short quoteIdLength = buffer.getShort (offset + QUOTE_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (quoteIdLength >= 0) {
            $quoteId = this.quoteId;
            $quoteId.wrap (buffer, resultingOffset, quoteIdLength);

            resultingOffset += quoteIdLength;
        }
        object.setQuoteId ($quoteId);

        // decode alphanumeric field symbol
        AsciiStringFlyweight $symbol = null;
        // read length of symbol
        final short symbolLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            $symbol = this.symbol;
            $symbol.wrap (buffer, resultingOffset, symbolLength);

            resultingOffset += symbolLength;
        }
        object.setSymbol ($symbol);

        // decode alphanumeric field traderGroup
        AsciiStringFlyweight $traderGroup = null;
        // read length of traderGroup
        final short traderGroupLength = buffer.getShort (offset + TRADER_GROUP_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (traderGroupLength >= 0) {
            $traderGroup = this.traderGroup;
            $traderGroup.wrap (buffer, resultingOffset, traderGroupLength);

            resultingOffset += traderGroupLength;
        }
        object.setTraderGroup ($traderGroup);

        // decode alphanumeric field traderId
        AsciiStringFlyweight $traderId = null;
        // read length of traderId
        final short traderIdLength = buffer.getShort (offset + TRADER_ID_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        if (traderIdLength >= 0) {
            $traderId = this.traderId;
            $traderId.wrap (buffer, resultingOffset, traderIdLength);

            resultingOffset += traderIdLength;
        }
        object.setTraderId ($traderId);

        // decode alphanumeric field userData (not present in journals v21 and smaller)
        AsciiStringFlyweight $userData = null;
        // Same version gate for userData: below 22 it becomes null and the attribute data follows
        // traderId directly.
        if (journalVersion >= 22) {
            // read length of userData
            final short userDataLength = buffer.getShort (offset + USER_DATA_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
            if (userDataLength >= 0) {
                $userData = this.userData;
                $userData.wrap (buffer, resultingOffset, userDataLength);

                resultingOffset += userDataLength;
            }
        }
        object.setUserData ($userData);

        // decode custom attributes
        ObjectArrayList<CustomAttribute> $attributes = null;
        // read length of custom attributes
        final short attributesLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, OrderReplaceRequestEncoder.BYTE_ORDER);
        // The count rules match the fixed path: negative gives null, zero gives the cleared shared
        // list.
        if (attributesLength >= 0) {
            $attributes = this.attributes;
            $attributes.clear ();

            final CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
            factory.reuse ();
            for (int i = 0; i < attributesLength; i++) {
                final CustomAttributeDecoder decoder = factory.create ();

                final MutableCustomAttribute element = decoder.getObject ();

                // Alignment here is chosen by the nested decoder for this journal version, rather
                // than the fixed 4 used by the three-argument decode.
                resultingOffset = BitUtil.align (resultingOffset, decoder.getAlignment (journalVersion));

                // The journal version is passed down so that each attribute is read with the
                // layout of the same journal version.
                resultingOffset = decoder.decode (element, buffer, resultingOffset, journalVersion);

                $attributes.add (element);
            }
        }
        object.setAttributes ($attributes);

        // Returns the end of the message under the version's layout. Callers can use this offset
        // to find where the next record begins.
        return resultingOffset;
    }
}
