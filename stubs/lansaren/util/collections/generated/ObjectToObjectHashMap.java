// Stand-in for lansaren.util.collections (outside library): hash map with "not found" defaults, keys kept in
// insertion order.
package lansaren.util.collections.generated;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectToObjectHashMap<K, V> {

    private final Map<K, V> map = new LinkedHashMap<>();

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }

    public V get(K key, V notFound) {
        return map.getOrDefault(key, notFound);
    }

    public V remove(K key, V notFound) {
        return map.containsKey(key) ? map.remove(key) : notFound;
    }

    public K[] keysToArray(K[] array) {
        return map.keySet().toArray(array);
    }
}
