/*
 * Read-only view of a crypto future. It extends FutureInfo with vendor identifiers, currency
 * names, a vendor status, two boolean flags, and order size and price limits, precisions,
 * multipliers and commissions. Every getter is paired with a has-method. For primitive getters the
 * returned value cannot show absence, so check the has-method first.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.messages.securities.FutureInfo;

public interface CryptoFutureInfo extends FutureInfo {
    CharSequence getCurrencyName();

    boolean hasCurrencyName();

    CharSequence getBaseCurrencyName();

    boolean hasBaseCurrencyName();

    CharSequence getVendorName();

    boolean hasVendorName();

    CharSequence getSecurity();

    boolean hasSecurity();

    CharSequence getVendorFeedSecurity();

    boolean hasVendorFeedSecurity();

    CharSequence getVendorTradingSecurity();

    boolean hasVendorTradingSecurity();

    CharSequence getVendorBaseCurrency();

    boolean hasVendorBaseCurrency();

    CharSequence getVendorCurrency();

    boolean hasVendorCurrency();

    VendorStatus getVendorStatus();

    boolean hasVendorStatus();

    boolean isInversed();

    /**
     * The presence check for isInversed is named hasIsInversed, so it does not follow the getter's
     * name.
     */
    boolean hasIsInversed();

    boolean isIndex();

    boolean hasIsIndex();

    long getOrderPricePrecision();

    boolean hasOrderPricePrecision();

    long getOrderSizePrecision();

    boolean hasOrderSizePrecision();

    long getOrderPriceMultiplier();

    boolean hasOrderPriceMultiplier();

    long getOrderSizeMultiplier();

    boolean hasOrderSizeMultiplier();

    long getMinOrderSize();

    boolean hasMinOrderSize();

    long getMaxOrderSize();

    boolean hasMaxOrderSize();

    CharSequence getOrderSizeCurrency();

    boolean hasOrderSizeCurrency();

    long getMinOrderPrice();

    boolean hasMinOrderPrice();

    long getMaxOrderPrice();

    boolean hasMaxOrderPrice();

    long getMakerCommission();

    boolean hasMakerCommission();

    long getTakerCommission();

    boolean hasTakerCommission();

    CharSequence getCommissionCurrency();

    boolean hasCommissionCurrency();

    /**
     * Narrows the return type so a clone can be used through this interface without a cast.
     */
    CryptoFutureInfo clone();
}
