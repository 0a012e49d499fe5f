/*
 * Maps a service type to one byte by enum ordinal, with -1 for null; decode indexes values() by
 * that byte.
 */
package lansaren.ember.message.service;

public final class ServiceTypeCodec {

    private static final byte NULL = -1;

    private static final ServiceType[] TABLE = ServiceType.values();

    public static byte encode(ServiceType value) {
        return (value == null) ? NULL : (byte) value.ordinal();
    }

    public static ServiceType decode(byte value) {
        return (value == NULL) ? null : TABLE[value];
    }
}
