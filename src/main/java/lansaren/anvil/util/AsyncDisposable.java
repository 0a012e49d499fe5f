package lansaren.anvil.util;

import java.util.concurrent.TimeUnit;

/**
 * Represents disposable object which can be closed asynchronously.
 */
public interface AsyncDisposable extends Disposable {

    /**
     * Signals to the object that it should be closed.
     */
    void signalToClose ();

    /**
     * Waits for object to close.
     *
     * @param timeout is a period before which the waiting should be waiting for closing.
     * @param unit of {@code timeout}.
     * @return {@code true} if object successfully closed,
     * {@code false} if it was not closed before {@code timeout} elapsed.
     */
    boolean awaitClose (long timeout, TimeUnit unit);

    /**
     * Signals to the object that it should be closed and synchronously waits for it being closed.
     *
     * @param timeout is a period before which the waiting should be waiting for closing.
     * @param unit of {@code timeout}.
     */
    void close (long timeout, TimeUnit unit);

}
