/*
 * Read-only view of a Gemini currency record, with a getter and a has-check for each of its five
 * fields, which GeminiCurrency's equals and copyFrom use to read other records.
 */
package lansaren.securitymaster.messages;

public interface GeminiCurrencyInfo
	extends
		CryptoCurrencyInfo
{

	public CharSequence getPriceCurrency();

	public boolean hasPriceCurrency();

	public CharSequence getQuantityCurrency();

	public boolean hasQuantityCurrency();

	public long getMinimumOrderSize();

	public boolean hasMinimumOrderSize();

	public long getMinimumOrderIncrement();

	public boolean hasMinimumOrderIncrement();

	public long getMinimumPriceIncrement();

	public boolean hasMinimumPriceIncrement();

	@Override
	public GeminiCurrencyInfo clone ();
}
