package lansaren.anvil.util;

/**
 * Exception thrown when <code>Buffer</code> does not have enough space to store more data.
 */
public class InsufficientSpaceException extends RuntimeException {
    /**
     * Constructs an <code>InsufficientSpaceException</code> with the specified detail message.
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     */
    public InsufficientSpaceException (String message) {
        // Unchecked, so code writing into a buffer need not declare or catch it.
        super(message);
    }
}
