/*
 * Turns a TimeInForce into its ordinal as a byte, or -1 for null, and decodes by indexing
 * values(); for example, GOOD_TILL_DATE becomes 6.
 */
package lansaren.ember.message.trade;

public final class TimeInForceCodec {

    private static final byte NULL = -1;

    private static final TimeInForce[] TABLE = TimeInForce.values();

    public static byte encode(TimeInForce value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static TimeInForce decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
