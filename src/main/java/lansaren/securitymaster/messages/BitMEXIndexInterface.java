/*
 * Declares the write side of a BitMEX index record. For each field it pairs a setter with a
 * no-argument nullify method, and it adds whole-record nullify, reset and copyFrom operations that
 * return this interface type, so calls can be chained. The remaining members come from the two
 * extended interfaces, and an implementation must satisfy all three. Text fields take CharSequence
 * and flags take boolean. Every other field, including prices, times, intervals, multipliers and
 * fees, takes a long.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Because it extends both interfaces, any implementation can be passed wherever BitMEXIndexInfo or
 * CryptoIndexInterface is expected.
 */
public interface BitMEXIndexInterface extends BitMEXIndexInfo,CryptoIndexInterface {

    /**
     * Setters take CharSequence rather than String, so any character-sequence implementation is
     * accepted. Whether the value is copied or only its reference kept is left to the
     * implementation.
     */
    public void            setVendorSymbol(CharSequence value);

    /**
     * Each nullify method takes no argument and pairs with the setter just above it. The interface
     * fixes nothing more about it, so check the implementation before relying on how a nullified
     * field reads back.
     */
    public void            nullifyVendorSymbol();

    public void            setRootSymbol(CharSequence value);

    public void            nullifyRootSymbol();

    public void            setState(CharSequence value);

    public void            nullifyState();

    public void            setTyp(CharSequence value);

    public void            nullifyTyp();

    /**
     * Listing, front, expiry and settle are plain long values. No unit or scale is declared here,
     * so writers must match whatever the implementation and its readers expect.
     */
    public void            setListing(long value);

    public void            nullifyListing();

    public void            setFront(long value);

    public void            nullifyFront();

    public void            setExpiry(long value);

    public void            nullifyExpiry();

    public void            setSettle(long value);

    public void            nullifySettle();

    public void            setRelistInterval(long value);

    public void            nullifyRelistInterval();

    public void            setInverseLeg(CharSequence value);

    public void            nullifyInverseLeg();

    public void            setSellLeg(CharSequence value);

    public void            nullifySellLeg();

    public void            setBuyLeg(CharSequence value);

    public void            nullifyBuyLeg();

    /**
     * The option strike and multiplier fields are also long, so any scaling of fractional values
     * is a contract outside this interface.
     */
    public void            setOptionStrikePcnt(long value);

    public void            nullifyOptionStrikePcnt();

    public void            setOptionStrikeRound(long value);

    public void            nullifyOptionStrikeRound();

    public void            setOptionStrikePrice(long value);

    public void            nullifyOptionStrikePrice();

    public void            setOptionMultiplier(long value);

    public void            nullifyOptionMultiplier();

    public void            setPositionCurrency(CharSequence value);

    public void            nullifyPositionCurrency();

    public void            setUnderlying(CharSequence value);

    public void            nullifyUnderlying();

    public void            setQuoteCurrency(CharSequence value);

    public void            nullifyQuoteCurrency();

    public void            setUnderlyingSymbol(CharSequence value);

    public void            nullifyUnderlyingSymbol();

    public void            setReference(CharSequence value);

    public void            nullifyReference();

    public void            setReferenceSymbol(CharSequence value);

    public void            nullifyReferenceSymbol();

    public void            setCalcInterval(long value);

    public void            nullifyCalcInterval();

    public void            setPublishInterval(long value);

    public void            nullifyPublishInterval();

    public void            setPublishTime(long value);

    public void            nullifyPublishTime();

    /**
     * Order limits, lot size, tick size and the vendor multiplier all share the long type, so the
     * compiler cannot catch a value passed to the wrong setter.
     */
    public void            setMaxOrderQty(long value);

    public void            nullifyMaxOrderQty();

    public void            setMaxPrice(long value);

    public void            nullifyMaxPrice();

    public void            setLotSize(long value);

    public void            nullifyLotSize();

    public void            setTickSize(long value);

    public void            nullifyTickSize();

    public void            setVendorMultiplier(long value);

    public void            nullifyVendorMultiplier();

    public void            setSettlCurrency(CharSequence value);

    public void            nullifySettlCurrency();

    public void            setUnderlyingToPositionMultiplier(long value);

    public void            nullifyUnderlyingToPositionMultiplier();

    public void            setUnderlyingToSettleMultiplier(long value);

    public void            nullifyUnderlyingToSettleMultiplier();

    public void            setQuoteToSettleMultiplier(long value);

    public void            nullifyQuoteToSettleMultiplier();

    /**
     * IsQuanto and IsInverse take a primitive boolean, so a setter cannot pass an absent value.
     * The paired nullify method is the only declared alternative to true or false.
     */
    public void            setIsQuanto(boolean value);

    public void            nullifyIsQuanto();

    public void            setIsInverse(boolean value);

    public void            nullifyIsInverse();

    public void            setInitMargin(long value);

    public void            nullifyInitMargin();

    public void            setMaintMargin(long value);

    public void            nullifyMaintMargin();

    public void            setRiskLimit(long value);

    public void            nullifyRiskLimit();

    public void            setRiskStep(long value);

    public void            nullifyRiskStep();

    public void            setLimit(long value);

    public void            nullifyLimit();

    /**
     * Capped, taxed and deleverage follow the same boolean-plus-nullify pattern as the flags
     * above.
     */
    public void            setCapped(boolean value);

    public void            nullifyCapped();

    public void            setTaxed(boolean value);

    public void            nullifyTaxed();

    public void            setDeleverage(boolean value);

    public void            nullifyDeleverage();

    /**
     * Fees are declared as long like every other numeric field, so callers must agree on their
     * scale with the implementation.
     */
    public void            setMakerFee(long value);

    public void            nullifyMakerFee();

    public void            setTakerFee(long value);

    public void            nullifyTakerFee();

    public void            setSettlementFee(long value);

    public void            nullifySettlementFee();

    public void            setInsuranceFee(long value);

    public void            nullifyInsuranceFee();

    public void            setFundingBaseSymbol(CharSequence value);

    public void            nullifyFundingBaseSymbol();

    public void            setFundingQuoteSymbol(CharSequence value);

    public void            nullifyFundingQuoteSymbol();

    public void            setFundingPremiumSymbol(CharSequence value);

    public void            nullifyFundingPremiumSymbol();

    /**
     * Funding timestamps, intervals and rates are separate long setters, so changing one leaves
     * the others as they were at the interface level.
     */
    public void            setFundingTimestamp(long value);

    public void            nullifyFundingTimestamp();

    public void            setFundingInterval(long value);

    public void            nullifyFundingInterval();

    public void            setFundingRate(long value);

    public void            nullifyFundingRate();

    public void            setIndicativeFundingRate(long value);

    public void            nullifyIndicativeFundingRate();

    public void            setRebalanceTimestamp(long value);

    public void            nullifyRebalanceTimestamp();

    public void            setRebalanceInterval(long value);

    public void            nullifyRebalanceInterval();

    public void            setOpeningTimestamp(long value);

    public void            nullifyOpeningTimestamp();

    public void            setClosingTimestamp(long value);

    public void            nullifyClosingTimestamp();

    public void            setSessionInterval(long value);

    public void            nullifySessionInterval();

    /**
     * The four limit-price setters are independent, and the interface does not enforce any
     * ordering between down and up prices.
     */
    public void            setLimitDownPrice(long value);

    public void            nullifyLimitDownPrice();

    public void            setLimitUpPrice(long value);

    public void            nullifyLimitUpPrice();

    public void            setBankruptLimitDownPrice(long value);

    public void            nullifyBankruptLimitDownPrice();

    public void            setBankruptLimitUpPrice(long value);

    public void            nullifyBankruptLimitUpPrice();

    public void            setHasLiquidity(boolean value);

    public void            nullifyHasLiquidity();

    public void            setSettledPriceAdjustmentRate(long value);

    public void            nullifySettledPriceAdjustmentRate();

    public void            setListedSettle(long value);

    public void            nullifyListedSettle();

    /**
     * Whole-record counterpart of the per-field nullify methods. Whether it returns the same
     * instance is not fixed by the interface.
     */
    public BitMEXIndexInterface nullify();

    /**
     * Declared separately from nullify with the same return type, and the interface does not say
     * how their effects differ.
     */
    public BitMEXIndexInterface reset();

    /**
     * Accepts any RecordInfo rather than only this interface, so the source may be a different
     * record type. Which fields are taken from it is decided by the implementation.
     */
    public BitMEXIndexInterface copyFrom(RecordInfo value);
}
