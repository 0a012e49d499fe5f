/*
 * Combines sending and receiving over one connection handle.
 */
package lansaren.ember.bus.client.api;

public interface Duplex extends Publication, Subscription {
}
