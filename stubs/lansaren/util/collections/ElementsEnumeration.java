// Stand-in for lansaren.util.collections (outside library): reusable enumeration of a map's values; reset() takes the current contents.
package lansaren.util.collections;

import java.util.Collection;
import java.util.Enumeration;

public class ElementsEnumeration<T> implements Enumeration<T> {

    private final Collection<T> source;
    private Object[] elements;
    private int index;

    public ElementsEnumeration(Collection<T> source) {
        this.source = source;
        reset();
    }

    /** Restarts over a copy of the source, so the source may change while the caller walks it. */
    public void reset() {
        elements = source.toArray();
        index = 0;
    }

    @Override
    public boolean hasMoreElements() {
        return index < elements.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T nextElement() {
        return (T) elements[index++];
    }
}
