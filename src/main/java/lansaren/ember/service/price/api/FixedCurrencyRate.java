/*
 * Currency rate fixed at construction. It multiplies the amount by the rate, or divides by it when
 * inverted. The String and double constructors parse or convert the rate into the raw decimal
 * long, and the ones without a flag are not inverted.
 */
package lansaren.ember.service.price.api;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;

public class FixedCurrencyRate implements CurrencyRate {
    /**
     * Constant whose rate is the decimal NULL. NoPricingService returns it for every currency.
     */
    public static final FixedCurrencyRate NULL = new FixedCurrencyRate(Decimal64Utils.NULL);

    @Decimal
    private final long  rate;
    private final boolean inverted;

    public FixedCurrencyRate(String rate) {
        this(Decimal64Utils.parse(rate), false);
    }

    public FixedCurrencyRate(String rate, boolean inverted) {
        this(Decimal64Utils.parse(rate), inverted);
    }

    public FixedCurrencyRate(double rate) {
        this(Decimal64Utils.fromDouble(rate));
    }

    public FixedCurrencyRate(double rate, boolean inverted) {
        this(Decimal64Utils.fromDouble(rate), inverted);
    }

    public FixedCurrencyRate(@Decimal long rate) {
        this(rate, false);
    }

    public FixedCurrencyRate(@Decimal long rate, boolean inverted) {
        this.rate = rate;
        this.inverted = inverted;
    }

    /**
     * Example: with rate 1.25, an amount of 100 gives 125, while an inverted rate gives 100 / 1.25
     * = 80.
     */
    @Override
    public long toMainCurrency(@Decimal long amount) {
        if (inverted)
            return Decimal64Utils.divide(amount, rate);
        else
            return Decimal64Utils.multiply(amount, rate);
    }
}
