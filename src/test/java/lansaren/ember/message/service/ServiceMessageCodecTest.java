/*
 * Round-trips the service list messages and service info through their codecs. It also checks that
 * a service info with only some flags set decodes with the rest still unset.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.buffer.UnsafeBuffer;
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
        // 0 gives a list that is set but empty, a different encoding from the unset list of -1.
        MutableServiceListResponse response = services < 0 ? new MutableServiceListResponse() : fill(new MutableServiceListResponse(), services);
        assertRoundTrip(response, ServiceListResponseEncoder.INSTANCE, new ServiceListResponseDecoder());
    }

    @Test
    void serviceInfosKeepTheirFlagsApart() {
        // A fully filled info is checked first, then one with only two fields set.
        assertRoundTrip(fill(new MutableServiceInfo(), 0), ServiceInfoEncoder.INSTANCE, new ServiceInfoDecoder());
        MutableServiceInfo info = new MutableServiceInfo();
        // Only DMA and service type are set. isSystem and hasId must then read back false, which
        // shows up a flag read from the wrong place.
        info.setDMA(true);
        info.setServiceType(ServiceType.TRADE_CONNECTOR);
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        ServiceInfoEncoder.INSTANCE.encode(info, buffer, 0);

        MutableServiceInfo decoded = new ServiceInfoDecoder().decode(buffer, 0);
        assertTrue(decoded.isDMA());
        assertFalse(decoded.isSystem() || decoded.hasId());
        assertEquals(ServiceType.TRADE_CONNECTOR, decoded.getServiceType());
    }

    @Test
    void requestsDecodeBackEqual() {
        // Both requests are filled with list size 0.
        assertRoundTrip(fill(new MutableServiceKillSwitchRequest(), 0), ServiceKillSwitchRequestEncoder.INSTANCE, new ServiceKillSwitchRequestDecoder());
        assertRoundTrip(fill(new MutableServiceListRequest(), 0), ServiceListRequestEncoder.INSTANCE, new ServiceListRequestDecoder());
    }
}
