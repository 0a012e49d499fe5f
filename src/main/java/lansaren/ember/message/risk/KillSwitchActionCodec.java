/*
 * Maps KillSwitchAction to one byte and back: null becomes -1, any other value its ordinal, and
 * decode reads back by indexing a cached values() array.
 */
package lansaren.ember.message.risk;

public final class KillSwitchActionCodec {

    private static final byte NULL = -1;

    /**
     * Cached because values() builds a new array on each call. Reordering or inserting constants
     * changes what bytes already stored decode to.
     */
    private static final KillSwitchAction[] TABLE = KillSwitchAction.values();

    public static byte encode(KillSwitchAction value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static KillSwitchAction decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
