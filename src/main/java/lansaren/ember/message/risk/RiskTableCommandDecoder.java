/*
 * Reads one risk table command from a binary buffer into a MutableRiskTableCommand. The record
 * starts with a 5-byte root block: a short condition count at offset 0, a short limit count at 2
 * and a one-byte command type at 4. The condition elements follow, then the limit elements, each
 * aligned before it is decoded. Element decoders come from two CachedFactory pools, and the
 * decoded lists are the decoder's own two ObjectArrayLists, which are cleared and refilled on
 * every decode call.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.util.collections.generated.ObjectArrayList;

public final class RiskTableCommandDecoder extends MonoDecoder<MutableRiskTableCommand> {
    /**
     * The decoded command is given these same list instances. A command kept past the next decode
     * will see its lists cleared and refilled unless it was copied first.
     */
    protected final ObjectArrayList<RiskCondition> conditions;
    protected final ObjectArrayList<RiskLimit> limits;
    /**
     * Each pool is reset with reuse() before its list is filled and then asked for one decoder per
     * element. The element added to the list is that decoder's own object from getObject().
     */
    protected final CachedFactory<RiskConditionDecoder> conditionsFactory;
    protected final CachedFactory<RiskLimitDecoder> limitsFactory;

    public RiskTableCommandDecoder() {
        // Both lists and both pools start with a size of 16.
        this(   new MutableRiskTableCommand(),
                new ObjectArrayList<>(16),
                new ObjectArrayList<>(16),
                new CachedFactory<>(16, RiskConditionDecoder::new),
                new CachedFactory<>(16, RiskLimitDecoder::new));
    }

    /**
     * Takes the lists and pools from the caller, so they can be shared with other decoders, and
     * creates a new target command of its own.
     */
    public RiskTableCommandDecoder(
                    ObjectArrayList<RiskCondition> conditions,
                    ObjectArrayList<RiskLimit> limits,
                    CachedFactory<RiskConditionDecoder> conditionsFactory,
                    CachedFactory<RiskLimitDecoder> limitsFactory) {
        this(   new MutableRiskTableCommand(),
                conditions,
                limits,
                conditionsFactory,
                limitsFactory);
    }

    public RiskTableCommandDecoder(
                    MutableRiskTableCommand object,
                    ObjectArrayList<RiskCondition> conditions,
                    ObjectArrayList<RiskLimit> limits,
                    CachedFactory<RiskConditionDecoder> conditionsFactory,
                    CachedFactory<RiskLimitDecoder> limitsFactory) {
        super(1062, object);
        this.conditions = conditions;
        this.limits = limits;
        this.conditionsFactory = conditionsFactory;
        this.limitsFactory = limitsFactory;
    }

    @Override
    public MutableRiskTableCommand newObject() {
        return new MutableRiskTableCommand();
    }

    @Override
    public int decode(MutableRiskTableCommand object, Buffer buffer, int offset) {
        // The command type byte comes after the two 2-byte counts, at offset+4, and the variable
        // part begins right after the 5-byte root block, at offset+5.
        object.setCmdType(RiskTableCommandTypeCodec.decode(buffer.getByte(offset + 4)));
        int resultingOffset = offset + 5;
        ObjectArrayList<RiskCondition> conditions = null;
        // A negative count leaves conditions null, so the command is given null rather than a
        // list, while a count of 0 gives an empty list. Example: at offset 10 with counts 2 and 1,
        // the counts are read at 10 and 12 and the type at 14. Position 15 is then aligned to a
        // 2-byte boundary before the first condition, and each later element starts aligned after
        // the previous one ends.
        short size = buffer.getShort(offset + 0, RiskTableCommandEncoder.BYTE_ORDER);
        if (size >= 0) {
            conditions = this.conditions;
            conditions.clear();
            CachedFactory<RiskConditionDecoder> factory = this.conditionsFactory;
            factory.reuse();
            for (int i = 0; i < size; i++) {
                RiskConditionDecoder decoder = factory.create();
                MutableRiskCondition element = decoder.getObject();
                // Alignment is fixed at 2 in this path. The element decoder returns the offset
                // just past what it read, and that offset becomes the start of the next element.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                conditions.add(element);
            }
        }
        object.setConditions(conditions);
        ObjectArrayList<RiskLimit> limits = null;
        // Limits are read only after every condition, starting from the offset where the last
        // condition ended, so the two loops cannot be swapped.
        short size1 = buffer.getShort(offset + 2, RiskTableCommandEncoder.BYTE_ORDER);
        if (size1 >= 0) {
            limits = this.limits;
            limits.clear();
            CachedFactory<RiskLimitDecoder> factory = this.limitsFactory;
            factory.reuse();
            for (int i = 0; i < size1; i++) {
                RiskLimitDecoder decoder = factory.create();
                MutableRiskLimit element = decoder.getObject();
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                limits.add(element);
            }
        }
        object.setLimits(limits);
        // The returned value is the end of the last element decoded, or offset+5 when neither list
        // has elements.
        return resultingOffset;
    }

    /**
     * The alignment required before a command record; it is 2 whatever journal version is given.
     */
    public int getAlignment(int journalVersion) {
        return 2;
    }

    @Override
    public int decode(MutableRiskTableCommand object, Buffer buffer, int offset, int journalVersion) {
        int fieldsOffset = 0;
        int CONDITIONS_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        int LIMITS_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        int CMD_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        // ROOT_BLOCK_SIZE works out to 5: two 2-byte counts plus the 1-byte type.
        int ROOT_BLOCK_SIZE = fieldsOffset;
        
        object.setCmdType(RiskTableCommandTypeCodec.decode(buffer.getByte(offset + CMD_TYPE_OFFSET)));
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        ObjectArrayList<RiskCondition> conditions = null;
        short size = buffer.getShort(offset + CONDITIONS_LENGTH_OFFSET, RiskTableCommandEncoder.BYTE_ORDER);
        if (size >= 0) {
            conditions = this.conditions;
            conditions.clear();
            CachedFactory<RiskConditionDecoder> factory = this.conditionsFactory;
            factory.reuse();
            for (int i = 0; i < size; i++) {
                RiskConditionDecoder decoder = factory.create();
                MutableRiskCondition element = decoder.getObject();
                // The padding comes from the element decoder for this journal version instead of
                // the fixed 2 used by the unversioned decode.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                conditions.add(element);
            }
        }
        object.setConditions(conditions);
        ObjectArrayList<RiskLimit> limits = null;
        short size1 = buffer.getShort(offset + LIMITS_LENGTH_OFFSET, RiskTableCommandEncoder.BYTE_ORDER);
        if (size1 >= 0) {
            limits = this.limits;
            limits.clear();
            CachedFactory<RiskLimitDecoder> factory = this.limitsFactory;
            factory.reuse();
            for (int i = 0; i < size1; i++) {
                RiskLimitDecoder decoder = factory.create();
                MutableRiskLimit element = decoder.getObject();
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                limits.add(element);
            }
        }
        object.setLimits(limits);
        return resultingOffset;
    }
}
