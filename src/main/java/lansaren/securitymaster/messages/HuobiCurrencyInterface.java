/*
 * Mutable Huobi currency contract. It adds a setter and a nullify method for each of the 26 values
 * in HuobiCurrencyInfo and narrows the lifecycle methods it inherits through
 * CryptoCurrencyInterface. Setters and nullify methods return void, so unlike the lifecycle
 * methods they cannot be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HuobiCurrencyInterface extends HuobiCurrencyInfo, CryptoCurrencyInterface {


    /**
     * Each field has a setter and a separately named nullify method. Primitive int and long
     * setters cannot take null, so clearing those fields has to go through the nullify call.
     */
    public void setVendorSymbol (CharSequence vendorSymbol);
    public void nullifyVendorSymbol();

    /**
     * Setter parameter types match the getters: int for the precisions and rebalThreshold, long
     * for amounts, values, ratios, mgmtFeeRate and initNav, and CharSequence for text.
     */
    public void setPricePrecision (int pricePrecision);
    public void nullifyPricePrecision();

    public void setAmountPrecision (int amountPrecision);
    public void nullifyAmountPrecision();

    /**
     * CharSequence parameters accept any character sequence, for example a String or a
     * StringBuilder.
     */
    public void setSymbolPartition (CharSequence symbolPartition);
    public void nullifySymbolPartition();

    public void setState (CharSequence state);
    public void nullifyState();

    public void setValuePrecision (int valuePrecision);
    public void nullifyValuePrecision();

    public void setMinOrderAmount (long minOrderAmount);
    public void nullifyMinOrderAmount();

    public void setMaxOrderAmount (long maxOrderAmount);
    public void nullifyMaxOrderAmount();

    public void setMinOrderValue (long minOrderValue);
    public void nullifyMinOrderValue();

    /**
     * The three leverage setters each write their own field. Setting one does not change the other
     * two.
     */
    public void setLeverageRatio (long leverageRatio);
    public void nullifyLeverageRatio();

    public void setSuperMarginLeverageRatio (long superMarginLeverageRatio);
    public void nullifySuperMarginLeverageRatio();

    public void setFundingLeverageRatio (long fundingLeverageRatio);
    public void nullifyFundingLeverageRatio();

    public void setMaxOrderValue (long maxOrderValue);
    public void nullifyMaxOrderValue();

    public void setBuyMarketMaxOrderAmt (long buyMarketMaxOrderAmt);
    public void nullifyBuyMarketMaxOrderAmt();

    public void setSellMarketMaxOrderAmt (long sellMarketMaxOrderAmt);
    public void nullifySellMarketMaxOrderAmt();

    public void setSellMarketMinOrderAmt (long sellMarketMinOrderAmt);
    public void nullifySellMarketMinOrderAmt();

    public void setLimitOrderMaxOrderAmt (long limitOrderMaxOrderAmt);
    public void nullifyLimitOrderMaxOrderAmt();

    public void setLimitOrderMinOrderAmt (long limitOrderMinOrderAmt);
    public void nullifyLimitOrderMinOrderAmt();

    public void setBuyMarketMaxOrderValue (long buyMarketMaxOrderValue);
    public void nullifyBuyMarketMaxOrderValue();

    public void setMgmtFeeRate (long mgmtFeeRate);
    public void nullifyMgmtFeeRate();

    public void setUnderlying (CharSequence underlying);
    public void nullifyUnderlying();

    public void setChargeTime (CharSequence chargeTime);
    public void nullifyChargeTime();

    public void setRebalTime (CharSequence rebalTime);
    public void nullifyRebalTime();

    /**
     * initNav is a long like the limits, while rebalThreshold below takes an int.
     */
    public void setInitNav (long initNav);
    public void nullifyInitNav();

    public void setRebalThreshold (int rebalThreshold);
    public void nullifyRebalThreshold();

    public void setApiTrading (CharSequence apiTrading);
    public void nullifyApiTrading();


    /**
     * The narrowed returns let the result of nullify, reset or copyFrom be used as a
     * HuobiCurrencyInterface without a cast.
     */
    @Override
    public HuobiCurrencyInterface nullify ();

    @Override
    public HuobiCurrencyInterface reset ();

    /**
     * The template parameter is typed as any RecordInfo. What gets copied from a template of
     * another record type is decided by the implementing class.
     */
    @Override
    public HuobiCurrencyInterface copyFrom (RecordInfo template);
}
