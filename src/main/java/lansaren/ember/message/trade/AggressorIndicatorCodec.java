/*
 * Converts AggressorIndicator to a byte and back: null is -1, otherwise the ordinal, so
 * ORDER_INITIATOR_IS_PASSIVE becomes 1 and decodes back.
 */
package lansaren.ember.message.trade;

public final class AggressorIndicatorCodec {

    private static final byte NULL = -1;

    private static final AggressorIndicator[] TABLE = AggressorIndicator.values();

    public static byte encode(AggressorIndicator value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static AggressorIndicator decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
