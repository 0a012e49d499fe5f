/*
 * Adds write access to the read-only vendor future attributes by extending both that view and
 * CryptoFutureInterface. Each attribute there gets a set method taking the same type its getter
 * returns, plus a nullify method for the same attribute. Setters that take primitives have no null
 * form, so nullify is how this interface expresses absence. The record-wide nullify, reset and
 * copyFrom are redeclared to return this interface so calls can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BitMEXFutureInterface extends BitMEXFutureInfo, CryptoFutureInterface
{
	/**
	 * Text attributes are set from a CharSequence; whether the value is stored or copied is left
	 * to the implementation, so callers should not rely on either.
	 */
	public void			setVendorSymbol (CharSequence vendorSymbol);

	public void			nullifyVendorSymbol ();

	public void			setState (CharSequence state);

	public void			nullifyState ();

	public void			setTyp (CharSequence typ);

	public void			nullifyTyp ();

	/**
	 * Time-like attributes such as listing, expiry, funding and session values are set from plain
	 * longs, and this interface states no unit.
	 */
	public void			setListing (long listing);

	public void			nullifyListing ();

	public void			setFront (long front);

	public void			nullifyFront ();

	public void			setExpiry (long expiry);

	public void			nullifyExpiry ();

	public void			setSettle (long settle);

	public void			nullifySettle ();

	public void			setRelistInterval (long relistInterval);

	public void			nullifyRelistInterval ();

	public void			setInverseLeg (CharSequence inverseLeg);

	public void			nullifyInverseLeg ();

	public void			setSellLeg (CharSequence sellLeg);

	public void			nullifySellLeg ();

	public void			setBuyLeg (CharSequence buyLeg);

	public void			nullifyBuyLeg ();

	/**
	 * The option strike and multiplier setters take long values with no scale declared here.
	 */
	public void			setOptionStrikePcnt (long optionStrikePcnt);

	public void			nullifyOptionStrikePcnt ();

	public void			setOptionStrikeRound (long optionStrikeRound);

	public void			nullifyOptionStrikeRound ();

	public void			setOptionStrikePrice (long optionStrikePrice);

	public void			nullifyOptionStrikePrice ();

	public void			setOptionMultiplier (long optionMultiplier);

	public void			nullifyOptionMultiplier ();

	public void			setPositionCurrency (CharSequence positionCurrency);

	public void			nullifyPositionCurrency ();

	public void			setUnderlying (CharSequence underlying);

	public void			nullifyUnderlying ();

	public void			setUnderlyingSymbol (CharSequence underlyingSymbol);

	public void			nullifyUnderlyingSymbol ();

	public void			setReference (CharSequence reference);

	public void			nullifyReference ();

	public void			setReferenceSymbol (CharSequence referenceSymbol);

	public void			nullifyReferenceSymbol ();

	public void			setCalcInterval (long calcInterval);

	public void			nullifyCalcInterval ();

	public void			setPublishInterval (long publishInterval);

	public void			nullifyPublishInterval ();

	public void			setPublishTime (long publishTime);

	public void			nullifyPublishTime ();

	public void			setMaxOrderQty (long maxOrderQty);

	public void			nullifyMaxOrderQty ();

	public void			setMaxPrice (long maxPrice);

	public void			nullifyMaxPrice ();

	public void			setLotSize (long lotSize);

	public void			nullifyLotSize ();

	public void			setTickSize (long tickSize);

	public void			nullifyTickSize ();

	public void			setVendorMultiplier (long vendorMultiplier);

	public void			nullifyVendorMultiplier ();

	/**
	 * setSettlCurrency and setSettlementCurrency further down write two distinct attributes, each
	 * with its own getter, has and nullify methods; they are not aliases in this interface.
	 */
	public void			setSettlCurrency (CharSequence settlCurrency);

	public void			nullifySettlCurrency ();

	public void			setUnderlyingToPositionMultiplier (long underlyingToPositionMultiplier);

	public void			nullifyUnderlyingToPositionMultiplier ();

	public void			setUnderlyingToSettleMultiplier (long underlyingToSettleMultiplier);

	public void			nullifyUnderlyingToSettleMultiplier ();

	public void			setQuoteToSettleMultiplier (long quoteToSettleMultiplier);

	public void			nullifyQuoteToSettleMultiplier ();

	/**
	 * The setter and nullify for the quanto flag keep the Is prefix to match hasIsQuanto, whereas
	 * the capped, taxed and deleverage flags use names without it.
	 */
	public void			setIsQuanto (boolean isQuanto);

	public void			nullifyIsQuanto ();

	public void			setInitMargin (long initMargin);

	public void			nullifyInitMargin ();

	public void			setMaintMargin (long maintMargin);

	public void			nullifyMaintMargin ();

	public void			setRiskLimit (long riskLimit);

	public void			nullifyRiskLimit ();

	public void			setRiskStep (long riskStep);

	public void			nullifyRiskStep ();

	public void			setLimit (long limit);

	public void			nullifyLimit ();

	/**
	 * The parameter is named isCapped but the setter is setCapped; the same pattern holds for
	 * setTaxed and setDeleverage below.
	 */
	public void			setCapped (boolean isCapped);

	public void			nullifyCapped ();

	public void			setTaxed (boolean isTaxed);

	public void			nullifyTaxed ();

	public void			setDeleverage (boolean isDeleverage);

	public void			nullifyDeleverage ();

	public void			setSettlementFee (long settlementFee);

	public void			nullifySettlementFee ();

	public void			setInsuranceFee (long insuranceFee);

	public void			nullifyInsuranceFee ();

	public void			setFundingBaseSymbol (CharSequence fundingBaseSymbol);

	public void			nullifyFundingBaseSymbol ();

	public void			setFundingQuoteSymbol (CharSequence fundingQuoteSymbol);

	public void			nullifyFundingQuoteSymbol ();

	public void			setFundingPremiumSymbol (CharSequence fundingPremiumSymbol);

	public void			nullifyFundingPremiumSymbol ();

	public void			setFundingTimestamp (long fundingTimestamp);

	public void			nullifyFundingTimestamp ();

	public void			setFundingInterval (long fundingInterval);

	public void			nullifyFundingInterval ();

	public void			setFundingRate (long fundingRate);

	public void			nullifyFundingRate ();

	public void			setIndicativeFundingRate (long indicativeFundingRate);

	public void			nullifyIndicativeFundingRate ();

	public void			setRebalanceTimestamp (long rebalanceTimestamp);

	public void			nullifyRebalanceTimestamp ();

	public void			setRebalanceInterval (long rebalanceInterval);

	public void			nullifyRebalanceInterval ();

	public void			setOpeningTimestamp (long openingTimestamp);

	public void			nullifyOpeningTimestamp ();

	public void			setClosingTimestamp (long closingTimestamp);

	public void			nullifyClosingTimestamp ();

	public void			setSessionInterval (long sessionInterval);

	public void			nullifySessionInterval ();

	public void			setLimitDownPrice (long limitDownPrice);

	public void			nullifyLimitDownPrice ();

	public void			setLimitUpPrice (long limitUpPrice);

	public void			nullifyLimitUpPrice ();

	public void			setBankruptLimitDownPrice (long bankruptLimitDownPrice);

	public void			nullifyBankruptLimitDownPrice ();

	public void			setBankruptLimitUpPrice (long bankruptLimitUpPrice);

	public void			nullifyBankruptLimitUpPrice ();

	/**
	 * Sets the attribute whose own name is hasLiquidity; read it back with isHasLiquidity and test
	 * its presence with hasHasLiquidity.
	 */
	public void			setHasLiquidity (boolean hasLiquidity);

	public void			nullifyHasLiquidity ();

	public void			setSettlementCurrency (CharSequence settlementCurrency);

	public void			nullifySettlementCurrency ();

	public void			setSettlementIndex (CharSequence settlementIndex);

	public void			nullifySettlementIndex ();

	public void			setSettledPriceAdjustmentRate (long settledPriceAdjustmentRate);

	public void			nullifySettledPriceAdjustmentRate ();

	public void			setListedSettle (long listedSettle);

	public void			nullifyListedSettle ();

	/**
	 * Redeclared with this interface as the return type so the result can go straight into further
	 * set calls without a cast.
	 */
	@Override
	public BitMEXFutureInterface	nullify ();

	/**
	 * Same narrowing as nullify, applied to reset; the declarations alone do not say how the two
	 * differ.
	 */
	@Override
	public BitMEXFutureInterface	reset ();

	/**
	 * Takes any RecordInfo, not only this type, and returns this interface; how fields absent from
	 * the source are treated is up to the implementation.
	 */
	@Override
	public BitMEXFutureInterface	copyFrom (RecordInfo other);
}
