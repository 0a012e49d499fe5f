/*
 * Signals use of a subscription after it was closed, using a single shared instance.
 */
package lansaren.ember.bus.client.api;

public final class SubscriptionClosed extends SubscriptionException {

    /**
     * Only instance; it carries no stack trace, so reuse across throws is harmless.
     */
    public static final SubscriptionClosed INSTANCE = new SubscriptionClosed();

    private SubscriptionClosed() {
        super("Subscription is closed");
    }
}
