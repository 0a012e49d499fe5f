/*
 * Checks that SecurityMetadataService keeps instrument updates by symbol. A later update for the
 * same symbol replaces the earlier one. Lookups accept a String or another CharSequence, and
 * unknown symbols give null. forEach visits each stored instrument. The equity builder and USD
 * constant are shared with EnrichingEmberTest.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.MutableCurrencyUpdate;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.service.data.InstrumentInfo;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SecurityMetadataServiceTest {

    /**
     * USD in encoded long form, as currency fields hold it.
     */
    static final long USD = AlphanumericCodec.encode("USD");

    static MutableEquityUpdate equity(String symbol, String currency) {
        MutableEquityUpdate update = new MutableEquityUpdate();
        update.setSymbol(symbol);
        update.setInstrumentType(InstrumentType.EQUITY);
        update.setCurrency(AlphanumericCodec.encode(currency));
        return update;
    }

    @Test
    void instrumentUpdatesAreKeptBySymbol() {
        // No pricing service is given, which is why AAPL has no market price below.
        SecurityMetadataService service = new SecurityMetadataService(null, 4);
        service.onEquityUpdate(equity("AAPL", "EUR"));
        service.onEquityUpdate(equity("AAPL", "USD"));   // a later update replaces the first
        MutableCurrencyUpdate fx = new MutableCurrencyUpdate();
        fx.setSymbol("XBTUSD");
        fx.setInstrumentType(InstrumentType.FX);
        fx.setCurrency(USD);
        fx.setBaseCurrency(AlphanumericCodec.encode("XBT"));
        // The FX update is routed through onCurrencyUpdate, so XBTUSD keeps its base currency.
        service.onCurrencyUpdate(fx);

        // A StringBuilder finds the entry, so the lookup matches by the symbol's characters, not
        // by String equality.
        InstrumentInfo aapl = service.get(new StringBuilder("AAPL"));
        assertEquals(InstrumentType.EQUITY, aapl.getInstrumentType());
        // The EUR update was replaced, so the default order currency is USD.
        assertEquals(USD, aapl.getDefaultOrderCurrency());
        assertEquals("AAPL", service.getSMD("AAPL").getSymbol().toString());
        assertTrue(Decimal64Utils.isNull(aapl.getMarketPrice(true)), "no pricing service: no price");

        InstrumentInfo btc = service.get("XBTUSD");
        assertEquals("BTC", AlphanumericCodec.decode(btc.getBaseCurrency()), "XBT is read as BTC");
        assertEquals(btc.getBaseCurrency(), btc.getDefaultOrderCurrency(), "FX orders are in the base currency");

        // An unknown symbol gives null from both lookups; it does not throw.
        assertNull(service.get("MSFT"));
        assertNull(service.getSMD("MSFT"));
        List<String> symbols = new ArrayList<>();
        service.forEach(info -> symbols.add(info.getSymbol()));
        // Sorted first, so the assertion does not depend on the order in which forEach visits the
        // instruments.
        symbols.sort(null);
        assertEquals(List.of("AAPL", "XBTUSD"), symbols);
    }
}
