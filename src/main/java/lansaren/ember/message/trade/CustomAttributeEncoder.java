/*
 * Writes a CustomAttribute into a buffer and computes its end position, with size and encode both
 * covering the same value string.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

import static lansaren.ember.message.common.CodecUtil.*;

/**
 * A custom attribute nested in a message: key, value length, value bytes; aligned to 4.
 * Type id 1008: the lowest free one among the requests.
 */
public final class CustomAttributeEncoder extends MonoEncoder<CustomAttribute> {

    public static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();

    public static final int ALIGNMENT = 4;

    public static final int KEY_OFFSET = 0;
    public static final int VALUE_LENGTH_OFFSET = 4;
    public static final int ROOT_BLOCK_SIZE = 6;

    private CustomAttributeEncoder() {
        super(1008);
    }

    @Override
    public int size(CustomAttribute object, int offset) {
        // This is an end position: offset 8 with a value length of 3 gives 17, and offset 0 gives
        // the size.
        return offset + ROOT_BLOCK_SIZE + length(object.getValue());
    }

    @Override
    public int encode(CustomAttribute object, MutableBuffer buffer, int offset) {
        // The key uses the same BYTE_ORDER that CustomAttributeDecoder reads with. The result of
        // putString for the value is the end position.
        buffer.putInt(offset + KEY_OFFSET, object.getKey(), BYTE_ORDER);
        return putString(buffer, offset + VALUE_LENGTH_OFFSET, object.getValue(), offset + ROOT_BLOCK_SIZE);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(CustomAttribute object, MutableBuffer buffer, int offset, int version) {
        // The version is ignored, so every version shares one layout.
        return encode(object, buffer, offset);
    }
}
