/*
 * Writes a risk condition as a 3-byte root block, holding the value's length short at 0 and the
 * projection key byte at 2, followed by the value's bytes. size and encode reach the same end
 * offset. The versioned encode ignores its version.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

/** A risk condition nested in risk table commands. Type id 1063: the next free one in the risk range (1060..). */
public final class RiskConditionEncoder extends MonoEncoder<RiskCondition> {

    public static final RiskConditionEncoder INSTANCE = new RiskConditionEncoder();

    /**
     * Two bytes, the width of the length short at offset 0.
     */
    public static final int ALIGNMENT = 2;

    public static final int VALUE_LENGTH_OFFSET = 0;
    public static final int PROJECTION_KEY_OFFSET = 2;
    public static final int ROOT_BLOCK_SIZE = 3;

    private RiskConditionEncoder() {
        super(1063);
    }

    @Override
    public int size(RiskCondition object, int offset) {
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getValue());
    }

    @Override
    public int encode(RiskCondition object, MutableBuffer buffer, int offset) {
        buffer.putByte(offset + PROJECTION_KEY_OFFSET, ProjectionKeyCodec.encode(object.getProjectionKey()));
        // putString writes the length at offset+0 and the bytes from offset+3, and returns the end
        // offset. For a value of "100" at offset 10, that end is 16.
        return CodecUtil.putString(buffer, offset + VALUE_LENGTH_OFFSET, object.getValue(), offset + ROOT_BLOCK_SIZE);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskCondition object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return encode(object, buffer, offset);
    }
}
