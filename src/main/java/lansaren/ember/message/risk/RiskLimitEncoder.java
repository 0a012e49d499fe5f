/*
 * Writes a risk limit as two length shorts, for the name at 0 and the value at 2, followed by the
 * name's bytes and then the value's bytes. size and encode reach the same end offset. The
 * versioned encode ignores its version.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

/** A risk limit nested in risk table commands. Type id 1064: the next free one in the risk range (1060..). */
public final class RiskLimitEncoder extends MonoEncoder<RiskLimit> {

    public static final RiskLimitEncoder INSTANCE = new RiskLimitEncoder();

    public static final int ALIGNMENT = 2;

    public static final int NAME_LENGTH_OFFSET = 0;
    public static final int VALUE_LENGTH_OFFSET = 2;
    public static final int ROOT_BLOCK_SIZE = 4;

    private RiskLimitEncoder() {
        super(1064);
    }

    @Override
    public int size(RiskLimit object, int offset) {
        // Example: name "maxQty" and value "100" at offset 0 give 4+6+3 = 13.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getName()) + CodecUtil.length(object.getValue());
    }

    @Override
    public int encode(RiskLimit object, MutableBuffer buffer, int offset) {
        final int resultingOffset = CodecUtil.putString(buffer, offset + NAME_LENGTH_OFFSET, object.getName(), offset + ROOT_BLOCK_SIZE);
        // With name "maxQty", the name bytes take 4-9, the value bytes take 10-12, and 13 is
        // returned.
        return CodecUtil.putString(buffer, offset + VALUE_LENGTH_OFFSET, object.getValue(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(RiskLimit object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return encode(object, buffer, offset);
    }
}
