/*
 * Read-only view of a lot-type rule; in CMELotTypeRule, minLotSize is a long holding a DECIMAL64
 * value with a null sentinel, so check hasMinLotSize before using it.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface                                            CMELotTypeRuleInfo
                    extends                                 RecordInfo
                {

    public CMELotType                               getLotType();

    public boolean                                  hasLotType();



    public long                                     getMinLotSize();

    public boolean                                  hasMinLotSize();


    
    @Override
    public CMELotTypeRuleInfo               clone();
}
