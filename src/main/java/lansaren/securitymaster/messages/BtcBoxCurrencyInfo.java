package lansaren.securitymaster.messages;

/**
 A crypto currency from BTC-Box
 */
public interface BtcBoxCurrencyInfo extends CryptoCurrencyInfo {

	/**
	 Returns copy of this object
	 */
	BtcBoxCurrencyInfo clone ();

}
