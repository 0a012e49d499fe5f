/*
 * Decodes an order-new event from a binary buffer into a reusable MutableOrderNewEvent. The buffer
 * holds a fixed root block of numeric and enum fields, then variable-length ASCII strings and a
 * list of custom attributes. The root block stores a signed 16-bit length for each string and a
 * count for the attributes. The variable data follows in that same order, so a running offset
 * moves past each present string in turn. Strings come back as flyweights held by this decoder,
 * and attributes as objects from a shared decoder factory, so each decode reuses and overwrites
 * what the previous call handed out. One decode reads the current layout at fixed positions; the
 * other works out positions from a journal version. Both return the offset just past the last byte
 * read.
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
 * The flyweights, attribute list and factory are instance fields handed to the event on every
 * call, so a decoded event's strings and attributes stay valid only until this same instance
 * decodes again.
 */
public final class OrderNewEventDecoder extends MonoDecoder<MutableOrderNewEvent> {
    /**
     * Each of these fifteen string flyweights is wrapped over its own region of the buffer and set
     * on the event; the same instance is reused for its field on every decode.
     */
    protected final AsciiStringFlyweight                     account = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight         clearingAccount = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight          clearingBroker = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight       correlationOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                 eventId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight          externalOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight               moduleKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                 orderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight           parentOrderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                   party = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight            portfolioKey = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                  symbol = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight             traderGroup = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                traderId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                userData = new AsciiStringFlyweight();
    /**
     * List that receives the decoded attributes; it is cleared only when a message carries a
     * non-negative count, otherwise it keeps the previous contents.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Supplies one CustomAttributeDecoder per attribute; the element added to the list is that
     * decoder's own object, not a separate copy.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Default wiring: a new event, plus an attribute list and a decoder factory each given 16 as
     * their size, the factory building decoders with CustomAttributeDecoder::new.
     */
    public OrderNewEventDecoder() {
        this(new MutableOrderNewEvent(), new ObjectArrayList<CustomAttribute>(16), new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets a caller supply the attribute list and factory, for example to share or pre-size them,
     * while still getting a fresh event object.
     */
    public OrderNewEventDecoder(ObjectArrayList<CustomAttribute> attributes, CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderNewEvent(), attributes, attributesFactory);
    }

    /**
     * Passes 1012 and the target event to the base class; the list and factory are stored as
     * given, so anyone else holding them sees what each decode writes into them.
     */
    public OrderNewEventDecoder(final MutableOrderNewEvent object, final ObjectArrayList<CustomAttribute> attributes, final CachedFactory<CustomAttributeDecoder> attributesFactory) {
        super(1012, object);
        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    @Override
    public MutableOrderNewEvent                            newObject() {
        return new MutableOrderNewEvent();
    }

    /**
     * Reads the current layout at fixed positions relative to offset. There are 17 longs at 0–135,
     * the sequence number int at 136, 16 shorts at 140–171 holding string lengths and the
     * attribute count, and five enum bytes at 172–176, giving a 177-byte root block. This is the
     * same layout the versioned decode computes for journal version 22 or later. Every multi-byte
     * read uses the encoder's BYTE_ORDER.
     */
    @Override
    public int                              decode(
            final MutableOrderNewEvent object,
            final Buffer                         buffer,
            final int                             offset
    )
    {
        object.setCurrency(buffer.getLong(offset + 0, OrderNewEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderNewEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderNewEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderNewEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderNewEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderNewEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + 48, OrderNewEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + 56, OrderNewEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 64, OrderNewEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 72, OrderNewEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 80, OrderNewEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderNewEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + 96, OrderNewEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 104, OrderNewEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 112, OrderNewEventEncoder.BYTE_ORDER));
        object.setOriginalTimestamp(buffer.getLong(offset + 120, OrderNewEventEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 128, OrderNewEventEncoder.BYTE_ORDER));
        // The only int in the root block; it ends at 139, where the run of 16-bit lengths begins.
        object.setSequenceNumber(buffer.getInt(offset + 136, OrderNewEventEncoder.BYTE_ORDER));
        // Each enum is stored as a single byte after the lengths and is turned into its value by
        // its own codec.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 172)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + 173)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 174)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 175)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 176)));

        // Variable data starts right after the 177-byte root block and is consumed in the order
        // the lengths are listed. Example with offset 0: account length 5 and clearing account
        // length 3 put account at 177–181 and clearing account at 182–184, leaving the cursor at
        // 185.
        int resultingOffset = offset + 177;
        // Stays null when the stored length is negative, so the event gets null for an absent
        // string; a length of zero still wraps an empty string.
        AsciiStringFlyweight _account = null;

        {
            short length = buffer.getShort(offset + 140, OrderNewEventEncoder.BYTE_ORDER);
            // A negative length marks the string as absent and consumes no bytes; as a short, a
            // present length is at most 32767.
            if (length >= 0) {
                _account = account;
                // Points the reused account flyweight at these bytes; the cursor must then move by
                // exactly the length so the next string starts where this one ends.
                _account.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        // The event receives either null or this decoder's own flyweight, which the next decode
        // will re-wrap.
        object.setAccount(_account);

        AsciiStringFlyweight _clearingAccount = null;

        {
            short length = buffer.getShort(offset + 142, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _clearingAccount = clearingAccount;
                _clearingAccount.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setClearingAccount(_clearingAccount);

        AsciiStringFlyweight _clearingBroker = null;

        {
            // Same pattern as account with its length at 144; the blocks must run in this order
            // because each string's start depends on the lengths of all present strings before it.
            short length = buffer.getShort(offset + 144, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _clearingBroker = clearingBroker;
                _clearingBroker.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setClearingBroker(_clearingBroker);

        AsciiStringFlyweight _correlationOrderId = null;

        {
            short length = buffer.getShort(offset + 146, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _correlationOrderId = correlationOrderId;
                _correlationOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setCorrelationOrderId(_correlationOrderId);

        AsciiStringFlyweight _eventId = null;

        {
            short length = buffer.getShort(offset + 148, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _eventId = eventId;
                _eventId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setEventId(_eventId);

        AsciiStringFlyweight _externalOrderId = null;

        {
            short length = buffer.getShort(offset + 150, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _externalOrderId = externalOrderId;
                _externalOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setExternalOrderId(_externalOrderId);

        AsciiStringFlyweight _moduleKey = null;

        {
            short length = buffer.getShort(offset + 152, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _moduleKey = moduleKey;
                _moduleKey.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setModuleKey(_moduleKey);

        AsciiStringFlyweight _orderId = null;

        {
            short length = buffer.getShort(offset + 154, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _orderId = orderId;
                _orderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setOrderId(_orderId);

        AsciiStringFlyweight _parentOrderId = null;

        {
            short length = buffer.getShort(offset + 156, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _parentOrderId = parentOrderId;
                _parentOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setParentOrderId(_parentOrderId);

        AsciiStringFlyweight _party = null;

        {
            short length = buffer.getShort(offset + 158, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _party = party;
                _party.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setParty(_party);

        AsciiStringFlyweight _portfolioKey = null;

        {
            short length = buffer.getShort(offset + 160, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _portfolioKey = portfolioKey;
                _portfolioKey.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setPortfolioKey(_portfolioKey);

        AsciiStringFlyweight _symbol = null;

        {
            short length = buffer.getShort(offset + 162, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _symbol = symbol;
                _symbol.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setSymbol(_symbol);

        AsciiStringFlyweight _traderGroup = null;

        {
            short length = buffer.getShort(offset + 164, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _traderGroup = traderGroup;
                _traderGroup.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setTraderGroup(_traderGroup);

        AsciiStringFlyweight _traderId = null;

        {
            short length = buffer.getShort(offset + 166, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _traderId = traderId;
                _traderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setTraderId(_traderId);

        AsciiStringFlyweight _userData = null;

        {
            short length = buffer.getShort(offset + 168, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _userData = userData;
                _userData.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setUserData(_userData);

        ObjectArrayList<CustomAttribute> _attributes = null;

        {
            // This short is a count of attributes, not a byte length; when negative the event's
            // attribute list is set to null and nothing is consumed.
            short length = buffer.getShort(offset + 170, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _attributes = attributes;

                // Clearing first keeps elements from the previous message out of the list that is
                // handed to the event.
                _attributes.clear();

                CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
                // Called once per message before any create(), because the same factory serves
                // every decode of this instance.
                factory.reuse();

                for (int i = 0; i < length; i++) {
                    // Each element belongs to a decoder from the factory, so the list holds those
                    // decoders' objects rather than new ones.
                    CustomAttributeDecoder decoder = factory.create();
                    MutableCustomAttribute element = decoder.getObject();

                    // Each attribute starts on a 4-byte boundary of the absolute buffer position,
                    // not one counted from offset; for example, a cursor at 185 moves to 188
                    // before the attribute is read.
                    resultingOffset = BitUtil.align(resultingOffset, 4);

                    // The attribute decoder returns the position just past what it read, which
                    // becomes the start for the next attribute or the final result.
                    resultingOffset = decoder.decode(element, buffer, resultingOffset);
                    _attributes.add(element);
                }
            }
        }

        object.setAttributes(_attributes);

        // The returned value is just past the last string or attribute read, so subtracting offset
        // gives the bytes this message took, alignment padding included.
        return resultingOffset;
    }

    /**
     * Returns 8 whatever the journal version.
     */
    public int                              getAlignment(final int journalVersion) {
        return 8;
    }

    /**
     * Decodes a message written under the given journal version. First each field's position is
     * rebuilt by adding field sizes in layout order, moving the running total only for fields that
     * version stores. Then it reads the same fields as the fixed-layout decode, giving null or a
     * default for fields the version lacks.
     */
    @Override
    public int                              decode(
            final MutableOrderNewEvent object,
            final Buffer                         buffer,
            final int                             offset,
            final int                     journalVersion
    )
    {
        // Layout depends on the journal version: some fields exist only from version 21 or 22 on
        int fieldsOffset = 0;
        // fieldsOffset is a running byte total; each field's offset is taken before adding that
        // field's size.
        final int currencyOffset = fieldsOffset;
        fieldsOffset += 8;
        final int destinationIdOffset = fieldsOffset;
        fieldsOffset += 8;
        final int exchangeIdOffset = fieldsOffset;
        fieldsOffset += 8;
        final int parentSourceIdOffset = fieldsOffset;
        fieldsOffset += 8;
        final int sequenceOffset = fieldsOffset;
        fieldsOffset += 8;
        final int sourceIdOffset = fieldsOffset;
        fieldsOffset += 8;
        final int averagePriceOffset = fieldsOffset;
        fieldsOffset += 8;
        final int cumulativeQuantityOffset = fieldsOffset;
        fieldsOffset += 8;
        final int displayQuantityOffset = fieldsOffset;
        fieldsOffset += 8;
        final int limitPriceOffset = fieldsOffset;
        fieldsOffset += 8;
        final int minQuantityOffset = fieldsOffset;
        fieldsOffset += 8;
        final int quantityOffset = fieldsOffset;
        fieldsOffset += 8;
        final int remainingQuantityOffset = fieldsOffset;
        fieldsOffset += 8;
        final int stopPriceOffset = fieldsOffset;
        fieldsOffset += 8;
        final int expireTimeOffset = fieldsOffset;
        fieldsOffset += 8;
        // The original timestamp exists only from version 21. For older versions its offset equals
        // the timestamp's and the total is not advanced, but it is never read because the read
        // below checks the same version.
        final int originalTimestampOffset = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 8;
        }
        // Example: for version 20 the timestamp sits at 120, for version 21 or later at 128.
        final int timestampOffset = fieldsOffset;
        fieldsOffset += 8;
        final int sequenceNumberOffset = fieldsOffset;
        fieldsOffset += 4;
        final int accountLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int clearingAccountLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        // The clearing broker length exists only from version 22; for older versions its offset
        // coincides with the next length's and is never read.
        final int clearingBrokerLengthOffset = fieldsOffset;
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int correlationOrderIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int eventIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int externalOrderIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        // The module key length exists only from version 21 and is skipped the same way for older
        // versions.
        final int moduleKeyLengthOffset = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int orderIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int parentOrderIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        // The party length exists only from version 22; the portfolio key length just below exists
        // only from version 21.
        final int partyLengthOffset = fieldsOffset;
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int portfolioKeyLengthOffset = fieldsOffset;
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int symbolLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int traderGroupLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int traderIdLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int userDataLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int attributesLengthOffset = fieldsOffset;
        fieldsOffset += 2;
        final int instrumentTypeOffset = fieldsOffset;
        fieldsOffset++;
        final int orderStatusOffset = fieldsOffset;
        fieldsOffset++;
        final int orderTypeOffset = fieldsOffset;
        fieldsOffset++;
        final int sideOffset = fieldsOffset;
        fieldsOffset++;
        final int timeInForceOffset = fieldsOffset;
        fieldsOffset++;
        // The root block size follows from the sums above: 177 bytes for version 22 or later, 173
        // for version 21 (two fewer shorts), and 159 below 21 (no original timestamp and five
        // fewer shorts).
        final int rootBlockSize = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + currencyOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + destinationIdOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + exchangeIdOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + parentSourceIdOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + sequenceOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + sourceIdOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setAveragePrice(buffer.getLong(offset + averagePriceOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setCumulativeQuantity(buffer.getLong(offset + cumulativeQuantityOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + displayQuantityOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + limitPriceOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + minQuantityOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + quantityOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setRemainingQuantity(buffer.getLong(offset + remainingQuantityOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + stopPriceOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + expireTimeOffset, OrderNewEventEncoder.BYTE_ORDER));
        // Older journals carry no original timestamp, so Long.MIN_VALUE is set instead, which also
        // stops a value from an earlier decode staying on a reused event.
        if (journalVersion >= 21) {
            object.setOriginalTimestamp(buffer.getLong(offset + originalTimestampOffset, OrderNewEventEncoder.BYTE_ORDER));
        } else {
            object.setOriginalTimestamp(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + timestampOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setSequenceNumber(buffer.getInt(offset + sequenceNumberOffset, OrderNewEventEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + instrumentTypeOffset)));
        object.setOrderStatus(OrderStatusCodec.decode(buffer.getByte(offset + orderStatusOffset)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + orderTypeOffset)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + sideOffset)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + timeInForceOffset)));

        // Variable data begins after this version's own root block, for example at offset plus 159
        // for version 20.
        int resultingOffset = offset + rootBlockSize;
        AsciiStringFlyweight _account = null;

        {
            short length = buffer.getShort(offset + accountLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _account = account;
                _account.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setAccount(_account);

        AsciiStringFlyweight _clearingAccount = null;

        {
            short length = buffer.getShort(offset + clearingAccountLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _clearingAccount = clearingAccount;
                _clearingAccount.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setClearingAccount(_clearingAccount);

        AsciiStringFlyweight _clearingBroker = null;

        // Guarded by the same version test that sized the root block; for older versions no length
        // is read, no bytes are consumed, and the event gets null.
        if (journalVersion >= 22) {
            short length = buffer.getShort(offset + clearingBrokerLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _clearingBroker = clearingBroker;
                _clearingBroker.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setClearingBroker(_clearingBroker);

        AsciiStringFlyweight _correlationOrderId = null;

        {
            short length = buffer.getShort(offset + correlationOrderIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _correlationOrderId = correlationOrderId;
                _correlationOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setCorrelationOrderId(_correlationOrderId);

        AsciiStringFlyweight _eventId = null;

        {
            short length = buffer.getShort(offset + eventIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _eventId = eventId;
                _eventId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setEventId(_eventId);

        AsciiStringFlyweight _externalOrderId = null;

        {
            short length = buffer.getShort(offset + externalOrderIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _externalOrderId = externalOrderId;
                _externalOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setExternalOrderId(_externalOrderId);

        AsciiStringFlyweight _moduleKey = null;

        // The module key is read only from version 21; older messages leave it null and the cursor
        // unchanged.
        if (journalVersion >= 21) {
            short length = buffer.getShort(offset + moduleKeyLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _moduleKey = moduleKey;
                _moduleKey.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setModuleKey(_moduleKey);

        AsciiStringFlyweight _orderId = null;

        {
            short length = buffer.getShort(offset + orderIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _orderId = orderId;
                _orderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setOrderId(_orderId);

        AsciiStringFlyweight _parentOrderId = null;

        {
            short length = buffer.getShort(offset + parentOrderIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _parentOrderId = parentOrderId;
                _parentOrderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setParentOrderId(_parentOrderId);

        AsciiStringFlyweight _party = null;

        // The party is read only from version 22; older messages leave it null and the cursor
        // unchanged.
        if (journalVersion >= 22) {
            short length = buffer.getShort(offset + partyLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _party = party;
                _party.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setParty(_party);

        AsciiStringFlyweight _portfolioKey = null;

        // The portfolio key is read only from version 21; older messages leave it null and the
        // cursor unchanged.
        if (journalVersion >= 21) {
            short length = buffer.getShort(offset + portfolioKeyLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _portfolioKey = portfolioKey;
                _portfolioKey.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setPortfolioKey(_portfolioKey);

        AsciiStringFlyweight _symbol = null;

        {
            short length = buffer.getShort(offset + symbolLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _symbol = symbol;
                _symbol.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setSymbol(_symbol);

        AsciiStringFlyweight _traderGroup = null;

        {
            short length = buffer.getShort(offset + traderGroupLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _traderGroup = traderGroup;
                _traderGroup.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setTraderGroup(_traderGroup);

        AsciiStringFlyweight _traderId = null;

        {
            short length = buffer.getShort(offset + traderIdLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _traderId = traderId;
                _traderId.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setTraderId(_traderId);

        AsciiStringFlyweight _userData = null;

        {
            short length = buffer.getShort(offset + userDataLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _userData = userData;
                _userData.wrap(buffer, resultingOffset, length);
                resultingOffset += length;
            }
        }

        object.setUserData(_userData);

        ObjectArrayList<CustomAttribute> _attributes = null;

        {
            short length = buffer.getShort(offset + attributesLengthOffset, OrderNewEventEncoder.BYTE_ORDER);
            if (length >= 0) {
                _attributes = attributes;

                _attributes.clear();

                CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
                factory.reuse();

                for (int i = 0; i < length; i++) {
                    CustomAttributeDecoder decoder = factory.create();
                    MutableCustomAttribute element = decoder.getObject();

                    // Alignment comes from the attribute decoder for this journal version rather
                    // than a fixed 4, so padding matches how that version laid out the attributes.
                    resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));

                    // journalVersion is passed down so each attribute is read in the same
                    // version's layout as this message.
                    resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                    _attributes.add(element);
                }
            }
        }

        object.setAttributes(_attributes);

        // Returns the position just past the last string or attribute present in this version's
        // layout.
        return resultingOffset;
    }

}
