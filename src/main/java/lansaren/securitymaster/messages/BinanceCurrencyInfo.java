/*
 * Read-only view of Binance-specific currency fields on top of CryptoCurrencyInfo. Every field
 * comes as a getter paired with a has method that reports whether the value is present, so a
 * primitive getter's result means nothing until its has check passes. The mutable counterpart is
 * BinanceCurrencyInterface, which adds set and nullify methods for the same fields.
 */
package lansaren.securitymaster.messages;

public interface BinanceCurrencyInfo extends CryptoCurrencyInfo {
    int                  getBaseAssetPrecision();
    boolean                 hasBaseAssetPrecision();

    int                  getQuoteAssetPrecision();
    boolean                 hasQuoteAssetPrecision();

    int                  getQuotePrecision();
    boolean                 hasQuotePrecision();

    int                  getBaseCommissionPrecision();
    boolean                 hasBaseCommissionPrecision();

    int                  getQuoteCommissionPrecision();
    boolean                 hasQuoteCommissionPrecision();

    CharSequence               getOrderTypes();
    boolean                 hasOrderTypes();

    /**
     * Boolean getters cannot return a null marker, so false from isIcebergAllowed and its siblings
     * is ambiguous until hasIcebergAllowed or the matching has method confirms presence.
     */
    boolean                 isIcebergAllowed();
    boolean                 hasIcebergAllowed();

    /**
     * The presence methods here keep the Is in their names, hasIsSpotTradingAllowed and
     * hasIsMarginTradingAllowed, unlike the other boolean pairs; implementations must use these
     * exact names.
     */
    boolean                 isSpotTradingAllowed();
    boolean                 hasIsSpotTradingAllowed();

    boolean                 isMarginTradingAllowed();
    boolean                 hasIsMarginTradingAllowed();

    boolean                 isOcoAllowed();
    boolean                 hasOcoAllowed();

    boolean                 isQuoteOrderQtyMarketAllowed();
    boolean                 hasQuoteOrderQtyMarketAllowed();

    /**
     * Price, lot-size, multiplier, notional and position limits are typed long while counts and
     * precisions are int; both kinds rely on their has method for absence.
     */
    long               getPriceMin();
    boolean                 hasPriceMin();

    long               getPriceMax();
    boolean                 hasPriceMax();

    long               getPriceTickSize();
    boolean                 hasPriceTickSize();

    long               getPercentPriceMultiplierUp();
    boolean                 hasPercentPriceMultiplierUp();

    long               getPercentPriceMultiplierDown();
    boolean                 hasPercentPriceMultiplierDown();

    int                  getPercentPriceAveragePriceMins();
    boolean                 hasPercentPriceAveragePriceMins();

    long               getLotSizeMin();
    boolean                 hasLotSizeMin();

    long               getLotSizeMax();
    boolean                 hasLotSizeMax();

    long               getLotSizeStepSize();
    boolean                 hasLotSizeStepSize();

    long               getMinNotionalValue();
    boolean                 hasMinNotionalValue();

    boolean                 isMinNotionalApplyToMarket();
    boolean                 hasMinNotionalApplyToMarket();

    int                  getMinNotionalAveragePriceMins();
    boolean                 hasMinNotionalAveragePriceMins();

    int                  getIcebergPartsLimit();
    boolean                 hasIcebergPartsLimit();

    long               getMarketLotSizeMin();
    boolean                 hasMarketLotSizeMin();

    long               getMarketLotSizeMax();
    boolean                 hasMarketLotSizeMax();

    long               getMarketLotSizeStepSize();
    boolean                 hasMarketLotSizeStepSize();

    int                  getMaxNumOrdersLimit();
    boolean                 hasMaxNumOrdersLimit();

    int                  getMaxNumAlgoOrdersLimit();
    boolean                 hasMaxNumAlgoOrdersLimit();

    int                  getMaxNumIcebergOrdersValue();
    boolean                 hasMaxNumIcebergOrdersValue();

    CharSequence               getPermissions();
    boolean                 hasPermissions();

    int                  getMaxNumOrders();
    boolean                 hasMaxNumOrders();

    long                getMaxPosition();
    boolean                 hasMaxPosition();

    /**
     * Narrows the clone return type so a copy can be read through this interface without a cast.
     */
    BinanceCurrencyInfo clone();

}
