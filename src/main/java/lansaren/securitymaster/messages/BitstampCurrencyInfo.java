/*
 * Read-only view of the Bitstamp attributes, with a has-test for each value.
 * BitstampCurrency.equals and copyFrom read the other side only through this interface.
 */
package lansaren.securitymaster.messages;

public interface BitstampCurrencyInfo extends CryptoCurrencyInfo {

    public long getBaseDecimals ();

    public boolean hasBaseDecimals ();

    public long getMinimumOrder ();

    public boolean hasMinimumOrder ();

    public CharSequence getSecurityName ();

    public boolean hasSecurityName ();

    public CharSequence getMinimumOrderCurrency ();

    public boolean hasMinimumOrderCurrency ();

    public long getCounterDecimals ();

    public boolean hasCounterDecimals ();

    public CharSequence getTrading ();

    public boolean hasTrading ();

    public CharSequence getUrlSymbol ();

    public boolean hasUrlSymbol ();

    public CharSequence getBaseAssetName ();

    public boolean hasBaseAssetName ();

    public CharSequence getQuoteAssetName ();

    public boolean hasQuoteAssetName ();

    /**
     * Narrows the return type so callers get a BitstampCurrencyInfo without casting.
     */
    public BitstampCurrencyInfo clone ();

}
