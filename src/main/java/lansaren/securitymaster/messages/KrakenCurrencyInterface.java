/*
 * Mutable Kraken currency contract. It combines KrakenCurrencyInfo with the crypto currency
 * setters and gives each Kraken field a set and a nullify method. Mutating methods return the
 * Kraken interface type so calls can chain.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Kraken currency
 */
public interface KrakenCurrencyInterface
    extends KrakenCurrencyInfo, CryptoCurrencyInterface
{
    /**
     * Each field pairs a setter with a nullify method, so a value is cleared through its own
     * nullify method, not by passing a chosen value to the setter.
     */
    public void        setAssetPair (CharSequence value);
    public void     nullifyAssetPair ();

    public void        setAltName (CharSequence value);
    public void     nullifyAltName ();

    public void        setWsName (CharSequence value);
    public void     nullifyWsName ();

    public void        setAclassBase (CharSequence value);
    public void     nullifyAclassBase ();

    public void        setAclassQuote (CharSequence value);
    public void     nullifyAclassQuote ();

    public void        setLot (CharSequence value); //-- volume lot size
    public void     nullifyLot ();

    public void        setPairDecimals (long value);
    public void     nullifyPairDecimals ();

    public void        setLotDecimals (long value);
    public void     nullifyLotDecimals ();

    public void        setLotMultiplier (long value);
    public void     nullifyLotMultiplier ();

    /**
     * List setters take the IntegerArrayList and ObjectArrayList types, while the matching getters
     * return the IntegerList and ObjectList types.
     */
    public void        setLeverageBuy (lansaren.util.collections.generated.IntegerArrayList value);
    public void     nullifyLeverageBuy ();

    public void        setLeverageSell (lansaren.util.collections.generated.IntegerArrayList value);
    public void     nullifyLeverageSell ();

    /**
     * Fee entries are KrakenFeesInfo records; KrakenFees is one implementation.
     */
    public void        setFees (lansaren.util.collections.generated.ObjectArrayList<KrakenFeesInfo> value); //-- fee schedule array in [volume, percent fee] tuples
    public void     nullifyFees ();

    public void        setFeesMaker (lansaren.util.collections.generated.ObjectArrayList<KrakenFeesInfo> value);
    public void     nullifyFeesMaker ();

    public void        setFeeVolumeCurrency (CharSequence value);
    public void     nullifyFeeVolumeCurrency ();

    /**
     * marginCall and marginStop are set as int values, matching their int getters.
     */
    public void        setMarginCall (int value);
    public void     nullifyMarginCall ();

    public void        setMarginStop (int value);
    public void     nullifyMarginStop ();

    /**
     * These overrides only narrow the inherited return types to KrakenCurrencyInterface.
     */
    @Override
    public KrakenCurrencyInterface nullify ();

    @Override
    public KrakenCurrencyInterface reset ();

    @Override
    public KrakenCurrencyInterface copyFrom (RecordInfo template);
}
