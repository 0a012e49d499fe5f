// Stand-in for lansaren.util.collections (outside library): read-only view of a list of ints.
package lansaren.util.collections.generated;

public interface IntegerList {

    int size();

    int get(int index);
}
