/*
 * Writable side of the HitBTC currency record, adding to the read-only view a setter and a nullify
 * method for each field, plus nullify, reset and copyFrom narrowed to return this interface so
 * calls can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HitBTCCurrencyInterface extends HitBTCCurrencyInfo, CryptoCurrencyInterface {

    public void                 setQuantityIncrement(long quantityIncrement);

    public void                 nullifyQuantityIncrement();

    public void                 setTickSize(long tickSize);

    public void                 nullifyTickSize();

    public void                 setTakeLiquidityRate(long takeLiquidityRate);

    public void                 nullifyTakeLiquidityRate();

    public void                 setProvideLiquidityRate(long provideLiquidityRate);

    public void                 nullifyProvideLiquidityRate();

    public void                 setFeeCurrency(CharSequence feeCurrency);

    public void                 nullifyFeeCurrency();

    public void                 setMarginTrading(boolean marginTrading);

    public void                 nullifyMarginTrading();

    public void                 setMaxInitialLeverage(long maxInitialLeverage);

    public void                 nullifyMaxInitialLeverage();

    public HitBTCCurrencyInterface  nullify();

    public HitBTCCurrencyInterface  reset();

    /**
     * Takes any RecordInfo; HitBTCCurrency copies the fields of this interface only when the
     * template also implements HitBTCCurrencyInfo.
     */
    public HitBTCCurrencyInterface  copyFrom(RecordInfo template);

}
