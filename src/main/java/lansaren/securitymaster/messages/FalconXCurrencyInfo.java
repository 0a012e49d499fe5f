/*
 * Read contract for FalconX currency records, narrowing clone's return type.
 */
package lansaren.securitymaster.messages;

/**
 * FalconXCurrency info
 */
public interface FalconXCurrencyInfo extends CryptoCurrencyInfo {
    @Override
    FalconXCurrencyInfo clone ();
}
