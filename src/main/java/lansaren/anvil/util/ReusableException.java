package lansaren.anvil.util;

import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

/**
 * Reusable {@code RuntimeException} which does not require stack trace.
 * <p/>
 * {@code Throwable.fillInStackTrace()} returns {@code null} instead of filling in stack trace.
 * Stack trace is not needed for exception during business logic usually.
 * <p/>
 * The message is kept in a reusable buffer, so it may be reused between multiple throws of same exception.
 */
public class ReusableException extends RuntimeException implements Loggable {
    /**
     * Buffer holding the message of this exception.
     */
    protected final AsciiStringBuilder messageBuffer = new AsciiStringBuilder(256);

    /**
     * @return message of this character sequence.
     * Notice that message buffer is reused
     * so any modification of this object violates thread-safety property of this object by
     * modifying message currently used by the exception.
     */
    public CharSequence getMessageCharSequence() {
        // Returns the live buffer, not a copy, so later writes to the buffer change what callers
        // see.
        return messageBuffer;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return null;
    }

    @Override
    public String getMessage() {
        // Allocates a new String on every call; appendTo avoids this by appending the buffer
        // directly.
        return getMessageCharSequence().toString();
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append(getMessageCharSequence());
    }
}
