/*
 * Read-only view of the Bitfinex currency fields. It adds one getter and one has-check to
 * CryptoCurrencyInfo for each of eight fields, and @Decimal marks the long getters as Decimal64
 * values. clone narrows its return type to this interface.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;

@SuppressWarnings("all")
public interface BitfinexCurrencyInfo extends CryptoCurrencyInfo
{
   @Decimal
   long getPricePrecision ();

   boolean hasPricePrecision ();


   @Decimal
   long getInitialMargin ();

   boolean hasInitialMargin ();


   @Decimal
   long getMinimumMargin ();

   boolean hasMinimumMargin ();


   @Decimal
   long getMinimumOrderSize ();

   boolean hasMinimumOrderSize ();


   @Decimal
   long getMaximumOrderSize ();

   boolean hasMaximumOrderSize ();


   CharSequence getExpiration ();

   boolean hasExpiration ();


   boolean isMargin ();

   boolean hasMargin ();


   int getPricePrecisionSignificantDigits ();

   boolean hasPricePrecisionSignificantDigits ();


   /**
    *  Creates a new identical object.
    */
   @Override
   BitfinexCurrencyInfo clone();
}
