/*
 * Adds the write side to the FTX future read view: a setter and a nullify method for every field
 * declared in FTXFutureInfo, so each field can be given a value or returned to unset on its own.
 * Flag setters take a boolean, numeric ones a long and text ones a CharSequence. nullify, reset
 * and copyFrom are redeclared to return FTXFutureInterface, so calls on a writable future chain
 * without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface FTXFutureInterface extends FTXFutureInfo, CryptoFutureInterface {

    void setEnabled (boolean value);

    void nullifyEnabled ();

    void setExpired (boolean value);

    void nullifyExpired ();

    void setExpiry (long value);

    void nullifyExpiry ();

    void setExpiryDescription (CharSequence value);

    void nullifyExpiryDescription ();

    void setGroup (CharSequence value);

    void nullifyGroup ();

    void setImfFactor (long value);

    void nullifyImfFactor ();

    void setLowerBound (long value);

    void nullifyLowerBound ();

    void setMoveStart (long value);

    void nullifyMoveStart ();

    void setSecurityName (CharSequence value);

    void nullifySecurityName ();

    void setPositionLimitWeight (long value);

    void nullifyPositionLimitWeight ();

    void setPostOnly (boolean value);

    void nullifyPostOnly ();

    void setPriceIncrement (long value);

    void nullifyPriceIncrement ();

    void setSizeIncrement (long value);

    void nullifySizeIncrement ();

    void setUnderlying (CharSequence value);

    void nullifyUnderlying ();

    void setUnderlyingDescription (CharSequence value);

    void nullifyUnderlyingDescription ();

    void setUpperBound (long value);

    void nullifyUpperBound ();


    @Override
    FTXFutureInterface                                 nullify ();

    @Override
    FTXFutureInterface                                 reset ();

    /**
     * copyFrom accepts any RecordInfo as its template, not only an FTX future.
     */
    @Override
    FTXFutureInterface                                 copyFrom (RecordInfo template);
}
