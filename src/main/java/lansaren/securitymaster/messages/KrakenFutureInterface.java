/*
 * Mutable Kraken future contract: it combines KrakenFutureInfo with the crypto future setters and
 * gives each Kraken field a set and a nullify method. Its nullify, reset and copyFrom overrides
 * return this interface type so calls can chain.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Kraken Future
 */
public interface KrakenFutureInterface
    extends KrakenFutureInfo, CryptoFutureInterface
{

    /**
     * Every field pairs a setter with a nullify method, so clearing a value goes through nullify,
     * not through a special value passed to the setter.
     */
    public void        setVendorSymbol (CharSequence value);
    public void     nullifyVendorSymbol ();

    public void        setVendorSecurityType (CharSequence value);
    public void     nullifyVendorSecurityType ();

    /**
     * The boolean setter pairs with nullifyTradeable, so tradeable can be absent as well as true
     * or false.
     */
    public void        setTradeable (boolean value);
    public void     nullifyTradeable ();

    public void        setUnderlying (CharSequence value);
    public void     nullifyUnderlying ();

    public void        setLastTradingTime (long value);
    public void     nullifyLastTradingTime ();

    public void        setTickSize (long value);
    public void     nullifyTickSize ();

    public void        setContractSize (long value);
    public void     nullifyContractSize ();

    /**
     * List setters take ObjectArrayList, while the getters in KrakenFutureInfo return ObjectList.
     */
    public void        setMarginLevels (lansaren.util.collections.generated.ObjectArrayList<KrakenMarginLevelInfo> value);
    public void     nullifyMarginLevels ();

    public void        setFundingRateCoefficient (long value);
    public void     nullifyFundingRateCoefficient ();

    public void        setMaxRelativeFundingRate (long value);
    public void     nullifyMaxRelativeFundingRate ();

    public void        setRetailMarginLevels (lansaren.util.collections.generated.ObjectArrayList<KrakenMarginLevelInfo> value);
    public void     nullifyRetailMarginLevels ();

    public void        setIsIn (CharSequence value);
    public void     nullifyIsIn ();

    /**
     * These overrides only narrow the inherited return types to KrakenFutureInterface.
     */
    @Override
    public KrakenFutureInterface nullify ();

    @Override
    public KrakenFutureInterface reset ();

    @Override
    public KrakenFutureInterface copyFrom (RecordInfo template);
}
