/*
 * Connects a bus client to localhost port 8989, registers a publication, then loops calling the
 * Sender's send and handing its work count to a backoff idle strategy until the shutdown signal is
 * set.
 */
package lansaren.ember.message.bus.samples;

import lansaren.anvil.util.ShutdownSignal;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.concurrent.strategy.IdleStrategy;
import lansaren.ember.bus.client.api.MessageBus;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.ebit.EbitMessageBus;

public class PublicationSample {

    public static void main(String[] args) {
        try (MessageBus client = new EbitMessageBus("localhost", 8989);
             Publication publication = client.addPublication()) { // register this pub with BUS
            Sender sender = new Sender(publication);

            ShutdownSignal exit = new ShutdownSignal();
            IdleStrategy idle = new BackoffIdleStrategy();

            do { // main execution loop
                int work = sender.send();
                idle.idle(work);
            } while (!exit.isSignaled());
        }
    }
}
