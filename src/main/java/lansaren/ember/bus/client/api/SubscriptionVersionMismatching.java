/*
 * Signals that a subscription's version differs from the one expected, naming both numbers.
 */
package lansaren.ember.bus.client.api;

public final class SubscriptionVersionMismatching extends SubscriptionException {

    /**
     * Unlike its siblings, this is built per failure: expected 3 and actual 5 give "Subscription
     * version: 5 doesn't match with expected: 3".
     */
    public SubscriptionVersionMismatching(int expected, int actual) {
        super("Subscription version: " + actual + " doesn't match with expected: " + expected);
    }

}
