/*
 * Signals that a publication reached its maximum position, using one shared instance with fixed
 * text.
 */
package lansaren.ember.bus.client.api;

public final class PublicationMaxPositionExceeded extends PublicationException {

    /**
     * Only instance, created once at class load and reused on every throw.
     */
    public static final PublicationMaxPositionExceeded INSTANCE = new PublicationMaxPositionExceeded();

    private PublicationMaxPositionExceeded() {
        super("Publication reached max position");
    }
}
