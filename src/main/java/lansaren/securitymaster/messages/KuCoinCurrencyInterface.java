/*
 * Adds the mutating side to the KuCoin currency view and combines it with CryptoCurrencyInterface.
 * Every field exposed by KuCoinCurrencyInfo gets a setter and a nullify method, and the setter
 * takes the same type that the matching getter returns. nullify, reset and copyFrom are narrowed
 * to return this interface, so code holding it can chain them without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface KuCoinCurrencyInterface extends KuCoinCurrencyInfo, CryptoCurrencyInterface {
    public void setVendorSecuritySymbol(CharSequence symbol);

    public void nullifyVendorSecuritySymbol();

    public void setVendorSecurityName(CharSequence name);

    public void nullifyVendorSecurityName();

    public void setBaseMinSize(long minSize);

    public void nullifyBaseMinSize();

    public void setQuoteMinSize(long minSize);

    public void nullifyQuoteMinSize();

    public void setBaseMaxSize(long maxSize);

    public void nullifyBaseMaxSize();

    public void setQuoteMaxSize(long maxSize);

    public void nullifyQuoteMaxSize();

    public void setBaseIncrement(long increment);

    public void nullifyBaseIncrement();

    public void setQuoteIncrement(long increment);

    public void nullifyQuoteIncrement();

    public void setPriceIncrement(long increment);

    public void nullifyPriceIncrement();

    public void setFeeCurrency(CharSequence currency);

    public void nullifyFeeCurrency();

    public void setEnableTrading(boolean enableTrading);

    public void nullifyEnableTrading();

    public void setMarket(CharSequence market);

    public void nullifyMarket();

    /**
     * Named after hasIsMarginEnabled, while the matching getter is isMarginEnabled.
     */
    public void setIsMarginEnabled(boolean isMarginEnabled);

    public void nullifyIsMarginEnabled();

    public void setPriceLimitRate(long priceLimitRate);

    public void nullifyPriceLimitRate();

    public KuCoinCurrencyInterface nullify();

    public KuCoinCurrencyInterface reset();

    public KuCoinCurrencyInterface copyFrom(RecordInfo record);
}
