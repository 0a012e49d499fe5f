/*
 * Signals that a message could not be sent because of back pressure, using one shared instance
 * with a fixed text.
 */
package lansaren.ember.bus.client.api;

public final class PublicationBackPressure extends PublicationException {

    /**
     * Only instance, since the constructor is private; callers can compare by identity.
     */
    public static final PublicationBackPressure INSTANCE = new PublicationBackPressure();

    private PublicationBackPressure() {
        super("Back pressure");
    }
}
