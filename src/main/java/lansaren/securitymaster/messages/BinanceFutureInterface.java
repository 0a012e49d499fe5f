/*
 * Adds write access to the read-only future attributes by extending both that view and
 * CryptoFutureInterface. Each attribute gets a set method that takes the same type its getter
 * returns, plus a nullify method for that attribute. On the read side, the paired has method is
 * the only way shown to see whether a value is present. The record-wide nullify, reset and
 * copyFrom are redeclared to return this interface, so calls can be chained without casting.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BinanceFutureInterface extends BinanceFutureInfo, CryptoFutureInterface
{
	/**
	 * Setters take primitives and so have no null form; absence is expressed through the matching
	 * nullify method instead of a special value.
	 */
	public void			setBaseAssetPrecision (int baseAssetPrecision);

	public void			nullifyBaseAssetPrecision ();

	public void			setQuotePrecision (int quotePrecision);

	public void			nullifyQuotePrecision ();

	public void			setOrderTypes (CharSequence orderTypes);

	public void			nullifyOrderTypes ();

	public void			setTimeInForces (CharSequence timeInForces);

	public void			nullifyTimeInForces ();

	public void			setPricePrecision (int pricePrecision);

	public void			nullifyPricePrecision ();

	public void			setQuantityPrecision (int quantityPrecision);

	public void			nullifyQuantityPrecision ();

	public void			setMaintMarginPercent (long maintMarginPercent);

	public void			nullifyMaintMarginPercent ();

	public void			setRequiredMarginPercent (long requiredMarginPercent);

	public void			nullifyRequiredMarginPercent ();

	public void			setPriceMin (long priceMin);

	public void			nullifyPriceMin ();

	public void			setPriceMax (long priceMax);

	public void			nullifyPriceMax ();

	public void			setPriceTickSize (long priceTickSize);

	public void			nullifyPriceTickSize ();

	public void			setPercentPriceMultiplierUp (long percentPriceMultiplierUp);

	public void			nullifyPercentPriceMultiplierUp ();

	public void			setPercentPriceMultiplierDown (long percentPriceMultiplierDown);

	public void			nullifyPercentPriceMultiplierDown ();

	public void			setPercentPriceMultiplierDecimal (int percentPriceMultiplierDecimal);

	public void			nullifyPercentPriceMultiplierDecimal ();

	public void			setLotSizeMin (long lotSizeMin);

	public void			nullifyLotSizeMin ();

	public void			setLotSizeMax (long lotSizeMax);

	public void			nullifyLotSizeMax ();

	public void			setLotSizeStepSize (long lotSizeStepSize);

	public void			nullifyLotSizeStepSize ();

	public void			setMarketLotSizeMin (long marketLotSizeMin);

	public void			nullifyMarketLotSizeMin ();

	public void			setMarketLotSizeMax (long marketLotSizeMax);

	public void			nullifyMarketLotSizeMax ();

	public void			setMarketLotSizeStepSize (long marketLotSizeStepSize);

	public void			nullifyMarketLotSizeStepSize ();

	public void			setMaxNumOrdersLimit (int maxNumOrdersLimit);

	public void			nullifyMaxNumOrdersLimit ();

	public void			setMaxNumAlgoOrdersLimit (int maxNumAlgoOrdersLimit);

	public void			nullifyMaxNumAlgoOrdersLimit ();

	public void			setUnderlyingType (CharSequence underlyingType);

	public void			nullifyUnderlyingType ();

	public void			setTriggerProtect (long triggerProtect);

	public void			nullifyTriggerProtect ();

	public void			setSettlePlan (int settlePlan);

	public void			nullifySettlePlan ();

	public void			setUnderlyingSubType (CharSequence underlyingSubType);

	public void			nullifyUnderlyingSubType ();

	public void			setMarginAsset (CharSequence marginAsset);

	public void			nullifyMarginAsset ();

	public void			setDeliveryDate (long deliveryDate);

	public void			nullifyDeliveryDate ();

	public void			setOnboardDate (long onboardDate);

	public void			nullifyOnboardDate ();

	public void			setNotional (int notional);

	public void			nullifyNotional ();

	/**
	 * Redeclared from the inherited contract with this interface as the return type, so the
	 * returned object can go straight into further set calls without a cast.
	 */
	@Override
	public BinanceFutureInterface	nullify ();

	/**
	 * Same covariant narrowing as nullify, applied to reset.
	 */
	@Override
	public BinanceFutureInterface	reset ();

	/**
	 * Accepts any RecordInfo, not only this type, and returns this interface; how attributes the
	 * source lacks are treated is left to the implementation.
	 */
	@Override
	public BinanceFutureInterface	copyFrom (RecordInfo other);
}
