package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 Helper interface generated to simplify aggregation and extension of messages of Java Language
 */
public interface BtcBoxCurrencyInterface extends BtcBoxCurrencyInfo, CryptoCurrencyInterface {
	/**
	 * These overrides narrow the return type so chained calls on a BtcBox record keep this
	 * interface.
	 */
	@Override
	BtcBoxCurrencyInterface nullify ();

	@Override
	BtcBoxCurrencyInterface reset ();

	@Override
	BtcBoxCurrencyInterface copyFrom (RecordInfo template);

}
