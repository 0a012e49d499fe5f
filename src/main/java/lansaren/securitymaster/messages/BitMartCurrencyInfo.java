package lansaren.securitymaster.messages;

/**
 * Read-only view of a BitMart currency message; BitMartCurrencyInterface adds the setters and
 * nullify methods. Read a getter only when its has method returns true. Otherwise BitMartCurrency
 * returns its absent sentinel: null, Decimal64Utils.NULL or Integer.MIN_VALUE. The long getters
 * return raw Decimal64 bits.
 */
public interface BitMartCurrencyInfo
        extends
            CryptoCurrencyInfo {
    /**
     * Vendor Id of currency
     */
    public java.lang.CharSequence
    getVendorId();

    /**
     * Checks if the value of Vendor Id in the current message contains a value
     */
    public boolean
    hasVendorId();

    /**
     * Quote Increment
     */
    public long
    getQuoteIncrement();

    /**
     * Checks if the value of Quote Increment in the current message contains a value
     */
    public boolean
    hasQuoteIncrement();

    /**
     * Smallest order size
     */
    public long
    getBaseMinSize();

    /**
     * Checks if the value of Base Min Size in the current message contains a value
     */
    public boolean
    hasBaseMinSize();

    /**
     * Largest order size
     */
    public long
    getBaseMaxSize();

    /**
     * Checks if the value of Base Max Size in the current message contains a value
     */
    public boolean
    hasBaseMaxSize();

    /**
     * Smallest order size
     */
    public long
    getMinBuyAmount();

    /**
     * Checks if the value of Min Buy Amount in the current message contains a value
     */
    public boolean
    hasMinBuyAmount();

    /**
     * Smallest order size
     */
    public long
    getMinSellAmount();

    /**
     * Checks if the value of Min Sell Amount in the current message contains a value
     */
    public boolean
    hasMinSellAmount();

    /**
     * Vendor specific parameter
     */
    public int
    getPriceMinPrecision();

    /**
     * Checks if the value of Price Min Precision in the current message contains a value
     */
    public boolean
    hasPriceMinPrecision();

    /**
     * Vendor specific parameter
     */
    public int
    getPriceMaxPrecision();

    /**
     * Checks if the value of Price Max Precision in the current message contains a value
     */
    public boolean
    hasPriceMaxPrecision();

    /**
     * Vendor specific parameter
     */
    public java.lang.CharSequence
    getExpiration();

    /**
     * Checks if the value of Expiration in the current message contains a value
     */
    public boolean
    hasExpiration();


    /**
     * Returns an exact copy of the current message.
     */
    public BitMartCurrencyInfo clone();
}
