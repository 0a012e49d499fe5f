package lansaren.ember.message.common;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.Encoder;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.util.collections.generated.ObjectList;

/** Helpers the message encoders and decoders share: strings and lists in the variable part of a message. */
public final class CodecUtil {

    /** The journal version of the current layout: the one the plain encode and decode methods write and read. */
    public static final int VERSION = 23;

    private CodecUtil() {
    }

    public static int length(CharSequence value) {
        return value == null ? 0 : value.length();
    }

    /** Writes the value's length (-1 for null) at lengthOffset and its bytes at offset; returns the end. */
    public static int putString(MutableBuffer buffer, int lengthOffset, CharSequence value, int offset) {
        if (value == null) {
            buffer.putShort(lengthOffset, Encoder.NEGATIVE_SIZE, Encoder.BYTE_ORDER);
            return offset;
        }

        final int length = value.length();
        buffer.putShort(lengthOffset, (short) length, Encoder.BYTE_ORDER);
        for (int i = 0; i < length; i++)
            buffer.putByte(offset + i, (byte) value.charAt(i));

        return offset + length;
    }

    /** Wraps the string whose length stands at lengthOffset and whose bytes start at offset; null for length -1. */
    public static AsciiStringFlyweight getString(Buffer buffer, int lengthOffset, AsciiStringFlyweight flyweight,
                                                 int offset) {
        final short length = buffer.getShort(lengthOffset, Encoder.BYTE_ORDER);
        return length < 0 ? null : flyweight.wrap(buffer, offset, length);
    }

    public static <T> int sizeOfList(ObjectList<? extends T> list, MonoEncoder<T> encoder, int alignment, int offset) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++)
                offset = encoder.size(list.get(i), BitUtil.align(offset, alignment));
        }

        return offset;
    }

    /** Writes the element count (-1 for null) at countOffset and the aligned elements from offset; returns the end. */
    public static <T> int putList(MutableBuffer buffer, int countOffset, ObjectList<? extends T> list,
                                  MonoEncoder<T> encoder, int alignment, int offset, int version) {
        if (list == null) {
            buffer.putShort(countOffset, Encoder.NEGATIVE_SIZE, Encoder.BYTE_ORDER);
            return offset;
        }

        final int count = list.size();
        buffer.putShort(countOffset, (short) count, Encoder.BYTE_ORDER);
        for (int i = 0; i < count; i++)
            offset = encoder.encode(list.get(i), buffer, BitUtil.align(offset, alignment), version);

        return offset;
    }
}
