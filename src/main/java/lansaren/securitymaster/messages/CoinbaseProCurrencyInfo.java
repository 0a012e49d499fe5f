/*
 * Read-only view of a Coinbase Pro currency record. It extends CryptoCurrencyInfo with
 * exchange-specific trading limits, trading flags and status text. Each value has a getter and a
 * has method. For the long and boolean getters, the has method is the only way to tell an absent
 * value from 0 or false.
 */
package lansaren.securitymaster.messages;

public interface CoinbaseProCurrencyInfo extends CryptoCurrencyInfo {

    public long                    getQuoteIncrement();
    public boolean                  hasQuoteIncrement();

    public CharSequence                  getDisplayName();
    public boolean                  hasDisplayName();

    public CharSequence                  getStatus();
    public boolean                  hasStatus();

    public boolean                  isMarginEnabled();
    public boolean                  hasMarginEnabled();

    public CharSequence                  getStatusMessage();
    public boolean                  hasStatusMessage();

    public long                    getMinMarketFunds();
    public boolean                  hasMinMarketFunds();

    public long                    getMaxMarketFunds();
    public boolean                  hasMaxMarketFunds();

    public boolean                  isPostOnly();
    public boolean                  hasPostOnly();

    public boolean                  isLimitOnly();
    public boolean                  hasLimitOnly();

    public boolean                  isCancelOnly();
    public boolean                  hasCancelOnly();

    public boolean                  isAccessible();
    public boolean                  hasAccessible();

    public boolean                  isTradingDisabled();
    public boolean                  hasTradingDisabled();

    /**
     * Narrows the return type so a clone of this view can be used as one without a cast.
     */
    @Override
    public CoinbaseProCurrencyInfo             clone ();
}
