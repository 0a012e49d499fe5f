/*
 * Reads an InstrumentAttribute back from the layout InstrumentAttributeEncoder writes, taking
 * offsets, alignment and message type from that encoder, so the two sides cannot drift apart.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.common.CodecUtil;

public final class InstrumentAttributeDecoder extends MonoDecoder<MutableInstrumentAttribute> {

    /**
     * There is one flyweight per string field, created once and handed to getString on every
     * decode call, so key and value never share an instance.
     */
    protected final AsciiStringFlyweight key = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight value = new AsciiStringFlyweight();

    public InstrumentAttributeDecoder() {
        super(InstrumentAttributeEncoder.INSTANCE.getMessageType(), new MutableInstrumentAttribute());
    }

    @Override
    public MutableInstrumentAttribute newObject() {
        return new MutableInstrumentAttribute();
    }

    @Override
    public int decode(MutableInstrumentAttribute object, Buffer buffer, int offset) {
        // String data starts after the 4-byte root block. The key's data comes first, so the
        // value's data position is found by adding the decoded key's length. The result is the end
        // position of the attribute.
        int resultingOffset = offset + InstrumentAttributeEncoder.ROOT_BLOCK_SIZE;
        object.setKey(CodecUtil.getString(buffer, offset + InstrumentAttributeEncoder.KEY_LENGTH_OFFSET, key, resultingOffset));
        resultingOffset += CodecUtil.length(object.getKey());
        object.setValue(CodecUtil.getString(buffer, offset + InstrumentAttributeEncoder.VALUE_LENGTH_OFFSET, value, resultingOffset));
        return resultingOffset + CodecUtil.length(object.getValue());
    }

    public int getAlignment(int version) {
        return InstrumentAttributeEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableInstrumentAttribute object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
