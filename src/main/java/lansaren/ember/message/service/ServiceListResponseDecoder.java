/*
 * Turns the binary form of a service list response back into a MutableServiceListResponse, reading
 * a fixed root block and then the symbol bytes and service entries that follow it. Instead of
 * allocating, the symbol flyweight, the services list and the per-entry ServiceInfoDecoder
 * instances live in the decoder and are overwritten on every call. A decoded object therefore
 * stays valid only until the next decode on the same decoder, and only while the buffer still
 * holds the same bytes.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class ServiceListResponseDecoder extends MonoDecoder<MutableServiceListResponse> {
    protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

    protected final ObjectArrayList<ServiceInfo> services;
    protected final CachedFactory<ServiceInfoDecoder> servicesFactory;

    public ServiceListResponseDecoder() {
        // Default wiring: a fresh target message, a service list with initial capacity 16, and a
        // factory that builds ServiceInfoDecoder instances, given 16 as its first argument.
        this(new MutableServiceListResponse(), new ObjectArrayList<ServiceInfo>(16), new CachedFactory<ServiceInfoDecoder>(16, ServiceInfoDecoder::new));
    }

    /**
     * The supplied list and factory serve as working storage: the list is cleared and refilled on
     * each decode, so sharing them between decoders makes their results overwrite each other.
     */
    public ServiceListResponseDecoder(ObjectArrayList<ServiceInfo> services, CachedFactory<ServiceInfoDecoder> servicesFactory) {
        this(new MutableServiceListResponse(), services, servicesFactory);
    }

    public ServiceListResponseDecoder(MutableServiceListResponse object, ObjectArrayList<ServiceInfo> services, CachedFactory<ServiceInfoDecoder> servicesFactory) {
        super(1068, object);

        this.services    = services;
        this.servicesFactory = servicesFactory;
    }

    @Override
    public MutableServiceListResponse newObject() {
        return new MutableServiceListResponse();
    }

    @Override
    public int decode(MutableServiceListResponse object, final Buffer buffer, int offset) {
        // The root block is a fixed 37 bytes: correlationId at 0, destinationId 8, sourceId 16,
        // timestamp 24, symbol length at 32, services count at 34 and instrument type at 36, with
        // longs and shorts in the encoder's byte order.
        object.setCorrelationId(buffer.getLong(offset + 0, ServiceListResponseEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + 8, ServiceListResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 16, ServiceListResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 24, ServiceListResponseEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 36)));

        int resultingOffset = offset + 37;

        // Read field 'symbol'
        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + 32, ServiceListResponseEncoder.BYTE_ORDER);
        // A negative length stands for a null symbol; otherwise the flyweight wraps the bytes in
        // place. With offset 0 and length 5, the symbol spans bytes 37 to 41 and resultingOffset
        // becomes 42.
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
			resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);

        // Read field 'services'
        ObjectArrayList<ServiceInfo> services = null;
        short servicesLength = buffer.getShort(offset + 34, ServiceListResponseEncoder.BYTE_ORDER);
        if (servicesLength >= 0) {
            services = this.services;
            services.clear();

            CachedFactory<ServiceInfoDecoder> factory = servicesFactory;
            // The factory is reset before any create call for this message; each element is the
            // object held by the decoder that create returns, not one allocated here.
            factory.reuse();

            for(int i = 0; i < servicesLength; ++i) {
                ServiceInfoDecoder decoder = factory.create();
                MutableServiceInfo element = decoder.getObject();
                // Each entry starts on an 8-byte boundary; continuing the example, the first entry
                // begins at 48, not 42.
                resultingOffset = BitUtil.align(resultingOffset, 8);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                services.add(element);
            }
        }
        object.setServices(services);

        return resultingOffset;

    }

    public int getAlignment(final int journalVersion) {
        // Alignment is 8 for every journal version, and the version is ignored here.
        return 8;
    }

    @Override
    public int decode(MutableServiceListResponse object, Buffer buffer, int offset, int journalVersion) {
        // Builds the layout by summing field widths, and the running sums give the same offsets as
        // the fixed-layout decode (0, 8, 16, 24, 32, 34 and 36) and a 37-byte root block.
        int fieldsOffset = 0; // field offset within the layout of the given journal version
        int CORRELATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        int SERVICES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;

        int ROOT_BLOCK_SIZE = fieldsOffset; // It's final size of ROOT_BLOCK

        object.setCorrelationId(buffer.getLong(offset + CORRELATION_ID_OFFSET, ServiceListResponseEncoder.BYTE_ORDER));
        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, ServiceListResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, ServiceListResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, ServiceListResponseEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        // Read field 'symbol'
        AsciiStringFlyweight symbol = null;
        short symbolLength = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, ServiceListResponseEncoder.BYTE_ORDER);
        if (symbolLength >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolLength);
            resultingOffset += symbolLength;
        }
        object.setSymbol(symbol);


        // Read field 'services'
        ObjectArrayList<ServiceInfo> services = null;
        short servicesLength = buffer.getShort(offset + SERVICES_LENGTH_OFFSET, ServiceListResponseEncoder.BYTE_ORDER);
        if (servicesLength >= 0) {
            services = this.services;
            services.clear();

            CachedFactory<ServiceInfoDecoder> factory = servicesFactory;

            factory.reuse();

            for (int i = 0; i < servicesLength; ++i) {
                ServiceInfoDecoder decoder = factory.create();
                MutableServiceInfo element = decoder.getObject();
                // Unlike the fixed-layout decode, both entry alignment and entry decoding are
                // delegated to the ServiceInfoDecoder for the given journal version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                services.add(element);
            }
        }
        object.setServices(services);

        return resultingOffset;
    }
}
