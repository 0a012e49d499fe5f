/*
 * Wraps a Subscription with a subscriber that prints every message and exposes receive as one
 * polling step for the caller's own loop.
 */
package lansaren.ember.message.bus.samples;

import lansaren.ember.bus.client.api.MultiplexedSubscriber;
import lansaren.ember.bus.client.api.Subscriber;
import lansaren.ember.bus.client.api.Subscription;

/** Polls a subscription and prints each event it receives. */
public class Receiver {

    /**
     * Built once and reused on every poll, so receive creates no subscriber per call.
     */
    private final Subscriber printer = new MultiplexedSubscriber(message -> System.out.println("Received " + message));
    private final Subscription subscription;

    public Receiver(Subscription subscription) {
        this.subscription = subscription;
    }

    public int receive() {
        // Passes the fixed count 64 on every call and returns poll's result unchanged.
        return subscription.poll(printer, 64);
    }
}
