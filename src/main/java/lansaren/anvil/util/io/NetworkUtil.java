/*
 * Packs IPv4 addresses into an int with the first octet in the high byte, turns that int back into
 * dotted text, and reads ports. Every SocketAddress argument must be an InetSocketAddress, or the
 * cast throws.
 */
package lansaren.anvil.util.io;

import lansaren.anvil.util.LangUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class NetworkUtil {

    public static void verifyAddress(SocketAddress address) {
        final InetSocketAddress socketAddress = (InetSocketAddress) address;
        if (socketAddress.isUnresolved())
            throw new IllegalArgumentException("Can't resolve socket address: " + address);
    }

    public static String ipv4(int ipv4) {
        // The unsigned shift keeps the first octet positive: 0xC0A80001 gives 192.168.0.1.
        return (ipv4 >>> 24) + "." + ((ipv4 >>> 16) & 0xFF) + "." + ((ipv4 >>> 8) & 0xFF) + "." + (ipv4 & 0xFF);
    }

    public static int ipv4(String host) {
        try {
            // getByName may need a name lookup, and an unknown host is rethrown unchecked.
            return ipv4(InetAddress.getByName(host));
        } catch (final UnknownHostException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static int ipv4(SocketAddress address) {
        final InetSocketAddress socketAddress = (InetSocketAddress) address;
        return ipv4(socketAddress.getAddress());
    }

    public static int ipv4(InetAddress inetAddress) {
        final byte[] address = inetAddress.getAddress();
        // Only 4-byte addresses pass, so IPv6 addresses are rejected.
        if (address.length != 4) {
            throw new IllegalArgumentException("Can't resolve host " + inetAddress.getHostName() + " as IPv4 address");
        }

        // address[0] needs no mask because its sign-extended bits are shifted out past bit 31;
        // byte 0xC0 still yields 0xC0000000.
        return (address[0]) << 24 | (address[1] & 0xFF) << 16 | (address[2] & 0xFF) << 8 | (address[3] & 0xFF);
    }

    public static int port(SocketAddress address) {
        final InetSocketAddress socketAddress = (InetSocketAddress) address;
        return socketAddress.getPort();
    }
}
