// Stand-in for lansaren.util.collections (outside library): read-only view of a list of longs.
package lansaren.util.collections.generated;

public interface LongList {

    int size();

    long get(int index);
}
