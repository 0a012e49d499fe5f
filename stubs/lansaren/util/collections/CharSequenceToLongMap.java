// Stand-in for lansaren.util.collections (outside library): CharSequence-keyed map of longs; keys compare by content.
package lansaren.util.collections;

import java.util.HashMap;

public class CharSequenceToLongMap {

    private final HashMap<String, Long> map = new HashMap<>();

    public long get(CharSequence key, long notFound) {
        return map.getOrDefault(key.toString(), notFound);
    }

    public void put(CharSequence key, long value) {
        map.put(key.toString(), value);
    }

    public void clear() {
        map.clear();
    }
}
