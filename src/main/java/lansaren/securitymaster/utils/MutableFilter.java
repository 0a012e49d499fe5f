/*
 * Adds writing to Filter. The abstract methods take strings that are already converted, and the
 * default methods convert arbitrary values through FilterHelper.toString before delegating to
 * them.
 */
package lansaren.securitymaster.utils;

import lansaren.util.collections.generated.ObjectArrayList;

import java.util.Collection;

public interface MutableFilter extends Filter {

    MutableFilter putConverted(String key, String value);

    default Filter put(String key, Object value) {
        return putConverted(key, FilterHelper.toString(value));
    }

    MutableFilter putConvertedValues(String key, Collection<String> values);

    default MutableFilter putValues(String key, Collection<Object> values) {
        // All values are converted before anything is stored, so an unsupported value throws
        // without changing the filter; the list is presized to the input count.
        ObjectArrayList<String> list = new ObjectArrayList<>(values.size());
        for (Object value : values)
            list.add(FilterHelper.toString(value));

        return putConvertedValues(key, list);
    }

    MutableFilter putIfEmpty(String key, String value);

    MutableFilter putValuesIfEmpty(String key, Collection<String> values);

    boolean contains(String key);

    MutableFilter remove(String key);

}
