/*
 * Writable counterpart of CryptoOptionInfo. It declares a setter and a nullify method for each
 * field of that view and inherits the base option setters from OptionInterface. The @Decimal
 * markers on these setters match those on the getters, so strike and the two order precisions take
 * decimal-encoded longs. nullify, reset and copyFrom are narrowed to return CryptoOptionInterface.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.securities.OptionInterface;

public interface CryptoOptionInterface
        extends CryptoOptionInfo, OptionInterface
{
    public void                 setCurrencyName (CharSequence value);
    public void                 nullifyCurrencyName ();

    public void                 setBaseCurrencyName (CharSequence value);
    public void                 nullifyBaseCurrencyName ();

    public void                 setVendorName (CharSequence value);
    public void                 nullifyVendorName ();

    public void                 setSecurity (CharSequence value);
    public void                 nullifySecurity ();

    public void                 setVendorFeedSecurity (CharSequence value);
    public void                 nullifyVendorFeedSecurity ();

    public void                 setVendorTradingSecurity (CharSequence value);
    public void                 nullifyVendorTradingSecurity ();

    public void                 setVendorBaseCurrency (CharSequence value);
    public void                 nullifyVendorBaseCurrency ();

    public void                 setVendorCurrency (CharSequence value);
    public void                 nullifyVendorCurrency ();

    public void                 setVendorStatus (VendorStatus value);
    public void                 nullifyVendorStatus ();

    /**
     * Takes a decimal-encoded long rather than a plain integer, and nullifyStrike is the way to
     * mark the strike absent.
     */
    public void                 setStrike (@Decimal long value);
    public void                 nullifyStrike ();

    public void                 setFirstTradedDate (long value);
    public void                 nullifyFirstTradedDate ();

    public void                 setOrderPricePrecision (@Decimal long value);
    public void                 nullifyOrderPricePrecision ();

    public void                 setOrderSizePrecision (@Decimal long value);
    public void                 nullifyOrderSizePrecision ();

    /**
     * Multipliers, order sizes, order prices and commissions take unmarked longs, unlike the two
     * precisions just above.
     */
    public void                 setOrderPriceMultiplier (long value);
    public void                 nullifyOrderPriceMultiplier ();

    public void                 setOrderSizeMultiplier (long value);
    public void                 nullifyOrderSizeMultiplier ();

    public void                 setMinOrderSize (long value);
    public void                 nullifyMinOrderSize ();

    public void                 setMaxOrderSize (long value);
    public void                 nullifyMaxOrderSize ();

    public void                 setOrderSizeCurrency (CharSequence value);
    public void                 nullifyOrderSizeCurrency ();

    public void                 setMinOrderPrice (long value);
    public void                 nullifyMinOrderPrice ();

    public void                 setMaxOrderPrice (long value);
    public void                 nullifyMaxOrderPrice ();

    public void                 setMakerCommission (long value);
    public void                 nullifyMakerCommission ();

    public void                 setTakerCommission (long value);
    public void                 nullifyTakerCommission ();

    public void                 setCommissionCurrency (CharSequence value);
    public void                 nullifyCommissionCurrency ();

    /**
     * Covariant returns let a chain such as reset followed by setters stay typed as
     * CryptoOptionInterface. copyFrom accepts any RecordInfo as its template.
     */
    @Override
    public CryptoOptionInterface nullify ();

    @Override
    public CryptoOptionInterface reset ();

    @Override
    @SuppressWarnings ("override")
    public CryptoOptionInterface copyFrom (RecordInfo template);
}
