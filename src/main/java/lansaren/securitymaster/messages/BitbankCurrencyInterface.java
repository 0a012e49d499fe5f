/*
 * Writable side of the Bitbank currency fields. It joins BitbankCurrencyInfo with
 * CryptoCurrencyInterface and declares a setter and a nullify method for each of fifteen
 * properties. Of these, eight take long values, two take int values and five take boolean values.
 * Nothing here fixes the order in which they are set.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

@SuppressWarnings("all")
public interface BitbankCurrencyInterface extends BitbankCurrencyInfo, CryptoCurrencyInterface
{

     void setMakerFeeRateBase (long value);

     void nullifyMakerFeeRateBase ();

     void setTakerFeeRateBase (long value);

     void nullifyTakerFeeRateBase ();

     void setMakerFeeRateQuote (long value);

     void nullifyMakerFeeRateQuote ();

     void setTakerFeeRateQuote (long value);

     void nullifyTakerFeeRateQuote ();

     void setUnitAmount (long value);

     void nullifyUnitAmount ();

     void setLimitMaxAmount (long value);

     void nullifyLimitMaxAmount ();

     void setMarketMaxAmount (long value);

     void nullifyMarketMaxAmount ();

     void setMarketAllowanceRate (long value);

     void nullifyMarketAllowanceRate ();

     void setPriceDigits (int value);

     void nullifyPriceDigits ();

     void setAmountDigits (int value);

     void nullifyAmountDigits ();

     void setIsStopBuy (boolean value);

     void nullifyIsStopBuy ();

     void setIsStopSell (boolean value);

     void nullifyIsStopSell ();

     void setIsEnabled (boolean value);

     void nullifyIsEnabled ();

     void setStopOrder (boolean value);

     void nullifyStopOrder ();

     void setStopOrderAndCancel (boolean value);

     void nullifyStopOrderAndCancel ();




    /**
     * nullify, reset and copyFrom are redeclared to return this interface, so a chain such as
     * reset().setUnitAmount(v) compiles without a cast. Callers holding this type keep it through
     * those calls.
     */
    @Override
    BitbankCurrencyInterface nullify();

    @Override
    BitbankCurrencyInterface reset();

    @Override
    BitbankCurrencyInterface copyFrom(RecordInfo template);
}
