// Stand-in for lansaren.util.collections (outside library): null-safe copy, equality and hash of object and long lists.
package lansaren.util.collections;

import lansaren.util.collections.generated.LongArrayList;
import lansaren.util.collections.generated.LongList;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

import java.util.Objects;
import java.util.function.Function;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** A new list of copies of the elements (null elements stay null), or null for a null list. */
    public static <T> ObjectList<T> copy(ObjectList<T> list, Function<? super T, ? extends T> copier) {
        if (list == null)
            return null;

        final ObjectArrayList<T> copy = new ObjectArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            final T element = list.get(i);
            copy.add(element == null ? null : copier.apply(element));
        }
        return copy;
    }

    public static boolean equals(ObjectList<?> a, ObjectList<?> b) {
        if (a == b)
            return true;

        if (a == null || b == null || a.size() != b.size())
            return false;

        for (int i = 0; i < a.size(); i++) {
            if (!Objects.equals(a.get(i), b.get(i)))
                return false;
        }
        return true;
    }

    public static int hashCode(ObjectList<?> list) {
        if (list == null)
            return 0;

        int hash = 1;
        for (int i = 0; i < list.size(); i++)
            hash = 31 * hash + Objects.hashCode(list.get(i));
        return hash;
    }

    public static LongList copy(LongList list) {
        if (list == null)
            return null;

        final LongArrayList copy = new LongArrayList(list.size());
        for (int i = 0; i < list.size(); i++)
            copy.add(list.get(i));
        return copy;
    }

    public static boolean equals(LongList a, LongList b) {
        if (a == b)
            return true;

        if (a == null || b == null || a.size() != b.size())
            return false;

        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i))
                return false;
        }
        return true;
    }

    public static int hashCode(LongList list) {
        if (list == null)
            return 0;

        int hash = 1;
        for (int i = 0; i < list.size(); i++)
            hash = 31 * hash + Long.hashCode(list.get(i));
        return hash;
    }
}
