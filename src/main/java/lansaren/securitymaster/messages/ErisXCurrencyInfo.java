/*
 * Exposes the ErisX-specific instrument fields as read-only accessors on top of
 * CryptoCurrencyInfo. Every field has a getter paired with a has-method, and the has-method, not
 * the getter's result, tells whether the field is set; ErisXCurrencyInterface adds the writing
 * side.
 */
package lansaren.securitymaster.messages;

public interface ErisXCurrencyInfo extends CryptoCurrencyInfo {

    public CharSequence getCfiCode();

    public boolean hasCfiCode();

    public CharSequence getProductCode();

    public boolean hasProductCode();

    public CharSequence getSymbolSfx();

    public boolean hasSymbolSfx();

    /**
     * A long can't be null, so an unset multiplier still returns some number; check
     * hasContractMultiplier first.
     */
    public long getContractMultiplier();

    public boolean hasContractMultiplier();

    public CharSequence getMaturityMonthYear();

    public boolean hasMaturityMonthYear();

    public long getMaturityDate();

    public boolean hasMaturityDate();

    public CharSequence getSecurityExchange();

    public boolean hasSecurityExchange();

    public CharSequence getSecurityDescription();

    public boolean hasSecurityDescription();

    public long getRoundLot();

    public boolean hasRoundLot();

    public long getCap();

    public boolean hasCap();

    public long getFloor();

    public boolean hasFloor();

    public CharSequence getSecurityGroup();

    public boolean hasSecurityGroup();

    public CharSequence getLastTradeTime();

    public boolean hasLastTradeTime();

    public CharSequence getExpiryTime();

    public boolean hasExpiryTime();

    public ErisXCurrencyInfo clone();

}
