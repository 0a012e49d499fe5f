package lansaren.ember.service.oms.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** Map of CharSequence keys (compared by content) holding at most maxSize entries: a new entry evicts the oldest. */
public class FixedSizeCharSeqToObjectMap<V> implements Iterable<V> {

    public interface OnDeleteCallback<V> {
        void onDelete(V value);
    }

    private final LinkedHashMap<String, V> map = new LinkedHashMap<>();
    private final int maxSize;
    private final OnDeleteCallback<V> onDelete;

    public FixedSizeCharSeqToObjectMap(int maxSize, OnDeleteCallback<V> onDelete) {
        this.maxSize = maxSize;
        this.onDelete = onDelete;
    }

    /** Adds the entry unless the key is there; returns false then. */
    public boolean putIfEmpty(CharSequence key, V value) {
        String k = key.toString();
        if (map.containsKey(k))
            return false;

        if (map.size() == maxSize) {
            Iterator<V> oldest = map.values().iterator();
            V evicted = oldest.next();
            oldest.remove();
            onDelete.onDelete(evicted);
        }
        map.put(k, value);
        return true;
    }

    public V get(CharSequence key) {
        return map.get(key.toString());
    }

    @Override
    public Iterator<V> iterator() {
        return map.values().iterator();
    }
}
