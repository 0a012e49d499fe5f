/*
 * Declares read-only access to a future instrument's exchange-specific attributes on top of
 * CryptoFutureInfo. Each attribute comes as a pair: a getter and a has method that reports whether
 * the value is present. Every non-text getter here returns a primitive int or long, so it cannot
 * signal absence itself; check the matching has method before trusting the value. The writable
 * counterpart in this package adds set and nullify methods for the same attributes.
 */
package lansaren.securitymaster.messages;

public interface BinanceFutureInfo extends CryptoFutureInfo
{
	public int			getBaseAssetPrecision ();

	public boolean		hasBaseAssetPrecision ();

	public int			getQuotePrecision ();

	public boolean		hasQuotePrecision ();

	/**
	 * Order types and time-in-force values are each exposed as a single CharSequence rather than a
	 * collection, and nothing here defines how several values are separated.
	 */
	public CharSequence
						getOrderTypes ();

	public boolean		hasOrderTypes ();

	public CharSequence
						getTimeInForces ();

	public boolean		hasTimeInForces ();

	public int			getPricePrecision ();

	public boolean		hasPricePrecision ();

	public int			getQuantityPrecision ();

	public boolean		hasQuantityPrecision ();

	/**
	 * Margin percentages, price limits, tick size and lot sizes are declared long, while the
	 * precisions are int; this interface states no scale for the long values.
	 */
	public long			getMaintMarginPercent ();

	public boolean		hasMaintMarginPercent ();

	public long			getRequiredMarginPercent ();

	public boolean		hasRequiredMarginPercent ();

	public long			getPriceMin ();

	public boolean		hasPriceMin ();

	public long			getPriceMax ();

	public boolean		hasPriceMax ();

	public long			getPriceTickSize ();

	public boolean		hasPriceTickSize ();

	public long			getPercentPriceMultiplierUp ();

	public boolean		hasPercentPriceMultiplierUp ();

	public long			getPercentPriceMultiplierDown ();

	public boolean		hasPercentPriceMultiplierDown ();

	/**
	 * The up and down multipliers are long but their companion decimal is int, and each of the
	 * three has its own has method.
	 */
	public int			getPercentPriceMultiplierDecimal ();

	public boolean		hasPercentPriceMultiplierDecimal ();

	public long			getLotSizeMin ();

	public boolean		hasLotSizeMin ();

	public long			getLotSizeMax ();

	public boolean		hasLotSizeMax ();

	public long			getLotSizeStepSize ();

	public boolean		hasLotSizeStepSize ();

	public long			getMarketLotSizeMin ();

	public boolean		hasMarketLotSizeMin ();

	public long			getMarketLotSizeMax ();

	public boolean		hasMarketLotSizeMax ();

	public long			getMarketLotSizeStepSize ();

	public boolean		hasMarketLotSizeStepSize ();

	public int			getMaxNumOrdersLimit ();

	public boolean		hasMaxNumOrdersLimit ();

	public int			getMaxNumAlgoOrdersLimit ();

	public boolean		hasMaxNumAlgoOrdersLimit ();

	public CharSequence
						getUnderlyingType ();

	public boolean		hasUnderlyingType ();

	public long			getTriggerProtect ();

	public boolean		hasTriggerProtect ();

	public int			getSettlePlan ();

	public boolean		hasSettlePlan ();

	public CharSequence
						getUnderlyingSubType ();

	public boolean		hasUnderlyingSubType ();

	public CharSequence
						getMarginAsset ();

	public boolean		hasMarginAsset ();

	public long			getDeliveryDate ();

	public boolean		hasDeliveryDate ();

	public long			getOnboardDate ();

	public boolean		hasOnboardDate ();

	public int			getNotional ();

	public boolean		hasNotional ();

	/**
	 * Narrows the return type of clone so a copy can be used through this interface without a
	 * cast.
	 */
	@Override
	public BinanceFutureInfo	clone ();

}
