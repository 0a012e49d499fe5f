/*
 * Mutable Quoine currency contract, combining the Quoine read view with the generic
 * crypto-currency mutators. Every field gets a setter and a nullify method, so presence is managed
 * per field instead of through sentinel arguments. The text setters take a CharSequence, leaving
 * the choice of String or builder to the caller. The lifecycle methods are redeclared with Quoine
 * return types so that nullify, reset and copyFrom can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface QuoineCurrencyInterface extends QuoineCurrencyInfo, CryptoCurrencyInterface {
    /**
     * Parameter names here are capitalised; only the types and order affect callers.
     */
    void setId (CharSequence Id);
    void nullifyId ();

    void setProductType (CharSequence ProductType);
    void nullifyProductType ();

    void setCode (CharSequence Code);
    void nullifyCode ();

    void setSecurityName (CharSequence SecurityName);
    void nullifySecurityName ();

    void setPairCurrency (CharSequence PairCurrency);
    void nullifyPairCurrency ();

    void setSign (CharSequence Sign);
    void nullifySign ();

    /**
     * Numeric setters take long, matching the raw long getters in the read view.
     */
    void setBtcMinimumWithdraw (long BtcMinimumWithdraw);
    void nullifyBtcMinimumWithdraw ();

    void setFiatMinimumWithdraw (long FiatMinimumWithdraw);
    void nullifyFiatMinimumWithdraw ();

    void setPusherChannel (CharSequence PusherChannel);
    void nullifyPusherChannel ();

    void setTakerFee (long TakerFee);
    void nullifyTakerFee ();

    void setMakerFee (long MakerFee);
    void nullifyMakerFee ();

    /**
     * A boolean setter always makes its flag present; the paired nullify method is the only way to
     * return it to absent.
     */
    void setDisabled (boolean disabled);
    void nullifyDisabled ();

    void setMarginEnabled (boolean marginEnabled);
    void nullifyMarginEnabled ();

    void setCfdEnabled (boolean cfdEnabled);
    void nullifyCfdEnabled ();

    void setPerpetualEnabled (boolean perpetualEnabled);
    void nullifyPerpetualEnabled ();

    void setTickSize (long TickSize);
    void nullifyTickSize ();

    void setMultiplierUp (long MultiplierUp);
    void nullifyMultiplierUp ();

    void setMultiplierDown (long MultiplierDown);
    void nullifyMultiplierDown ();

    void setProgressiveTierEligible (boolean progressiveTierEligible);
    void nullifyProgressiveTierEligible ();

    /**
     * Covariant return type, so a cleared record can be used at once as a QuoineCurrencyInterface.
     */
    @Override
    QuoineCurrencyInterface nullify();

    @Override
    QuoineCurrencyInterface reset();

    /**
     * The template is any RecordInfo; what gets copied from it is left to the implementing class.
     */
    @Override
    QuoineCurrencyInterface copyFrom (RecordInfo template);

}
