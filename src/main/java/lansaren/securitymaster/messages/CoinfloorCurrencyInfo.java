/*
 * Read-only Coinfloor currency view that adds only a clone narrowed to its own type.
 */
package lansaren.securitymaster.messages;

public interface CoinfloorCurrencyInfo extends CryptoCurrencyInfo {

    
    @Override
    public CoinfloorCurrencyInfo             clone ();
}
