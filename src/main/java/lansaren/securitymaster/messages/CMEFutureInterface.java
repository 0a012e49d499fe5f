/*
 * Declares the write side of a CME future record. For every field it adds a setter and a matching
 * nullify method, and it joins them with the read-only CMEFutureInfo and the general
 * FutureInterface it extends. A caller fills or clears fields one at a time and can then call
 * nullify, reset or copyFrom, whose return types are narrowed here to CMEFutureInterface. Scalar
 * fields take primitives or a CharSequence, coded fields take the package enums, and repeated
 * sub-records are passed as ObjectArrayList values of the CME Info types.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.securities.FutureInterface;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * An implementation must satisfy both parents at once, so one object can be handed to code typed
 * against either the CME record or the general future type.
 */
public interface CMEFutureInterface extends CMEFutureInfo, FutureInterface {

    
    /**
     * Each field below follows one pattern: setX stores a value and nullifyX marks the field
     * absent. In CMEInstrumentAttribute and CMELotTypeRule, the implementations in this package,
     * nullifyX writes the field's null sentinel, which is exactly what their hasX methods test.
     */
    public void                                     setCurrencyName(CharSequence value);
    
    public void                                     nullifyCurrencyName();


    
    public void                                     setVendorName(CharSequence value);
    
    public void                                     nullifyVendorName();


    
    /**
     * securityId is a primitive int, so no argument can be null, and nullifySecurityId is the
     * plain way to clear it. The same holds for every int, long, short and boolean field in this
     * interface.
     */
    public void                                     setSecurityId(int value);
    
    public void                                     nullifySecurityId();


    
    public void                                     setSecurity(CharSequence value);
    
    public void                                     nullifySecurity();


    
    public void                                     setVendorFeedSecurity(CharSequence value);
    
    public void                                     nullifyVendorFeedSecurity();


    
    public void                                     setVendorTradingSecurity(CharSequence value);
    
    public void                                     nullifyVendorTradingSecurity();


    
    public void                                     setVendorCurrency(CharSequence value);
    
    public void                                     nullifyVendorCurrency();


    
    /**
     * For enum-typed fields such as VendorStatus the parameter is a reference, so passing null is
     * possible. The interface does not say whether that acts like nullifyVendorStatus, so clearing
     * through the nullify method keeps the intent explicit.
     */
    public void                                     setVendorStatus(VendorStatus value);
    
    public void                                     nullifyVendorStatus();


    
    /**
     * The order limits and precisions are plain longs, and the interface fixes no unit or encoding
     * for them. In this package CMELotTypeRule declares a long field as DECIMAL64 with its own
     * null value, so check the implementing class before doing arithmetic on these.
     */
    public void                                     setOrderPricePrecision(long value);
    
    public void                                     nullifyOrderPricePrecision();


    
    public void                                     setOrderSizePrecision(long value);
    
    public void                                     nullifyOrderSizePrecision();


    
    public void                                     setOrderPriceMultiplier(long value);
    
    public void                                     nullifyOrderPriceMultiplier();


    
    public void                                     setMinOrderSize(long value);
    
    public void                                     nullifyMinOrderSize();


    
    public void                                     setMaxOrderSize(long value);
    
    public void                                     nullifyMaxOrderSize();


    
    public void                                     setMinOrderPrice(long value);
    
    public void                                     nullifyMinOrderPrice();


    
    public void                                     setMaxOrderPrice(long value);
    
    public void                                     nullifyMaxOrderPrice();


    
    public void                                     setVendorSecurity(CharSequence value);
    
    public void                                     nullifyVendorSecurity();


    
    public void                                     setGroup(CharSequence value);
    
    public void                                     nullifyGroup();


    
    public void                                     setCategory(CharSequence value);
    
    public void                                     nullifyCategory();


    
    public void                                     setSubgroup(CharSequence value);
    
    public void                                     nullifySubgroup();


    
    public void                                     setSubcategory(CharSequence value);
    
    public void                                     nullifySubcategory();


    
    public void                                     setMatchEventIndicator(CharSequence value);
    
    public void                                     nullifyMatchEventIndicator();


    
    /**
     * lastUpdateTime, like decayStartDate and tradingReferenceDate further down, is carried as a
     * long, and the interface fixes no time unit or epoch.
     */
    public void                                     setLastUpdateTime(long value);
    
    public void                                     nullifyLastUpdateTime();


    
    public void                                     setChannelId(CharSequence value);
    
    public void                                     nullifyChannelId();


    
    public void                                     setMarketSegmentId(int value);
    
    public void                                     nullifyMarketSegmentId();


    
    public void                                     setMaturityMonthYear(CharSequence value);
    
    public void                                     nullifyMaturityMonthYear();


    
    public void                                     setSecurityGroup(CharSequence value);
    
    public void                                     nullifySecurityGroup();


    
    public void                                     setAsset(CharSequence value);
    
    public void                                     nullifyAsset();


    
    public void                                     setCfiCode(CharSequence value);
    
    public void                                     nullifyCfiCode();


    
    /**
     * A boolean cannot hold a third state in its value, so a caller that means unknown must call
     * nullifyUserDefinedInstrument rather than pass false.
     */
    public void                                     setUserDefinedInstrument(boolean value);
    
    public void                                     nullifyUserDefinedInstrument();


    
    public void                                     setUnderlyingProduct(CMEProductType value);
    
    public void                                     nullifyUnderlyingProduct();


    
    public void                                     setSecurityExchange(CharSequence value);
    
    public void                                     nullifySecurityExchange();


    
    /**
     * A value obtained through CMEMatchingAlgorithm.valueOf may be null, since that lookup returns
     * null for any unmapped code, whereas strictValueOf throws instead.
     */
    public void                                     setMatchingAlgorithm(CMEMatchingAlgorithm value);
    
    public void                                     nullifyMatchingAlgorithm();


    
    public void                                     setMinTradeVolume(long value);
    
    public void                                     nullifyMinTradeVolume();


    
    public void                                     setMaxTradeVolume(long value);
    
    public void                                     nullifyMaxTradeVolume();


    
    public void                                     setMinPriceIncrement(long value);
    
    public void                                     nullifyMinPriceIncrement();


    
    public void                                     setMinPriceIncrementAmount(long value);
    
    public void                                     nullifyMinPriceIncrementAmount();


    
    public void                                     setDisplayFactor(long value);
    
    public void                                     nullifyDisplayFactor();


    
    /**
     * mainFraction, subFraction and priceDisplayFormat are shorts, so a wider value must be
     * range-checked before the narrowing cast or it wraps silently; for example (short) 40000
     * becomes -25536.
     */
    public void                                     setMainFraction(short value);
    
    public void                                     nullifyMainFraction();


    
    public void                                     setSubFraction(short value);
    
    public void                                     nullifySubFraction();


    
    public void                                     setPriceDisplayFormat(short value);
    
    public void                                     nullifyPriceDisplayFormat();


    
    /**
     * The repeated sections take an ObjectArrayList of the read-only Info element types, so
     * elements may be any implementation. The interface leaves open whether a list is kept by
     * reference or copied, so treat a list handed in as possibly shared.
     */
    public void                                     setMdFeeds(ObjectArrayList<CMEMdFeedInfo> value);
    
    public void                                     nullifyMdFeeds();


    
    public void                                     setEvents(ObjectArrayList<CMEEventInfo> value);
    
    public void                                     nullifyEvents();


    
    /**
     * Elements are CMEInstrumentAttributeInfo pairs of a type and a CharSequence value. In
     * CMEInstrumentAttribute, equals and hashCode compare the text by content, so two elements
     * with the same text match whichever CharSequence class holds it.
     */
    public void                                     setInstrumentAttributes(ObjectArrayList<CMEInstrumentAttributeInfo> value);
    
    public void                                     nullifyInstrumentAttributes();


    
    /**
     * Each element is a CMELotTypeRuleInfo whose lotType and minLotSize are both optional, so a
     * rule in this list can have either part absent.
     */
    public void                                     setLotTypeRules(ObjectArrayList<CMELotTypeRuleInfo> value);
    
    public void                                     nullifyLotTypeRules();


    
    public void                                     setContractMultiplierUnit(CharSequence value);
    
    public void                                     nullifyContractMultiplierUnit();


    
    public void                                     setContractMultiplier(int value);
    
    public void                                     nullifyContractMultiplier();


    
    public void                                     setUnitOfMeasure(CharSequence value);
    
    public void                                     nullifyUnitOfMeasure();


    
    public void                                     setUnitOfMeasureQuantity(long value);
    
    public void                                     nullifyUnitOfMeasureQuantity();


    
    public void                                     setDecayQuantity(int value);
    
    public void                                     nullifyDecayQuantity();


    
    public void                                     setDecayStartDate(long value);
    
    public void                                     nullifyDecayStartDate();


    
    public void                                     setOriginalContractSize(int value);
    
    public void                                     nullifyOriginalContractSize();


    
    public void                                     setHighLimitPrice(long value);
    
    public void                                     nullifyHighLimitPrice();


    
    public void                                     setLowLimitPrice(long value);
    
    public void                                     nullifyLowLimitPrice();


    
    public void                                     setMaxPriceVariation(long value);
    
    public void                                     nullifyMaxPriceVariation();


    
    public void                                     setTradingReferencePrice(long value);
    
    public void                                     nullifyTradingReferencePrice();


    
    public void                                     setSettlementPriceType(CharSequence value);
    
    public void                                     nullifySettlementPriceType();


    
    public void                                     setTradingReferenceDate(long value);
    
    public void                                     nullifyTradingReferenceDate();


    
    public void                                     setOpenInterestQuantity(long value);
    
    public void                                     nullifyOpenInterestQuantity();


    
    public void                                     setClearedVolume(long value);
    
    public void                                     nullifyClearedVolume();


    /**
     * The return type is narrowed from the parent so that future.nullify() yields a
     * CMEFutureInterface without a cast. In the sibling records shown here, nullify clears each
     * field through its own nullify method and returns the same object.
     */
    @Override
    public CMEFutureInterface                       nullify();


    /**
     * In CMELotTypeRule and CMEInstrumentAttribute, reset writes the null sentinels straight into
     * the fields instead of calling the nullify methods, so a subclass override of a nullify
     * method is bypassed by reset.
     */
    @Override
    public CMEFutureInterface                       reset();

    /**
     * In the sibling records, copyFrom acts only when the template has the matching Info type. Any
     * other RecordInfo leaves the target unchanged and the target is still returned, so a template
     * of the wrong type produces no error.
     */
    @Override
    public CMEFutureInterface                       copyFrom(RecordInfo parent);
}
