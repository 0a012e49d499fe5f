/*
 * Writable side of a Huobi future record, which adds a setter and a nullify method for each getter
 * and has- pair of the read-only view. Nullifying a field is what makes its has- check report it
 * as unset. The whole-record operations nullify, reset and copyFrom are redeclared to return this
 * interface, so chained calls keep the Huobi type without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HuobiFutureInterface extends HuobiFutureInfo, CryptoFutureInterface {
    public void         setVendorSymbol         (CharSequence value);
    public void         nullifyVendorSymbol     ();
    
    public void         setContractCode         (CharSequence value);
    public void         nullifyContractCode     ();
    
    public void         setContractType         (CharSequence value);
    public void         nullifyContractType     ();
    
    public void         setContractSize         (long value); 
    public void         nullifyContractSize     ();
    
    public void         setPriceTick         (long price);
    public void         nullifyPriceTick     ();
    
    public void         setDeliveryDate         (long value);
    public void         nullifyDeliveryDate     ();
    
    public void         setCreateDate         (long value);
    public void         nullifyCreateDate     ();
    
    public void         setContractStatus         (int value);
    public void         nullifyContractStatus     ();
    
    public void         setDeliveryTime         (CharSequence value);
    public void         nullifyDeliveryTime     ();
    
    public void         setSettlementTime         (CharSequence value);
    public void         nullifySettlementTime     ();
    
    @Override
    public HuobiFutureInterface         nullify             ();
    
    @Override
    public HuobiFutureInterface         reset             ();
    
    @Override
    public HuobiFutureInterface         copyFrom                (RecordInfo template);
}
