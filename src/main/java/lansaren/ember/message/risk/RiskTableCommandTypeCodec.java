/*
 * Maps a risk table command type to its enum ordinal as one byte and back, using -1 for null, so
 * reordering the enum constants changes the values on the wire.
 */
package lansaren.ember.message.risk;

public final class RiskTableCommandTypeCodec {

    private static final byte NULL = -1;

    private static final RiskTableCommandType[] TABLE = RiskTableCommandType.values();

    public static byte encode(RiskTableCommandType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static RiskTableCommandType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
