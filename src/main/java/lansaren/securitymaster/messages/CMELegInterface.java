/*
 * Write side of the leg record: every field of CMELegInfo gets a setter and a nullify method, and
 * nullify, reset and copyFrom are narrowed to return CMELegInterface.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;
import lansaren.timebase.api.messages.trade.Side;

public interface                                                    CMELegInterface
                    extends                                         CMELegInfo, RecordInterface
                {

    
    
    public void                                             setSecurity(java.lang.CharSequence value);
    
    public void                                             nullifySecurity();


    
    
    /**
     * An int cannot be null, so nullifySecurityId is the intended way to clear this field; the
     * same holds for ratioQuantity, price and optionDelta.
     */
    public void                                             setSecurityId(int         value);
    
    public void                                             nullifySecurityId();


    
    
    /**
     * Side is a reference type, so a null argument is possible, and the interface leaves open
     * whether that equals calling nullifySide.
     */
    public void                                             setSide(Side value);
    
    public void                                             nullifySide();


    
    
    public void                                             setRatioQuantity(int         value);
    
    public void                                             nullifyRatioQuantity();


    
    
    public void                                             setPrice(long        value);
    
    public void                                             nullifyPrice();


    
    
    public void                                             setOptionDelta(long        value);
    
    public void                                             nullifyOptionDelta();


    
    @Override
    public CMELegInterface                                  nullify();

    @Override
    public CMELegInterface                                  reset();

    /**
     * copyFrom takes any RecordInfo, but in the sibling records of this package only a template of
     * the matching Info type is actually copied.
     */
    @Override
    public CMELegInterface                                  copyFrom(RecordInfo parent);
}
