/*
 * Routes decoding to one of several MonoDecoder instances, chosen either by the exact runtime
 * class of an object or by an int message type. The constructor builds both indexes once, from the
 * same collection, in a private Lookup that nothing here changes afterwards. Each decode overload
 * only picks a decoder and forwards the buffer, offset and, where given, version to it. A failed
 * lookup throws IllegalArgumentException instead of returning null.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.Buffer;

import java.util.Collection;
import java.util.HashMap;

/**
 * Decodes different objects of different types.
 */

public class PolyDecoder extends AbstractDecoder<Object> {

    protected final Lookup lookup;


    public PolyDecoder(Collection<MonoDecoder<?>> decoders) {
        this.lookup = new Lookup(decoders);
    }


    /**
     * Decodes the given object using its type.
     */
    @Override
    public int decode(Object object, Buffer buffer, int offset) {
        // The decoder is matched on object.getClass() exactly, so an instance of a subclass of a
        // registered type is not found, and a null object fails on getClass.
        MonoDecoder<Object> decoder = this.<Object>getDecoder(object);

        return decoder.decode(object, buffer, offset);
    }

    /**
     * Decode the given message type.
     */
    public Object decode(int messageType, Buffer buffer, int offset) {
        MonoDecoder<?> decoder = this.getDecoder(messageType);

        return decoder.decode(buffer, offset);
    }

    @Override
    public int decode(Object object, Buffer buffer, int offset, int version) {
        MonoDecoder<Object> decoder = this.<Object>getDecoder(object);

        return decoder.decode(object, buffer, offset, version);
    }

    public Object decode(int messageType, Buffer buffer, int offset, int version) {
        MonoDecoder<?> decoder = this.getDecoder(messageType);

        return decoder.decode(buffer, offset, version);
    }


    public <T> MonoDecoder<T> getDecoder(T object) {
        return lookup.lookup(object);
    }

    public MonoDecoder<?> getDecoder(int messageType) {
        return lookup.lookup(messageType);
    }


    /**
     * Keeps a HashMap keyed by the class of each decoder's object field next to the probing array;
     * both are filled in the constructor and only read afterwards.
     */
    private static final class Lookup { // open addressing with linear probing by message type
        private final HashMap<Class<?>, MonoDecoder<?>> tableByClass;
        private final MonoDecoder[]                     tableByMessageType;

        public Lookup(Collection<MonoDecoder<?>> decoders) {
            this.tableByClass = buildTableByClass(decoders);
            this.tableByMessageType = buildTableByMessageType(decoders);
        }


        public <T> MonoDecoder<T> lookup(T object) {
            Class<?> clazz = object.getClass();

            MonoDecoder<?> decoder = tableByClass.get(clazz);

            if (decoder == null)
                throw new IllegalArgumentException("Can't find decoder by object class: " + clazz);

            return (MonoDecoder<T>) decoder;
        }

        public MonoDecoder<?> lookup(int messageType) {
            MonoDecoder[] table = this.tableByMessageType;
            final int hash = table.length - 1;

            // Starts at messageType masked by length minus one, which gives an in-range index even
            // for negative types, and steps forward with wrap-around. Reaching an empty slot
            // proves the type was never inserted, because insertion walks the same probe order.
            // Example: with 8 slots, type 13 starts at 13 & 7 = 5, then tries 6, 7 and 0.
            for (int index = messageType & hash; ; index = ((index + 1) & hash)) {
                final MonoDecoder decoder = table[index];

                if (decoder == null)
                    throw new IllegalArgumentException("Can't find decoder by message type: " + messageType);

                if (messageType == decoder.messageType)
                    return decoder;
            }
        }

        private static MonoDecoder[] buildTableByMessageType(Collection<MonoDecoder<?>> decoders) {
            final int size = decoders.size();
            // Doubling the count before rounding to a power of two leaves free slots, which end
            // failed searches in lookup; the power-of-two length lets masking replace a modulo.
            final int capacity = BitUtil.nextPowerOfTwo(size << 1);

            MonoDecoder[] table = new MonoDecoder[capacity];

            final int hash = table.length - 1;

            for (final MonoDecoder<?> decoder : decoders) {
                final int messageType = decoder.messageType;
                int index = messageType & hash;

                for (; ; index = ((index + 1) & hash)) {
                    final MonoDecoder candidate = table[index];

                    if (candidate == null) {
                        table[index] = decoder;

                        break;
                    }

                    // Two decoders with one message type would leave the second unreachable, so
                    // construction fails instead.
                    if (messageType == candidate.messageType)
                        throw new IllegalArgumentException(
                            "The same message type: " + messageType +
                            " is used by: " + decoder.getClass() + " and " + candidate.getClass()
                        );
                }
            }

            return table;
        }

        private static HashMap<Class<?>, MonoDecoder<?>> buildTableByClass(Collection<MonoDecoder<?>> decoders) {
            HashMap<Class<?>, MonoDecoder<?>> table = new HashMap<>(decoders.size());

            for (MonoDecoder<?> decoder : decoders) {
                // When two decoders' objects share a class, put keeps the one that comes later in
                // the collection.
                table.put(decoder.object.getClass(), decoder);
            }

            return table;
        }
    }

}
