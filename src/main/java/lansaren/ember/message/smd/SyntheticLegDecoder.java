/*
 * Reads a synthetic leg written by SyntheticLegEncoder: a double ratio, then a symbol whose data
 * follows the 10-byte root block.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;

public final class SyntheticLegDecoder extends MonoDecoder<MutableSyntheticLeg> {

    /**
     * This flyweight is created once and reused for the symbol on every decode call.
     */
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    public SyntheticLegDecoder() {
        super(SyntheticLegEncoder.INSTANCE.getMessageType(), new MutableSyntheticLeg());
    }

    @Override
    public MutableSyntheticLeg newObject() {
        return new MutableSyntheticLeg();
    }

    @Override
    public int decode(MutableSyntheticLeg object, Buffer buffer, int offset) {
        // The ratio is read with the encoder's BYTE_ORDER so both sides agree. The result, offset
        // plus 10 plus the symbol's length, is where the next item may start.
        object.setRatio(buffer.getDouble(offset + SyntheticLegEncoder.RATIO_OFFSET, SyntheticLegEncoder.BYTE_ORDER));
        object.setSymbol(CodecUtil.getString(buffer, offset + SyntheticLegEncoder.SYMBOL_LENGTH_OFFSET, symbol, offset + SyntheticLegEncoder.ROOT_BLOCK_SIZE));
        return offset + SyntheticLegEncoder.ROOT_BLOCK_SIZE + CodecUtil.length(object.getSymbol());
    }

    public int getAlignment(int version) {
        return SyntheticLegEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableSyntheticLeg object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
