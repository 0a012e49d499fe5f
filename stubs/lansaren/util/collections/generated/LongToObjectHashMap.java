// Stand-in for lansaren.util.collections (outside library): long-keyed map over Agrona's Long2ObjectHashMap.
package lansaren.util.collections.generated;

import lansaren.util.collections.ElementsEnumeration;

import org.agrona.collections.Hashing;
import org.agrona.collections.Long2ObjectHashMap;

public class LongToObjectHashMap<V> extends Long2ObjectHashMap<V> {

    public LongToObjectHashMap(int capacity) {
        super(capacity, Hashing.DEFAULT_LOAD_FACTOR);
    }

    public V get(long key, V notFound) {
        return getOrDefault(key, notFound);
    }

    public ElementsEnumeration<V> elements() {
        return new ElementsEnumeration<>(values());
    }
}
