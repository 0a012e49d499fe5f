/*
 * Read-side contract for XBTO currency records, narrowing clone's return type.
 */
package lansaren.securitymaster.messages;

public interface XBTOCurrencyInfo extends CryptoCurrencyInfo {

    public XBTOCurrencyInfo             clone ();

}
