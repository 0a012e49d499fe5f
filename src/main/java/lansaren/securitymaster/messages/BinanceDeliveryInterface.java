/*
 * Mutable view of Binance delivery contract fields: each field read through BinanceDeliveryInfo
 * gains a set method and a nullify method for marking it absent. It also extends
 * CryptoFutureInterface, whose mutators it carries, and narrows nullify, reset and copyFrom to
 * return this type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BinanceDeliveryInterface extends BinanceDeliveryInfo, CryptoFutureInterface {
    /**
     * Setters take raw values with no absent marker of their own; clearing a field goes through
     * its nullify method.
     */
    void            setMarginAsset(CharSequence value);
    void            nullifyMarginAsset();

    void            setDeliveryDate(long value);
    void            nullifyDeliveryDate();

    void            setOnboardDate(long value);
    void            nullifyOnboardDate();

    void            setContractSize(int value);
    void            nullifyContractSize();

    void            setEqualQtyPrecision(int value);
    void            nullifyEqualQtyPrecision();

    void            setBaseAssetPrecision(int value);
    void            nullifyBaseAssetPrecision();

    void            setQuotePrecision(int value);
    void            nullifyQuotePrecision();

    /**
     * Order types and time in forces are each set as one CharSequence value, not a collection
     * type.
     */
    void            setOrderTypes(CharSequence value);
    void            nullifyOrderTypes();

    void            setTimeInForces(CharSequence value);
    void            nullifyTimeInForces();

    void            setPricePrecision(int value);
    void            nullifyPricePrecision();

    void            setQuantityPrecision(int value);
    void            nullifyQuantityPrecision();

    void            setMaintMarginPercent(long value);
    void            nullifyMaintMarginPercent();

    void            setRequiredMarginPercent(long value);
    void            nullifyRequiredMarginPercent();

    void            setPriceMin(long value);
    void            nullifyPriceMin();

    void            setPriceMax(long value);
    void            nullifyPriceMax();

    void            setPriceTickSize(long value);
    void            nullifyPriceTickSize();

    void            setPercentPriceMultiplierUp(long value);
    void            nullifyPercentPriceMultiplierUp();

    void            setPercentPriceMultiplierDown(long value);
    void            nullifyPercentPriceMultiplierDown();

    /**
     * setPercentPriceMultiplierDecimal takes an int while the neighbouring multiplier setters take
     * long, matching the getter types in BinanceDeliveryInfo.
     */
    void            setPercentPriceMultiplierDecimal(int value);
    void            nullifyPercentPriceMultiplierDecimal();

    void            setLotSizeMin(long value);
    void            nullifyLotSizeMin();

    void            setLotSizeMax(long value);
    void            nullifyLotSizeMax();

    void            setLotSizeStepSize(long value);
    void            nullifyLotSizeStepSize();

    void            setMarketLotSizeMin(long value);
    void            nullifyMarketLotSizeMin();

    void            setMarketLotSizeMax(long value);
    void            nullifyMarketLotSizeMax();

    void            setMarketLotSizeStepSize(long value);
    void            nullifyMarketLotSizeStepSize();

    void            setMaxNumOrdersLimit(int value);
    void            nullifyMaxNumOrdersLimit();

    void            setMaxNumAlgoOrdersLimit(int value);
    void            nullifyMaxNumAlgoOrdersLimit();

    void            setTriggerProtect(long value);
    void            nullifyTriggerProtect();

    /**
     * Text setters accept any CharSequence for underlying type and subtype; the nullify methods
     * are the way to mark them absent.
     */
    void            setUnderlyingType(CharSequence value);
    void            nullifyUnderlyingType();

    void            setUnderlyingSubType(CharSequence value);
    void            nullifyUnderlyingSubType();

    /**
     * Return types are narrowed to BinanceDeliveryInterface, so chained calls such as reset
     * followed by a setter keep this type, and copyFrom takes any RecordInfo template.
     */
    BinanceDeliveryInterface       nullify();
    BinanceDeliveryInterface       reset();
    BinanceDeliveryInterface       copyFrom(RecordInfo template);

}
