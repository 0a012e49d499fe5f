package lansaren.securitymaster.messages;

/**
 * Read-only view of a Bitbank currency message, extending CryptoCurrencyInfo. Each getter has a
 * has partner, and its value carries meaning only when that partner returns true. This matters
 * most for the boolean flags, where a plain false cannot tell "off" from "not reported", so check
 * the has method first. Partners are matched by name, and the pattern varies: isStopBuy pairs with
 * hasIsStopBuy, but isStopOrder pairs with hasStopOrder. Fee rates, amounts and the allowance rate
 * are returned as long and the digit counts as int. This interface states no encoding for the long
 * values.
 */
public interface BitbankCurrencyInfo
        extends
            CryptoCurrencyInfo {
    /**
     * base currency maker fee base
     */
    public long
    getMakerFeeRateBase();

    /**
     * Checks if the value of Maker Fee Rate Base in the current message contains a value
     */
    public boolean
    hasMakerFeeRateBase();

    /**
     * base currency taker fee rate
     */
    public long
    getTakerFeeRateBase();

    /**
     * Checks if the value of Taker Fee Rate Base in the current message contains a value
     */
    public boolean
    hasTakerFeeRateBase();

    /**
     * quote currency maker fee base
     */
    public long
    getMakerFeeRateQuote();

    /**
     * Checks if the value of Maker Fee Rate Quote in the current message contains a value
     */
    public boolean
    hasMakerFeeRateQuote();

    /**
     * quote currency taker fee rate
     */
    public long
    getTakerFeeRateQuote();

    /**
     * Checks if the value of Taker Fee Rate Quote in the current message contains a value
     */
    public boolean
    hasTakerFeeRateQuote();

    /**
     * Unit Amount (minimum order quantity unit)
     */
    public long
    getUnitAmount();

    /**
     * Checks if the value of Unit Amount in the current message contains a value
     */
    public boolean
    hasUnitAmount();

    /**
     * Limit Max Amount (maximum quantity for limit order)
     */
    public long
    getLimitMaxAmount();

    /**
     * Checks if the value of Limit Max Amount in the current message contains a value
     */
    public boolean
    hasLimitMaxAmount();

    /**
     * Market Max Amount (maximum quantity for market order)
     */
    public long
    getMarketMaxAmount();

    /**
     * Checks if the value of Market Max Amount in the current message contains a value
     */
    public boolean
    hasMarketMaxAmount();

    /**
     * Allowance Rate for market order
     */
    public long
    getMarketAllowanceRate();

    /**
     * Checks if the value of Market Allowance Rate in the current message contains a value
     */
    public boolean
    hasMarketAllowanceRate();

    /**
     * Decimal Place for Price
     */
    public int
    getPriceDigits();

    /**
     * Checks if the value of Price Digits in the current message contains a value
     */
    public boolean
    hasPriceDigits();

    /**
     * Decimal Place for amount
     */
    public int
    getAmountDigits();

    /**
     * Checks if the value of Amount Digits in the current message contains a value
     */
    public boolean
    hasAmountDigits();

    /**
     * Enabled for stop order
     */
    public boolean
    isStopBuy();

    /**
     * Checks if the value of Is Stop Buy in the current message contains a value
     */
    public boolean
    hasIsStopBuy();

    /**
     * Enabled for stop order
     */
    public boolean
    isStopSell();

    /**
     * Checks if the value of Is Stop Sell in the current message contains a value
     */
    public boolean
    hasIsStopSell();

    /**
     * Order acceptance status of the pair
     */
    public boolean
    isEnabled();

    /**
     * Checks if the value of Is Enabled in the current message contains a value
     */
    public boolean
    hasIsEnabled();

    /**
     * Set to true if stop-loss order is available
     */
    public boolean
    isStopOrder();

    /**
     * Checks if the value of Stop Order in the current message contains a value
     */
    public boolean
    hasStopOrder();

    /**
     * Set to true if stop-loss cancel settlement is available
     */
    public boolean
    isStopOrderAndCancel();

    /**
     * Checks if the value of Stop Order And Cancel in the current message contains a value
     */
    public boolean
    hasStopOrderAndCancel();


    /**
     * Returns an exact copy of the current message.
     */
    public BitbankCurrencyInfo clone();
}
