// Stand-in for rtmath.containers.UUID (outside library): a 128-bit UUID assigned from 16 bytes in RFC 4122
// (big-endian) order, the order a BINARY(16) GUID column filled by UNHEX('...') holds, printed 8-4-4-4-12.
package rtmath.containers;

import rtmath.containers.interfaces.UUIDPrintFormat;

import java.nio.ByteBuffer;

public class UUID {

    private long high;
    private long low;

    public void assign(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        high = buffer.getLong();
        low = buffer.getLong();
    }

    public String toString(UUIDPrintFormat format) {
        String text = new java.util.UUID(high, low).toString();
        return format == UUIDPrintFormat.UPPERCASE ? text.toUpperCase() : text;
    }
}
