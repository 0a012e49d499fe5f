/*
 * Contract for closing a connection by its id, stating a DisconnectReason.
 */
package lansaren.anvil.util.io.nioserver.common;

public interface ConnectionControl {

    void disconnect(long connectionId, DisconnectReason reason);

}
