/*
 * Maps an enum constant's name() text, as addEnum writes it, back to the constant, matching any
 * CharSequence against names filled at construction.
 */
package lansaren.ember.util;

import lansaren.util.collections.CharSequenceToObjectMap;

public final class EnumCustomAttributeHelper<E extends Enum<E>> {

    private final CharSequenceToObjectMap<E> lookup = new CharSequenceToObjectMap<>();

    public EnumCustomAttributeHelper(Class<E> enumClass) {

        for (E e : enumClass.getEnumConstants()) {
            lookup.put(e.name(), e);
        }
    }

    public E valueOf(CharSequence name) {
        return lookup.get(name);
    }
}
