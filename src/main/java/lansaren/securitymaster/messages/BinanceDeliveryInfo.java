/*
 * Read-only view of Binance delivery contract fields layered on CryptoFutureInfo, each as a getter
 * with a has method reporting presence. Several names also appear on BinanceCurrencyInfo, such as
 * getOrderTypes, getPriceMin and getLotSizeStepSize, but they are declared separately here, so
 * changing one interface leaves the other as is.
 */
package lansaren.securitymaster.messages;

public interface BinanceDeliveryInfo extends CryptoFutureInfo {
    CharSequence               getMarginAsset();
    boolean                 hasMarginAsset();

    /**
     * getDeliveryDate and getOnboardDate return a primitive long, which alone cannot signal
     * absence; check hasDeliveryDate or hasOnboardDate first.
     */
    long             getDeliveryDate();
    boolean                 hasDeliveryDate();

    long             getOnboardDate();
    boolean                 hasOnboardDate();

    /**
     * Contract size and the precision fields are int; presence for each is reported only by its
     * has method.
     */
    int                  getContractSize();
    boolean                 hasContractSize();

    int                  getEqualQtyPrecision();
    boolean                 hasEqualQtyPrecision();

    int                  getBaseAssetPrecision();
    boolean                 hasBaseAssetPrecision();

    int                  getQuotePrecision();
    boolean                 hasQuotePrecision();

    CharSequence               getOrderTypes();
    boolean                 hasOrderTypes();

    CharSequence               getTimeInForces();
    boolean                 hasTimeInForces();

    int                  getPricePrecision();
    boolean                 hasPricePrecision();

    int                  getQuantityPrecision();
    boolean                 hasQuantityPrecision();

    long               getMaintMarginPercent();
    boolean                 hasMaintMarginPercent();

    long               getRequiredMarginPercent();
    boolean                 hasRequiredMarginPercent();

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

    /**
     * getPercentPriceMultiplierDecimal is int while the up and down multipliers beside it are
     * long.
     */
    int                  getPercentPriceMultiplierDecimal();
    boolean                 hasPercentPriceMultiplierDecimal();

    long               getLotSizeMin();
    boolean                 hasLotSizeMin();

    long               getLotSizeMax();
    boolean                 hasLotSizeMax();

    long               getLotSizeStepSize();
    boolean                 hasLotSizeStepSize();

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

    long               getTriggerProtect();
    boolean                 hasTriggerProtect();

    /**
     * Underlying type and subtype are returned as CharSequence, each with its own presence method.
     */
    CharSequence               getUnderlyingType();
    boolean                 hasUnderlyingType();

    CharSequence               getUnderlyingSubType();
    boolean                 hasUnderlyingSubType();

    /**
     * The narrowed clone return type lets the copy be used as BinanceDeliveryInfo without a cast.
     */
    BinanceDeliveryInfo clone();

}
