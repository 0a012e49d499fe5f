/*
 * Picks a MonoEncoder by the exact runtime class of the object and forwards size and encode calls,
 * with or without a version, to it. The map is held as passed in, so later changes the caller
 * makes to it change which encoder is found.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.MutableBuffer;

import java.util.HashMap;

/**
 * Encodes different objects of different types.
 */

public class PolyEncoder extends AbstractEncoder<Object> {

    protected final HashMap<Class<?>, MonoEncoder<?>> lookup;


    public PolyEncoder(HashMap<Class<?>, MonoEncoder<?>> lookup) {
        this.lookup = lookup;
    }


    @Override
    public int size(Object object) {
        MonoEncoder<Object> encoder = this.<Object>getEncoder(object);

        return encoder.size(object);
    }

    @Override
    public int encode(Object object, MutableBuffer buffer, int offset) {
        MonoEncoder<Object> encoder = this.<Object>getEncoder(object);

        return encoder.encode(object, buffer, offset);
    }

    @Override
    public int encode(Object object, MutableBuffer buffer, int offset, int version) {
        MonoEncoder<Object> encoder = this.<Object>getEncoder(object);

        return encoder.encode(object, buffer, offset, version);
    }


    public <T> MonoEncoder<T> getEncoder(T object) {
        Class<?> clazz = object.getClass();

        // An exact class match is needed: a subclass instance or an unregistered type throws
        // IllegalArgumentException, and a null object fails on getClass.
        MonoEncoder<?> encoder = lookup.get(clazz);

        if (encoder == null)
            throw new IllegalArgumentException("Can't find encoder by object class: " + clazz);

        return (MonoEncoder<T>) encoder;
    }

}
