// Stand-in for lansaren.ebit.endpoint.session (outside library): a TCP client session polled by its owner's thread.
// Framing (this replacement's own): int body length, int type, body; big-endian header. The client logs on with
// LOGON (long application id, int version, int flags, long sender id) and the server answers LOGON_ACCEPTED or
// LOGON_REJECTED (empty bodies); application messages use any other type.
package lansaren.ebit.endpoint.session;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import org.agrona.CloseHelper;
import org.agrona.LangUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public abstract class Session {

    public static final int HEADER_LENGTH = 8;
    public static final int LOGON = 1;
    public static final int LOGON_ACCEPTED = 2;
    public static final int LOGON_REJECTED = 3;
    public static final int LOGON_LENGTH = 24;

    private static final long RECONNECT_DELAY_MS = 500;

    protected final String host;
    protected final int port;
    protected final int socketMtuSize;
    protected volatile SessionStatus status = SessionStatus.SOCKET_DISCONNECTED;

    private final SessionContext context;
    private final ByteBuffer sendBuffer;
    private final ByteBuffer receiveBuffer;
    private final UnsafeBuffer body = new UnsafeBuffer();

    private SocketChannel channel;
    private long nextConnectTime;
    private volatile boolean closing;

    protected Session(SessionContext context) {
        this.context = context;
        this.host = context.host;
        this.port = context.port;
        this.socketMtuSize = context.socketMtuSize;
        this.sendBuffer = ByteBuffer.allocateDirect(context.sendBufferSize);
        this.receiveBuffer = ByteBuffer.allocateDirect(context.receiveBufferSize);
    }

    protected abstract void onException(Throwable e);

    protected abstract void onStatusUpdate(SessionStatus previous, SessionStatus next);

    /** Body capacity is the message length; false keeps the message for the next poll. */
    protected abstract boolean onAppMessage(int type, Buffer body);

    /** Connects (retried), logs on, reads and writes: returns the work done. */
    public int poll() {
        try {
            if (channel == null)
                return closing ? 0 : connect();

            if (status == SessionStatus.SOCKET_CONNECTING) {
                if (closing || !channel.finishConnect())
                    return closing ? disconnected() : 0;

                sendBuffer.putInt(LOGON_LENGTH).putInt(LOGON).putLong(context.applicationId)
                    .putInt(context.applicationVersion).putInt(context.applicationFlags).putLong(context.senderId);
                update(SessionStatus.SOCKET_CONNECTED);
            }

            int work = receive() + pollOutboundMessages();
            return closing ? disconnected() : work;
        } catch (Throwable e) {
            disconnect();
            onException(e);
            return 1;
        }
    }

    /** Queues a message for sending; false when the send buffer has no room for it. */
    public boolean sendMessage(int type, Buffer body, int offset, int length) {
        if (sendBuffer.remaining() < HEADER_LENGTH + length)
            return false;

        sendBuffer.putInt(length).putInt(type);
        body.getBytes(offset, sendBuffer, length);
        return true;
    }

    /** Writes what the send buffer holds to the socket. */
    protected int pollOutboundMessages() {
        if (sendBuffer.position() == 0)
            return 0;

        int written = 0;
        try {
            written = channel.write(sendBuffer.flip());
        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        } finally {
            sendBuffer.compact();
        }
        return written > 0 ? 1 : 0;
    }

    public void disconnect() {
        CloseHelper.quietClose(channel);
        channel = null;
        sendBuffer.clear();
        receiveBuffer.clear();
        update(SessionStatus.SOCKET_DISCONNECTED);
    }

    public void signalToClose() {
        closing = true;
    }

    /** True once signalled to close and disconnected (also when it never connected). */
    public boolean isReadyToClose() {
        return closing && channel == null;
    }

    private int connect() throws IOException {
        long now = System.currentTimeMillis();
        if (now < nextConnectTime)
            return 0;

        nextConnectTime = now + RECONNECT_DELAY_MS;
        channel = SocketChannel.open();
        channel.configureBlocking(false);
        channel.setOption(StandardSocketOptions.TCP_NODELAY, true);
        channel.setOption(StandardSocketOptions.SO_SNDBUF, context.socketSendBufferSize);
        channel.setOption(StandardSocketOptions.SO_RCVBUF, context.socketReceiveBufferSize);
        channel.connect(new InetSocketAddress(host, port));
        update(SessionStatus.SOCKET_CONNECTING);
        return 1;
    }

    private int receive() throws IOException {
        if (channel.read(receiveBuffer) < 0)
            throw new SessionException("Connection closed by " + host + ":" + port);

        int work = 0;
        receiveBuffer.flip();
        while (receiveBuffer.remaining() >= HEADER_LENGTH) {
            int position = receiveBuffer.position();
            int length = receiveBuffer.getInt(position);
            int type = receiveBuffer.getInt(position + 4);

            if (receiveBuffer.remaining() < HEADER_LENGTH + length)
                break;

            if (type == LOGON_ACCEPTED) {
                update(SessionStatus.SESSION_CONNECTED);
            } else if (type == LOGON_REJECTED) {
                throw new SessionException("Logon rejected by " + host + ":" + port);
            } else {
                body.wrap(receiveBuffer, position + HEADER_LENGTH, length);
                if (!onAppMessage(type, body))
                    break;
            }

            receiveBuffer.position(position + HEADER_LENGTH + length);
            work++;
        }
        receiveBuffer.compact();
        return work;
    }

    private int disconnected() {
        disconnect();
        return 0;
    }

    private void update(SessionStatus next) {
        SessionStatus previous = status;
        if (previous != next) {
            status = next;
            onStatusUpdate(previous, next);
        }
    }
}
