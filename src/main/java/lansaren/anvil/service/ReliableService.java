/*
 * A service that also receives node status events.
 */
package lansaren.anvil.service;

public interface ReliableService extends Service, NodeEventHandler {

}
