// Stand-in for lansaren.util.collections (outside library): CharSequence-keyed map of objects.
package lansaren.util.collections;

public class CharSequenceToObjectMap<V> extends CharSequenceKeyMap<CharSequence, V> {

    public CharSequenceToObjectMap() {
        this(16);
    }

    public CharSequenceToObjectMap(int capacity) {
        super(capacity);
    }

    public V get(CharSequence key) {
        return get(key, null);
    }

    public V getOrDefault(CharSequence key, V notFound) {
        return get(key, notFound);
    }
}
