/*
 * Adds the mutating side to BitfinexFutureInfo: a setter and a nullify method for each property.
 * It also narrows nullify, reset and copyFrom to return this interface, so calls can be chained
 * without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BitfinexFutureInterface extends BitfinexFutureInfo, CryptoFutureInterface {

    void setPricePrecision (long value);

    void nullifyPricePrecision ();

    void setInitialMargin (long value);

    void nullifyInitialMargin ();

    void setMinimumMargin (long value);

    void nullifyMinimumMargin ();

    void setMinimumOrderSize (long value);

    void nullifyMinimumOrderSize ();

    void setMaximumOrderSize (long value);

    void nullifyMaximumOrderSize ();

    /**
     * BitfinexFuture stores the given sequence itself, so later edits to a mutable argument show
     * through the record.
     */
    void setExpiration (CharSequence expiration);

    void nullifyExpiration ();

    void setMargin (boolean isMargin);

    void nullifyMargin ();

    void setPricePrecisionSignificantDigits (int pricePrecisionSignificantDigits);

    void nullifyPricePrecisionSignificantDigits ();

    @Override
    BitfinexFutureInterface nullify ();

    @Override
    BitfinexFutureInterface reset ();

    @Override
    BitfinexFutureInterface copyFrom (RecordInfo template);

}
