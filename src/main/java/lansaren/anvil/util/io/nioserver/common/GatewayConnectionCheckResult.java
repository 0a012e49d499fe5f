/*
 * Outcome of checking whether a new gateway connection may proceed; only CONNECTION_PERMITTED is
 * valid, and every other constant names a rejection cause.
 */
package lansaren.anvil.util.io.nioserver.common;

import lansaren.anvil.util.io.nioserver.ConnectionCheckResult;

public enum GatewayConnectionCheckResult implements ConnectionCheckResult {

    CONNECTION_PERMITTED,

    GATEWAY_DISABLED,
    INBOUND_QUEUE_OVERLOAD,
    SESSION_INFO_IS_MISSING,
    INVALID_REMOTE_ADDRESS,
    SESSION_ALREADY_CONNECTED;

    @Override
    public boolean isValid() {
        return CONNECTION_PERMITTED.equals(this);
    }
}
