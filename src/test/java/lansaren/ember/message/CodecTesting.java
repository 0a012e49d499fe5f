/*
 * Gives the codec tests two shared tools. fill populates a message reflectively through its
 * one-argument setters and recurses into list elements. assertRoundTrip encodes a message and
 * checks that each decode path gives back an equal message. Tests call fill first; a message left
 * unfilled exercises the empty encoding instead.
 */
package lansaren.ember.message;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.util.collections.generated.LongArrayList;
import lansaren.util.collections.generated.LongList;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Shared by the codec tests of the message packages: filled messages and the round trip through encoder and decoder. */
public final class CodecTesting {

    private CodecTesting() {
    }

    /** Encodes at an offset, checks size() against what was written, and decodes back equal in the plain and versioned forms. */
    public static <M> void assertRoundTrip(M message, MonoEncoder<M> encoder, MonoDecoder<? extends M> decoder) {
        // A fresh 4096-byte buffer; the message, with its nested lists, has to fit past the 8-byte
        // offset.
        final UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        // encode returns the end offset, not the length. Starting at 8, a message of size 40 must
        // therefore return 48.
        assertEquals(8 + encoder.size(message), encoder.encode(message, buffer, 8));
        assertEquals(message, decoder.decode(buffer, 8));
        // Decoding with CodecUtil.VERSION must give the same result as the plain decode.
        assertEquals(message, decoder.decode(buffer, 8, CodecUtil.VERSION));

        // Every layout from version 21 up to the current one is written at offset 0 and read back
        // in the same version. Layouts below 21 are left out of this loop.
        for (int version = 21; version <= CodecUtil.VERSION; version++) {
            encoder.encode(message, buffer, 0, version);
            assertEquals(message, decoder.decode(buffer, 0, version), "version " + version);
        }
        // Encoder and decoder must agree on the message type they handle.
        assertEquals(encoder.getMessageType(), decoder.getMessageType());
    }

    /** Sets every field through its setter to a value other than the empty one; lists get listSize filled elements. */
    public static <M> M fill(M message, int listSize) {
        // n counts the setters that pass the name check, so each one gets a different value. Which
        // value lands on which field depends on the order getMethods returns.
        int n = 0;
        for (Method setter : message.getClass().getMethods()) {
            if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1)
                continue;

            final Class<?> type = setter.getParameterTypes()[0];
            final Object value;
            // n is raised before the type check, so setters whose type is skipped still use up a
            // number.
            n++;
            // Values for n = 3: a CharSequence setter setName gets "Name3", long gets 1003, int
            // 103, short 13, byte 3, double 3.25. An enum gets constant n modulo its count.
            // LongList and ObjectList values come from longs and objects, and ObjectList reads its
            // element class from the setter's generic parameter. Any other type is skipped.
            if (type == CharSequence.class)
                value = setter.getName().substring(3) + n;
            else if (type == long.class)
                value = 1000L + n;
            else if (type == int.class)
                value = 100 + n;
            else if (type == short.class)
                value = (short) (10 + n);
            else if (type == byte.class)
                value = (byte) n;
            else if (type == double.class)
                value = n + 0.25;
            else if (type == boolean.class)
                value = n % 2 == 0;
            else if (type.isEnum())
                value = type.getEnumConstants()[n % type.getEnumConstants().length];
            else if (type == LongList.class)
                value = longs(listSize, n);
            else if (type == ObjectList.class)
                value = objects(listSize, (Class<?>) ((ParameterizedType) setter.getGenericParameterTypes()[0]).getActualTypeArguments()[0]);
            else
                continue;

            // The value's runtime type matches the setter's parameter type as chosen above, so the
            // reflective call can accept it.
            invoke(setter, message, value);
        }
        return message;
    }

    /**
     * Values run from first upward. For size 2 and first 7, the list is [7, 8].
     */
    private static LongList longs(int size, long first) {
        final LongArrayList list = new LongArrayList(size);
        for (int i = 0; i < size; i++)
            list.add(first + i);
        return list;
    }

    /** Elements are the Mutable class of the element interface, filled in turn. */
    private static ObjectList<Object> objects(int size, Class<?> elementType) {
        final ObjectArrayList<Object> list = new ObjectArrayList<>(size);
        try {
            // For an element interface p.Foo, the class p.MutableFoo is built through its public
            // no-argument constructor and filled with the same size. Nested lists are therefore as
            // long as the outer one, and size 0 stops the recursion.
            for (int i = 0; i < size; i++)
                list.add(fill(Class.forName(elementType.getPackageName() + ".Mutable" + elementType.getSimpleName()).getConstructor().newInstance(), size));
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor becomes an AssertionError, so the test fails without
            // callers declaring checked exceptions.
            throw new AssertionError(e);
        }
        return list;
    }

    /**
     * Wraps reflective failures in AssertionError for the same reason as objects.
     */
    private static void invoke(Method setter, Object target, Object value) {
        try {
            setter.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
