/*
 * Read-only view of the future's eight extra properties, each paired with a has check that tells
 * whether it is set.
 */
package lansaren.securitymaster.messages;

public interface BitfinexFutureInfo extends CryptoFutureInfo {

    long getPricePrecision ();

    boolean hasPricePrecision ();

    long getInitialMargin ();

    boolean hasInitialMargin ();

    long getMinimumMargin ();

    boolean hasMinimumMargin ();

    long getMinimumOrderSize ();

    boolean hasMinimumOrderSize ();

    long getMaximumOrderSize ();

    boolean hasMaximumOrderSize ();

    CharSequence getExpiration ();

    boolean hasExpiration ();

    /**
     * Meaningful only when hasMargin is true; BitfinexFuture reports an unset margin as false.
     */
    boolean isMargin ();

    boolean hasMargin ();

    int getPricePrecisionSignificantDigits ();

    boolean hasPricePrecisionSignificantDigits ();

    @Override
    BitfinexFutureInfo clone ();

}
