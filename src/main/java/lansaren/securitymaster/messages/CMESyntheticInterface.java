/*
 * Declares the write side of a CME synthetic instrument record. Each attribute gets a setter
 * paired with a nullify method that clears it, and the read side comes from the CMESyntheticInfo
 * and ExchangeTradedSyntheticInterface supertypes. Text, numeric, boolean, enum-typed and list
 * attributes all follow the same pair pattern, so the nullify method, not a particular value, is
 * the declared way to mark an attribute absent. The whole-record nullify, reset and copyFrom are
 * redeclared to return CMESyntheticInterface, so callers can keep calling setters on the result
 * without a cast.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.securities.ExchangeTradedSyntheticInterface;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Extending both read interfaces means an implementation must satisfy the getters of
 * CMESyntheticInfo and ExchangeTradedSyntheticInterface as well as every setter and nullify method
 * declared below.
 */
@SuppressWarnings("unused")
public interface CMESyntheticInterface extends CMESyntheticInfo, ExchangeTradedSyntheticInterface {
    
    /**
     * The CharSequence setters accept any CharSequence, such as a String or a mutable buffer. The
     * declaration does not fix whether the value is copied or kept by reference, so a caller that
     * reuses a buffer after passing it in should not rely on either behaviour.
     */
    void                                        setCurrencyName (CharSequence value);
    void                                        nullifyCurrencyName ();
    
    void                                        setVendorName (CharSequence value);
    void                                        nullifyVendorName ();
    
    void                                        setSecurity (CharSequence value);
    void                                        nullifySecurity ();
    
    /**
     * Primitive setters such as setSecurityId cannot receive null, so the matching nullify method
     * is the only declared way to make these attributes absent.
     */
    void                                        setSecurityId (int value);
    void                                        nullifySecurityId ();
    
    void                                        setVendorFeedSecurity (CharSequence value);
    void                                        nullifyVendorFeedSecurity ();
    
    void                                        setVendorTradingSecurity (CharSequence value);
    void                                        nullifyVendorTradingSecurity ();
    
    void                                        setVendorCurrency (CharSequence value);
    void                                        nullifyVendorCurrency ();
    
    /**
     * VendorStatus, CMEProductType and CMEMatchingAlgorithm attributes are object-typed, yet each
     * still has its own nullify method, so clearing should go through that method rather than
     * through a null argument.
     */
    void                                        setVendorStatus (VendorStatus value);
    void                                        nullifyVendorStatus ();
    
    void                                        setOrderPricePrecision (long value);
    void                                        nullifyOrderPricePrecision ();
    
    void                                        setOrderSizePrecision (long value);
    void                                        nullifyOrderSizePrecision ();
    
    void                                        setOrderPriceMultiplier (long value);
    void                                        nullifyOrderPriceMultiplier ();
    
    void                                        setMinOrderSize (long value);
    void                                        nullifyMinOrderSize ();
    
    void                                        setMaxOrderSize (long value);
    void                                        nullifyMaxOrderSize ();
    
    void                                        setMinOrderPrice (long value);
    void                                        nullifyMinOrderPrice ();
    
    void                                        setMaxOrderPrice (long value);
    void                                        nullifyMaxOrderPrice ();
    
    void                                        setVendorSecurity (CharSequence value);
    void                                        nullifyVendorSecurity ();
    
    void                                        setGroup (CharSequence value);
    void                                        nullifyGroup ();
    
    void                                        setCategory (CharSequence value);
    void                                        nullifyCategory ();
    
    void                                        setSubgroup (CharSequence value);
    void                                        nullifySubgroup ();
    
    void                                        setSubcategory (CharSequence value);
    void                                        nullifySubcategory ();
    
    void                                        setMatchEventIndicator (CharSequence value);
    void                                        nullifyMatchEventIndicator ();
    
    void                                        setLastUpdateTime (long value);
    void                                        nullifyLastUpdateTime ();
    
    void                                        setChannelId (CharSequence value);
    void                                        nullifyChannelId ();
    
    void                                        setMarketSegmentId (int value);
    void                                        nullifyMarketSegmentId ();
    
    void                                        setMaturityMonthYear (CharSequence value);
    void                                        nullifyMaturityMonthYear ();
    
    void                                        setSecurityGroup (CharSequence value);
    void                                        nullifySecurityGroup ();
    
    void                                        setAsset (CharSequence value);
    void                                        nullifyAsset ();
    
    void                                        setCfiCode (CharSequence value);
    void                                        nullifyCfiCode ();
    
    void                                        setSecuritySubType (CharSequence value);
    void                                        nullifySecuritySubType ();
    
    /**
     * A boolean with its own nullify method has three declared states: set true, set false, and
     * cleared by nullifyUserDefinedInstrument.
     */
    void                                        setUserDefinedInstrument (boolean value);
    void                                        nullifyUserDefinedInstrument ();
    
    void                                        setUnderlyingProduct (CMEProductType value);
    void                                        nullifyUnderlyingProduct ();
    
    void                                        setSecurityExchange (CharSequence value);
    void                                        nullifySecurityExchange ();
    
    void                                        setMatchingAlgorithm (CMEMatchingAlgorithm value);
    void                                        nullifyMatchingAlgorithm ();
    
    void                                        setMinTradeVolume (long value);
    void                                        nullifyMinTradeVolume ();
    
    void                                        setMaxTradeVolume (long value);
    void                                        nullifyMaxTradeVolume ();
    
    void                                        setMinPriceIncrement (long value);
    void                                        nullifyMinPriceIncrement ();
    
    void                                        setMinPriceIncrementAmount (long value);
    void                                        nullifyMinPriceIncrementAmount ();
    
    void                                        setDisplayFactor (long value);
    void                                        nullifyDisplayFactor ();
    
    void                                        setSubFraction (int value);
    void                                        nullifySubFraction ();
    
    void                                        setMainFraction (int value);
    void                                        nullifyMainFraction ();
    
    void                                        setTickRule (int value);
    void                                        nullifyTickRule ();
    
    void                                        setPriceDisplayFormat (short value);
    void                                        nullifyPriceDisplayFormat ();
    
    /**
     * Each list attribute takes an ObjectArrayList of an Info element type, so any implementation
     * of that element interface may be placed in the list. Clearing the whole list is done with
     * the paired nullify method, which is separate from passing an empty list.
     */
    void                                        setLegs (
                                                    ObjectArrayList<CMELegInfo> value
                                                );
    void                                        nullifyLegs ();
    
    void                                        setMdFeeds (
                                                    ObjectArrayList<CMEMdFeedInfo> value
                                                );
    void                                        nullifyMdFeeds ();
    
    void                                        setEvents (
                                                    ObjectArrayList<CMEEventInfo> value
                                                );
    void                                        nullifyEvents ();
    
    void                                        setInstrumentAttributes (
                                                    ObjectArrayList<CMEInstrumentAttributeInfo> value
                                                );
    void                                        nullifyInstrumentAttributes ();
    
    void                                        setLotTypeRules (
                                                    ObjectArrayList<CMELotTypeRuleInfo> value
                                                );
    void                                        nullifyLotTypeRules ();
    
    void                                        setContractMultiplierUnit (CharSequence value);
    void                                        nullifyContractMultiplierUnit ();
    
    void                                        setContractMultiplier (int value);
    void                                        nullifyContractMultiplier ();
    
    void                                        setUnitOfMeasure (CharSequence value);
    void                                        nullifyUnitOfMeasure ();
    
    void                                        setUnitOfMeasureQuantity (long value);
    void                                        nullifyUnitOfMeasureQuantity ();
    
    void                                        setDecayQuantity (int value);
    void                                        nullifyDecayQuantity ();
    
    void                                        setDecayStartDate (long value);
    void                                        nullifyDecayStartDate ();
    
    void                                        setOriginalContractSize (int value);
    void                                        nullifyOriginalContractSize ();
    
    void                                        setHighLimitPrice (long value);
    void                                        nullifyHighLimitPrice ();
    
    void                                        setLowLimitPrice (long value);
    void                                        nullifyLowLimitPrice ();
    
    void                                        setMaxPriceVariation (long value);
    void                                        nullifyMaxPriceVariation ();
    
    void                                        setTradingReferencePrice (long value);
    void                                        nullifyTradingReferencePrice ();
    
    void                                        setSettlementPriceType (CharSequence value);
    void                                        nullifySettlementPriceType ();
    
    void                                        setTradingReferenceDate (long value);
    void                                        nullifyTradingReferenceDate ();
    
    void                                        setOpenInterestQuantity (long value);
    void                                        nullifyOpenInterestQuantity ();
    
    void                                        setClearedVolume (long value);
    void                                        nullifyClearedVolume ();
    
    void                                        setPriceRatio (long value);
    void                                        nullifyPriceRatio ();

    /**
     * The return type is narrowed from the supertype declaration, so for example
     * record.nullify().setSecurity(value) compiles without a cast.
     */
    @Override
    CMESyntheticInterface                       nullify ();

    /**
     * reset is narrowed in the same way as nullify, keeping chained calls typed as
     * CMESyntheticInterface.
     */
    @Override
    CMESyntheticInterface                       reset ();

    /**
     * The parameter is the broad RecordInfo type, so a template of any record type is accepted at
     * compile time; what is taken from a template of another type is up to the implementation.
     */
    @Override
    CMESyntheticInterface                       copyFrom (RecordInfo template);
}
