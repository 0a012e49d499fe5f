/*
 * Read-only view of a crypto currency record with added venue and contract fields, each with a
 * getter and a has check that reports whether a value is present. Text fields come as
 * CharSequence; contract size, tick band, minimum order quantity and minimum block size as long;
 * the security id and the two decimal counts as int; the physical delivery and cleared flags as
 * boolean. clone is narrowed to return this interface.
 */
package lansaren.securitymaster.messages;

public interface SeedCXCurrencyInfo extends 
    CryptoCurrencyInfo {

    public CharSequence        getCode ();

    public boolean              hasCode ();

    public CharSequence        getSecurityName ();

    public boolean              hasSecurityName ();

    public CharSequence        getExchangeMic ();

    public boolean              hasExchangeMic ();

    public CharSequence        getAssetClass ();

    public boolean              hasAssetClass ();

    public CharSequence        getProductType ();

    public boolean              hasProductType ();

    /**
     * A plain boolean cannot express absence, so callers check hasPhysicalDelivery and hasCleared
     * before reading these flags.
     */
    public boolean              isPhysicalDelivery ();

    public boolean              hasPhysicalDelivery ();

    public boolean              isCleared ();

    public boolean              hasCleared ();

    public CharSequence        getCollaterization ();

    public boolean              hasCollaterization ();

    public long                getContractSize ();

    public boolean              hasContractSize ();

    public long                getTickBand ();

    public boolean              hasTickBand ();

    public long                getMinimumOrderQuantity ();

    public boolean              hasMinimumOrderQuantity ();

    public long                getMinimumBlockSize ();

    public boolean              hasMinimumBlockSize ();

    public CharSequence        getExchangeName ();

    public boolean              hasExchangeName ();

    public CharSequence        getExchangeLei ();

    public boolean              hasExchangeLei ();

    public CharSequence        getSdrName ();

    public boolean              hasSdrName ();

    public CharSequence        getSdrLei ();

    public boolean              hasSdrLei ();

    public int                 getSecurityId ();

    public boolean              hasSecurityId ();

    public int                 getPriceDecimals ();

    public boolean              hasPriceDecimals ();

    public int                 getQuantityDecimals ();

    public boolean              hasQuantityDecimals ();

    @Override
    public SeedCXCurrencyInfo clone ();
}
