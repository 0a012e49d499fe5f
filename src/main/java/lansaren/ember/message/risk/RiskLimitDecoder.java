/*
 * Fills a MutableRiskLimit from RiskLimitEncoder's layout: the name and value strings lie one
 * after the other after the 4-byte root block. It returns the end of the value's bytes.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;

public final class RiskLimitDecoder extends MonoDecoder<MutableRiskLimit> {

    /**
     * Wrappers reused on every decode for the name and value strings.
     */
    protected final AsciiStringFlyweight name = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight value = new AsciiStringFlyweight();

    public RiskLimitDecoder() {
        // Asks the encoder singleton for its message type instead of repeating the number.
        super(RiskLimitEncoder.INSTANCE.getMessageType(), new MutableRiskLimit());
    }

    @Override
    public MutableRiskLimit newObject() {
        return new MutableRiskLimit();
    }

    @Override
    public int decode(MutableRiskLimit object, Buffer buffer, int offset) {
        int resultingOffset = offset + RiskLimitEncoder.ROOT_BLOCK_SIZE;
        object.setName(CodecUtil.getString(buffer, offset + RiskLimitEncoder.NAME_LENGTH_OFFSET, name, resultingOffset));
        // The value starts right after the name's bytes; a null name adds 0.
        resultingOffset += CodecUtil.length(object.getName());
        object.setValue(CodecUtil.getString(buffer, offset + RiskLimitEncoder.VALUE_LENGTH_OFFSET, value, resultingOffset));
        return resultingOffset + CodecUtil.length(object.getValue());
    }

    public int getAlignment(int version) {
        return RiskLimitEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableRiskLimit object, Buffer buffer, int offset, int version) {
        // The version is ignored: one layout serves every version.
        return decode(object, buffer, offset);
    }
}
