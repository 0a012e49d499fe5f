// Stand-in for lansaren.util.collections (outside library): CharSequence-keyed map of objects.
package lansaren.util.collections;

public class CharSequenceToObjectMapQuick<V> extends CharSequenceKeyMap<CharSequence, V> {

    public CharSequenceToObjectMapQuick(int capacity) {
        super(capacity);
    }
}
