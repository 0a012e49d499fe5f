/*
 * Maps ContingencyType to a byte and back: null is -1 and ONE_TRIGGERS_OTHER is 1; decode indexes
 * the values table directly.
 */
package lansaren.ember.message.trade;

public final class ContingencyTypeCodec {

    private static final byte NULL = -1;

    private static final ContingencyType[] TABLE = ContingencyType.values();

    public static byte encode(ContingencyType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static ContingencyType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
