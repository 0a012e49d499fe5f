package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Mutable side of BitMartCurrencyInfo. nullify, reset and copyFrom return the message itself so
 * calls can be chained. In BitMartCurrency each setter stores its argument unchanged, so passing
 * the absent sentinel equals the matching nullify call. copyFrom accepts any RecordInfo, but there
 * the BitMart fields are filled only from a BitMartCurrencyInfo template.
 */
public interface BitMartCurrencyInterface
        extends BitMartCurrencyInfo, CryptoCurrencyInterface {
    /**
     * Vendor Id of currency
     */
    public void
    setVendorId(java.lang.CharSequence value);

    /**
     * Remove the value of Vendor Id from the current message
     */
    public void
    nullifyVendorId();

    /**
     * Quote Increment
     */
    public void
    setQuoteIncrement(long value);

    /**
     * Remove the value of Quote Increment from the current message
     */
    public void
    nullifyQuoteIncrement();

    /**
     * Smallest order size
     */
    public void
    setBaseMinSize(long value);

    /**
     * Remove the value of Base Min Size from the current message
     */
    public void
    nullifyBaseMinSize();

    /**
     * Largest order size
     */
    public void
    setBaseMaxSize(long value);

    /**
     * Remove the value of Base Max Size from the current message
     */
    public void
    nullifyBaseMaxSize();

    /**
     * Smallest order size
     */
    public void
    setMinBuyAmount(long value);

    /**
     * Remove the value of Min Buy Amount from the current message
     */
    public void
    nullifyMinBuyAmount();

    /**
     * Smallest order size
     */
    public void
    setMinSellAmount(long value);

    /**
     * Remove the value of Min Sell Amount from the current message
     */
    public void
    nullifyMinSellAmount();

    /**
     * Vendor specific parameter
     */
    public void
    setPriceMinPrecision(int value);

    /**
     * Remove the value of Price Min Precision from the current message
     */
    public void
    nullifyPriceMinPrecision();

    /**
     * Vendor specific parameter
     */
    public void
    setPriceMaxPrecision(int value);

    /**
     * Remove the value of Price Max Precision from the current message
     */
    public void
    nullifyPriceMaxPrecision();

    /**
     * Vendor specific parameter
     */
    public void
    setExpiration(java.lang.CharSequence value);

    /**
     * Remove the value of Expiration from the current message
     */
    public void
    nullifyExpiration();

    /**
     * Sets all fields of the current message to NULL
     */
    public BitMartCurrencyInterface
    nullify();

    /**
     * Clears the current message, any attributes that existed before the reset are removed
     */
    public BitMartCurrencyInterface
    reset();

    /**
     * Copies all attributes from the template message into the current message replacing any previous attributes
     * <ul>
     * <li><b>this</b> Reference to current instance</li>
     * <li><b>template</b> Template instance to copy attributes into the current message from. This instance is not modified</li>
     * </ul>
     */
    public BitMartCurrencyInterface
    copyFrom(RecordInfo template);

}
