/*
 * Treats an order request's int flags as a bit set indexed by OrderFlags ordinal, so MANUAL,
 * ordinal 0, uses mask 1. Setting ORs the mask in, clearing ANDs with its complement, and testing
 * checks the masked result for nonzero, so other bits are left as they were.
 */
package lansaren.ember.message.trade;

public class OrderFlagsHelper {

    public static boolean isManual(OrderEvent orderEvent) {
        return false;
    }

    public static boolean isManual(OrderRequest request) {
        return isSet(request.getFlags(), OrderFlags.MANUAL);
    }

    public static void setManual(MutableOrderRequest orderRequest) {
        orderRequest.setFlags(orderRequest.getFlags() | getBitMask(OrderFlags.MANUAL));
    }

    public static void setManual(MutableOrderEvent orderEvent) {
    }

    public static void clearManual(MutableOrderRequest orderRequest) {
        orderRequest.setFlags(orderRequest.getFlags() & ~getBitMask(OrderFlags.MANUAL));
    }

    public static void clearManual(MutableOrderEvent orderEvent) {
    }

    private static boolean isSet(int flags, OrderFlags orderFlag) {
        return (flags & getBitMask(orderFlag)) != 0;
    }

    private static int getBitMask(OrderFlags orderFlag) {
        // Bit position follows declaration order in OrderFlags, so inserting a constant before
        // MANUAL would move its bit and change how stored flags read.
        return 1 << orderFlag.ordinal();
    }

}
