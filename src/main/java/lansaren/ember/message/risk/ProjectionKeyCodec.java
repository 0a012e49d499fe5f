/*
 * Maps ProjectionKey to a byte and back: null becomes -1, any other key its ordinal, and decode
 * indexes a cached values() array.
 */
package lansaren.ember.message.risk;

public final class ProjectionKeyCodec {

    private static final byte NULL = -1;

    /**
     * Caching avoids the new array that values() returns on each call. Stored bytes depend on
     * constant order, so reordering ProjectionKey changes their meaning.
     */
    private static final ProjectionKey[] TABLE = ProjectionKey.values();

    public static byte encode(ProjectionKey value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static ProjectionKey decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
