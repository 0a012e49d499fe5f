/*
 * Encodes a key/value attribute as two two-byte length slots followed by the key bytes and then
 * the value bytes.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

/** An attribute nested in instrument updates. Type id 1211: the next free one after the smd updates (1201..1210). */
public final class InstrumentAttributeEncoder extends MonoEncoder<InstrumentAttribute> {

    public static final InstrumentAttributeEncoder INSTANCE = new InstrumentAttributeEncoder();

    public static final int ALIGNMENT = 2;

    public static final int KEY_LENGTH_OFFSET = 0;
    public static final int VALUE_LENGTH_OFFSET = 2;
    public static final int ROOT_BLOCK_SIZE = 4;

    private InstrumentAttributeEncoder() {
        super(1211);
    }

    @Override
    public int size(InstrumentAttribute object, int offset) {
        // This returns the end position: offset plus 4 plus both string lengths. Passing offset 0
        // gives the encoded size.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getKey()) + CodecUtil.length(object.getValue());
    }

    @Override
    public int encode(InstrumentAttribute object, MutableBuffer buffer, int offset) {
        // The key data starts right after the root block, at offset+4, and putString's result
        // places the value data directly after it. The value's result is the end position.
        final int resultingOffset = CodecUtil.putString(buffer, offset + KEY_LENGTH_OFFSET, object.getKey(), offset + ROOT_BLOCK_SIZE);
        return CodecUtil.putString(buffer, offset + VALUE_LENGTH_OFFSET, object.getValue(), resultingOffset);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(InstrumentAttribute object, MutableBuffer buffer, int offset, int version) {
        return encode(object, buffer, offset);
    }
}
