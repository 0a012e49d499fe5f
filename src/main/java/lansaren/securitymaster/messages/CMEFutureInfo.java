package lansaren.securitymaster.messages;

import lansaren.timebase.api.messages.securities.FutureInfo;
import lansaren.util.collections.generated.ObjectList;

/**
 An interface to store generic  information that is common for all  products manufactured by CME
 */
public interface CMEFutureInfo extends FutureInfo {

	/**
	 Currency name
	 */

	public CharSequence getCurrencyName ();

	/**
	 * Every getter in this interface is paired with a has method. Check it first, because
	 * primitive getters cannot signal an absent value and return whatever the implementation
	 * holds.
	 */
	public boolean hasCurrencyName ();

	/**
	 Name of the vendor that provided this instrument
	 */

	public CharSequence getVendorName ();

	public boolean hasVendorName ();

	/**
	 Security Id  that is assigned byExchange
	 */

	public int getSecurityId ();

	/**
	 * This numeric id is separate from getSecurity, the text identifier used for trading, and from
	 * getVendorSecurity, which carries a vendor prefix.
	 */
	public boolean hasSecurityId ();

	/**
	 Instrument unique identifier that can be used to buy or sell securities on the exchange
	 */

	public CharSequence getSecurity ();

	public boolean hasSecurity ();

	/**
	 Identifier that is used to subscribe for MD on the exchange
	 */

	public CharSequence getVendorFeedSecurity ();

	public boolean hasVendorFeedSecurity ();

	/**
	 Identifier that is used to send orders to exchanges on behalf of their clients
	 */

	public CharSequence getVendorTradingSecurity ();

	public boolean hasVendorTradingSecurity ();

	/**
	 Currency of the security
	 */

	public CharSequence getVendorCurrency ();

	public boolean hasVendorCurrency ();

	/**
	 Defindes security status, e.g.  'Active'
	 */

	public VendorStatus getVendorStatus ();

	public boolean hasVendorStatus ();

	/**
	 Precision of price for orders
	 */

	public long getOrderPricePrecision ();

	public boolean hasOrderPricePrecision ();

	/**
	 Precision of quantity for orders
	 */

	public long getOrderSizePrecision ();

	public boolean hasOrderSizePrecision ();

	public long getOrderPriceMultiplier ();

	public boolean hasOrderPriceMultiplier ();

	/**
	 Minimal size of the contract
	 */

	public long getMinOrderSize ();

	public boolean hasMinOrderSize ();

	/**
	 Maximum size of the contract
	 */

	public long getMaxOrderSize ();

	public boolean hasMaxOrderSize ();

	/**
	 Minimal price for this contract
	 */

	public long getMinOrderPrice ();

	public boolean hasMinOrderPrice ();

	/**
	 Maximal price for this contract
	 */

	public long getMaxOrderPrice ();

	public boolean hasMaxOrderPrice ();

	/**
	 Vendor-assigned Security Id (with vendor prefix included
	 */

	public CharSequence getVendorSecurity ();

	public boolean hasVendorSecurity ();

	/**
	 Defines a group to which this product belongs to. This field is primarily used to define underlying securities e.g. BTC, ETH, Commodities
	 */

	public CharSequence getGroup ();

	public boolean hasGroup ();

	/**
	 The category or groups of products traded on an exchange.
	 */

	public CharSequence getCategory ();

	public boolean hasCategory ();

	/**
	 Defines  a sub-group, which narrows down selection within a group. Subgroup can be used to distinguish different types of futures within one category, e.g. 'Big Index', 'Small Index' within Stock Index Group
	 */

	public CharSequence getSubgroup ();

	public boolean hasSubgroup ();

	/**
	 Defines a sub-category
	 */

	public CharSequence getSubcategory ();

	public boolean hasSubcategory ();

	/**
	 Match event indicator
	 */

	public CharSequence getMatchEventIndicator ();

	public boolean hasMatchEventIndicator ();

	public long getLastUpdateTime ();

	public boolean hasLastUpdateTime ();

	public CharSequence getChannelId ();

	public boolean hasChannelId ();

	public int getMarketSegmentId ();

	public boolean hasMarketSegmentId ();

	/**
	 Month and year of the contract expiration
	 */

	public CharSequence getMaturityMonthYear ();

	public boolean hasMaturityMonthYear ();

	/**
	 Security group
	 */

	public CharSequence getSecurityGroup ();

	public boolean hasSecurityGroup ();

	/**
	 Asset
	 */

	public CharSequence getAsset ();

	public boolean hasAsset ();

	/**
	 CFICODE
	 */

	public CharSequence getCfiCode ();

	public boolean hasCfiCode ();

	/**
	 Indicates if instrument user defined or is strategy
	 */

	public boolean isUserDefinedInstrument ();

	/**
	 * The getter uses the is prefix, while its presence check keeps the has form. This method
	 * reports whether the flag is set at all, not whether it is true.
	 */
	public boolean hasUserDefinedInstrument ();

	/**
	 Product type of Instrument Legs associated with a Multileg Trading Strategy
	 */

	public CMEProductType getUnderlyingProduct ();

	public boolean hasUnderlyingProduct ();

	/**
	 Security Exchange
	 */

	public CharSequence getSecurityExchange ();

	public boolean hasSecurityExchange ();

	/**
	 Matching algorithm for instrument
	 */

	public CMEMatchingAlgorithm getMatchingAlgorithm ();

	public boolean hasMatchingAlgorithm ();

	/**
	 Minimum trade volume
	 */

	public long getMinTradeVolume ();

	public boolean hasMinTradeVolume ();

	/**
	 Maximum trade volume
	 */

	public long getMaxTradeVolume ();

	public boolean hasMaxTradeVolume ();

	/**
	 Minimum price increment
	 */

	public long getMinPriceIncrement ();

	public boolean hasMinPriceIncrement ();

	/**
	 Minimum price increment amount
	 */

	public long getMinPriceIncrementAmount ();

	public boolean hasMinPriceIncrementAmount ();

	/**
	 Multiplier for price format. E.g. mainFraction=250* for mainFraction=32 means 32/250
	 */

	public long getDisplayFactor ();

	public boolean hasDisplayFactor ();

	/**
	 Main fraction, e.g. 32 for US bonds which have a price format of 119-315
	 */

	public short getMainFraction ();

	public boolean hasMainFraction ();

	/**
	 Sub fraction, e.g. 8 for US bonds which have a price format of 119-315
	 */

	public short getSubFraction ();

	public boolean hasSubFraction ();

	/**
	 Detailed information how defines display format
	 */

	public short getPriceDisplayFormat ();

	public boolean hasPriceDisplayFormat ();

	/**
	 Market Data feeds associated with the instrument. E.g. European variant of the instrument may be trading on GLOBEX, while  US variant on iLink.
	 */

	public ObjectList<CMEMdFeedInfo> getMdFeeds ();

	public boolean hasMdFeeds ();

	/**
	 Instrument specific trading events (Expiration , CongressionalHoliday etc)
	 */

	public ObjectList<CMEEventInfo> getEvents ();

	/**
	 * Elements are CMEEventInfo, which exposes no setters. Each element's type and time may still
	 * be absent, so check them one by one.
	 */
	public boolean hasEvents ();

	/**
	 Contains a list of other parties and trading session details
	 */

	public ObjectList<CMEInstrumentAttributeInfo> getInstrumentAttributes ();

	public boolean hasInstrumentAttributes ();

	/**
	 Contains list of possible ways on how to calculate lot size for this security.
	 */

	public ObjectList<CMELotTypeRuleInfo> getLotTypeRules ();

	public boolean hasLotTypeRules ();

	/**
	 Gets the unit of measure per unit of the future contract traded. For example for corn futures, the contract may refer to the size of the contract in 5000 bushels.
	 */

	public CharSequence getContractMultiplierUnit ();

	public boolean hasContractMultiplierUnit ();

	/**
	 Number of contract units represented by the Future Contract.  NOTE: This attribute is also referred to as 'multiplier:.
	 */

	public int getContractMultiplier ();

	public boolean hasContractMultiplier ();

	/**
	 Gets the unit of measure per unit of the future contract traded.  If the unitOfMeasure is not present on the FIX message the unitOfMeasure is look up by symbol.
	 */

	public CharSequence getUnitOfMeasure ();

	public boolean hasUnitOfMeasure ();

	/**
	 Gets the number of contracts required to represent the unit of measure for the future contract.
	 */

	public long getUnitOfMeasureQuantity ();

	public boolean hasUnitOfMeasureQuantity ();

	public int getDecayQuantity ();

	public boolean hasDecayQuantity ();

	public long getDecayStartDate ();

	public boolean hasDecayStartDate ();

	public int getOriginalContractSize ();

	public boolean hasOriginalContractSize ();

	/**
	 Calculated price that is respresenting maximum allowed price level
	 */

	public long getHighLimitPrice ();

	/**
	 * Together with getLowLimitPrice this bounds the allowed price. Either limit may be absent on
	 * its own, so check both before comparing.
	 */
	public boolean hasHighLimitPrice ();

	/**
	 Calculated price that is respresenting minimum allowed price level
	 */

	public long getLowLimitPrice ();

	public boolean hasLowLimitPrice ();

	/**
	 Maximum allowed difference between prive and High/Low limit
	 */

	public long getMaxPriceVariation ();

	public boolean hasMaxPriceVariation ();

	/**
	 Latest reference settlement price at end of day
	 */

	public long getTradingReferencePrice ();

	public boolean hasTradingReferencePrice ();

	/**
	 Final close type. C - Closing Price Was Plus 1 tick, D = Disbursement for Dividend, I = Disbursement for Interest, M = Settlement on Prompt Date, N = Null/Zero,  P - Closing Price Was Zero,  Q - Settlement Based on Cash Adjusted Price at Expiration, T - Tailed Price, U - Settlement on Prompt Date Through Last Day of Trading, V = Settlement on Prompt Date Through First Notice Day, W = Settlement on Prompt Date Through Second Notice Day.
	 */

	public CharSequence getSettlementPriceType ();

	/**
	 * The code letters listed above arrive as text, not as an enum, so an unlisted letter is not
	 * rejected by this type.
	 */
	public boolean hasSettlementPriceType ();

	/**
	 Date of the according to TrdRefPx
	 */

	public long getTradingReferenceDate ();

	public boolean hasTradingReferenceDate ();

	/**
	 Open interest quantity of the instrument from the last publication
	 */

	public long getOpenInterestQuantity ();

	public boolean hasOpenInterestQuantity ();

	/**
	 Number of instrument cleared at previous session
	 */

	public long getClearedVolume ();

	public boolean hasClearedVolume ();

	/**
	 Returns copy of this object
	 */
	CMEFutureInfo clone ();

}
