/*
 * Declares the read-only view of a KuCoin currency record on top of CryptoCurrencyInfo, with a
 * getter and a has-check for presence for every field. Sizes, increments and the price limit rate
 * are returned as long, text fields as CharSequence and the two flags as boolean. The margin flag
 * pairs isMarginEnabled with hasIsMarginEnabled, and clone is narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface KuCoinCurrencyInfo extends CryptoCurrencyInfo {
    public CharSequence getVendorSecuritySymbol();

    public boolean hasVendorSecuritySymbol();

    public CharSequence getVendorSecurityName();

    public boolean hasVendorSecurityName();

    public long getBaseMinSize();

    public boolean hasBaseMinSize();

    public long getQuoteMinSize();

    public boolean hasQuoteMinSize();

    public long getBaseMaxSize();

    public boolean hasBaseMaxSize();

    public long getQuoteMaxSize();

    public boolean hasQuoteMaxSize();

    public long getBaseIncrement();

    public boolean hasBaseIncrement();

    public long getQuoteIncrement();

    public boolean hasQuoteIncrement();

    public long getPriceIncrement();

    public boolean hasPriceIncrement();

    public CharSequence getFeeCurrency();

    public boolean hasFeeCurrency();

    public boolean isEnableTrading();

    public boolean hasEnableTrading();

    public CharSequence getMarket();

    public boolean hasMarket();

    public boolean isMarginEnabled();

    public boolean hasIsMarginEnabled();

    public long getPriceLimitRate();

    public boolean hasPriceLimitRate();

    public KuCoinCurrencyInfo clone();
}
