/*
 * Declares a read-only view of the five Bitmax fields, pairing each getter with a has check;
 * BitmaxCurrency's equals and copyFrom accept any implementation of it.
 */
package lansaren.securitymaster.messages;

public interface BitmaxCurrencyInfo extends lansaren.securitymaster.messages.CryptoCurrencyInfo {
    long getCommissionReserveRate(); boolean hasCommissionReserveRate();
    java.lang.CharSequence getDisplayName(); boolean hasDisplayName();
    boolean isMarginTradable(); boolean hasMarginTradable();
    long getMinNotional(); boolean hasMinNotional();
    long getMaxNotional(); boolean hasMaxNotional();

    @Override BitmaxCurrencyInfo clone();
}
