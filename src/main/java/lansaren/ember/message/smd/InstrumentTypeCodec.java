/*
 * Maps InstrumentType to a byte and back: null becomes -1 and every other value its ordinal, so FX
 * encodes as 3 and decodes back to FX.
 */
package lansaren.ember.message.smd;

public final class InstrumentTypeCodec {

    private static final byte NULL = -1;

    private static final InstrumentType[] TABLE = InstrumentType.values();

    public static byte encode(InstrumentType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    /**
     * A byte other than -1 that is outside the range of ordinals makes the TABLE lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public static InstrumentType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
