/*
 * Base service that records the node status from each NodeStatusEvent, so subclasses can ask for
 * the latest status, whether it is LEADER and whether it is BOOTSTRAP.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;

public abstract class ClusterAwareService extends lansaren.anvil.service.AbstractService implements NodeEventHandler {

    /**
     * The status starts as BOOTSTRAP, so inBootstrap is true until the first event arrives.
     */
    private NodeStatus state = NodeStatus.BOOTSTRAP;

    public ClusterAwareService(long id, String name) {
        super(id, name);
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        this.state = event.getNodeStatus();
    }

    protected final NodeStatus getState() {
        return this.state;
    }

    protected final boolean isLeader() {
        return this.state == NodeStatus.LEADER;
    }

    protected final boolean inBootstrap() {
        return this.state == NodeStatus.BOOTSTRAP;
    }

}
