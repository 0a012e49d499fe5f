/*
 * Reads a CustomAttribute from the layout CustomAttributeEncoder writes, into either a
 * caller-supplied or a newly created MutableCustomAttribute.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

import static lansaren.ember.message.common.CodecUtil.*;

public final class CustomAttributeDecoder extends MonoDecoder<MutableCustomAttribute> {

    /**
     * The decoder keeps this single flyweight and reuses it for the value on every decode call.
     */
    protected final AsciiStringFlyweight value = new AsciiStringFlyweight();

    public CustomAttributeDecoder() {
        this(new MutableCustomAttribute());
    }

    /**
     * Lets callers choose the object handed to the base decoder; the no-argument constructor
     * passes a fresh one.
     */
    public CustomAttributeDecoder(MutableCustomAttribute object) {
        super(CustomAttributeEncoder.INSTANCE.getMessageType(), object);
    }

    @Override
    public MutableCustomAttribute newObject() {
        return new MutableCustomAttribute();
    }

    @Override
    public int decode(MutableCustomAttribute object, Buffer buffer, int offset) {
        // The key comes from the 4-byte slot at 0 and the value data from offset+6. The result is
        // offset plus 6 plus the value length, so offset 12 with a value length of 5 returns 23.
        object.setKey(buffer.getInt(offset + CustomAttributeEncoder.KEY_OFFSET, CustomAttributeEncoder.BYTE_ORDER));
        object.setValue(getString(buffer, offset + CustomAttributeEncoder.VALUE_LENGTH_OFFSET, value,
                offset + CustomAttributeEncoder.ROOT_BLOCK_SIZE));
        return offset + CustomAttributeEncoder.ROOT_BLOCK_SIZE + length(object.getValue());
    }

    public int getAlignment(int version) {
        return CustomAttributeEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableCustomAttribute object, Buffer buffer, int offset, int version) {
        return decode(object, buffer, offset);
    }
}
