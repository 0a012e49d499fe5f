/*
 * Unchecked base for receive failures; like PublicationException, it captures no stack trace.
 */
package lansaren.ember.bus.client.api;

public class SubscriptionException extends RuntimeException {
    public SubscriptionException(String message) {
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        return null;
    }
}
