/*
 * Read-only view of a Kraken crypto currency, adding Kraken-specific asset-pair, lot, leverage,
 * fee and margin fields to the crypto currency ones. Each field comes as a getter plus a has
 * method, and the has method tells whether the value is present.
 */
package lansaren.securitymaster.messages;

/**
 * Kraken currency
 */
public interface KrakenCurrencyInfo
    extends CryptoCurrencyInfo
{
    /**
     * The has method is what tells a present value from an absent one; the getter alone does not
     * signal absence.
     */
    public CharSequence getAssetPair ();
    public boolean hasAssetPair ();

    public CharSequence getAltName ();
    public boolean hasAltName ();

    public CharSequence getWsName ();
    public boolean hasWsName ();

    public CharSequence getAclassBase ();
    public boolean hasAclassBase ();

    public CharSequence getAclassQuote ();
    public boolean hasAclassQuote ();

    public CharSequence getLot (); //-- volume lot size
    public boolean hasLot ();

    /**
     * pairDecimals, lotDecimals and lotMultiplier are plain longs, unlike the CharSequence lot.
     */
    public long getPairDecimals ();
    public boolean hasPairDecimals ();

    public long getLotDecimals ();
    public boolean hasLotDecimals ();

    public long getLotMultiplier ();
    public boolean hasLotMultiplier ();

    /**
     * Getters return the IntegerList type, while the setters in KrakenCurrencyInterface take
     * IntegerArrayList.
     */
    public lansaren.util.collections.generated.IntegerList getLeverageBuy ();
    public boolean hasLeverageBuy ();

    public lansaren.util.collections.generated.IntegerList getLeverageSell ();
    public boolean hasLeverageSell ();

    public lansaren.util.collections.generated.ObjectList<KrakenFeesInfo> getFees (); //-- fee schedule array in [volume, percent fee] tuples
    public boolean hasFees ();

    /**
     * Maker fees use the same KrakenFeesInfo element type as the general fee schedule above.
     */
    public lansaren.util.collections.generated.ObjectList<KrakenFeesInfo> getFeesMaker ();
    public boolean hasFeesMaker ();

    public CharSequence getFeeVolumeCurrency ();
    public boolean hasFeeVolumeCurrency ();

    /**
     * Margin call and stop levels are ints, not Decimal64 longs.
     */
    public int getMarginCall ();
    public boolean hasMarginCall ();

    public int getMarginStop ();
    public boolean hasMarginStop ();

    @Override
    public KrakenCurrencyInfo clone ();
}
