// Stand-in for lansaren.util.collections (outside library): base of the CharSequence-keyed maps; keys compare by content.
package lansaren.util.collections;

import java.util.HashMap;
import java.util.function.Consumer;

class CharSequenceKeyMap<K extends CharSequence, V> {

    final HashMap<String, V> map;

    CharSequenceKeyMap(int capacity) {
        map = new HashMap<>(capacity);
    }

    public V get(CharSequence key, V notFound) {
        return map.getOrDefault(key.toString(), notFound);
    }

    public void put(K key, V value) {
        map.put(key.toString(), value);
    }

    public int size() {
        return map.size();
    }

    public void forEach(Consumer<? super V> action) {
        map.values().forEach(action);
    }
}
