/*
 * Read-only view of a Huobi future record. Each value has a getter and a matching has- check that
 * tells whether the value is set, so callers should test has- before trusting the getter. The
 * writable counterpart adds setters and nullify methods, and clone is narrowed to return this same
 * view type.
 */
package lansaren.securitymaster.messages;

public interface HuobiFutureInfo extends CryptoFutureInfo {
    public CharSequence getVendorSymbol  ();
    public boolean          hasVendorSymbol  ();
    
    public CharSequence getContractCode  ();
    public boolean          hasContractCode  ();
    
    public CharSequence getContractType  ();
    public boolean          hasContractType  ();
    
    public long             getContractSize  ();
    public boolean          hasContractSize  ();
    
    public long             getPriceTick     ();
    public boolean          hasPriceTick     ();
    
    public long             getDeliveryDate     ();
    public boolean          hasDeliveryDate     ();
    
    public long             getCreateDate     ();
    public boolean          hasCreateDate     ();
    
    public int              getContractStatus     ();
    public boolean          hasContractStatus     ();
    
    public CharSequence getDeliveryTime  ();
    public boolean          hasDeliveryTime  ();
    
    public CharSequence getSettlementTime  ();
    public boolean          hasSettlementTime  ();
    
    @Override
    public HuobiFutureInfo    clone ();
}
