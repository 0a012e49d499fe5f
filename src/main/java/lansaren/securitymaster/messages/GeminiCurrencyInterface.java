/*
 * Writable view of a Gemini currency record that adds setters and nullify methods to the read
 * view, and narrows nullify, reset and copyFrom to return this interface so calls can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface GeminiCurrencyInterface
	extends
		GeminiCurrencyInfo,
		CryptoCurrencyInterface
	{

	public void setPriceCurrency (CharSequence value);

	public void nullifyPriceCurrency ();

	public void setQuantityCurrency (CharSequence value);

	public void nullifyQuantityCurrency ();

	public void setMinimumOrderSize (long value);

	public void nullifyMinimumOrderSize ();

	public void setMinimumOrderIncrement (long value);

	public void nullifyMinimumOrderIncrement ();

	public void setMinimumPriceIncrement (long value);

	public void nullifyMinimumPriceIncrement ();

	@Override
	public GeminiCurrencyInterface nullify ();

	@Override
	public GeminiCurrencyInterface reset ();

	@Override
	public GeminiCurrencyInterface copyFrom(RecordInfo template);
}
