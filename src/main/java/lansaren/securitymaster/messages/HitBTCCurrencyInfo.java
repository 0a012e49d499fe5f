/*
 * Read-only view of the HitBTC currency fields on top of the crypto currency view, where each
 * value getter pairs with a has-method telling whether that value is present.
 */
package lansaren.securitymaster.messages;

public interface HitBTCCurrencyInfo extends CryptoCurrencyInfo {

    public long                 getQuantityIncrement();

    public boolean              hasQuantityIncrement();

    public long                 getTickSize();

    public boolean              hasTickSize();

    public long                 getTakeLiquidityRate();

    public boolean              hasTakeLiquidityRate();

    public long                 getProvideLiquidityRate();

    public boolean              hasProvideLiquidityRate();

    public CharSequence         getFeeCurrency();

    public boolean              hasFeeCurrency();

    /**
     * Returns false when the flag is absent, so check hasMarginTrading first.
     */
    public boolean              isMarginTrading();

    public boolean              hasMarginTrading();

    public long                 getMaxInitialLeverage();

    public boolean              hasMaxInitialLeverage();

    /**
     * Narrows the clone return type to this view.
     */
    public HitBTCCurrencyInfo               clone();

}
