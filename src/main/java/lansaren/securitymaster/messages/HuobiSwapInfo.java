/*
 * Declares the read-only view of a swap record on top of CryptoFutureInfo: a getter for each of
 * eight fields plus a has method that tells whether that value is present.
 */
package lansaren.securitymaster.messages;

public interface HuobiSwapInfo extends CryptoFutureInfo {
           
	CharSequence 
	getVendorSymbol ();
	    
	boolean   hasVendorSymbol ();
	   		
	CharSequence 
	getContractCode ();
	    
	boolean   hasContractCode ();
	   		
	long 
	getContractSize ();
	    
	boolean   hasContractSize ();
	   		
	long 
	getPriceTick ();
	    
	boolean   hasPriceTick ();
	   		
	long 
	getSettlementDate ();
	    
	boolean   hasSettlementDate ();
	   		
	long 
	getCreateDate ();
	    
	boolean   hasCreateDate ();
	   		
	int 
	getContractStatus ();
	    
	boolean   hasContractStatus ();
	   		
	CharSequence 
	getDeliveryTime ();
	    
	boolean   hasDeliveryTime ();
	    /**
	     * Narrows clone to return this interface, so callers can read the copy without casting.
	     */
	    @Override
    HuobiSwapInfo  clone ();
		
}
