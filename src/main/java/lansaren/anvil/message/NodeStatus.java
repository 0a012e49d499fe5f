/*
 * Node states; reordering them changes the ordinal byte that NodeStatusCodec writes.
 */
package lansaren.anvil.message;

public enum NodeStatus {

    BOOTSTRAP,
    LEADER,
    FOLLOWER,
    CANDIDATE

}
