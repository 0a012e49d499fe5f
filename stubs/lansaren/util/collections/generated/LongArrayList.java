// Stand-in for lansaren.util.collections (outside library): growable list of longs over Agrona's LongArrayList.
package lansaren.util.collections.generated;

public class LongArrayList implements LongList {

    private final org.agrona.collections.LongArrayList list;

    public LongArrayList(int capacity) {
        list = new org.agrona.collections.LongArrayList(capacity, Long.MIN_VALUE);
    }

    public void add(long value) {
        list.addLong(value);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public long get(int index) {
        return list.getLong(index);
    }
}
