/*
 * Read-only view of the B2C2 digit-count field, with a presence test and a narrowed clone.
 */
package lansaren.securitymaster.messages;

public interface B2C2CurrencyInfo extends CryptoCurrencyInfo {
    int                  getPricePrecisionSignificantDigits();
    boolean                 hasPricePrecisionSignificantDigits();

    B2C2CurrencyInfo clone();

}
