/*
 * Drives the file and network helpers end to end against a temporary directory and a loopback
 * socket. The first test maps a new file, writes to it, flushes and unmaps it, grows it through a
 * channel, and remaps it to check the old and new contents. Other tests cover a read-only mapping,
 * a lock file that exists only while held, and a loopback exchange through the socket wrapper with
 * IPv4 helpers.
 */
package lansaren.anvil.util.io;

import lansaren.anvil.util.buffer.AtomicBuffer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import static org.junit.jupiter.api.Assertions.*;

class IoTest {

    @TempDir
    Path directory;

    @Test
    void mapsWritesResizesAndReadsBackAFile() throws IOException {
        // The data directory does not exist yet, so mapNewFile has to create it.
        Path file = directory.resolve("data/journal.bin");
        AtomicBuffer buffer = IoUtil.mapNewFile(file, 4096);
        buffer.putLongVolatile(0, 0x1122334455667788L);
        buffer.putStringAscii(100, "hello");
        try (FileChannel channel = IoUtil.open(file, StandardOpenOption.READ, StandardOpenOption.WRITE)) {
            // Pages are flushed and the mapping dropped before the file is resized, and the resize
            // then uses the same channel.
            IoUtil.forcePages(channel, buffer);
            IoUtil.unmap(buffer);

            IoUtil.resize(channel, 8192);
            assertEquals(8192, IoUtil.size(channel));
            // Fills the new second half, bytes 4096 to 8191, with 7, which the read at 8191 below
            // checks.
            IoUtil.fill(channel, 4096, 4096, (byte) 7);
        }

        // Maps the file at its new length, 8192, so both the old data and the filled bytes are
        // visible.
        AtomicBuffer resized = IoUtil.mapExistingFile(file);
        assertEquals(8192, resized.capacity());
        assertEquals(0x1122334455667788L, resized.getLongVolatile(0));
        assertEquals("hello", resized.getStringAscii(100));
        assertEquals(7, resized.getByte(8191));
        resized.putInt(8000, 42);
        IoUtil.unmap(resized);

        // The buffer stores ints in native byte order, so reading the raw file bytes back needs
        // the same order.
        assertEquals(42, ByteBuffer.wrap(Files.readAllBytes(file)).order(java.nio.ByteOrder.nativeOrder()).getInt(8000));
        AtomicBuffer again = IoUtil.mapFile(file, 8192, true);
        assertEquals(42, again.getInt(8000));
        IoUtil.unmap(again);
        // Mapping with a length that differs from the 8192-byte file is rejected with the false
        // flag.
        assertThrows(IllegalArgumentException.class, () -> IoUtil.mapFile(file, 4096, false));

        IoUtil.deleteDirectory(directory.resolve("data"));
        assertFalse(Files.exists(file));
    }

    @Test
    void mapsANewFileReadOnly() {
        AtomicBuffer buffer = IoUtil.mapNewFile(directory.resolve("data/read-only.bin"), 4096, true, true, false);
        assertEquals(4096, buffer.capacity());
        // The last long of a freshly created 4096-byte file reads as zero.
        assertEquals(0L, buffer.getLong(4088));
        IoUtil.unmap(buffer);
    }

    @Test
    void lockFileIsHeldUntilClosed() {
        Path file = directory.resolve("locks/app.lock");
        assertFalse(LockFile.isLocked(file));
        try (LockFile lock = new LockFile(file)) {
            assertTrue(Files.exists(file));
            assertTrue(LockFile.isLocked(file));
            // While the lock is held, a second LockFile on the same path fails.
            assertThrows(RuntimeException.class, () -> new LockFile(file.toString()));
        }
        // Closing the lock deletes its file, and the next line shows the path can be locked again.
        assertFalse(Files.exists(file));
        new LockFile(file).close(); // free again
    }

    @Test
    void talksOverALoopbackSocket() throws IOException {
        assertEquals(0x7F000001, NetworkUtil.ipv4("127.0.0.1"));
        assertEquals("192.168.0.255", NetworkUtil.ipv4(NetworkUtil.ipv4("192.168.0.255")));
        // An unresolved address is rejected.
        assertThrows(IllegalArgumentException.class, () -> NetworkUtil.verifyAddress(InetSocketAddress.createUnresolved("no.such.host", 1)));
        // IPv6 text is rejected.
        assertThrows(IllegalArgumentException.class, () -> NetworkUtil.ipv4("::1"));

        // Port 0 lets the system pick a free port, which is read back below.
        try (ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress("127.0.0.1", 0))) {
            NetworkUtil.verifyAddress(server.getLocalAddress());
            int port = NetworkUtil.port(server.getLocalAddress());
            NioSocketChannel client = new NioSocketChannel(SocketChannel.open(server.getLocalAddress()));
            NioSocketChannel accepted = new NioSocketChannel(server.accept());

            assertEquals(port, client.getRemotePort());
            assertEquals(port, accepted.getLocalPort());
            assertEquals(client.getLocalPort(), accepted.getRemotePort());
            assertEquals(0x7F000001, accepted.getRemoteIp());
            assertEquals("/127.0.0.1:" + port, client.getRemoteAddress());

            // A gathering write of two buffers, which the peer receives as one stream of 9 bytes.
            client.write(new ByteBuffer[]{ByteBuffer.wrap("ping ".getBytes(StandardCharsets.US_ASCII)), ByteBuffer.wrap("pong".getBytes(StandardCharsets.US_ASCII))});
            ByteBuffer received = ByteBuffer.allocate(16);
            // A single read may return only part of the data, so the loop runs until all 9 bytes
            // have arrived.
            while (received.position() < 9)
                accepted.read(received);
            assertEquals("ping pong", new String(received.array(), 0, received.position(), StandardCharsets.US_ASCII));

            accepted.close();
            // After the peer closes, a read returns -1 for end of stream.
            assertEquals(-1, client.read(ByteBuffer.allocate(4)));
            client.close();
            client.close(); // closing twice is harmless
        }
    }
}
