/*
 * Decodes one risk table snapshot response from a buffer into a mutable message object, in two
 * variants: a fixed-layout decode, and one that takes a journal version and asks each element
 * decoder for its alignment. Both read a 37-byte root block of ids, timestamp, five signed length
 * fields, two flags and an instrument type byte, then walk the variable sections that follow it in
 * a fixed order. The string flyweights and the lists are fields reused on every call, so each
 * decode overwrites the strings and lists set by the previous one.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class RiskTableSnapshotResponseDecoder extends MonoDecoder<MutableRiskTableSnapshotResponse> {

    /**
     * One flyweight per string field; decode points the message at these same instances, so a
     * returned message's strings change on the next decode call.
     */
    protected final AsciiStringFlyweight                errorMessage = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                symbol = new AsciiStringFlyweight();
    /**
     * Target lists for the decoded elements; each is cleared at the start of its section, so a
     * caller must read or copy them before decoding again.
     */
    protected final ObjectArrayList<RiskCondition>    conditions;
    protected final ObjectArrayList<RiskLimit>    limits;

    /**
     * Source of per-element decoders; decode calls reuse() once per section before any create(),
     * and each list entry is the object returned by that decoder's getObject().
     */
    protected final CachedFactory<RiskConditionDecoder>    conditionsFactory;
    protected final CachedFactory<RiskLimitDecoder>    limitsFactory;

    /**
     * Default wiring: a new target object, lists with initial capacity 16, and factories built
     * with 16 and the element decoder constructor.
     */
    public RiskTableSnapshotResponseDecoder() {
        this(
            new MutableRiskTableSnapshotResponse(),
            new ObjectArrayList<RiskCondition>(16),
            new ObjectArrayList<RiskLimit>(16),
            new CachedFactory<RiskConditionDecoder>(16, RiskConditionDecoder::new),
            new CachedFactory<RiskLimitDecoder>(16, RiskLimitDecoder::new)
        );
    }

    public RiskTableSnapshotResponseDecoder(
        ObjectArrayList<RiskCondition> conditions, 
        ObjectArrayList<RiskLimit> limits, 
        CachedFactory<RiskConditionDecoder> conditionsFactory, 
        CachedFactory<RiskLimitDecoder> limitsFactory
    ) {
        this(new MutableRiskTableSnapshotResponse(), conditions, limits, conditionsFactory, limitsFactory);
    }

    /**
     * All other constructors delegate here; the lists and factories are stored by reference, so
     * the lists passed in are the ones decode clears and fills.
     */
    public RiskTableSnapshotResponseDecoder(
        MutableRiskTableSnapshotResponse object,
        ObjectArrayList<RiskCondition> conditions, 
        ObjectArrayList<RiskLimit> limits, 
        CachedFactory<RiskConditionDecoder> conditionsFactory, 
        CachedFactory<RiskLimitDecoder> limitsFactory
    ) {
        super(1071, object);

        this.conditions = conditions;
        this.limits = limits;

        this.conditionsFactory = conditionsFactory;
        this.limitsFactory = limitsFactory;
    }

    /**
     * Returns a new, empty message on each call, separate from the object given to the
     * constructor.
     */
    @Override
    public MutableRiskTableSnapshotResponse newObject() {
        return new MutableRiskTableSnapshotResponse();
    }

    /**
     * Fixed-layout decode: reads the root block at offset, then each variable section in order,
     * and returns the offset just past the last byte read. Each string or list has a signed short
     * count; a negative count leaves that field null and consumes no bytes, while zero gives an
     * empty string or list. Example: error message 5 bytes, request id -1, symbol 3 bytes gives
     * offset+37, then offset+42 after the message, a null request id, and the symbol ending at
     * offset+45.
     */
    @Override
    public int decode(MutableRiskTableSnapshotResponse object, Buffer buffer, int offset) {

        // Root block: three longs at 0, 8 and 16, length fields at 24 to 32, the flags at 34 and
        // 35 and the instrument type at 36, which adds up to the 37-byte block.
        object.setDestinationId(buffer.getLong(offset + 0, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 8, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 16, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setLast(buffer.getBool(offset + 34));
        object.setSuccess(buffer.getBool(offset + 35));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 36)));

        // Variable data starts right after the root block; each section's position depends on the
        // sizes of all earlier ones, so the read order below must stay as it is.
        int resultingOffset = offset + 37;

        AsciiStringFlyweight errorMessage = null;
        final short errorMessageSize = buffer.getShort(offset + 24, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        // A negative size marks the error message absent; the setter still runs with null instead
        // of being skipped.
        if (errorMessageSize >= 0) {
            errorMessage = this.errorMessage;
            errorMessage.wrap(buffer, resultingOffset, errorMessageSize);
            resultingOffset += errorMessageSize;
        }
        object.setErrorMessage(errorMessage);

        AsciiStringFlyweight requestId = null;
        final short requestIdSize = buffer.getShort(offset + 26, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        final short symbolSize = buffer.getShort(offset + 28, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        ObjectArrayList<RiskCondition> conditions = null;
        // List count: a negative value sets the list to null; otherwise this many elements follow,
        // each starting at an aligned offset.
        final short conditionsSize = buffer.getShort(offset + 30, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (conditionsSize >= 0) {
            conditions = this.conditions;
            // Drops entries from the previous decode, so the list holds only this message's
            // elements.
            conditions.clear();
            final CachedFactory<RiskConditionDecoder> factory = this.conditionsFactory;
            factory.reuse();
            for (int i = 0; i < conditionsSize; ++i) {
                final RiskConditionDecoder decoder = factory.create();
                MutableRiskCondition element = decoder.getObject();
                // Pads to a 2-byte boundary before every element, e.g. 45 becomes 46 while 46
                // stays 46; the element decoder then returns the offset after its own bytes.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                conditions.add(element);
            }
        }
        object.setConditions(conditions);

        ObjectArrayList<RiskLimit> limits = null;
        // Limits follow the last condition and use the same count, align and decode steps as
        // conditions.
        final short limitsSize = buffer.getShort(offset + 32, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (limitsSize >= 0) {
            limits = this.limits;
            limits.clear();
            final CachedFactory<RiskLimitDecoder> factory = this.limitsFactory;
            factory.reuse();
            for (int i = 0; i < limitsSize; ++i) {
                final RiskLimitDecoder decoder = factory.create();
                MutableRiskLimit element = decoder.getObject();
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                limits.add(element);
            }
        }
        object.setLimits(limits);

        // Offset after the last section that had data; no padding is added after the final
        // element.
        return resultingOffset;
    }

    /**
     * Returns 8 for every journal version; the versioned decode calls the same method on element
     * decoders to choose their padding.
     */
    public int getAlignment(int journalVersion) {
        return 8; 
    }

    /**
     * Same layout as the fixed decode, with offsets named and built by summing field widths, and
     * the journal version passed on to every element decoder.
     */
    @Override
    public int decode(MutableRiskTableSnapshotResponse object, Buffer buffer, int offset, int journalVersion) {
        // Each offset is the previous one plus its field width (8 for longs, 2 for lengths, 1 for
        // flags and type), giving 24, 26, 28, 30, 32, 34, 35, 36 and a ROOT_BLOCK_SIZE of 37.
        final int DESTINATION_ID_OFFSET = 0, 
         SOURCE_ID_OFFSET = DESTINATION_ID_OFFSET + 8, 
         TIMESTAMP_OFFSET = SOURCE_ID_OFFSET + 8, 
         ERROR_MESSAGE_LENGTH_OFFSET = TIMESTAMP_OFFSET + 8, 
         REQUEST_ID_LENGTH_OFFSET = ERROR_MESSAGE_LENGTH_OFFSET + 2, 
         SYMBOL_LENGTH_OFFSET = REQUEST_ID_LENGTH_OFFSET + 2, 
         CONDITIONS_LENGTH_OFFSET = SYMBOL_LENGTH_OFFSET + 2, 
         LIMITS_LENGTH_OFFSET = CONDITIONS_LENGTH_OFFSET + 2,
         IS_LAST_OFFSET = LIMITS_LENGTH_OFFSET + 2, SUCCESS_OFFSET = IS_LAST_OFFSET + 1, INSTRUMENT_TYPE_OFFSET = SUCCESS_OFFSET + 1,
         ROOT_BLOCK_SIZE = INSTRUMENT_TYPE_OFFSET + 1;

        object.setDestinationId(buffer.getLong(DESTINATION_ID_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(SOURCE_ID_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(TIMESTAMP_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER));
        object.setLast(buffer.getBool(IS_LAST_OFFSET + offset));
        object.setSuccess(buffer.getBool(SUCCESS_OFFSET + offset));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(INSTRUMENT_TYPE_OFFSET + offset)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight errorMessage = null;
        final short errorMessageSize = buffer.getShort(ERROR_MESSAGE_LENGTH_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (errorMessageSize >= 0) {
            errorMessage = this.errorMessage;
            errorMessage.wrap(buffer, resultingOffset, errorMessageSize);
            resultingOffset += errorMessageSize;
        }
        object.setErrorMessage(errorMessage);

        AsciiStringFlyweight requestId = null;
        final short requestIdSize = buffer.getShort(REQUEST_ID_LENGTH_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        final short symbolSize = buffer.getShort(SYMBOL_LENGTH_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        ObjectArrayList<RiskCondition> conditions = null;
        final short conditionsSize = buffer.getShort(CONDITIONS_LENGTH_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (conditionsSize >= 0) {
            conditions = this.conditions;
            conditions.clear();
            final CachedFactory<RiskConditionDecoder> factory = this.conditionsFactory;
            factory.reuse();
            for (int i = 0; i < conditionsSize; ++i) {
                final RiskConditionDecoder decoder = factory.create();
                MutableRiskCondition element = decoder.getObject();
                // Unlike the fixed decode, padding comes from the condition decoder's alignment
                // for this journal version rather than a constant 2.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                conditions.add(element);
            }
        }
        object.setConditions(conditions);

        ObjectArrayList<RiskLimit> limits = null;
        final short limitsSize = buffer.getShort(LIMITS_LENGTH_OFFSET + offset, RiskTableSnapshotResponseEncoder.BYTE_ORDER);
        if (limitsSize >= 0) {
            limits = this.limits;
            limits.clear();
            final CachedFactory<RiskLimitDecoder> factory = this.limitsFactory;
            factory.reuse();
            for (int i = 0; i < limitsSize; ++i) {
                final RiskLimitDecoder decoder = factory.create();
                MutableRiskLimit element = decoder.getObject();
                // Limits take their alignment from the limit decoder for the same journal version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                limits.add(element);
            }
        }
        object.setLimits(limits);

        return resultingOffset;
    } 
}
