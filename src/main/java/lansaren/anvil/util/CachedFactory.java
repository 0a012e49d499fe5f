package lansaren.anvil.util;

import java.util.ArrayList;

/** Hands out objects made by a factory and keeps them: after reuse() the same objects are handed out again. */
public final class CachedFactory<T> {

    private final ArrayList<T> cache;
    private final Factory<T> factory;
    private int used;

    public CachedFactory(int initialCapacity, Factory<T> factory) {
        this.cache = new ArrayList<>(initialCapacity);
        this.factory = factory;
    }

    public T create() {
        if (used == cache.size())
            cache.add(factory.create());

        return cache.get(used++);
    }

    public void reuse() {
        used = 0;
    }
}
