package lansaren.anvil.util;

/**
 * onException takes any Throwable, including Errors, not only Exceptions.
 */
public interface ExceptionHandler {

    /**
     * Called when unhandled exception occurs.
     */
    void onException (Throwable ex);

}
