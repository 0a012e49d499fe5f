/*
 * Narrows the return type of clone to this interface, nothing else.
 */
package lansaren.securitymaster.messages;

public interface CurrenexCurrencyInfo extends CryptoCurrencyInfo {

   @Override
    CurrenexCurrencyInfo clone();

}
