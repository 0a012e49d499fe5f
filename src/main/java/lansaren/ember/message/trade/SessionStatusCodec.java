/*
 * encode gives 0 for DISCONNECTED, 1 for CONNECTED and -1 for null; decode reverses this and
 * throws for any other byte.
 */
package lansaren.ember.message.trade;

public final class SessionStatusCodec {

    private static final byte NULL = -1;

    private static final SessionStatus[] TABLE = SessionStatus.values();

    public static byte encode(SessionStatus value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static SessionStatus decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
