// Stand-in for lansaren.util.collections (outside library): read-only view of a list of objects.
package lansaren.util.collections.generated;

public interface ObjectList<T> {

    int size();

    T get(int index);

    T getObjectNoRangeCheck(int index);
}
