// Stand-in for lansaren.util.collections (outside library): growable list of objects, a java.util.ArrayList.
package lansaren.util.collections.generated;

import java.util.ArrayList;
import java.util.Arrays;

public class ObjectArrayList<T> extends ArrayList<T> implements ObjectList<T> {

    public ObjectArrayList() {
    }

    public ObjectArrayList(int capacity) {
        super(capacity);
    }

    public ObjectArrayList(T[] values) {
        super(Arrays.asList(values));
    }

    @Override
    public T getObjectNoRangeCheck(int index) {
        return get(index);
    }
}
