/*
 * Encodes one risk table command as a 5-byte root block followed by its conditions list and then
 * its limits list. The root block holds a length slot for each list and a one-byte command type.
 * The lists sit back to back after the root block, and size walks them in the same order to report
 * the end offset.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

public final class RiskTableCommandEncoder extends MonoEncoder<RiskTableCommand> {

    public static final RiskTableCommandEncoder INSTANCE = new RiskTableCommandEncoder();

    public static final int ALIGNMENT = 2;

    public static final int CONDITIONS_LENGTH_OFFSET = 0;
    public static final int LIMITS_LENGTH_OFFSET = 2;
    public static final int CMD_TYPE_OFFSET = 4;
    public static final int ROOT_BLOCK_SIZE = 5;

    private RiskTableCommandEncoder() {
        // 1062 is the message type handed to MonoEncoder; RiskUpdateRequestEncoder nests commands
        // through INSTANCE.
        super(1062);
    }

    @Override
    public int size(RiskTableCommand object, int offset) {
        // Returns an end offset, not a byte count: conditions start right after the root block and
        // limits start where conditions end, matching encode.
        final int size = CodecUtil.sizeOfList(object.getConditions(), RiskConditionEncoder.INSTANCE, RiskConditionEncoder.ALIGNMENT, offset + ROOT_BLOCK_SIZE);
        return CodecUtil.sizeOfList(object.getLimits(), RiskLimitEncoder.INSTANCE, RiskLimitEncoder.ALIGNMENT, size);
    }

    @Override
    public int encode(RiskTableCommand object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, CodecUtil.VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskTableCommand object, MutableBuffer buffer, int offset, int version) {
        // The type byte has a fixed slot inside the root block and the lists start after it, so
        // writing it before the lists cannot be overwritten by them.
        buffer.putByte(offset + CMD_TYPE_OFFSET, RiskTableCommandTypeCodec.encode(object.getCmdType()));
        final int resultingOffset = CodecUtil.putList(buffer, offset + CONDITIONS_LENGTH_OFFSET, object.getConditions(),
                RiskConditionEncoder.INSTANCE, RiskConditionEncoder.ALIGNMENT, offset + ROOT_BLOCK_SIZE, version);
        return CodecUtil.putList(buffer, offset + LIMITS_LENGTH_OFFSET, object.getLimits(),
                RiskLimitEncoder.INSTANCE, RiskLimitEncoder.ALIGNMENT, resultingOffset, version);
    }
}
