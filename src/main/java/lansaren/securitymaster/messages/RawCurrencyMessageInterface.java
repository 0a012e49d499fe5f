/*
 * Write side that adds a setter and a nullify method for each added field, and narrows nullify,
 * reset and copyFrom to return this interface so calls chain without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface RawCurrencyMessageInterface extends 
    RawCurrencyMessageInfo,
    CurrencyMessageInterface {

    public void                setTimeReviewed (long value);
    
    public void                nullifyTimeReviewed ();

    public void                 setApproved (boolean value);
    
    public void                 nullifyApproved ();

    public void                setTimeApproved (long value);
    
    public void                nullifyTimeApproved ();

    public void                setProbablyName (CharSequence value);
    
    public void                nullifyProbablyName ();

    @Override
    public RawCurrencyMessageInterface        nullify ();

    @Override
    public RawCurrencyMessageInterface        reset ();

    @Override
    public RawCurrencyMessageInterface        copyFrom (RecordInfo template);
}
