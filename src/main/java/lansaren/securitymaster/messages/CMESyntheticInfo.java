/*
 * Declares the CME-specific read side of a synthetic exchange-traded instrument on top of
 * ExchangeTradedSyntheticInfo. It covers identification and vendor text, order and trade bounds,
 * classification, feed channel, price display, contract terms, limit and reference values, and
 * lists of legs, feeds, events, attributes and lot-type rules. Each field comes as a getter paired
 * with a has check, following the presence model of CMEMdFeed and CMERelatedInstrument: the check,
 * not the returned value, says whether a field is set. It declares no setters.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.messages.securities.ExchangeTradedSyntheticInfo;
import lansaren.util.collections.generated.ObjectList;

public interface CMESyntheticInfo extends ExchangeTradedSyntheticInfo {
    // CME-specific:

    //
    // Identification
    //
    public CharSequence                                  getCurrencyName                     ();
    public boolean                                              hasCurrencyName                     ();
    /**
     * Text fields return CharSequence, which may be a mutable type such as the StringBuilder that
     * CMERelatedInstrument stores. Compare them by content, since StringBuilder keeps identity
     * equals, and copy the text if it must outlive the record.
     */
    public CharSequence                                  getVendorName                       ();
    public boolean                                              hasVendorName                       ();
    public CharSequence                                  getSecurity                         ();
    public boolean                                              hasSecurity                         ();
    /**
     * An int cannot be null, so hasSecurityId, not the value, tells whether an id is set.
     * CMEMdFeed marks absence with Integer.MIN_VALUE, but this interface fixes no such marker.
     */
    public int                                               getSecurityId                       ();
    public boolean                                              hasSecurityId                       ();
    public CharSequence                                  getVendorFeedSecurity               ();
    public boolean                                              hasVendorFeedSecurity               ();
    public CharSequence                                  getVendorTradingSecurity            ();
    public boolean                                              hasVendorTradingSecurity            ();
    public CharSequence                                  getVendorCurrency                   ();
    public boolean                                              hasVendorCurrency                   ();
    public VendorStatus                                         getVendorStatus                     ();

    public boolean                                              hasVendorStatus                     ();
    /**
     * The order precision, multiplier and size and price bounds below are long values; read each
     * only after its has check, because every long value, zero included, could be a real setting.
     */
    public long                                              getOrderPricePrecision              ();

    public boolean                                              hasOrderPricePrecision              ();
    public long                                              getOrderSizePrecision               ();


    public boolean                                              hasOrderSizePrecision               ();
    public long                                              getOrderPriceMultiplier             ();


    public boolean                                              hasOrderPriceMultiplier             ();
    /**
     * Min and max bounds are separate fields with separate checks, so one side can be set while
     * the other is absent; a range check on size or price must handle an absent bound on either
     * side.
     */
    public long                                              getMinOrderSize                     ();


    public boolean                                              hasMinOrderSize                     ();
    public long                                              getMaxOrderSize                     ();


    public boolean                                              hasMaxOrderSize                     ();
    public long                                              getMinOrderPrice                    ();


    public boolean                                              hasMinOrderPrice                    ();
    public long                                              getMaxOrderPrice                    ();


    public boolean                                              hasMaxOrderPrice                    ();
    public CharSequence                                  getVendorSecurity                   ();


    public boolean                                              hasVendorSecurity                   ();
    /**
     * Group, category, subgroup and subcategory are four independent text fields with four
     * independent checks; nothing here ties a subgroup to its group.
     */
    public CharSequence                                  getGroup                            ();


    public boolean                                              hasGroup                            ();
    public CharSequence                                  getCategory                         ();


    public boolean                                              hasCategory                         ();
    public CharSequence                                  getSubgroup                         ();


    public boolean                                              hasSubgroup                         ();
    public CharSequence                                  getSubcategory                      ();


    public boolean                                              hasSubcategory                      ();
    public CharSequence                                  getMatchEventIndicator              ();


    public boolean                                              hasMatchEventIndicator              ();
    /**
     * A long with its own has check; this interface fixes no time unit or epoch for it.
     */
    public long                                              getLastUpdateTime                   ();


    public boolean                                              hasLastUpdateTime                   ();
    public CharSequence                                  getChannelId                        ();


    public boolean                                              hasChannelId                        ();
    /**
     * An int whose absence can be read only from hasMarketSegmentId.
     */
    public int                                               getMarketSegmentId                  ();


    public boolean                                              hasMarketSegmentId                  ();
    public CharSequence                                  getMaturityMonthYear                ();


    public boolean                                              hasMaturityMonthYear                ();
    public CharSequence                                  getSecurityGroup                    ();


    public boolean                                              hasSecurityGroup                    ();
    public CharSequence                                  getAsset                            ();


    public boolean                                              hasAsset                            ();
    public CharSequence                                  getCfiCode                          ();


    public boolean                                              hasCfiCode                          ();
    public CharSequence                                  getSecuritySubType                  ();


    public boolean                                              hasSecuritySubType                  ();
    /**
     * A boolean has no third value, so an unset flag cannot be told from false by the return
     * alone; read hasUserDefinedInstrument first.
     */
    public boolean                                              isUserDefinedInstrument             ();


    public boolean                                              hasUserDefinedInstrument            ();
    /**
     * Returns a CMEProductType constant; its getNumber gives the numeric code, e.g. CURRENCY gives
     * 4, and CMEProductType.strictValueOf turns a code back into a constant or throws for an
     * unknown one.
     */
    public CMEProductType                                         getUnderlyingProduct                ();


    public boolean                                              hasUnderlyingProduct                ();
    public CharSequence                                  getSecurityExchange                 ();


    public boolean                                              hasSecurityExchange                 ();
    public CMEMatchingAlgorithm                                       getMatchingAlgorithm                ();


    public boolean                                              hasMatchingAlgorithm                ();
    public long                                              getMinTradeVolume                   ();


    public boolean                                              hasMinTradeVolume                   ();
    public long                                              getMaxTradeVolume                   ();


    public boolean                                              hasMaxTradeVolume                   ();
    /**
     * The price increment, its amount and the display factor are separate longs, each with its own
     * check, so any one of them can be present without the others.
     */
    public long                                              getMinPriceIncrement                ();


    public boolean                                              hasMinPriceIncrement                ();
    public long                                              getMinPriceIncrementAmount          ();


    public boolean                                              hasMinPriceIncrementAmount          ();
    public long                                              getDisplayFactor                    ();


    public boolean                                              hasDisplayFactor                    ();
    /**
     * The sub fraction, main fraction and tick rule are ints that need their has checks, for the
     * same reason as the security id.
     */
    public int                                               getSubFraction                      ();


    public boolean                                              hasSubFraction                      ();
    public int                                               getMainFraction                     ();


    public boolean                                              hasMainFraction                     ();
    public int                                               getTickRule                         ();


    public boolean                                              hasTickRule                         ();
    /**
     * Returns a short; as with the ints, absence shows only through hasPriceDisplayFormat.
     */
    public short                                             getPriceDisplayFormat               ();


    public boolean                                              hasPriceDisplayFormat               ();
    /**
     * Collections come as ObjectList of read-only Info types, so their elements expose getters and
     * has checks but no setters; check hasLegs before using the list.
     */
    public ObjectList <CMELegInfo>                                     getLegs                             ();


    public boolean                                              hasLegs                             ();
    /**
     * Each element is a CMEMdFeedInfo, such as a CMEMdFeed. For a writable entry, copy one into a
     * CMEMdFeed with copyFrom; clone on the element returns only the read-only view.
     */
    public ObjectList <CMEMdFeedInfo>                                  getMdFeeds                          ();


    public boolean                                              hasMdFeeds                          ();
    public ObjectList <CMEEventInfo>                                   getEvents                           ();


    public boolean                                              hasEvents                           ();
    public ObjectList <CMEInstrumentAttributeInfo>                     getInstrumentAttributes             ();


    public boolean                                              hasInstrumentAttributes             ();
    public ObjectList <CMELotTypeRuleInfo>                             getLotTypeRules                     ();


    public boolean                                              hasLotTypeRules                     ();
    public CharSequence                                  getContractMultiplierUnit           ();


    public boolean                                              hasContractMultiplierUnit           ();
    /**
     * The multiplier and its unit text have separate checks, so a multiplier can be present
     * without a unit.
     */
    public int                                               getContractMultiplier               ();


    public boolean                                              hasContractMultiplier               ();
    public CharSequence                                  getUnitOfMeasure                    ();


    public boolean                                              hasUnitOfMeasure                    ();
    public long                                              getUnitOfMeasureQuantity            ();


    public boolean                                              hasUnitOfMeasureQuantity            ();
    /**
     * Decay quantity, decay start date and original contract size are separate fields; each needs
     * its own check before use.
     */
    public int                                               getDecayQuantity                    ();


    public boolean                                              hasDecayQuantity                    ();
    public long                                              getDecayStartDate                   ();


    public boolean                                              hasDecayStartDate                   ();
    public int                                               getOriginalContractSize             ();


    public boolean                                              hasOriginalContractSize             ();
    /**
     * The high and low limit prices are separate longs with separate checks; a band check must
     * handle either side being absent.
     */
    public long                                              getHighLimitPrice                   ();


    public boolean                                              hasHighLimitPrice                   ();
    public long                                              getLowLimitPrice                    ();


    public boolean                                              hasLowLimitPrice                    ();
    public long                                              getMaxPriceVariation                ();


    public boolean                                              hasMaxPriceVariation                ();
    /**
     * The reference price, the settlement price type text and the reference date are three fields
     * with three checks, so a price can be present without its date.
     */
    public long                                              getTradingReferencePrice            ();


    public boolean                                              hasTradingReferencePrice            ();
    public CharSequence                                  getSettlementPriceType              ();


    public boolean                                              hasSettlementPriceType              ();
    public long                                              getTradingReferenceDate             ();


    public boolean                                              hasTradingReferenceDate             ();
    /**
     * Open interest and cleared volume are longs read only after their has checks.
     */
    public long                                              getOpenInterestQuantity             ();


    public boolean                                              hasOpenInterestQuantity             ();
    public long                                              getClearedVolume                    ();


    public boolean                                              hasClearedVolume                    ();
    public long                                              getPriceRatio                       ();


    public boolean                                              hasPriceRatio                       ();
    /**
     * Narrows clone to this interface, so callers keep the CME getters on the copy without a cast.
     */
    public CMESyntheticInfo clone                               ();
}
