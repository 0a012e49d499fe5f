/*
 * Write side of the SeedCXCurrencyInfo record, layered on CryptoCurrencyInterface. It adds a
 * setter and a nullify method for every field, and each setter takes the same type its getter
 * returns. nullify, reset and copyFrom are narrowed to return this interface, so chained calls
 * keep this type without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface SeedCXCurrencyInterface extends 
    SeedCXCurrencyInfo,
    CryptoCurrencyInterface {

    /**
     * Text setters take any CharSequence; whether the value is copied or kept by reference is left
     * to the implementing class.
     */
    public void                setCode (CharSequence value);
    
    public void                nullifyCode ();

    public void                setSecurityName (CharSequence value);
    
    public void                nullifySecurityName ();

    public void                setExchangeMic (CharSequence value);
    
    public void                nullifyExchangeMic ();

    public void                setAssetClass (CharSequence value);
    
    public void                nullifyAssetClass ();

    public void                setProductType (CharSequence value);
    
    public void                nullifyProductType ();

    /**
     * Each boolean field has its own nullify method because a boolean argument alone cannot mark
     * the flag absent.
     */
    public void                 setPhysicalDelivery (boolean value);
    
    public void                 nullifyPhysicalDelivery ();

    public void                 setCleared (boolean value);
    
    public void                 nullifyCleared ();

    public void                setCollaterization (CharSequence value);
    
    public void                nullifyCollaterization ();

    /**
     * Long and int fields likewise clear through nullify rather than a chosen value, so no number
     * has to be reserved as an absence marker in the calling code.
     */
    public void                setContractSize (long value);
    
    public void                nullifyContractSize ();

    public void                setTickBand (long value);
    
    public void                nullifyTickBand ();

    public void                setMinimumOrderQuantity (long value);
    
    public void                nullifyMinimumOrderQuantity ();

    public void                setMinimumBlockSize (long value);
    
    public void                nullifyMinimumBlockSize ();

    public void                setExchangeName (CharSequence value);
    
    public void                nullifyExchangeName ();

    public void                setExchangeLei (CharSequence value);
    
    public void                nullifyExchangeLei ();

    public void                setSdrName (CharSequence value);
    
    public void                nullifySdrName ();

    public void                setSdrLei (CharSequence value);
    
    public void                nullifySdrLei ();

    public void                setSecurityId (int value);
    
    public void                nullifySecurityId ();

    public void                setPriceDecimals (int value);
    
    public void                nullifyPriceDecimals ();

    public void                setQuantityDecimals (int value);
    
    public void                nullifyQuantityDecimals ();

    /**
     * Covariant return lets calls such as reset() followed by copyFrom chain on one record without
     * casting back.
     */
    @Override
    public SeedCXCurrencyInterface        nullify ();

    @Override
    public SeedCXCurrencyInterface        reset ();

    /**
     * Accepts any RecordInfo; which fields are taken from a template of another type is decided by
     * the implementing class.
     */
    @Override
    public SeedCXCurrencyInterface        copyFrom (RecordInfo template);
}
