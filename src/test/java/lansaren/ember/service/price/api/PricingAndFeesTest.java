/*
 * Checks the price and fee value types. A fixed price gives one value for every price query. The
 * no-pricing service gives an empty price record and a currency rate that cannot convert. A fixed
 * currency rate converts amounts, and a fee schedule prints its entries as text. Decimal amounts
 * are longs made by parsing strings and compared as their string forms.
 */
package lansaren.ember.service.price.api;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.service.fees.FeeSchedule;
import lansaren.ember.service.fees.FeeScheduleEntry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PricingAndFeesTest {

    /**
     * Parses a decimal string into the long encoding that every price and fee setter here takes,
     * so expected values can be written as text.
     */
    private static long decimal(String value) {
        return Decimal64Utils.parse(value);
    }

    @Test
    void fixedPricesAnswerEveryQuestionAndNoPricingServiceKnowsNone() {
        PriceInfo aapl = new FixedPriceInfo("AAPL", decimal("10.5"));
        // Bid and ask, midpoint, best market price and settlement price must all equal the single
        // fixed value 10.5.
        for (long price : new long[] {aapl.getPrice(true), aapl.getPrice(false), aapl.getMidpointPrice(),
            aapl.getBestAvailableMarketPrice(true), aapl.getSettlementPrice()})
            assertEquals("10.5", Decimal64Utils.toString(price));
        assertFalse(aapl.isEmpty());
        assertEquals("AAPL@10.5", aapl.toString());

        PricingService service = new NoPricingService();
        PriceInfo msft = service.getInstrumentPrices("MSFT");
        // A String and a StringBuilder holding the same characters give back the same object, so
        // the lookup goes by content, not by the CharSequence type.
        assertSame(msft, service.getInstrumentPrices(new StringBuilder("MSFT")));
        assertTrue(msft.isEmpty());
        // An empty price record reports its prices as the decimal null value rather than as zero.
        assertTrue(Decimal64Utils.isNull(msft.getMidpointPrice()));
        assertTrue(Decimal64Utils.isNull(msft.getBestAvailableMarketPrice(false)));
        // With no rate known, converting an amount of 1 EUR gives NaN instead of throwing or
        // passing the amount through.
        assertTrue(Decimal64Utils.isNaN(service.getCurrencyRate(AlphanumericCodec.encode("EUR")).toMainCurrency(
            decimal("1"))));
    }

    /**
     * Worked rows: not inverted, 100 × 1.25 = 125. Inverted, the amount is divided instead, 100 ÷
     * 0.8 = 125, so both rows reach the same main-currency amount.
     */
    @ParameterizedTest
    @CsvSource({"1.25, false, 125", "0.8, true, 125"})
    void fixedCurrencyRateMultipliesOrDividesWhenInverted(String rate, boolean inverted, String main) {
        long amount = new FixedCurrencyRate(rate, inverted).toMainCurrency(decimal("100"));
        assertEquals(main, Decimal64Utils.toString(amount));
    }

    @Test
    void feeScheduleListsItsEntries() {
        // The expected text below shows that an entry with no volume set prints no Min.Volume
        // part, which leaves a double space after the comma.
        FeeScheduleEntry tier = new FeeScheduleEntry();
        tier.setTradingVolume(1000);
        tier.setTakerFee(decimal("0.002"));
        tier.setMakerFee(decimal("0.001"));
        FeeScheduleEntry base = new FeeScheduleEntry();
        base.setTakerFee(decimal("0.003"));
        base.setMakerFee(decimal("0"));
        FeeSchedule schedule = new FeeSchedule();
        // A schedule whose fees were never set prints as an empty string, not as brackets.
        assertEquals("", schedule.toString());
        schedule.setFees(List.of(tier, base));
        assertEquals("[Min.Volume: 1000 Taker Fee: 0.002 Maker Fee: 0.001,  Taker Fee: 0.003 Maker Fee: 0]",
            schedule.toString());
    }
}
