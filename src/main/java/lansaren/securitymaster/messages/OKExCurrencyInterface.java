/*
 * Mutable side of OKExCurrencyInfo: setters and nullifiers. nullify, reset and copyFrom are
 * narrowed to return this interface so calls chain without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Interface for resettable 'OKExCurrency' RecordClass
 */

public interface OKExCurrencyInterface extends OKExCurrencyInfo, CryptoCurrencyInterface {

    void setInstrumentID (CharSequence value);

    void nullifyInstrumentID ();


    void setCategory (int value);

    void nullifyCategory ();

    @Override
    OKExCurrencyInterface nullify ();

    @Override
    OKExCurrencyInterface reset ();


    OKExCurrencyInterface copyFrom (RecordInfo template);
}
