// Stand-in for lansaren.util.collections (outside library): CharSequence-keyed map with add-if-absent and a reusable enumeration.
package lansaren.util.collections;

public class CharSeqToObjMap<K extends CharSequence, V> extends CharSequenceKeyMap<K, V> {

    public CharSeqToObjMap() {
        this(16);
    }

    public CharSeqToObjMap(int capacity) {
        super(capacity);
    }

    public boolean putIfEmpty(K key, V value) {
        return map.putIfAbsent(key.toString(), value) == null;
    }

    public boolean remove(CharSequence key) {
        return map.remove(key.toString()) != null;
    }

    public ElementsEnumeration<V> elements() {
        return new ElementsEnumeration<>(map.values());
    }
}
