/*
 * Unchecked base for send failures; it skips stack-trace capture.
 */
package lansaren.ember.bus.client.api;

public class PublicationException extends RuntimeException {
    public PublicationException(String message) {
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        return null;
    }
}
