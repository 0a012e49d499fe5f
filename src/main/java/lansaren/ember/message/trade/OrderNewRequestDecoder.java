/*
 * Reads a new-order request from a binary buffer into a reusable MutableOrderNewRequest, using
 * either the current fixed layout or a layout whose field positions depend on a journal version.
 * Both decode methods first read a fixed root block of longs, one int flag word, 16-bit length
 * fields and one-byte enum codes. They then walk the variable part, where the string bytes and
 * then the custom attributes follow in the order of their length fields. String values go through
 * flyweights owned by the decoder, and attributes through a list and a factory stored by the
 * constructor, so each decode call overwrites what the previous call handed out. Each method
 * returns the offset just past the last byte it consumed.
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
 * Decoder for new-order requests; one instance holds the flyweights, the attribute list and the
 * attribute decoder factory that every decode call fills, so results from one call share those
 * objects with the next.
 */
public final class OrderNewRequestDecoder extends MonoDecoder<MutableOrderNewRequest> {
    /**
     * Fourteen string flyweights, one per string field, each created once in the constructor;
     * decode re-wraps the same instance on every call and passes it to the target object.
     */
    protected final AsciiStringFlyweight account;
    protected final AsciiStringFlyweight clearingAccount;
    protected final AsciiStringFlyweight clearingBroker;
    protected final AsciiStringFlyweight moduleKey;
    protected final AsciiStringFlyweight orderId;
    protected final AsciiStringFlyweight parentOrderId;
    protected final AsciiStringFlyweight party;
    protected final AsciiStringFlyweight portfolioKey;
    protected final AsciiStringFlyweight quoteId;
    protected final AsciiStringFlyweight settlementType;
    protected final AsciiStringFlyweight symbol;
    protected final AsciiStringFlyweight traderGroup;
    protected final AsciiStringFlyweight traderId;
    protected final AsciiStringFlyweight userData;
    /**
     * Attribute list handed to the target object; decode clears and refills it whenever the
     * attribute count is non-negative, so a list taken from an earlier result changes on the next
     * call.
     */
    protected final ObjectArrayList<CustomAttribute> attributes;
    /**
     * Supplies one CustomAttributeDecoder per attribute element; the element objects added to the
     * list are taken from these decoders.
     */
    protected final CachedFactory<CustomAttributeDecoder> attributesFactory;

    /**
     * Builds its own attribute list and decoder factory, each constructed with 16, plus a fresh
     * target object.
     */
    public OrderNewRequestDecoder() {
        this(
            new MutableOrderNewRequest(),
            new ObjectArrayList<CustomAttribute>(16),
            new CachedFactory<CustomAttributeDecoder>(16, CustomAttributeDecoder::new));
    }

    /**
     * Lets the caller provide the attribute list and factory while a fresh target object is still
     * created here; the list passed in is cleared by decode.
     */
    public OrderNewRequestDecoder(
            ObjectArrayList<CustomAttribute> attributes, 
            CachedFactory<CustomAttributeDecoder> attributesFactory) {
        this(new MutableOrderNewRequest(), attributes, attributesFactory);
    }

    /**
     * All constructors end here; the list and factory are stored as given, not copied, so the
     * caller's references see every change decode makes.
     */
    public OrderNewRequestDecoder(
            MutableOrderNewRequest object, 
            ObjectArrayList<CustomAttribute> attributes, 
            CachedFactory<CustomAttributeDecoder> attributesFactory) {
        // The supplied object goes to MonoDecoder, while newObject below creates separate
        // instances.
        super(1001, object);
        this.account = new AsciiStringFlyweight();
        this.clearingAccount = new AsciiStringFlyweight();
        this.clearingBroker = new AsciiStringFlyweight();
        this.moduleKey = new AsciiStringFlyweight();
        this.orderId = new AsciiStringFlyweight();
        this.parentOrderId = new AsciiStringFlyweight();
        this.party = new AsciiStringFlyweight();
        this.portfolioKey = new AsciiStringFlyweight();
        this.quoteId = new AsciiStringFlyweight();
        this.settlementType = new AsciiStringFlyweight();
        this.symbol = new AsciiStringFlyweight();
        this.traderGroup = new AsciiStringFlyweight();
        this.traderId = new AsciiStringFlyweight();
        this.userData = new AsciiStringFlyweight();

        this.attributes = attributes;
        this.attributesFactory = attributesFactory;
    }

    /**
     * Creates a new request on each call, independent of the object given to the constructor.
     */
    @Override
    public MutableOrderNewRequest newObject() {
        return new MutableOrderNewRequest();
    }

    /**
     * Current layout with a 166-byte root block: sixteen longs at 0 to 120, the flag int at 128,
     * fifteen 16-bit lengths at 132 to 160, and four enum bytes at 162 to 165. The variable data
     * starts at offset + 166.
     */
    @Override
    public int decode(MutableOrderNewRequest object, Buffer buffer, int offset) {
        // Every multi-byte read uses the encoder's BYTE_ORDER constant, so encoder and decoder
        // stay in step only while both use it.
        object.setCurrency(buffer.getLong(offset + 0, OrderNewRequestEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, OrderNewRequestEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + 16, OrderNewRequestEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + 24, OrderNewRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + 32, OrderNewRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 40, OrderNewRequestEncoder.BYTE_ORDER));
        object.setDiscretionOffset(buffer.getLong(offset + 48, OrderNewRequestEncoder.BYTE_ORDER));
        object.setDisplayQuantity(buffer.getLong(offset + 56, OrderNewRequestEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + 64, OrderNewRequestEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + 72, OrderNewRequestEncoder.BYTE_ORDER));
        object.setPegDifference(buffer.getLong(offset + 80, OrderNewRequestEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + 88, OrderNewRequestEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + 96, OrderNewRequestEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + 104, OrderNewRequestEncoder.BYTE_ORDER));
        object.setSettlementDate(buffer.getLong(offset + 112, OrderNewRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 120, OrderNewRequestEncoder.BYTE_ORDER));
        // The flag word is 4 bytes and follows directly after the last long, which ends at 120 + 8
        // = 128.
        object.setFlags(buffer.getInt(offset + 128, OrderNewRequestEncoder.BYTE_ORDER));
        // The enum codes sit after all length fields, at the end of the root block; each is one
        // byte passed to its codec.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 162)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + 163)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + 164)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + 165)));

        // resultingOffset is the read cursor for the variable part; each present string advances
        // it by its length.
        int resultingOffset = offset + 166;
        
        AsciiStringFlyweight account = null;
        // Lengths are signed shorts. A negative length marks the field as absent, so it is set to
        // null and consumes no bytes. Zero wraps an empty value, which is different from null.
        // Example: account 5, clearingAccount -1, clearingBroker 3 puts account at
        // offset+166..170, makes clearingAccount null, and starts clearingBroker at offset+171.
        short size = buffer.getShort(offset + 132, OrderNewRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            account = this.account;
            // The decoder's own flyweight is wrapped over the buffer range, so the object refers
            // to an instance that later calls re-wrap.
            account.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        // When the length was negative, the setter receives null rather than the flyweight.
        object.setAccount(account);

        // String bytes are consumed one after another in the order of these blocks, which matches
        // the order of the length fields; reordering the blocks would read each value from the
        // wrong position.
        AsciiStringFlyweight clearingAccount = null;
        short size1 = buffer.getShort(offset + 134, OrderNewRequestEncoder.BYTE_ORDER);
        if (size1 >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, size1);
            resultingOffset += size1;
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        short size2 = buffer.getShort(offset + 136, OrderNewRequestEncoder.BYTE_ORDER);
        if (size2 >= 0) {
            clearingBroker = this.clearingBroker;
            clearingBroker.wrap(buffer, resultingOffset, size2);
            resultingOffset += size2;
        }
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight moduleKey = null;
        short size3 = buffer.getShort(offset + 138, OrderNewRequestEncoder.BYTE_ORDER);
        if (size3 >= 0) {
            moduleKey = this.moduleKey;
            moduleKey.wrap(buffer, resultingOffset, size3);
            resultingOffset += size3;
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        short size4 = buffer.getShort(offset + 140, OrderNewRequestEncoder.BYTE_ORDER);
        if (size4 >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, size4);
            resultingOffset += size4;
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        short size5 = buffer.getShort(offset + 142, OrderNewRequestEncoder.BYTE_ORDER);
        if (size5 >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, size5);
            resultingOffset += size5;
        }
        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        short size6 = buffer.getShort(offset + 144, OrderNewRequestEncoder.BYTE_ORDER);
        if (size6 >= 0) {
            party = this.party;
            party.wrap(buffer, resultingOffset, size6);
            resultingOffset += size6;
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        short size7 = buffer.getShort(offset + 146, OrderNewRequestEncoder.BYTE_ORDER);
        if (size7 >= 0) {
            portfolioKey = this.portfolioKey;
            portfolioKey.wrap(buffer, resultingOffset, size7);
            resultingOffset += size7;
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight quoteId = null;
        short size8 = buffer.getShort(offset + 148, OrderNewRequestEncoder.BYTE_ORDER);
        if (size8 >= 0) {
            quoteId = this.quoteId;
            quoteId.wrap(buffer, resultingOffset, size8);
            resultingOffset += size8;
        }
        object.setQuoteId(quoteId);

        AsciiStringFlyweight settlementType = null;
        short size9 = buffer.getShort(offset + 150, OrderNewRequestEncoder.BYTE_ORDER);
        if (size9 >= 0) {
            settlementType = this.settlementType;
            settlementType.wrap(buffer, resultingOffset, size9);
            resultingOffset += size9;
        }
        object.setSettlementType(settlementType);

        AsciiStringFlyweight symbol = null;
        short size10 = buffer.getShort(offset + 152, OrderNewRequestEncoder.BYTE_ORDER);
        if (size10 >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, size10);
            resultingOffset += size10;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        short size11 = buffer.getShort(offset + 154, OrderNewRequestEncoder.BYTE_ORDER);
        if (size11 >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, size11);
            resultingOffset += size11;
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        short size12 = buffer.getShort(offset + 156, OrderNewRequestEncoder.BYTE_ORDER);
        if (size12 >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, size12);
            resultingOffset += size12;
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        short size13 = buffer.getShort(offset + 158, OrderNewRequestEncoder.BYTE_ORDER);
        if (size13 >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, size13);
            resultingOffset += size13;
        }
        object.setUserData(userData);

        // The attribute length at offset 160 is an element count, not a byte length; each element
        // reports its own end through its decoder.
        ObjectArrayList<CustomAttribute> attributes = null;
        short size14 = buffer.getShort(offset + 160, OrderNewRequestEncoder.BYTE_ORDER);
        if (size14 >= 0) {
            attributes = this.attributes;
            // Earlier elements are dropped before refilling. With a negative count the list is
            // left unchanged, but the object receives null.
            attributes.clear();

            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            // reuse() is called before any create() in this call, so the factory's decoders are
            // requested again for each message.
            factory.reuse();

            // A count of zero leaves an empty, non-null list.
            for (int i = 0; i < size14; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();

                // Align offset
                resultingOffset = BitUtil.align(resultingOffset, 4);

                // Each element starts on a 4-byte boundary, and its decode returns the offset past
                // it, which becomes the start for the next element.
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // The returned offset points just past the last string or attribute byte read, with no
        // alignment applied after the final element.
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version; the parameter is not consulted.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Recomputes every field position from journalVersion on each call. Fields that an older
     * version lacks take no space, so every later field moves down by the missing width; absent
     * values get defaults or null.
     */
    @Override
    public int decode(MutableOrderNewRequest object, Buffer buffer, int offset, int journalVersion) {
        // Running byte position inside the root block; each constant captures it before the
        // field's width is added.
        int fieldsOffset = 0;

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
        // Below version 22 nothing is added here, so this offset equals DISPLAY_QUANTITY_OFFSET
        // (48). The discretion offset is then not read from the buffer.
        final int DISCRETION_OFFSET_OFFSET = fieldsOffset;
        // Present since journal version 22
        if (journalVersion >= 22) {
            fieldsOffset += 8;
        }
        final int DISPLAY_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int LIMIT_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int MIN_QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int PEG_DIFFERENCE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int QUANTITY_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int STOP_PRICE_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int EXPIRE_TIME_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        // Below version 22 this offset equals TIMESTAMP_OFFSET, since the settlement date takes no
        // space.
        final int SETTLEMENT_DATE_OFFSET = fieldsOffset;
        // Present since journal version 22
        if (journalVersion >= 22) {
            fieldsOffset += 8;
        }
        final int TIMESTAMP_OFFSET = fieldsOffset;
        fieldsOffset += 8;
        final int FLAGS_OFFSET = fieldsOffset;
        fieldsOffset += 4;
        // Example: from version 22 the account length is at 132. At version 21 or lower it is at
        // 116, because two longs are missing: 14 × 8 + 4 = 116.
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int CLEARING_ACCOUNT_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The clearing broker length exists only from version 22, so below that the module key
        // length reuses this position.
        final int CLEARING_BROKER_LENGTH_OFFSET = fieldsOffset;
        // Present since journal version 22
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int MODULE_KEY_LENGTH_OFFSET = fieldsOffset;
        // Present since journal version 21
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARENT_ORDER_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        final int PARTY_LENGTH_OFFSET = fieldsOffset;
        // Present since journal version 22
        if (journalVersion >= 22) {
            fieldsOffset += 2;
        }
        final int PORTFOLIO_KEY_LENGTH_OFFSET = fieldsOffset;
        // Present since journal version 21
        if (journalVersion >= 21) {
            fieldsOffset += 2;
        }
        final int QUOTE_ID_LENGTH_OFFSET = fieldsOffset;
        fieldsOffset += 2;
        // The settlement type length exists only from version 23. At version 22 this is the sole
        // difference from the current layout.
        final int SETTLEMENT_TYPE_LENGTH_OFFSET = fieldsOffset;
        // Present since journal version 23
        if (journalVersion >= 23) {
            fieldsOffset += 2;
        }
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
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int ORDER_TYPE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int SIDE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        final int TIME_IN_FORCE_OFFSET = fieldsOffset;
        fieldsOffset += 1;
        // Root block size by version: 166 from version 23 (the same as the unversioned decode),
        // 164 at version 22, 144 at version 21, and 140 at version 20 or lower.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setCurrency(buffer.getLong(offset + CURRENCY_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setExchangeId(buffer.getLong(offset + EXCHANGE_ID_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setParentSourceId(buffer.getLong(offset + PARENT_SOURCE_ID_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setSequence(buffer.getLong(offset + SEQUENCE_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        // Versions before 22 carry no discretion offset, so the fixed value -128L is stored
        // instead.
        if (journalVersion >= 22) {
            object.setDiscretionOffset(buffer.getLong(offset + DISCRETION_OFFSET_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        } else {
            object.setDiscretionOffset(-128L);
        }
        object.setDisplayQuantity(buffer.getLong(offset + DISPLAY_QUANTITY_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setLimitPrice(buffer.getLong(offset + LIMIT_PRICE_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setMinQuantity(buffer.getLong(offset + MIN_QUANTITY_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setPegDifference(buffer.getLong(offset + PEG_DIFFERENCE_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setQuantity(buffer.getLong(offset + QUANTITY_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setStopPrice(buffer.getLong(offset + STOP_PRICE_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setExpireTime(buffer.getLong(offset + EXPIRE_TIME_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        // Versions before 22 carry no settlement date, so Long.MIN_VALUE is stored instead.
        if (journalVersion >= 22) {
            object.setSettlementDate(buffer.getLong(offset + SETTLEMENT_DATE_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        } else {
            object.setSettlementDate(Long.MIN_VALUE);
        }
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        object.setFlags(buffer.getInt(offset + FLAGS_OFFSET, OrderNewRequestEncoder.BYTE_ORDER));
        // The enum bytes are always the last four bytes of the root block. Example: at version 20
        // the instrument type is at offset+136.
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));
        object.setOrderType(OrderTypeCodec.decode(buffer.getByte(offset + ORDER_TYPE_OFFSET)));
        object.setSide(SideCodec.decode(buffer.getByte(offset + SIDE_OFFSET)));
        object.setTimeInForce(TimeInForceCodec.decode(buffer.getByte(offset + TIME_IN_FORCE_OFFSET)));

        // The variable part starts after the version-dependent root block, e.g. offset+144 at
        // version 21.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight account = null;
        short size = buffer.getShort(offset + ACCOUNT_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size >= 0) {
            account = this.account;
            account.wrap(buffer, resultingOffset, size);
            resultingOffset += size;
        }
        object.setAccount(account);

        AsciiStringFlyweight clearingAccount = null;
        short size1 = buffer.getShort(offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size1 >= 0) {
            clearingAccount = this.clearingAccount;
            clearingAccount.wrap(buffer, resultingOffset, size1);
            resultingOffset += size1;
        }
        object.setClearingAccount(clearingAccount);

        AsciiStringFlyweight clearingBroker = null;
        // For versions without this field, no length is read and no bytes are consumed, so the
        // following strings still line up with what an older writer laid out; the field ends up
        // null.
        if (journalVersion >= 22) {
            short size2 = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
            if (size2 >= 0) {
                clearingBroker = this.clearingBroker;
                clearingBroker.wrap(buffer, resultingOffset, size2);
                resultingOffset += size2;
            }
        }
        object.setClearingBroker(clearingBroker);

        AsciiStringFlyweight moduleKey = null;
        // The module key length exists from version 21; the same rule applies to the portfolio key
        // below.
        if (journalVersion >= 21) {
            short size2 = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
            if (size2 >= 0) {
                moduleKey = this.moduleKey;
                moduleKey.wrap(buffer, resultingOffset, size2);
                resultingOffset += size2;
            }
        }
        object.setModuleKey(moduleKey);

        AsciiStringFlyweight orderId = null;
        short size2 = buffer.getShort(offset + ORDER_ID_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size2 >= 0) {
            orderId = this.orderId;
            orderId.wrap(buffer, resultingOffset, size2);
            resultingOffset += size2;
        }
        object.setOrderId(orderId);

        AsciiStringFlyweight parentOrderId = null;
        short size3 = buffer.getShort(offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size3 >= 0) {
            parentOrderId = this.parentOrderId;
            parentOrderId.wrap(buffer, resultingOffset, size3);
            resultingOffset += size3;
        }
        object.setParentOrderId(parentOrderId);

        AsciiStringFlyweight party = null;
        // The party field is present from version 22, and is handled the same way as the clearing
        // broker.
        if (journalVersion >= 22) {
            short size4 = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
            if (size4 >= 0) {
                party = this.party;
                party.wrap(buffer, resultingOffset, size4);
                resultingOffset += size4;
            }
        }
        object.setParty(party);

        AsciiStringFlyweight portfolioKey = null;
        if (journalVersion >= 21) {
            short size4 = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
            if (size4 >= 0) {
                portfolioKey = this.portfolioKey;
                portfolioKey.wrap(buffer, resultingOffset, size4);
                resultingOffset += size4;
            }
        }
        object.setPortfolioKey(portfolioKey);

        AsciiStringFlyweight quoteId = null;
        short size4 = buffer.getShort(offset + QUOTE_ID_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size4 >= 0) {
            quoteId = this.quoteId;
            quoteId.wrap(buffer, resultingOffset, size4);
            resultingOffset += size4;
        }
        object.setQuoteId(quoteId);

        AsciiStringFlyweight settlementType = null;
        // The settlement type exists only from version 23; older journals leave it null and
        // consume nothing here.
        if (journalVersion >= 23) {
            short size5 = buffer.getShort(offset + SETTLEMENT_TYPE_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
            if (size5 >= 0) {
                settlementType = this.settlementType;
                settlementType.wrap(buffer, resultingOffset, size5);
                resultingOffset += size5;
            }
        }
        object.setSettlementType(settlementType);

        AsciiStringFlyweight symbol = null;
        short size5 = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size5 >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, size5);
            resultingOffset += size5;
        }
        object.setSymbol(symbol);

        AsciiStringFlyweight traderGroup = null;
        short size6 = buffer.getShort(offset + TRADER_GROUP_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size6 >= 0) {
            traderGroup = this.traderGroup;
            traderGroup.wrap(buffer, resultingOffset, size6);
            resultingOffset += size6;
        }
        object.setTraderGroup(traderGroup);

        AsciiStringFlyweight traderId = null;
        short size7 = buffer.getShort(offset + TRADER_ID_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size7 >= 0) {
            traderId = this.traderId;
            traderId.wrap(buffer, resultingOffset, size7);
            resultingOffset += size7;
        }
        object.setTraderId(traderId);

        AsciiStringFlyweight userData = null;
        short size8 = buffer.getShort(offset + USER_DATA_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size8 >= 0) {
            userData = this.userData;
            userData.wrap(buffer, resultingOffset, size8);
            resultingOffset += size8;
        }
        object.setUserData(userData);

        ObjectArrayList<CustomAttribute> attributes = null;
        // The attribute count is present in every version, so attributes are read whatever
        // journalVersion is.
        short size9 = buffer.getShort(offset + ATTRIBUTES_LENGTH_OFFSET, OrderNewRequestEncoder.BYTE_ORDER);
        if (size9 >= 0) {
            attributes = this.attributes;
            attributes.clear();

            CachedFactory<CustomAttributeDecoder> factory = attributesFactory;
            factory.reuse();

            // Clearing the list and calling reuse() above behave as in the unversioned decode, so
            // the same list is shared between calls of both methods.
            for (int i = 0; i < size9; i++) {
                CustomAttributeDecoder decoder = factory.create();
                MutableCustomAttribute element = decoder.getObject();

                // Align offset
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));

                // Unlike the unversioned path, the alignment comes from the element decoder's
                // getAlignment for this version, and each element is decoded with the same
                // journalVersion.
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                attributes.add(element);
            }
        }
        object.setAttributes(attributes);

        // Returns the offset past the last byte consumed, with no padding added after the final
        // element.
        return resultingOffset;
    }
}
