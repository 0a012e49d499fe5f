/*
 * Holds a node status event in four mutable fields that start at sentinel values meaning unset, so
 * one instance can be filled, read and cleared again through reuse(). The copying constructor and
 * copyFrom take all four values from any NodeStatusEvent implementation, and copy() builds a fresh
 * instance from this one. appendTo writes a JSON-style record that skips unset fields, and
 * toString renders its text through appendTo.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableNodeStatusEvent implements NodeStatusEvent, Reusable {

    /**
     * Integer.MIN_VALUE marks the int fields as unset, so a real value equal to it reads as absent
     * through the has methods and is left out of appendTo.
     */
    @Required
    protected int term = Integer.MIN_VALUE;

    @Required
    protected int leaderNodeId = Integer.MIN_VALUE;

    @Required
    protected int nodeId = Integer.MIN_VALUE;

    @Required
    protected NodeStatus nodeStatus = null;

    public MutableNodeStatusEvent() {
    }

    public MutableNodeStatusEvent(NodeStatusEvent object) {
        term = object.getTerm();
        leaderNodeId = object.getLeaderNodeId();
        nodeId = object.getNodeId();
        nodeStatus = object.getNodeStatus();
    }

    public final void setTerm(@Required int term) {
        this.term = term;
    }

    @Required
    public final int getTerm() {
        return term;
    }

    public final boolean hasTerm() {
        return term != Integer.MIN_VALUE;
    }

    public final void setLeaderNodeId(@Required int leaderNodeId) {
        this.leaderNodeId = leaderNodeId;
    }

    @Required
    public final int getLeaderNodeId() {
        return leaderNodeId;
    }

    public final boolean hasLeaderNodeId() {
        return leaderNodeId != Integer.MIN_VALUE;
    }

    public final void setNodeId(@Required int nodeId) {
        this.nodeId = nodeId;
    }

    @Required
    public final int getNodeId() {
        return nodeId;
    }

    public final boolean hasNodeId() {
        return nodeId != Integer.MIN_VALUE;
    }

    public final void setNodeStatus(@Required NodeStatus nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    @Required
    public final NodeStatus getNodeStatus() {
        return nodeStatus;
    }

    public final boolean hasNodeStatus() {
        return nodeStatus != null;
    }

    /**
     * Puts every field back to its sentinel, so a pooled instance reports nothing as set until it
     * is filled again.
     */
    @Override
    public void reuse() {
        term = Integer.MIN_VALUE;
        leaderNodeId = Integer.MIN_VALUE;
        nodeId = Integer.MIN_VALUE;
        nodeStatus = null;
    }

    public void copyFrom(NodeStatusEvent object) {
        term = object.getTerm();
        leaderNodeId = object.getLeaderNodeId();
        nodeId = object.getNodeId();
        nodeStatus = object.getNodeStatus();
    }

    /**
     * Accepts any NodeStatusEvent, not just this class, and compares the status by reference,
     * which for enum constants is the same as comparing by value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof NodeStatusEvent))
            return false;

        NodeStatusEvent that = (NodeStatusEvent) object;

        if (term != that.getTerm())
            return false;
        if (leaderNodeId != that.getLeaderNodeId())
            return false;
        if (nodeId != that.getNodeId())
            return false;
        if (nodeStatus != that.getNodeStatus())
            return false;
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and uses -1 for a missing status:
     * for term 1, leader 2, node 3 and LEADER (ordinal 1) the steps give 1, 33, 1026 and 31807.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + term;
        hash = 31 * hash + leaderNodeId;
        hash = 31 * hash + nodeId;
        hash = 31 * hash + (nodeStatus == null ? -1 : nodeStatus.ordinal());

        return hash;
    }

    @Override
    public MutableNodeStatusEvent copy() {
        return new MutableNodeStatusEvent(this);
    }

    /**
     * Writes the type tag first, then each set field with a leading comma, so an event with only
     * term 5 yields {"$type":"NodeStatusEvent","term":5}.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"NodeStatusEvent\"");

        if (hasTerm()) {
            entry.append(",\"term\":");
            entry.append(getTerm());
        }
        if (hasLeaderNodeId()) {
            entry.append(",\"leaderNodeId\":");
            entry.append(getLeaderNodeId());
        }
        if (hasNodeId()) {
            entry.append(",\"nodeId\":");
            entry.append(getNodeId());
        }
        if (hasNodeStatus()) {
            entry.append(",\"nodeStatus\":");
            // The status is wrapped in double quotes, unlike the numeric fields.
            entry.append('"').append(getNodeStatus()).append('"');
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        // Builds the text in a new builder with initial capacity 128 on every call.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(128);
        appendTo(entry);
        return entry.toString();
    }
}
