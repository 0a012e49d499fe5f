/*
 * Maps MassCancelType to a byte and back: null is -1, EXCHANGE is 3 and SYMBOL is 4; any other
 * byte fails the table lookup.
 */
package lansaren.ember.message.trade;

public final class MassCancelTypeCodec {

    private static final byte NULL = -1;

    private static final MassCancelType[] TABLE = MassCancelType.values();

    public static byte encode(MassCancelType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static MassCancelType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
