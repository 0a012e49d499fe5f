/*
 * Encodes a leg as an 8-byte ratio, a two-byte symbol length slot at 8, and the symbol bytes after
 * the 10-byte root block.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;

/** A leg nested in synthetic updates. Type id 1212: the next free one after the smd updates (1201..1210). */
public final class SyntheticLegEncoder extends MonoEncoder<SyntheticLeg> {

    public static final SyntheticLegEncoder INSTANCE = new SyntheticLegEncoder();

    public static final int ALIGNMENT = 8;

    public static final int RATIO_OFFSET = 0;
    public static final int SYMBOL_LENGTH_OFFSET = 8;
    public static final int ROOT_BLOCK_SIZE = 10;

    private SyntheticLegEncoder() {
        super(1212);
    }

    @Override
    public int size(SyntheticLeg object, int offset) {
        // This returns an end position: with offset 0 and a symbol whose CodecUtil length is 3,
        // the result is 13.
        return offset + ROOT_BLOCK_SIZE + CodecUtil.length(object.getSymbol());
    }

    @Override
    public int encode(SyntheticLeg object, MutableBuffer buffer, int offset) {
        buffer.putDouble(offset + RATIO_OFFSET, object.getRatio(), BYTE_ORDER);
        return CodecUtil.putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), offset + ROOT_BLOCK_SIZE);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    /**
     * The version is ignored, so every version uses the same layout.
     */
    @Override
    public int encode(SyntheticLeg object, MutableBuffer buffer, int offset, int version) {
        return encode(object, buffer, offset);
    }
}
