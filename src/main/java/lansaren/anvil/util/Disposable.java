/*
 * Pairs an open step with a close that throws no checked exception.
 */
package lansaren.anvil.util;

public interface Disposable extends AutoCloseable {
    void open();

    @Override
    void close();
}
