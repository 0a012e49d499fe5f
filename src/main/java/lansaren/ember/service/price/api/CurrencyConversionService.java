/*
 * Gives the conversion rate for a currency code passed as an @Alphanumeric long.
 */
package lansaren.ember.service.price.api;

import lansaren.anvil.util.annotation.Alphanumeric;

public interface CurrencyConversionService {
    CurrencyRate     getCurrencyRate(@Alphanumeric long currency);
}
