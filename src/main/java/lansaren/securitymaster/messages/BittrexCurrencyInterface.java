/*
 * Declares the mutable side of a Bittrex currency record. Each field has a setter and a nullify
 * method that marks it absent, and nullify, reset and copyFrom are redeclared so that chained
 * calls keep the Bittrex type.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.qsrv.hf.pub.RecordInfo;

/**
 Helper interface generated to simplify aggregation and extension of messages of Java Language
 */
public interface BittrexCurrencyInterface extends BittrexCurrencyInfo, CryptoCurrencyInterface {
	public void setMarketCurrencyLong(CharSequence value);
	public void nullifyMarketCurrencyLong();

	public void setBaseCurrencyLong(CharSequence value);
	public void nullifyBaseCurrencyLong();

	public void setMinTradeSize(@Decimal long value);
	public void nullifyMinTradeSize();

	public void setIsActive(boolean value);
	public void nullifyIsActive();

	public void setIsRestricted(boolean value);
	public void nullifyIsRestricted();

	public void setCreated(long value);
	public void nullifyCreated();

	public void setNotice(CharSequence value);
	public void nullifyNotice();

	public void setIsSponsored(boolean value);
	public void nullifyIsSponsored();

	public void setLogoUrl(CharSequence value);
	public void nullifyLogoUrl();

	@Override
	BittrexCurrencyInterface nullify ();

	@Override
	BittrexCurrencyInterface reset ();

	@Override
	BittrexCurrencyInterface copyFrom (RecordInfo template);

}
