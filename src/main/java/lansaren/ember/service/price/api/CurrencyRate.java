/*
 * Converts a raw decimal amount into the main currency.
 */
package lansaren.ember.service.price.api;

import lansaren.dfp.Decimal;

public interface CurrencyRate {
    @Decimal
    long toMainCurrency(@Decimal long amount);
}
