/*
 * Write side of the OKEx future fields. Each value gets a setter and a nullify method that returns
 * it to absent, so its has* check then reports false. nullify, reset and copyFrom are narrowed to
 * return OKExFutureInterface, so calls chain without casts. copyFrom takes any RecordInfo, and
 * which fields it copies is left to the implementing class.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Interface for resettable 'OKExFuture' RecordClass
 */

public interface OKExFutureInterface extends OKExFutureInfo, CryptoFutureInterface {

    void setInstrumentID (CharSequence value);

    void nullifyInstrumentID ();


    void setUnderlyingIndex (CharSequence value);

    void nullifyUnderlyingIndex ();


    void setCoin (CharSequence value);

    void nullifyCoin ();


    void setContractValue (long value);

    void nullifyContractValue ();


    void setListing (long value);

    void nullifyListing ();


    void setDelivery (long value);

    void nullifyDelivery ();


    void setAlias (CharSequence value);

    void nullifyAlias ();


    void setUnderlying (CharSequence value);

    void nullifyUnderlying ();


    void setSettlementCurrency (CharSequence value);

    void nullifySettlementCurrency ();


    void setContractValCurrency (CharSequence value);

    void nullifyContractValCurrency ();


    void setCategory (int value);

    void nullifyCategory ();

    @Override
    OKExFutureInterface nullify ();

    @Override
    OKExFutureInterface reset ();


    OKExFutureInterface copyFrom (RecordInfo template);
}
