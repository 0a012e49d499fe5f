/*
 * Checks, for every InstrumentType constant, that TradingUtils.convert turns it into the other
 * representation and back again unchanged.
 */
package lansaren.ember.service.oms;

import lansaren.ember.message.smd.InstrumentType;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TradingUtilsTest {

    @ParameterizedTest
    @EnumSource(InstrumentType.class)
    void instrumentTypesConvertBothWays(InstrumentType type) {
        assertEquals(type, TradingUtils.convert(TradingUtils.convert(type), false));
    }
}
