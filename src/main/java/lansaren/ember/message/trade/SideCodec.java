/*
 * Converts a Side to one byte by its ordinal, with -1 for null, and back again by indexing
 * Side.values().
 */
package lansaren.ember.message.trade;

public final class SideCodec {

    private static final byte NULL = -1;

    private static final Side[] TABLE = Side.values();

    public static byte encode(Side value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static Side decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
