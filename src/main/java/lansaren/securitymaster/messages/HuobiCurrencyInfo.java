/*
 * Read-only view of a Huobi currency record. It extends the crypto currency view with symbol
 * details, precisions, order amount and value limits, leverage ratios, and fund-style fields such
 * as underlying, management fee rate, rebalancing times and initial NAV. Each value is paired with
 * a has-method, following the pattern HotspotCurrency.toString uses: read a value only after its
 * has-check returns true.
 */
package lansaren.securitymaster.messages;

public interface HuobiCurrencyInfo extends CryptoCurrencyInfo {


    public CharSequence getVendorSymbol ();

    public boolean hasVendorSymbol ();



    /**
     * The precisions and rebalThreshold are ints. Amounts, values, ratios, mgmtFeeRate and initNav
     * are longs.
     */
    public int getPricePrecision ();

    public boolean hasPricePrecision ();



    public int getAmountPrecision ();

    public boolean hasAmountPrecision ();



    public CharSequence getSymbolPartition ();

    public boolean hasSymbolPartition ();



    public CharSequence getState ();

    public boolean hasState ();



    public int getValuePrecision ();

    public boolean hasValuePrecision ();



    /**
     * The general min and max amount and value limits are followed further down by separate limits
     * per order kind: market buy, market sell and limit orders.
     */
    public long getMinOrderAmount ();

    public boolean hasMinOrderAmount ();



    public long getMaxOrderAmount ();

    public boolean hasMaxOrderAmount ();



    public long getMinOrderValue ();

    public boolean hasMinOrderValue ();



    /**
     * There are three leverage ratios: a plain one, a super-margin one and a funding one. Each is
     * read and checked on its own.
     */
    public long getLeverageRatio ();

    public boolean hasLeverageRatio ();



    public long getSuperMarginLeverageRatio ();

    public boolean hasSuperMarginLeverageRatio ();



    public long getFundingLeverageRatio ();

    public boolean hasFundingLeverageRatio ();



    public long getMaxOrderValue ();

    public boolean hasMaxOrderValue ();



    public long getBuyMarketMaxOrderAmt ();

    public boolean hasBuyMarketMaxOrderAmt ();



    public long getSellMarketMaxOrderAmt ();

    public boolean hasSellMarketMaxOrderAmt ();



    public long getSellMarketMinOrderAmt ();

    public boolean hasSellMarketMinOrderAmt ();



    public long getLimitOrderMaxOrderAmt ();

    public boolean hasLimitOrderMaxOrderAmt ();



    public long getLimitOrderMinOrderAmt ();

    public boolean hasLimitOrderMinOrderAmt ();



    public long getBuyMarketMaxOrderValue ();

    public boolean hasBuyMarketMaxOrderValue ();



    public long getMgmtFeeRate ();

    public boolean hasMgmtFeeRate ();



    public CharSequence getUnderlying ();

    public boolean hasUnderlying ();



    public CharSequence getChargeTime ();

    public boolean hasChargeTime ();



    public CharSequence getRebalTime ();

    public boolean hasRebalTime ();



    public long getInitNav ();

    public boolean hasInitNav ();



    public int getRebalThreshold ();

    public boolean hasRebalThreshold ();



    public CharSequence getApiTrading ();

    public boolean hasApiTrading ();


    /**
     * Narrows clone so a copy keeps the Huobi read-only view without a cast.
     */
    public HuobiCurrencyInfo clone ();
}
