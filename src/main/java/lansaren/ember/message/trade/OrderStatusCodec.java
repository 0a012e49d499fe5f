/*
 * Byte codec for OrderStatus: encode writes the ordinal, decode looks it up in TABLE, and -1 means
 * null. Other out-of-range bytes throw on decode.
 */
package lansaren.ember.message.trade;

public final class OrderStatusCodec {

    private static final byte NULL = -1;

    private static final OrderStatus[] TABLE = OrderStatus.values();

    public static byte encode(OrderStatus value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static OrderStatus decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
