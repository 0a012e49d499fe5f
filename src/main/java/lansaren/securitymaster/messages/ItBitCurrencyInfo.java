/*
 * Read-only view of the record, narrowing the return type of clone.
 */
package lansaren.securitymaster.messages;

public interface ItBitCurrencyInfo extends CryptoCurrencyInfo {

    @Override
    public ItBitCurrencyInfo clone ();
}
