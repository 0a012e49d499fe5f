/*
 * Writable side of the Bitfinex currency fields. For each getter of BitfinexCurrencyInfo it adds a
 * setter and a nullify method, and it joins CryptoCurrencyInterface for the inherited fields.
 * nullify, reset and copyFrom are redeclared to return this interface, so a chain such as
 * copyFrom(t).setMargin(true) needs no cast.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.qsrv.hf.pub.RecordInfo;

@SuppressWarnings("all")
public interface BitfinexCurrencyInterface extends BitfinexCurrencyInfo, CryptoCurrencyInterface
{

     void setPricePrecision (@Decimal long value);

     void nullifyPricePrecision ();

     void setInitialMargin (@Decimal long value);

     void nullifyInitialMargin ();

     void setMinimumMargin (@Decimal long value);

     void nullifyMinimumMargin ();

     void setMinimumOrderSize (@Decimal long value);

     void nullifyMinimumOrderSize ();

     void setMaximumOrderSize (@Decimal long value);

     void nullifyMaximumOrderSize ();

     void setExpiration (CharSequence value);

     void nullifyExpiration ();

     void setMargin (boolean value);

     void nullifyMargin ();

     void setPricePrecisionSignificantDigits (int value);

     void nullifyPricePrecisionSignificantDigits ();




    @Override
    BitfinexCurrencyInterface nullify();

    @Override
    BitfinexCurrencyInterface reset();

    @Override
    BitfinexCurrencyInterface copyFrom(RecordInfo template);
}
