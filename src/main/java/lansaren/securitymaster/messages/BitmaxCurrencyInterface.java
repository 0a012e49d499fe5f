/*
 * Declares the mutable counterpart of BitmaxCurrencyInfo, adding a setter and a nullify method for
 * each field and narrowing nullify and reset to return this interface.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BitmaxCurrencyInterface
        extends
        BitmaxCurrencyInfo,
        lansaren.securitymaster.messages.CryptoCurrencyInterface
{
    void setCommissionReserveRate(long value); void nullifyCommissionReserveRate();
    void setDisplayName(java.lang.CharSequence value); void nullifyDisplayName();
    void setMarginTradable(boolean value); void nullifyMarginTradable();
    void setMinNotional(long value); void nullifyMinNotional();
    void setMaxNotional(long value); void nullifyMaxNotional();

    @Override BitmaxCurrencyInterface nullify();
    @Override BitmaxCurrencyInterface reset();

    /**
     * The template may be any RecordInfo; BitmaxCurrency copies its own fields only from a
     * BitmaxCurrencyInfo.
     */
    @Override BitmaxCurrencyInterface copyFrom(RecordInfo template);
}
