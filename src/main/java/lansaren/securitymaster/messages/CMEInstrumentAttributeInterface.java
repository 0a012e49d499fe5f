/*
 * Adds setters and nullify methods to the read-only attribute view, so the record can be filled,
 * cleared or copied in place. nullify, reset and copyFrom return this interface type, which lets
 * callers use the result without a cast. CMEInstrumentAttribute implements it and returns itself
 * from all three.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface                                                    CMEInstrumentAttributeInterface
                    extends                                         CMEInstrumentAttributeInfo, RecordInterface
                {

    
    
    public void                                             setAttributeType(CMEInstrumentAttributeType   value);
    
    public void                                             nullifyAttributeType();


    
    
    public void                                             setAttributeValue(java.lang.CharSequence value);
    
    public void                                             nullifyAttributeValue();


    
    @Override
    public CMEInstrumentAttributeInterface                  nullify();

    @Override
    public CMEInstrumentAttributeInterface                  reset();

    @Override
    public CMEInstrumentAttributeInterface                  copyFrom(RecordInfo parent);
}
