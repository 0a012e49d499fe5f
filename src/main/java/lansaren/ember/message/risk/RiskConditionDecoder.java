/*
 * Fills a MutableRiskCondition from RiskConditionEncoder's layout, reading every offset and the
 * alignment from that encoder. It returns the offset just past the value's bytes.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;

public final class RiskConditionDecoder extends MonoDecoder<MutableRiskCondition> {

    /**
     * This wrapper is reused on every decode for the value string.
     */
    protected final AsciiStringFlyweight value = new AsciiStringFlyweight();

    public RiskConditionDecoder() {
        // Asks the encoder singleton for its message type instead of repeating the number.
        super(RiskConditionEncoder.INSTANCE.getMessageType(), new MutableRiskCondition());
    }

    @Override
    public MutableRiskCondition newObject() {
        return new MutableRiskCondition();
    }

    @Override
    public int decode(MutableRiskCondition object, Buffer buffer, int offset) {
        object.setProjectionKey(ProjectionKeyCodec.decode(buffer.getByte(offset + RiskConditionEncoder.PROJECTION_KEY_OFFSET)));
        object.setValue(CodecUtil.getString(buffer, offset + RiskConditionEncoder.VALUE_LENGTH_OFFSET, value, offset + RiskConditionEncoder.ROOT_BLOCK_SIZE));
        // Example: a value of "100" at offset 10 gives 10+3+3 = 16. A null value gives 13.
        return offset + RiskConditionEncoder.ROOT_BLOCK_SIZE + CodecUtil.length(object.getValue());
    }

    public int getAlignment(int version) {
        return RiskConditionEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableRiskCondition object, Buffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return decode(object, buffer, offset);
    }
}
