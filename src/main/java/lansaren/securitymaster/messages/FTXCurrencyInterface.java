/*
 * Adds the write side to the read view of an FTX currency record: a setter and a nullify method
 * for each FTX field. nullify, reset and copyFrom are redeclared to return this interface, so
 * calls on the writable type can be chained without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface FTXCurrencyInterface extends FTXCurrencyInfo, CryptoCurrencyInterface {

    void setEnabled (boolean value);

    void nullifyEnabled ();

    void setRestricted (boolean value);

    void nullifyRestricted ();

    void setMinProvideSize (long value);

    void nullifyMinProvideSize ();

    void setPostOnly (boolean value);

    void nullifyPostOnly ();

    void setTokenizedEquity (boolean value);

    void nullifyTokenizedEquity ();

    void setHighLeverageFeeExempt (boolean value);

    void nullifyHighLeverageFeeExempt ();


    @Override
    FTXCurrencyInterface                                 nullify ();

    @Override
    FTXCurrencyInterface                                 reset ();

    @Override
    FTXCurrencyInterface                                 copyFrom (RecordInfo template);
}
