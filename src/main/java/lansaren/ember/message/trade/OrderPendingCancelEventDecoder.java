/*
 * Reads one order-pending-cancel event out of a Buffer into a MutableOrderPendingCancelEvent,
 * using either the current fixed layout or a layout chosen by a journal version number. Each
 * decode first reads a root block at known offsets from the start: fixed-width numbers, a table of
 * short lengths and one-byte enum codes. It then walks a variable tail that holds the string bytes
 * in field order, followed by the custom attributes, each aligned before it is decoded. Strings
 * and the attribute list are not built per message: the decoder hands the target event its own
 * flyweight fields and its own list, rewrapped or refilled on every call. So what one decode
 * produces stays valid only until the next call on the same decoder. Both decode methods return
 * the offset just past the last byte they consumed.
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
 * Decoder for a single message type: the constructor passes the type code 1014 and a target event
 * to MonoDecoder, and newObject builds a separate target that this decoder does not share.
 */
public final
class OrderPendingCancelEventDecoder extends MonoDecoder<MutableOrderPendingCancelEvent> {
    /**
     * One flyweight per string field, created once and reused by every decode. Decode wraps it
     * over that field's bytes and passes this same instance to the event, so an event decoded
     * earlier sees its strings change when this decoder runs again on another message.
     */
    protected final AsciiStringFlyweight    account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    reason = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight    userData = new AsciiStringFlyweight();
    /**
     * Destination list for decoded attributes, shared across calls. Decode clears it whenever the
     * attribute count is non-negative, so items from the previous message never carry over into
     * the next.
     */
    protected final ObjectArrayList<CustomAttribute>        attributes;
    /**
     * Supplies one CustomAttributeDecoder per attribute. Each decoder's own object becomes a list
     * item, so the items live in the factory's decoders rather than being created by the list.
     */
    protected final CachedFactory<CustomAttributeDecoder>   attributesFactory;

    public
    OrderPendingCancelEventDecoder () {
        // Default wiring: a fresh target event, a list with 16 passed as its size, and a factory
        // given 16 and a constructor reference that builds CustomAttributeDecoder instances.
        this (
            new MutableOrderPendingCancelEvent (),
            new ObjectArrayList<CustomAttribute> (16),
            new CachedFactory<CustomAttributeDecoder> (16, CustomAttributeDecoder::new)
        );
    }

    public
    OrderPendingCancelEventDecoder (
        ObjectArrayList<CustomAttribute>        attributes,
        CachedFactory<CustomAttributeDecoder>   attributesFactory
    )
    {
        // Lets several decoders share one attribute list and factory while each gets its own
        // target event. Because the list is cleared at the start of every decode, decoders sharing
        // it overwrite each other's attribute results.
        this (new MutableOrderPendingCancelEvent (), attributes, attributesFactory);
    }

    public
    OrderPendingCancelEventDecoder (
        MutableOrderPendingCancelEvent          object,
        ObjectArrayList<CustomAttribute>        attributes,
        CachedFactory<CustomAttributeDecoder>   attributesFactory
    )
    {
        // The type code and target go to the superclass. The attribute pools are stored exactly as
        // given and, being final, are never swapped afterwards.
        super (1014, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderPendingCancelEvent
    newObject () {
        // A new, empty event on each call, independent of the target handed to the constructor.
        return (new MutableOrderPendingCancelEvent ());
    }

    /**
     * Decodes the current layout, where every field is present and offsets are constants. The
     * 181-byte root block holds 17 longs at 0 to 128, an int at 136, and 18 shorts at 140 to 174:
     * 17 string lengths and the attribute count. Five enum bytes follow at 176 to 180, and the
     * variable tail begins right after them.
     */
    @Override
    public int
    decode (
        MutableOrderPendingCancelEvent           object,
        Buffer                                   buffer,
        int                                      offset)
    {
        // Every multi-byte read uses the encoder's BYTE_ORDER, so this class and the encoder must
        // agree on it. With a mismatch the getLong and getInt calls would yield scrambled numbers
        // rather than an error.
        object.setCurrency (
            buffer.getLong (
                offset + 0,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setDestinationId (
            buffer.getLong (
                offset + 8,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setExchangeId (
            buffer.getLong (
                offset + 16,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setParentSourceId (
            buffer.getLong (
                offset + 24,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setSequence (
            buffer.getLong (
                offset + 32,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setSourceId (
            buffer.getLong (
                offset + 40,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        // The first six longs are read before the price and quantity longs; each long is 8 bytes,
        // so field n of this run sits at offset + 8 × n.
        object.setAveragePrice (
            buffer.getLong (
                offset + 48,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setCumulativeQuantity (
            buffer.getLong (
                offset + 56,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setDisplayQuantity (
            buffer.getLong (
                offset + 64,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setLimitPrice (
            buffer.getLong (
                offset + 72,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setMinQuantity (
            buffer.getLong (
                offset + 80,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setQuantity (
            buffer.getLong (
                offset + 88,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setRemainingQuantity (
            buffer.getLong (
                offset + 96,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setStopPrice (
            buffer.getLong (
                offset + 104,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        // Expire time, original timestamp and timestamp are the last three longs, at 112, 120 and
        // 128. That block of 17 longs ends at 136.
        object.setExpireTime (
            buffer.getLong (
                offset + 112,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setOriginalTimestamp (
            buffer.getLong (
                offset + 120,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        object.setTimestamp (
            buffer.getLong (
                offset + 128,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        // The 4-byte int at 136 ends at 140, where the table of string lengths starts.
        object.setSequenceNumber (
            buffer.getInt (
                offset + 136,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            )
        );
        // The enum codes sit after the length table, at 176 to 180. They take no byte order
        // because each is a single byte, and each Codec turns its raw byte into the enum value.
        object.setInstrumentType (InstrumentTypeCodec.decode(
            buffer.getByte (
                offset + 176
            )
        ));

        object.setOrderStatus (OrderStatusCodec.decode(
            buffer.getByte (
                offset + 177
            )
        ));

        object.setOrderType (OrderTypeCodec.decode(
            buffer.getByte (
                offset + 178
            )
        ));

        object.setSide (SideCodec.decode(
            buffer.getByte (
                offset + 179
            )
        ));

        object.setTimeInForce (TimeInForceCodec.decode(
            buffer.getByte (
                offset + 180
            )
        ));

        // 181 is 136 bytes of longs, plus 4 for the int, 36 for the 18 shorts and 5 enum bytes.
        // String bytes follow in the same order as their length slots, so blockOffset must advance
        // after each one or every later string would start at the wrong place.
        int blockOffset =
            offset +
            181;
        AsciiStringFlyweight
            account = null;
        {
            // A negative length marks the string as absent: the event gets null and no bytes are
            // consumed. A length of 0 yields an empty but non-null flyweight. Because the length
            // is a short, one string spans at most 32767 bytes.
            short length = buffer.getShort (
                offset + 140,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                account = this.account;
                account.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        // The setter runs even when the value is null, so a string held from an earlier message is
        // replaced rather than left behind.
        object.setAccount (account);
        AsciiStringFlyweight
            clearingAccount = null;
        {
            short length = buffer.getShort (
                offset + 142,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                clearingAccount = this.clearingAccount;
                clearingAccount.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        // Each following string repeats the same pattern with the next length slot, two bytes
        // further on. Its bytes begin where the previous present string ended.
        object.setClearingAccount (clearingAccount);
        AsciiStringFlyweight
            clearingBroker = null;
        {
            short length = buffer.getShort (
                offset + 144,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setClearingBroker (clearingBroker);
        AsciiStringFlyweight
            correlationOrderId = null;
        {
            short length = buffer.getShort (
                offset + 146,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                correlationOrderId = this.correlationOrderId;
                correlationOrderId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setCorrelationOrderId (correlationOrderId);
        AsciiStringFlyweight
            eventId = null;
        {
            short length = buffer.getShort (
                offset + 148,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                eventId = this.eventId;
                eventId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setEventId (eventId);
        AsciiStringFlyweight
            externalOrderId = null;
        {
            short length = buffer.getShort (
                offset + 150,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                externalOrderId = this.externalOrderId;
                externalOrderId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setExternalOrderId (externalOrderId);
        AsciiStringFlyweight
            moduleKey = null;
        {
            short length = buffer.getShort (
                offset + 152,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setModuleKey (moduleKey);
        AsciiStringFlyweight
            orderId = null;
        {
            short length = buffer.getShort (
                offset + 154,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                orderId = this.orderId;
                orderId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setOrderId (orderId);
        AsciiStringFlyweight
            parentOrderId = null;
        {
            short length = buffer.getShort (
                offset + 156,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                parentOrderId = this.parentOrderId;
                parentOrderId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        // Absent strings take no room in the tail, so a null parentOrderId leaves party's bytes
        // starting at the same offset parentOrderId's would have used.
        object.setParentOrderId (parentOrderId);
        AsciiStringFlyweight
            party = null;
        {
            short length = buffer.getShort (
                offset + 158,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                party = this.party;
                party.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setParty (party);
        AsciiStringFlyweight
            portfolioKey = null;
        {
            short length = buffer.getShort (
                offset + 160,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setPortfolioKey (portfolioKey);
        AsciiStringFlyweight
            reason = null;
        {
            short length = buffer.getShort (
                offset + 162,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                reason = this.reason;
                reason.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setReason (reason);
        AsciiStringFlyweight
            requestId = null;
        {
            short length = buffer.getShort (
                offset + 164,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                requestId = this.requestId;
                requestId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setRequestId (requestId);
        AsciiStringFlyweight
            symbol = null;
        {
            short length = buffer.getShort (
                offset + 166,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                symbol = this.symbol;
                symbol.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setSymbol (symbol);
        AsciiStringFlyweight
            traderGroup = null;
        {
            short length = buffer.getShort (
                offset + 168,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                traderGroup = this.traderGroup;
                traderGroup.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setTraderGroup (traderGroup);
        AsciiStringFlyweight
            traderId = null;
        {
            short length = buffer.getShort (
                offset + 170,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                traderId = this.traderId;
                traderId.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        object.setTraderId (traderId);
        AsciiStringFlyweight
            userData = null;
        {
            short length = buffer.getShort (
                offset + 172,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                userData = this.userData;
                userData.wrap (buffer, blockOffset, length);
                blockOffset += length;
            }
        }
        // userData is the last string. Its end, after blockOffset has advanced, is where the
        // attribute section begins.
        object.setUserData (userData);
        ObjectArrayList<CustomAttribute>
            attributes = null;
        {
            // The attribute count occupies the last length slot, at 174. A negative count gives
            // the event a null list, and 0 gives it the shared list emptied.
            short length = buffer.getShort (
                offset + 174,
                OrderPendingCancelEventEncoder.BYTE_ORDER
            );
            if (length >= 0) {
                attributes = this.attributes;
                // The list is cleared and the factory's reuse is called once per message, both
                // before any create. Without the clear, this message's attributes would be
                // appended after the previous message's items.
                attributes.clear ();
                CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
                factory.reuse ();
                for (int i = 0; i < length; i ++) {
                    CustomAttributeDecoder decoder = factory.create ();
                    // The item is the decoder's own object; it is filled in place by the decode
                    // below and then added to the list.
                    MutableCustomAttribute item = decoder.getObject ();

                    // Each attribute starts on a 4-byte boundary, counted in absolute buffer
                    // positions. For example, a blockOffset of 190 rounds up to 192 and skips two
                    // padding bytes, while 192 stays where it is.
                    blockOffset = BitUtil.align (blockOffset, 4);
                    // The nested decode returns the offset after its attribute, which becomes the
                    // starting point for the next one.
                    blockOffset = decoder.decode (
                        item,
                        buffer,
                        blockOffset
                    );
                    attributes.add (item);
                }
            }
        }
        object.setAttributes (attributes);
        // The offset past the last attribute. With no attributes, or a null list, it is the offset
        // past the last present string.
        return (blockOffset);
    }

    /**
     * Returns 8 for every version; the argument is not consulted.
     */
    public int
    getAlignment(int version) {
        return 8;
    }

    /**
     * Decodes a message written under a given version. It first derives every field offset from
     * the version, then reads the fields the same way as the fixed-layout decode. Fields that a
     * version does not carry are set to null or to Long.MIN_VALUE instead of being read.
     */
    @Override
    public int
    decode(
            MutableOrderPendingCancelEvent object,
            Buffer buffer,
            int offset,
            int version)
    {
        // Field offsets depend on the journal version the message was written with
        int fieldsOffset = 0;

        // Each constant records where a field starts, and fieldsOffset then moves past that field.
        // A field that a version lacks still gets its constant but adds no width, so the next
        // field takes the same offset.
        final int CURRENCY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int DESTINATION_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int PARENT_SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int AVERAGE_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int CUMULATIVE_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int REMAINING_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        // originalTimestamp has width only from version 21. For older versions TIMESTAMP_OFFSET
        // equals this value, 120, and the timestamp is read from there.
        final int ORIGINAL_TIMESTAMP_OFFSET = fieldsOffset;
        if (version >= 21) {
            fieldsOffset += 8;
        }
        final int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        // In version 21 and later the int lands at 136; in version 20 and earlier it lands at 128,
        // because the 8-byte original timestamp is absent.
        final int SEQUENCE_NUMBER_OFFSET = fieldsOffset;
        fieldsOffset += 4;
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // clearingBroker takes a length slot only from version 22, like party. moduleKey and
        // portfolioKey take one only from version 21.
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        if (version >= 22) {
            fieldsOffset += 2;
        }
        final int CORRELATION_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int EVENT_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        if (version >= 21) {
            fieldsOffset += 2;
        }
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset;
        if (version >= 22) {
            fieldsOffset += 2;
        }
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        if (version >= 21) {
            fieldsOffset += 2;
        }
        final int REASON_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int TRADER_GROUP_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int USER_DATA_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The enum bytes follow the attribute count. Their position shifts by every width the
        // version dropped, so they are read through these constants, never at fixed offsets.
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int ORDER_STATUS_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // Worked totals: version 22 and up sum to 181, the same as the fixed layout. Version 21
        // lacks two shorts, giving 177. Version 20 also lacks the 8 timestamp bytes and two more
        // shorts, giving 165, with the enum bytes at 160 to 164.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency (buffer.getLong (offset + CURRENCY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setDestinationId (buffer.getLong (offset + DESTINATION_ID_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setExchangeId (buffer.getLong (offset + EXCHANGE_ID_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setParentSourceId (buffer.getLong (offset + PARENT_SOURCE_ID_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setSequence (buffer.getLong (offset + SEQUENCE_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setSourceId (buffer.getLong (offset + SOURCE_ID_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setAveragePrice (buffer.getLong (offset + AVERAGE_PRICE_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity (buffer.getLong (offset + CUMULATIVE_QUANTITY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity (buffer.getLong (offset + DISPLAY_QUANTITY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setLimitPrice (buffer.getLong (offset + LIMIT_PRICE_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setMinQuantity (buffer.getLong (offset + MIN_QUANTITY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setQuantity (buffer.getLong (offset + QUANTITY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity (buffer.getLong (offset + REMAINING_QUANTITY_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setStopPrice (buffer.getLong (offset + STOP_PRICE_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setExpireTime (buffer.getLong (offset + EXPIRE_TIME_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        // Messages from before version 21 carry no original timestamp, so Long.MIN_VALUE is stored
        // in its place.
        if (version >= 21) {
            object.setOriginalTimestamp (buffer.getLong (offset + ORIGINAL_TIMESTAMP_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        } else {
            object.setOriginalTimestamp (Long.MIN_VALUE);
        }
        object.setTimestamp (buffer.getLong (offset + TIMESTAMP_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setSequenceNumber (buffer.getInt (offset + SEQUENCE_NUMBER_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER));
        object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderStatus (OrderStatusCodec.decode (buffer.getByte (offset + ORDER_STATUS_OFFSET)));
        object.setOrderType (OrderTypeCodec.decode (buffer.getByte (offset + ORDER_TYPE_OFFSET)));
        object.setSide (SideCodec.decode (buffer.getByte (offset + SIDE_OFFSET)));
        object.setTimeInForce (TimeInForceCodec.decode (buffer.getByte (offset + TIME_IN_FORCE_OFFSET)));

        // The variable tail starts right after the version's root block, for example offset + 165
        // for version 20.
        int blockOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight account = null;
        {
            // Same rule as in the fixed-layout decode: a negative length means null and consumes
            // nothing, while 0 means an empty string.
            final short length = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                account = this.account;
                account.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        {
            final short length = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                clearingAccount = this.clearingAccount;
                clearingAccount.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        // For older versions the length is not read at all, because CLEARING_BROKER_LENGTH_OFFSET
        // then equals the correlationOrderId slot. Reading it would take correlationOrderId's
        // length as this field's, so the field stays null and no tail bytes are consumed.
        if (version >= 22) {
            final short length = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight correlationOrderId = null;
        {
            final short length = buffer.getShort(offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                correlationOrderId = this.correlationOrderId;
                correlationOrderId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setCorrelationOrderId(correlationOrderId);

        AsciiStringFlyweight eventId = null;
        {
            final short length = buffer.getShort(offset + EVENT_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                eventId = this.eventId;
                eventId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setEventId(eventId);

        AsciiStringFlyweight externalOrderId = null;
        {
            final short length = buffer.getShort(offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                externalOrderId = this.externalOrderId;
                externalOrderId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setExternalOrderId(externalOrderId);

        AsciiStringFlyweight moduleKey = null;
        // Same gate for version 21. Before it, MODULE_KEY_LENGTH_OFFSET aliases the orderId slot,
        // so nothing is read and moduleKey stays null.
        if (version >= 21) {
            final short length = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        {
            final short length = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                orderId = this.orderId;
                orderId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        {
            final short length = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                parentOrderId = this.parentOrderId;
                parentOrderId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        // party is gated on version 22. Before it, PARTY_LENGTH_OFFSET equals the following slot's
        // offset, so party stays null and its bytes are never looked for.
        if (version >= 22) {
            final short length = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                party = this.party;
                party.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        // portfolioKey appears from version 21. In version 21 its slot sits where party's would be
        // in version 22 and later.
        if (version >= 21) {
            final short length = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight reason = null;
        {
            final short length = buffer.getShort(offset + REASON_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                reason = this.reason;
                reason.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setReason(reason);

        AsciiStringFlyweight requestId = null;
        {
            final short length = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                requestId = this.requestId;
                requestId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        {
            final short length = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                symbol = this.symbol;
                symbol.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        {
            final short length = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                traderGroup = this.traderGroup;
                traderGroup.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        {
            final short length = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                traderId = this.traderId;
                traderId.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        {
            // Last string of the tail; the attributes start after the bytes it consumes.
            final short length = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                userData = this.userData;
                userData.wrap(buffer, blockOffset, length);
                blockOffset += length;
            }
        }

        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        {
            // A negative count yields a null list. Otherwise the shared list is refilled from
            // scratch, exactly as in the fixed-layout decode.
            final short length = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderPendingCancelEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                attributes = this.attributes;
                attributes.clear();
                CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
                factory.reuse();
                for (int i = 0; i < length; ++i) {
                    final CustomAttributeDecoder decoder = factory.create();
                    final MutableCustomAttribute item = decoder.getObject();
                    // The alignment here comes from the attribute decoder for this version, not
                    // the fixed 4 used by the other decode. The version is also passed to the
                    // nested decode, so each attribute is read with the layout of the same
                    // version.
                    blockOffset = BitUtil.align(blockOffset, decoder.getAlignment(version));
                    blockOffset = decoder.decode(item, buffer, blockOffset, version);
                    attributes.add(item);
                }
            }
        }

        object.setAttributes(attributes);

        // The offset past everything this version's message occupies, so a caller can step
        // straight to whatever follows it in the buffer.
        return blockOffset;
    }
}
