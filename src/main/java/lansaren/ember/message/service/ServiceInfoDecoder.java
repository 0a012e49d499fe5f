/*
 * Reads a fixed 11-byte service info block into a mutable object, using the offsets, byte order
 * and alignment published by ServiceInfoEncoder so both share one layout.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class ServiceInfoDecoder extends MonoDecoder<MutableServiceInfo> {

    public ServiceInfoDecoder() {
        // The message type is taken from the encoder instance rather than repeated, so decoder and
        // encoder report the same id.
        super(ServiceInfoEncoder.INSTANCE.getMessageType(), new MutableServiceInfo());
    }

    @Override
    public MutableServiceInfo newObject() {
        return new MutableServiceInfo();
    }

    @Override
    public int decode(MutableServiceInfo object, Buffer buffer, int offset) {
        object.setId(buffer.getLong(offset + ServiceInfoEncoder.ID_OFFSET, ServiceInfoEncoder.BYTE_ORDER));
        object.setDMA(buffer.getBool(offset + ServiceInfoEncoder.IS_DMA_OFFSET));
        object.setSystem(buffer.getBool(offset + ServiceInfoEncoder.IS_SYSTEM_OFFSET));
        object.setServiceType(ServiceTypeCodec.decode(buffer.getByte(offset + ServiceInfoEncoder.SERVICE_TYPE_OFFSET)));
        // No variable-length data follows, so the next offset is always the start plus the root
        // block size.
        return offset + ServiceInfoEncoder.ROOT_BLOCK_SIZE;
    }

    public int getAlignment(int version) {
        return ServiceInfoEncoder.ALIGNMENT;
    }

    @Override
    public int decode(MutableServiceInfo object, Buffer buffer, int offset, int version) {
        // The version is ignored.
        return decode(object, buffer, offset);
    }
}
