/*
 * Connects a bus client to localhost port 8989, registers a subscription, then loops calling the
 * Receiver's receive and handing its work count to a backoff idle strategy until the shutdown
 * signal is set.
 */
package lansaren.ember.message.bus.samples;

import lansaren.anvil.util.ShutdownSignal;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.ember.bus.client.api.MessageBus;
import lansaren.ember.bus.client.api.Subscription;
import lansaren.ember.bus.client.ebit.EbitMessageBus;

public class SubscriptionSample {

    public static void main(String[] args) {
        // Closed in reverse order of declaration: the subscription first, then the client it came
        // from.
        try (MessageBus client = new EbitMessageBus("localhost", 8989);
             Subscription subscription = client.addSubscription()) {
            Receiver receiver = new Receiver(subscription);

            ShutdownSignal exit = new ShutdownSignal();
            IdleStrategy idle = new BackoffIdleStrategy();

            do { // main execution loop
                int work = receiver.receive();
                idle.idle(work);
            } while (!exit.isSignaled());
        }
    }
}
