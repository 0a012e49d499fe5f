/*
 * Declares read-only access to a large set of vendor-specific future attributes on top of
 * CryptoFutureInfo. These cover legs, option strike settings, order limits, multipliers, margin
 * and risk figures, fees, funding, session times and price limits. Each attribute pairs a getter
 * with a has method that reports presence, and boolean attributes use an is getter. Numeric and
 * boolean getters return primitives, so the has method is what separates an unset value from zero
 * or false. Only reads are declared here; the writable counterpart adds set and nullify methods.
 */
package lansaren.securitymaster.messages;

public interface BitMEXFutureInfo extends CryptoFutureInfo
{
	public CharSequence
						getVendorSymbol ();

	public boolean		hasVendorSymbol ();

	public CharSequence
						getState ();

	public boolean		hasState ();

	public CharSequence
						getTyp ();

	public boolean		hasTyp ();

	/**
	 * Listing, front, expiry and settle are plain long values; nothing here states their unit or
	 * epoch.
	 */
	public long			getListing ();

	public boolean		hasListing ();

	public long			getFront ();

	public boolean		hasFront ();

	public long			getExpiry ();

	public boolean		hasExpiry ();

	public long			getSettle ();

	public boolean		hasSettle ();

	public long			getRelistInterval ();

	public boolean		hasRelistInterval ();

	public CharSequence
						getInverseLeg ();

	public boolean		hasInverseLeg ();

	public CharSequence
						getSellLeg ();

	public boolean		hasSellLeg ();

	public CharSequence
						getBuyLeg ();

	public boolean		hasBuyLeg ();

	/**
	 * The four option-strike attributes are declared long, with no scale stated in this interface.
	 */
	public long			getOptionStrikePcnt ();

	public boolean		hasOptionStrikePcnt ();

	public long			getOptionStrikeRound ();

	public boolean		hasOptionStrikeRound ();

	public long			getOptionStrikePrice ();

	public boolean		hasOptionStrikePrice ();

	public long			getOptionMultiplier ();

	public boolean		hasOptionMultiplier ();

	public CharSequence
						getPositionCurrency ();

	public boolean		hasPositionCurrency ();

	public CharSequence
						getUnderlying ();

	public boolean		hasUnderlying ();

	public CharSequence
						getUnderlyingSymbol ();

	public boolean		hasUnderlyingSymbol ();

	public CharSequence
						getReference ();

	public boolean		hasReference ();

	public CharSequence
						getReferenceSymbol ();

	public boolean		hasReferenceSymbol ();

	public long			getCalcInterval ();

	public boolean		hasCalcInterval ();

	public long			getPublishInterval ();

	public boolean		hasPublishInterval ();

	public long			getPublishTime ();

	public boolean		hasPublishTime ();

	public long			getMaxOrderQty ();

	public boolean		hasMaxOrderQty ();

	public long			getMaxPrice ();

	public boolean		hasMaxPrice ();

	public long			getLotSize ();

	public boolean		hasLotSize ();

	public long			getTickSize ();

	public boolean		hasTickSize ();

	public long			getVendorMultiplier ();

	public boolean		hasVendorMultiplier ();

	/**
	 * getSettlCurrency is a separate member from getSettlementCurrency further down, and each has
	 * its own has method, so one being present says nothing about the other.
	 */
	public CharSequence
						getSettlCurrency ();

	public boolean		hasSettlCurrency ();

	/**
	 * The three conversion multipliers are long values with no divisor or scale declared here.
	 */
	public long			getUnderlyingToPositionMultiplier ();

	public boolean		hasUnderlyingToPositionMultiplier ();

	public long			getUnderlyingToSettleMultiplier ();

	public boolean		hasUnderlyingToSettleMultiplier ();

	public long			getQuoteToSettleMultiplier ();

	public boolean		hasQuoteToSettleMultiplier ();

	/**
	 * The presence check for this flag is hasIsQuanto, which keeps the Is prefix, unlike isCapped,
	 * isTaxed and isDeleverage, whose checks drop it.
	 */
	public boolean		isQuanto ();

	public boolean		hasIsQuanto ();

	public long			getInitMargin ();

	public boolean		hasInitMargin ();

	public long			getMaintMargin ();

	public boolean		hasMaintMargin ();

	public long			getRiskLimit ();

	public boolean		hasRiskLimit ();

	public long			getRiskStep ();

	public boolean		hasRiskStep ();

	public long			getLimit ();

	public boolean		hasLimit ();

	public boolean		isCapped ();

	public boolean		hasCapped ();

	public boolean		isTaxed ();

	public boolean		hasTaxed ();

	public boolean		isDeleverage ();

	public boolean		hasDeleverage ();

	public long			getSettlementFee ();

	public boolean		hasSettlementFee ();

	public long			getInsuranceFee ();

	public boolean		hasInsuranceFee ();

	public CharSequence
						getFundingBaseSymbol ();

	public boolean		hasFundingBaseSymbol ();

	public CharSequence
						getFundingQuoteSymbol ();

	public boolean		hasFundingQuoteSymbol ();

	public CharSequence
						getFundingPremiumSymbol ();

	public boolean		hasFundingPremiumSymbol ();

	/**
	 * Funding, rebalance and session attributes are all long values, timestamps and intervals
	 * alike, and this interface states no unit for them.
	 */
	public long			getFundingTimestamp ();

	public boolean		hasFundingTimestamp ();

	public long			getFundingInterval ();

	public boolean		hasFundingInterval ();

	public long			getFundingRate ();

	public boolean		hasFundingRate ();

	public long			getIndicativeFundingRate ();

	public boolean		hasIndicativeFundingRate ();

	public long			getRebalanceTimestamp ();

	public boolean		hasRebalanceTimestamp ();

	public long			getRebalanceInterval ();

	public boolean		hasRebalanceInterval ();

	public long			getOpeningTimestamp ();

	public boolean		hasOpeningTimestamp ();

	public long			getClosingTimestamp ();

	public boolean		hasClosingTimestamp ();

	public long			getSessionInterval ();

	public boolean		hasSessionInterval ();

	public long			getLimitDownPrice ();

	public boolean		hasLimitDownPrice ();

	public long			getLimitUpPrice ();

	public boolean		hasLimitUpPrice ();

	public long			getBankruptLimitDownPrice ();

	public boolean		hasBankruptLimitDownPrice ();

	public long			getBankruptLimitUpPrice ();

	public boolean		hasBankruptLimitUpPrice ();

	/**
	 * Because the attribute's own name starts with has, its getter is isHasLiquidity and its
	 * presence check is hasHasLiquidity; keep the two apart when reading the record.
	 */
	public boolean		isHasLiquidity ();

	public boolean		hasHasLiquidity ();

	public CharSequence
						getSettlementCurrency ();

	public boolean		hasSettlementCurrency ();

	public CharSequence
						getSettlementIndex ();

	public boolean		hasSettlementIndex ();

	public long			getSettledPriceAdjustmentRate ();

	public boolean		hasSettledPriceAdjustmentRate ();

	public long			getListedSettle ();

	public boolean		hasListedSettle ();

	/**
	 * Narrows clone's return type so a copy keeps all of these getters without a cast.
	 */
	@Override
	public BitMEXFutureInfo	clone ();
}
