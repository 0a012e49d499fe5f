/*
 * Maps a NodeStatus to one byte, its ordinal, with -1 standing for null, and maps bytes back
 * through a cached values() array.
 */
package lansaren.anvil.message;

public final class NodeStatusCodec {

    private static final byte NULL = -1;

    private static final NodeStatus[] TABLE;

    static {
        TABLE = NodeStatus.values();
    }

    public static byte encode(NodeStatus value) {
         return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static NodeStatus decode(byte value) {
        // Any byte other than -1 that lies outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return (value == NULL) ? null : TABLE[value];
    }
}
