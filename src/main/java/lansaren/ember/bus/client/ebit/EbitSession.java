/*
 * A Session subclass that is also a Worker: each doWork call polls the session, and its outbound
 * step drains the shared send queue before the session's own output. Connections are counted. Each
 * move to SESSION_CONNECTED sets a new id, and leaving that status resets it to NOT_CONNECTED. A
 * queued record stamped with any other id is skipped. connectionId is volatile because publishing
 * threads read it through getConnectionId.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.concurrent.Worker;
import lansaren.anvil.util.concurrent.buffer.ControlAction;
import lansaren.anvil.util.concurrent.buffer.ControlledMessageHandler;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.ebit.endpoint.session.Session;
import lansaren.ebit.endpoint.session.SessionContext;
import lansaren.ebit.endpoint.session.SessionException;
import lansaren.ebit.endpoint.session.SessionStatus;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

final class EbitSession extends Session implements Worker {

    public static final long NOT_CONNECTED = -1;

    private static final Log LOG = LogFactory.getLog(EbitSession.class);

    /**
     * Kept in a field so each drain pass reuses one handler instead of creating a method reference
     * per poll.
     */
    private final ControlledMessageHandler  sendMessageHandler = this::onSendMessage;

    private final RingBuffer                sendQueue;
    private final RingBuffer                receiveQueue;

    /**
     * Reset at the start of every drain pass. It counts bytes sent in that pass so the pass can
     * stop near the socket MTU.
     */
    private int                             sendQueueReadBytes;
    private boolean                         connected;
    /**
     * Starts at 0 and is pre-incremented, so the first connection gets id 1 and no id can equal
     * NOT_CONNECTED.
     */
    private long                            connectionIdNext;
    private volatile long                   connectionId;
    
    public EbitSession(SessionContext context, RingBuffer sendQueue, RingBuffer receiveQueue) {
        super(context);
        this.connectionIdNext = 0;
        this.connectionId = NOT_CONNECTED;

        this.sendQueue = sendQueue;
        this.receiveQueue = receiveQueue;
    }

    public long     getConnectionId() {
        return connectionId;
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public int doWork() {
        return poll();
    }

    @Override
    public boolean active() {
        // The runner keeps calling doWork until deactivate has signalled close and the session
        // reports it is ready to close.
        return !isReadyToClose();
    }

    @Override
    public void deactivate() {
        signalToClose();
    }

    @Override
    protected void onException(Throwable e) {
        if (e instanceof SessionException) {
            LOG.warn("Session exception occurred: %s").with(e.getMessage());
        }
        else {
            LOG.warn("Unexpected exception occurred: %s").with(e);
        }
    }

    /**
     * Example: connect gives id 1; dropping out of SESSION_CONNECTED sets -1; reconnecting gives
     * id 2, and records still stamped 1 are then skipped.
     */
    @Override
    protected void onStatusUpdate(SessionStatus previous, SessionStatus next) {
        if (next == SessionStatus.SOCKET_DISCONNECTED) {
            // The connected flag makes the disconnect log appear once per connection, not on every
            // SOCKET_DISCONNECTED update.
            boolean wasConnected = connected;

            connected = false;

            if (wasConnected) {
                LOG.info("Session is disconnected from Ember (%s:%s).").with(host).with(port);
            }
        }

        if (next == SessionStatus.SESSION_CONNECTED) {
            connectionId = ++connectionIdNext;
            connected = true;
            LOG.info("Session is connected to Ember (%s:%s).").with(host).with(port);
        }

        if (previous == SessionStatus.SESSION_CONNECTED) {
            connectionId = NOT_CONNECTED;
        }
    }

    @Override
    protected boolean onAppMessage(int type, Buffer body) {
        // The publication passes null here, so any application message from the peer raises
        // SessionException.
        if (receiveQueue == null) {
            throw new SessionException("Application messages are not expected");
        }

        // The ring buffer's write result is handed straight back to the session.
        return receiveQueue.write(type, body, 0, body.capacity());
    }

    @Override
    protected int pollOutboundMessages() {
        return pollSendQueue() + super.pollOutboundMessages();
    }

    private int pollSendQueue() {
        int work = 0;

        // A failure while draining disconnects the session and is logged through onException, so
        // it does not reach the runner.
        if (sendQueue != null) try {
            sendQueueReadBytes = 0;
            work += sendQueue.controlledRead(sendMessageHandler);
        }
        catch (Throwable e) {
            disconnect();
            onException(e);
        }

        return work;
    }

    private ControlAction onSendMessage(int type, Buffer body, int offset, int length) {
        long connectionId = body.getLong(offset);

        // messages queued for an earlier connection are dropped
        if (this.connectionId != connectionId || status != SessionStatus.SESSION_CONNECTED) {
            return ControlAction.CONTINUE;
        }

        // The 8-byte id is stripped, so the peer receives only the encoded body under the claimed
        // type.
        boolean sent = sendMessage(type, body, offset + Long.BYTES, length - Long.BYTES);

        if (!sent) {
            // An unsent record ends the pass with ABORT rather than the CONTINUE used for skipped
            // records.
            return ControlAction.ABORT;
        }

        // Example: a 48-byte record (8 id + 40 body) adds 56. With the 65,536 MTU, the pass breaks
        // after 1,171 such records, because 1,171 × 56 = 65,576 reaches the limit and 1,170 × 56 =
        // 65,520 does not.
        sendQueueReadBytes += (length + 8);

        if (sendQueueReadBytes >= socketMtuSize) {
            return ControlAction.BREAK;
        }

        return ControlAction.CONTINUE;
    }

}
