/*
 * Adds the writable side to HuobiSwapInfo and CryptoFutureInterface: a setter and a nullify method
 * per field, with nullify, reset and copyFrom narrowed to return this interface for chaining.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HuobiSwapInterface extends HuobiSwapInfo, lansaren.securitymaster.messages.CryptoFutureInterface {
      
    public void		
	setVendorSymbol (CharSequence v);
	
    public void 	
	nullifyVendorSymbol ();    
    
    public void		
	setContractCode (CharSequence v);
	
    public void 	
	nullifyContractCode ();    
    
    public void		
	setContractSize (long v);
	
    public void 	
	nullifyContractSize ();    
    
    public void		
	setPriceTick (long v);
	
    public void 	
	nullifyPriceTick ();    
    
    public void		
	setSettlementDate (long v);
	
    public void 	
	nullifySettlementDate ();    
    
    public void		
	setCreateDate (long v);
	
    public void 	
	nullifyCreateDate ();    
    
    public void		
	setContractStatus (int v);
	
    public void 	
	nullifyContractStatus ();    
    
    public void		
	setDeliveryTime (CharSequence v);
	
    public void 	
	nullifyDeliveryTime ();    
     
    /**
     * In HuobiSwap this clears fields through the per-field nullify methods, while reset assigns
     * the sentinels directly.
     */
    @Override

    public HuobiSwapInterface nullify ();
    
    @Override
    public HuobiSwapInterface
    reset ();

    /**
     * HuobiSwap copies its own fields only from a HuobiSwapInfo template and leaves them unchanged
     * for any other RecordInfo.
     */
    @Override
    public HuobiSwapInterface    
        copyFrom (RecordInfo template);
  
}
