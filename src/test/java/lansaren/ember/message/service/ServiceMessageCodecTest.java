package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.Encoder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static lansaren.ember.message.CodecTesting.assertRoundTrip;
import static lansaren.ember.message.CodecTesting.fill;
import static org.junit.jupiter.api.Assertions.*;

class ServiceMessageCodecTest {

    /** -1: nothing set (null list); else every field set and that many service infos. */
    @ParameterizedTest
    @ValueSource(ints = {-1, 0, 1, 3})
    void serviceListResponseDecodesBackEqual(int services) {
        MutableServiceListResponse response = services < 0 ? new MutableServiceListResponse() : fill(new MutableServiceListResponse(), services);
        assertRoundTrip(response, ServiceListResponseEncoder.INSTANCE, new ServiceListResponseDecoder());
    }

    @Test
    void serviceInfosKeepTheirFlagsApart() {
        assertRoundTrip(fill(new MutableServiceInfo(), 0), ServiceInfoEncoder.INSTANCE, new ServiceInfoDecoder());
        MutableServiceInfo info = new MutableServiceInfo();
        info.setDMA(true);
        info.setServiceType(ServiceType.TRADE_CONNECTOR);
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        ServiceInfoEncoder.INSTANCE.encode(info, buffer, 0);

        MutableServiceInfo decoded = new ServiceInfoDecoder().decode(buffer, 0);
        assertTrue(decoded.isDMA());
        assertFalse(decoded.isSystem() || decoded.hasId());
        assertEquals(ServiceType.TRADE_CONNECTOR, decoded.getServiceType());
    }

    /** Requests with no decoder here: size() is what encode writes, and the strings follow the root block. */
    @Test
    void requestsWithoutDecodersWriteTheirSize() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[256]);
        MutableServiceKillSwitchRequest kill = fill(new MutableServiceKillSwitchRequest(), 0);
        assertEquals(ServiceKillSwitchRequestEncoder.INSTANCE.size(kill), ServiceKillSwitchRequestEncoder.INSTANCE.encode(kill, buffer, 0));
        assertEquals(kill.getCorrelationId(), buffer.getLong(ServiceKillSwitchRequestEncoder.CORRELATION_ID_OFFSET, Encoder.BYTE_ORDER));
        assertEquals(kill.isEnable(), buffer.getBool(ServiceKillSwitchRequestEncoder.ENABLE_OFFSET));

        MutableServiceListRequest list = new MutableServiceListRequest();
        list.setSymbol("AAPL");
        assertEquals(ServiceListRequestEncoder.ROOT_BLOCK_SIZE + 4, ServiceListRequestEncoder.INSTANCE.encode(list, buffer, 0));
        assertEquals('A', buffer.getByte(ServiceListRequestEncoder.ROOT_BLOCK_SIZE));
        assertEquals(-1, buffer.getByte(ServiceListRequestEncoder.INSTRUMENT_TYPE_OFFSET));
    }
}
