package lansaren.anvil.util;

import java.util.ArrayDeque;

/** Single-threaded pool: borrow() hands out a released object or makes a new one. */
public final class ObjectPool<T> {
    private final ArrayDeque<T> free;
    private final Factory<T> factory;

    public ObjectPool(int initialSize, Factory<T> factory) {
        this.free = new ArrayDeque<>(initialSize);
        this.factory = factory;
        for (int i = 0; i < initialSize; i++)
            free.push(factory.create());
    }

    public T borrow() {
        T object = free.poll();
        return object != null ? object : factory.create();
    }

    public void release(T object) {
        free.push(object);
    }

    /** Releases every object of the list and empties it. */
    public void releaseAndClean(java.util.List<T> objects) {
        for (int i = 0; i < objects.size(); i++)
            free.push(objects.get(i));
        objects.clear();
    }

    public void clear() {
        free.clear();
    }
}
