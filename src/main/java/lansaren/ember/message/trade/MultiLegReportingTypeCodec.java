/*
 * Encodes MultiLegReportingType as a byte, with null as -1 and MULTI_LEG_SECURITY as 2; decode
 * reverses this by indexing the values table.
 */
package lansaren.ember.message.trade;

public final class MultiLegReportingTypeCodec {

    private static final byte NULL = -1;

    private static final MultiLegReportingType[] TABLE = MultiLegReportingType.values();

    public static byte encode(MultiLegReportingType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static MultiLegReportingType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
