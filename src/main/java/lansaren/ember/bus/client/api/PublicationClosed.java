/*
 * Signals that sending was attempted on a publication that is closed.
 */
package lansaren.ember.bus.client.api;

public final class PublicationClosed extends PublicationException {

    /**
     * Only instance; it can be rethrown repeatedly because no stack trace is captured.
     */
    public static final PublicationClosed INSTANCE = new PublicationClosed();

    private PublicationClosed() {
        super("Publication closed");
    }
}
