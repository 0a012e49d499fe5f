/*
 * Read-only Poloniex currency view; each value is paired with its presence check.
 */
package lansaren.securitymaster.messages;

/**
 * Adds id and frozen-flag readers to the crypto-currency view.
 */
public interface PoloniexCurrencyInfo extends CryptoCurrencyInfo {

    int getId();
    boolean hasId();

    boolean isFrozen();
    boolean hasIsFrozen();

    @Override
    PoloniexCurrencyInfo clone();
}
