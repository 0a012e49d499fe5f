/*
 * Implements MutableFilter over a hash map from each key to its own list of strings. The put
 * methods append to an existing list or create a new one, while the IfEmpty variants act only when
 * the key is absent. A key that is present with an empty list counts as present. getValues passes
 * null as the fallback for a missing key.
 */
package lansaren.securitymaster.utils;

import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectToObjectHashMap;

import java.util.Collection;

public class ValuesFilter implements MutableFilter {

    private ObjectToObjectHashMap<String, Collection<String>> map = new ObjectToObjectHashMap<>();

    /**
     * Copies the values into a new list, so later changes to the caller's collection do not reach
     * the filter.
     */
    private ValuesFilter putNewValues(String key, Collection<String>  values) {
        ObjectArrayList<String> list = new ObjectArrayList<>();
        list.addAll(values);
        map.put(key, list);

        return this;
    }

    @Override
    public ValuesFilter putConverted(String key, String value) {
        // Repeated puts on one key accumulate and keep duplicates: putConverted("k", "a") followed
        // by putConverted("k", "a") leaves k mapped to [a, a].
        if (map.containsKey(key)) {
            Collection<String> list = map.get(key, null);
            list.add(value);
        } else {
            ObjectArrayList<String> list = new ObjectArrayList<>();
            list.add(value);
            map.put(key, list);
        }

        return this;
    }

    @Override
    public ValuesFilter putConvertedValues(String key, Collection<String> values) {
        if (map.containsKey(key)) {
            Collection<String> list = map.get(key, null);
            list.addAll(values);
        } else {
            return putNewValues(key, values);
        }

        return this;
    }

    @Override
    public ValuesFilter putIfEmpty(String key, String value) {
        // An existing key keeps its values untouched, even when its list is empty.
        if (!map.containsKey(key)) {
            ObjectArrayList<String> list = new ObjectArrayList<>();
            list.add(value);
            map.put(key, list);
        }

        return this;
    }

    @Override
    public ValuesFilter putValuesIfEmpty(String key, Collection<String> values) {
        if (!map.containsKey(key)) {
            ObjectArrayList<String> list = new ObjectArrayList<>();
            list.addAll(values);
            map.put(key, list);
        }

        return this;
    }

    @Override
    public boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public ValuesFilter remove(String key) {
        map.remove(key, null);
        return this;
    }

    @Override
    public Collection<String> getValues(String key) {
        return map.get(key, null);
    }

    @Override
    public Collection<String> get(String key, Collection<String> defaultValue) {
        return map.get(key, defaultValue);
    }

    @SuppressWarnings({"NullableProblems"})
    @Override
    public Collection<String> keys() {
        // Builds a new list from an array of the current keys on each call.
        return new ObjectArrayList<>(map.keysToArray(new String[0]));
    }

}
