/*
 * Wraps a connected SocketChannel and records its remote and local endpoints once, as text and as
 * a packed IPv4 address and port. The getters therefore never query the socket. Reads, writes and
 * selector registration go straight to the wrapped channel, and close shuts it only while it is
 * open.
 */
package lansaren.anvil.util.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public class NioSocketChannel implements ServerChannel {

    protected final SocketChannel socketChannel;

    private final String remoteAddress;
    private final String localAddress;

    private final int remoteIp;
    private final int remotePort;

    private final int localIp;
    private final int localPort;

    public NioSocketChannel(SocketChannel socketChannel) throws IOException {
        final SocketAddress remoteAddress = socketChannel.getRemoteAddress();
        final SocketAddress localAddress = socketChannel.getLocalAddress();
        // The channel must be connected. An unbound local side leaves localAddress null and the
        // local IP and port at zero.
        assert remoteAddress != null;

        this.socketChannel = socketChannel;

        this.remoteAddress = remoteAddress.toString();
        this.localAddress = localAddress != null ? localAddress.toString() : null;

        // A non-IPv4 peer gets IP 0 but keeps its real port.
        this.remoteIp = ipv4OrZero(remoteAddress);
        this.remotePort = NetworkUtil.port(remoteAddress);

        this.localIp = localAddress == null ? 0 : ipv4OrZero(localAddress);
        this.localPort = localAddress == null ? 0 : NetworkUtil.port(localAddress);
    }

    /**
     * Only the IPv4 length check is caught; a SocketAddress that is not an InetSocketAddress still
     * fails the cast.
     */
    private static int ipv4OrZero(SocketAddress address) {
        try {
            return NetworkUtil.ipv4(address);
        } catch (final IllegalArgumentException ex) {
            return 0;
        }
    }

    @Override
    public String getLocalAddress() {
        return localAddress;
    }

    @Override
    public String getRemoteAddress() {
        return remoteAddress;
    }

    public int getRemoteIp() {
        return remoteIp;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getLocalIp() {
        return localIp;
    }

    public int getLocalPort() {
        return localPort;
    }

    @Override
    public SelectionKey register(Selector sel, int ops, Object att) throws IOException {
        return socketChannel.register(sel, ops, att);
    }

    @Override
    public int write(ByteBuffer src) throws IOException {
        return socketChannel.write(src);
    }

    @Override
    public long write(ByteBuffer[] srcs) throws IOException {
        return socketChannel.write(srcs);
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return socketChannel.read(dst);
    }

    @Override
    public void close() {
        // The isOpen check lets close be called more than once. An IOException is wrapped because
        // this close declares none.
        if (socketChannel.isOpen()) {
            try {
                socketChannel.close();
            } catch (final IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }
}
