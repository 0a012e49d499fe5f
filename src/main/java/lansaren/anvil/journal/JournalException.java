/*
 * Unchecked exception for journal failures such as corrupt records or file locks that can't be
 * taken; the cause-only form reuses the cause's message.
 */
package lansaren.anvil.journal;

public final class JournalException extends RuntimeException {

    // Construction

    public JournalException(String message) {
        super(message);
    }

    public JournalException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public JournalException(String message, Throwable cause) {
        super(message, cause);
    }
}
