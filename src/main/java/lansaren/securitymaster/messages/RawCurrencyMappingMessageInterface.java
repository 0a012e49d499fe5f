/*
 * Write side that pairs each review field's setter with a nullify method, and narrows nullify,
 * reset and copyFrom to return this interface so calls chain without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface RawCurrencyMappingMessageInterface extends 
    RawCurrencyMappingMessageInfo,
    CurrencyMappingMessageInterface {

    public void                setTimeReviewed (long value);
    
    public void                nullifyTimeReviewed ();

    public void                 setApproved (boolean value);
    
    public void                 nullifyApproved ();

    public void                setTimeApproved (long value);
    
    public void                nullifyTimeApproved ();

    @Override
    public RawCurrencyMappingMessageInterface        nullify ();

    @Override
    public RawCurrencyMappingMessageInterface        reset ();

    @Override
    public RawCurrencyMappingMessageInterface        copyFrom (RecordInfo template);
}
