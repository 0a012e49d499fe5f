/*
 * Write side of the lot-type rule: it adds a setter and a nullify method for lotType and
 * minLotSize, and narrows nullify, reset and copyFrom to this type. In CMELotTypeRule,
 * setMinLotSize takes raw DECIMAL64 bits, so a plain integer count passed directly would be read
 * as encoded bits.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface                                                    CMELotTypeRuleInterface
                    extends                                         CMELotTypeRuleInfo, RecordInterface
                {

    
    
    public void                                             setLotType(CMELotType value);
    
    public void                                             nullifyLotType();


    
    
    public void                                             setMinLotSize(long        value);
    
    public void                                             nullifyMinLotSize();


    
    @Override
    public CMELotTypeRuleInterface                          nullify();

    @Override
    public CMELotTypeRuleInterface                          reset();

    @Override
    public CMELotTypeRuleInterface                          copyFrom(RecordInfo parent);
}
