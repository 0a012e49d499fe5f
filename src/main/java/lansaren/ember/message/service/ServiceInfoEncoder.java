/*
 * Writes a service info as a fixed block: an 8-byte id, the DMA and system flags as one byte each,
 * and a one-byte service type. With no strings or lists, size and encode both return offset plus
 * 11 whatever the content.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

/** A service info nested in service list responses. Type id 1066: the next free one in the risk and service range (1060..). */
public final class ServiceInfoEncoder extends MonoEncoder<ServiceInfo> {

    public static final ServiceInfoEncoder INSTANCE = new ServiceInfoEncoder();

    public static final int ALIGNMENT = 8;

    public static final int ID_OFFSET = 0;
    public static final int IS_DMA_OFFSET = 8;
    public static final int IS_SYSTEM_OFFSET = 9;
    public static final int SERVICE_TYPE_OFFSET = 10;
    /**
     * 11 = 8-byte id + two flag bytes + one service-type byte; ServiceInfoDecoder reads this same
     * constant.
     */
    public static final int ROOT_BLOCK_SIZE = 11;

    private ServiceInfoEncoder() {
        super(1066);
    }

    @Override
    public int size(ServiceInfo object, int offset) {
        return offset + ROOT_BLOCK_SIZE;
    }

    @Override
    public int encode(ServiceInfo object, MutableBuffer buffer, int offset) {
        buffer.putLong(offset + ID_OFFSET, object.getId(), BYTE_ORDER);
        buffer.putBool(offset + IS_DMA_OFFSET, object.isDMA());
        buffer.putBool(offset + IS_SYSTEM_OFFSET, object.isSystem());
        // A null service type is written as -1 by ServiceTypeCodec, and other values as their enum
        // ordinal.
        buffer.putByte(offset + SERVICE_TYPE_OFFSET, ServiceTypeCodec.encode(object.getServiceType()));
        return offset + ROOT_BLOCK_SIZE;
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(ServiceInfo object, MutableBuffer buffer, int offset, int version) {
        return encode(object, buffer, offset);
    }
}
