/*
 * Every thread it makes gets the same fixed name, not a numbered one; other settings come from
 * Thread's constructor defaults.
 */
package lansaren.anvil.util.concurrent;

import java.util.concurrent.ThreadFactory;

/** Makes threads carrying the given name. */
public final class NamedThreadFactory implements ThreadFactory {

    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
