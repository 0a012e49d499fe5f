/*
 * Mutable view of the Binance currency fields: for each field read through BinanceCurrencyInfo it
 * adds a set method and a nullify method that marks the field absent. It also extends
 * CryptoCurrencyInterface, so implementations carry the inherited mutators too, and it narrows
 * nullify, reset and copyFrom to return this type for chaining.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BinanceCurrencyInterface extends BinanceCurrencyInfo, CryptoCurrencyInterface {
    /**
     * Setters take the raw primitive or CharSequence; this interface defines no marker value, so a
     * field is made absent through its nullify method.
     */
    void            setBaseAssetPrecision(int value);
    void            nullifyBaseAssetPrecision();

    void            setQuoteAssetPrecision(int value);
    void            nullifyQuoteAssetPrecision();

    void            setQuotePrecision(int value);
    void            nullifyQuotePrecision();

    void            setBaseCommissionPrecision(int value);
    void            nullifyBaseCommissionPrecision();

    void            setQuoteCommissionPrecision(int value);
    void            nullifyQuoteCommissionPrecision();

    void            setOrderTypes(CharSequence value);
    void            nullifyOrderTypes();

    /**
     * For boolean fields nullify is the only way to make the field absent, because both true and
     * false are real values.
     */
    void            setIcebergAllowed(boolean value);
    void            nullifyIcebergAllowed();

    /**
     * Setter names keep the Is prefix of the matching presence methods, setIsSpotTradingAllowed
     * and setIsMarginTradingAllowed, while the getters are isSpotTradingAllowed and
     * isMarginTradingAllowed.
     */
    void            setIsSpotTradingAllowed(boolean value);
    void            nullifyIsSpotTradingAllowed();

    void            setIsMarginTradingAllowed(boolean value);
    void            nullifyIsMarginTradingAllowed();

    void            setOcoAllowed(boolean value);
    void            nullifyOcoAllowed();

    void            setQuoteOrderQtyMarketAllowed(boolean value);
    void            nullifyQuoteOrderQtyMarketAllowed();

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

    void            setPercentPriceAveragePriceMins(int value);
    void            nullifyPercentPriceAveragePriceMins();

    void            setLotSizeMin(long value);
    void            nullifyLotSizeMin();

    void            setLotSizeMax(long value);
    void            nullifyLotSizeMax();

    void            setLotSizeStepSize(long value);
    void            nullifyLotSizeStepSize();

    void            setMinNotionalValue(long value);
    void            nullifyMinNotionalValue();

    void            setMinNotionalApplyToMarket(boolean value);
    void            nullifyMinNotionalApplyToMarket();

    void            setMinNotionalAveragePriceMins(int value);
    void            nullifyMinNotionalAveragePriceMins();

    void            setIcebergPartsLimit(int value);
    void            nullifyIcebergPartsLimit();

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

    void            setMaxNumIcebergOrdersValue(int value);
    void            nullifyMaxNumIcebergOrdersValue();

    void            setPermissions(CharSequence value);
    void            nullifyPermissions();

    void            setMaxNumOrders(int value);
    void            nullifyMaxNumOrders();

    void            setMaxPosition(long value);
    void            nullifyMaxPosition();

    /**
     * Return types are narrowed to BinanceCurrencyInterface, so a chain such as reset followed by
     * a setter needs no cast; copyFrom accepts any RecordInfo.
     */
    BinanceCurrencyInterface       nullify();
    BinanceCurrencyInterface       reset();
    BinanceCurrencyInterface       copyFrom(RecordInfo template);

}
