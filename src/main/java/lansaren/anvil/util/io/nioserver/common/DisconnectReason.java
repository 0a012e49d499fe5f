/*
 * Enumerates why a connection was closed: shutdown, send or read I/O failures, back pressure, bad
 * or oversized inbound data, and remote or session-requested closes.
 */
package lansaren.anvil.util.io.nioserver.common;

/**
 * Possible reasons for listener disconnect.
 */
public enum DisconnectReason {
    GATEWAY_SHUTDOWN,
    IO_EXCEPTION_ON_SEND,
    BACKPRESURE_ON_SEND,
    BACKPRESURE_ON_SEND_TOO_MANY_ATTEMPTS,
    INBOUND_QUEUE_IS_FULL,
    IO_EXCEPTION_ON_READ,
    INVALID_INBOUND_DATA,
    INBOUND_MESSAGE_IS_TOO_BIG,
    END_TAG_IS_MISSING,
    REMOTE_DISCONNECTED,
    FORCED_REMOTE_DISCONNECT,
    SESSION_REQUEST
}
