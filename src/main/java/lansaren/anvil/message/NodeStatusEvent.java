/*
 * Read-only view of a node status event that pairs each getter with a has method for unset values;
 * MESSAGE_TYPE is the id its encoder and decoder pass to their base classes.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface NodeStatusEvent extends Loggable, Copyable {

    int MESSAGE_TYPE = 7;

    @Required
    int getTerm();

    boolean hasTerm();

    @Required
    int getLeaderNodeId();

    boolean hasLeaderNodeId();

    @Required
    int getNodeId();

    boolean hasNodeId();

    @Required
    NodeStatus getNodeStatus();

    boolean hasNodeStatus();

    @Override
    NodeStatusEvent copy();
}
