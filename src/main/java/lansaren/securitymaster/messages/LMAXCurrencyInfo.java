/*
 * Declares the read-only view of an LMAX currency record on top of CryptoCurrencyInfo, pairing
 * every field getter with a has-check for presence. The numeric fields, including the effective
 * and expiry dates, are returned as long and the LMAX id as int, while text fields come back as
 * CharSequence. No setters are declared here, and clone is narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface LMAXCurrencyInfo extends CryptoCurrencyInfo {
    public CharSequence getInstrumentName();

    public boolean hasInstrumentName();

    public int getLMAXId();

    public boolean hasLMAXId();

    public CharSequence getLMAXSymbol();

    public boolean hasLMAXSymbol();

    public long getContractMultiplier();

    public boolean hasContractMultiplier();

    public long getLMAXTickSize();

    public boolean hasLMAXTickSize();

    public long getTickValue();

    public boolean hasTickValue();

    public long getEffectiveDate();

    public boolean hasEffectiveDate();

    public long getExpiryDate();

    public boolean hasExpiryDate();

    public CharSequence getQuotedCCY();

    public boolean hasQuotedCCY();

    public CharSequence getLMAXTradingHours();

    public boolean hasLMAXTradingHours();

    public long getMarginRate();

    public boolean hasMarginRate();

    public long getPositionThreshold();

    public boolean hasPositionThreshold();

    public LMAXCurrencyInfo clone();
}
