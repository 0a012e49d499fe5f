// Stand-in for lansaren.util.collections (outside library): growable list of ints over Agrona's IntArrayList.
package lansaren.util.collections.generated;

import org.agrona.collections.IntArrayList;

public class IntegerArrayList implements IntegerList {

    private final IntArrayList list;

    public IntegerArrayList(int capacity) {
        list = new IntArrayList(capacity, Integer.MIN_VALUE);
    }

    public void add(int value) {
        list.addInt(value);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public int get(int index) {
        return list.getInt(index);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntegerArrayList l && list.equals(l.list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
