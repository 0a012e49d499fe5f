/*
 * Declares the writable side of a crypto future record. It adds setters to the read-only
 * CryptoFutureInfo view and to the base FutureInterface. Each field comes as a pair: setX stores a
 * value and nullifyX clears it. CryptoIndex follows the same pattern by assigning null to text
 * fields and Decimal64Utils.NULL to decimal ones. The three overrides at the end narrow nullify,
 * reset and copyFrom to return CryptoFutureInterface, so a caller holding this type can chain them
 * without casting.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.securities.FutureInterface;

public interface CryptoFutureInterface
        extends CryptoFutureInfo, FutureInterface
{
    /**
     * Text setters accept any CharSequence, so an implementation may receive a String, a
     * StringBuilder or another mutable buffer.
     */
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

    /**
     * The status is passed as an object rather than a primitive, so this setter can receive null
     * as well as a value.
     */
    public void                 setVendorStatus (VendorStatus value);
    public void                 nullifyVendorStatus ();

    /**
     * Boolean fields can also be nullified, so each one has three states: true, false and absent.
     */
    public void                 setIsInversed (boolean value);
    public void                 nullifyIsInversed ();

    public void                 setIsIndex (boolean value);
    public void                 nullifyIsIndex ();

    public void                 setOrderPricePrecision (long value);
    public void                 nullifyOrderPricePrecision ();

    public void                 setOrderSizePrecision (long value);
    public void                 nullifyOrderSizePrecision ();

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
     * The narrowed return types keep chains such as nullify followed by setters typed as
     * CryptoFutureInterface.
     */
    @Override
    public CryptoFutureInterface nullify ();

    @Override
    public CryptoFutureInterface reset ();

    @Override
    @SuppressWarnings ("override")
    public CryptoFutureInterface copyFrom (RecordInfo template);
}
