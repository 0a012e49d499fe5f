/*
 * Read-only view of a Kraken future record, adding vendor, tradeability, sizing, funding-rate,
 * margin-level and isIn fields on top of crypto future fields. Each field comes as a getter plus a
 * has method that tells whether the value is present.
 */
package lansaren.securitymaster.messages;

/**
 * Kraken Future
 */
public interface KrakenFutureInfo
    extends CryptoFutureInfo
{

    public CharSequence getVendorSymbol ();
    public boolean hasVendorSymbol ();

    public CharSequence getVendorSecurityType ();
    public boolean hasVendorSecurityType ();

    /**
     * Tradeable is a boolean read through isTradeable; whether it was set at all is told only by
     * hasTradeable.
     */
    public boolean isTradeable ();
    public boolean hasTradeable ();

    public CharSequence getUnderlying ();
    public boolean hasUnderlying ();

    /**
     * lastTradingTime, tickSize, contractSize and the funding-rate values are all long getters.
     */
    public long getLastTradingTime ();
    public boolean hasLastTradingTime ();

    public long getTickSize ();
    public boolean hasTickSize ();

    public long getContractSize ();
    public boolean hasContractSize ();

    /**
     * Margin levels and retail margin levels share the KrakenMarginLevelInfo element type.
     */
    public lansaren.util.collections.generated.ObjectList<KrakenMarginLevelInfo> getMarginLevels ();
    public boolean hasMarginLevels ();

    public long getFundingRateCoefficient ();
    public boolean hasFundingRateCoefficient ();

    public long getMaxRelativeFundingRate ();
    public boolean hasMaxRelativeFundingRate ();

    public lansaren.util.collections.generated.ObjectList<KrakenMarginLevelInfo> getRetailMarginLevels ();
    public boolean hasRetailMarginLevels ();

    public CharSequence getIsIn ();
    public boolean hasIsIn ();

    @Override
    public KrakenFutureInfo clone ();
}
