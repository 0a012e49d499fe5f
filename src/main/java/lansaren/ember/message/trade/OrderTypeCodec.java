/*
 * Byte codec for OrderType: the ordinal goes out, a TABLE lookup comes back, and -1 stands for
 * null; any other unknown byte throws.
 */
package lansaren.ember.message.trade;

public final class OrderTypeCodec {

    private static final byte NULL = -1;

    private static final OrderType[] TABLE = OrderType.values();

    public static byte encode(OrderType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static OrderType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
