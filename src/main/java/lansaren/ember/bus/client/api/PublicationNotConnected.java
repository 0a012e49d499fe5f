/*
 * Signals that sending was attempted while the publication was not connected.
 */
package lansaren.ember.bus.client.api;

public final class PublicationNotConnected extends PublicationException {

    /**
     * Only instance; the private constructor prevents any other.
     */
    public static final PublicationNotConnected INSTANCE = new PublicationNotConnected();

    private PublicationNotConnected() {
        super("Publication not connected");
    }

}
