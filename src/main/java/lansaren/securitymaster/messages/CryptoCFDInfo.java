/*
 * Read-only view of a crypto CFD record. It extends the CFD contract with a base currency code
 * plus vendor naming, order precision, size limits, price bounds and commission fields. Getters
 * are paired with has methods, which the long getters need to tell an absent value from 0. The
 * vendor and order fields repeat those of CryptoCurrencyInfo one for one but are declared here
 * directly, so a field added to one interface has to be added to the other by hand.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.messages.securities.CFDInfo;

public interface CryptoCFDInfo extends CFDInfo {

    /**
     * Base currency is a short code here; CryptoCurrencyInfo declares no such getter.
     */
    public short                  getBaseCurrency();
    public boolean                  hasBaseCurrency();

    public CharSequence                  getCurrencyName();
    public boolean                  hasCurrencyName();

    public CharSequence                  getBaseCurrencyName();
    public boolean                  hasBaseCurrencyName();

    public CharSequence                  getVendorName();
    public boolean                  hasVendorName();

    public CharSequence                  getSecurity();
    public boolean                  hasSecurity();

    public CharSequence                  getVendorFeedSecurity();
    public boolean                  hasVendorFeedSecurity();

    public CharSequence                  getVendorTradingSecurity();
    public boolean                  hasVendorTradingSecurity();

    public CharSequence                  getVendorBaseCurrency();
    public boolean                  hasVendorBaseCurrency();

    public CharSequence                  getVendorCurrency();
    public boolean                  hasVendorCurrency();

    public VendorStatus           getVendorStatus();
    public boolean                  hasVendorStatus();

    /**
     * Price, size and commission values are longs. Fields with the same names in the crypto
     * currency record are Decimal64-encoded, as the Decimal64Utils formatting in CoinfloorCurrency
     * shows.
     */
    public long                    getOrderPricePrecision();
    public boolean                  hasOrderPricePrecision();

    public long                    getOrderSizePrecision();
    public boolean                  hasOrderSizePrecision();

    public long                    getOrderPriceMultiplier();
    public boolean                  hasOrderPriceMultiplier();

    public long                    getOrderSizeMultiplier();
    public boolean                  hasOrderSizeMultiplier();

    public long                    getMinOrderSize();
    public boolean                  hasMinOrderSize();

    public long                    getMaxOrderSize();
    public boolean                  hasMaxOrderSize();

    public CharSequence                  getOrderSizeCurrency();
    public boolean                  hasOrderSizeCurrency();

    public long                    getMinOrderPrice();
    public boolean                  hasMinOrderPrice();

    public long                    getMaxOrderPrice();
    public boolean                  hasMaxOrderPrice();

    public long                    getMakerCommission();
    public boolean                  hasMakerCommission();

    public long                    getTakerCommission();
    public boolean                  hasTakerCommission();

    public CharSequence                  getCommissionCurrency();
    public boolean                  hasCommissionCurrency();

    @Override
    public CryptoCFDInfo             clone ();
}
