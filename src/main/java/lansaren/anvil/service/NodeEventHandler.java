/*
 * Callback that receives node status events.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.NodeStatusEvent;

public interface NodeEventHandler {

    void onNodeStatusEvent(NodeStatusEvent event);

}
