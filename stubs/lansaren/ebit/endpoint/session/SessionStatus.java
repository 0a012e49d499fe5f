// Stand-in for lansaren.ebit.endpoint.session (outside library): the states of a Session, in the order they pass.
package lansaren.ebit.endpoint.session;

public enum SessionStatus {
    SOCKET_DISCONNECTED,
    SOCKET_CONNECTING,
    SOCKET_CONNECTED,
    SESSION_CONNECTED
}
