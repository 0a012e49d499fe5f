/*
 * Turns CancelType into a byte and back: null is -1, REQUESTED is 0 and UNSOLICITED is 1; any
 * other byte fails the array lookup.
 */
package lansaren.ember.message.trade;

public final class CancelTypeCodec {

    private static final byte NULL = -1;

    private static final CancelType[] TABLE = CancelType.values();

    public static byte encode(CancelType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static CancelType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
