package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * A mutable interface for record LMAXDgCurrency (CryptoCurrency)
 */


public interface LMAXDGCurrencyInterface extends LMAXDGCurrencyInfo, CryptoCurrencyInterface
{
    /**
     *instrument name.
     *<BR>Nullable (see {@link #hasInstrumentName} and {@link #nullifyInstrumentName}).
     */
    void setInstrumentName(CharSequence value);

    /**
     *instrument name.
     *<BR>Nullify the field InstrumentName
     */
    void nullifyInstrumentName();

    /**
     *LMAX id.
     *<BR>Nullable (see {@link #hasLMAXId} and {@link #nullifyLMAXId}).
     */
    void setLMAXId(int value);

    /**
     *LMAX id.
     *<BR>Nullify the field LMAXId
     */
    void nullifyLMAXId();

    /**
     *LMAX symbol.
     *<BR>Nullable (see {@link #hasLMAXSymbol} and {@link #nullifyLMAXSymbol}).
     */
    void setLMAXSymbol(CharSequence value);

    /**
     *LMAX symbol.
     *<BR>Nullify the field LMAXSymbol
     */
    void nullifyLMAXSymbol();

    /**
     *ContractMultiplier
     *<BR>Nullable (see {@link #hasContractMultiplier} and {@link #nullifyContractMultiplier}).
     */
    void setContractMultiplier(long value);

    /**
     *ContractMultiplier
     *<BR>Nullify the field ContractMultiplier
     */
    void nullifyContractMultiplier();

    /**
     *LMAX tick size
     *<BR>Nullable (see {@link #hasLMAXTickSize} and {@link #nullifyLMAXTickSize}).
     */
    void setLMAXTickSize(long value);

    /**
     *LMAX tick size
     *<BR>Nullify the field LMAXTickSize
     */
    void nullifyLMAXTickSize();

    /**
     *LP tick size
     *<BR>Nullable (see {@link #hasLPTickSize} and {@link #nullifyLPTickSize}).
     */
    void setLPTickSize(long value);

    /**
     *LP tick size
     *<BR>Nullify the field LPTickSize
     */
    void nullifyLPTickSize();

    /**
     *Tick value
     *<BR>Nullable (see {@link #hasTickValue} and {@link #nullifyTickValue}).
     */
    void setTickValue(long value);

    /**
     *Tick value
     *<BR>Nullify the field TickValue
     */
    void nullifyTickValue();

    /**
     *Effective date of contract
     *<BR>Nullable (see {@link #hasEffectiveDate} and {@link #nullifyEffectiveDate}).
     */
    void setEffectiveDate(long value);

    /**
     *Effective date of contract
     *<BR>Nullify the field EffectiveDate
     */
    void nullifyEffectiveDate();

    /**
     *Expiry date of contract
     *<BR>Nullable (see {@link #hasExpiryDate} and {@link #nullifyExpiryDate}).
     */
    void setExpiryDate(long value);

    /**
     *Expiry date of contract
     *<BR>Nullify the field ExpiryDate
     */
    void nullifyExpiryDate();

    /**
     *ISO Code of Quoted Currency
     *<BR>Nullable (see {@link #hasQuotedCCY} and {@link #nullifyQuotedCCY}).
     */
    void setQuotedCCY(CharSequence value);

    /**
     *ISO Code of Quoted Currency
     *<BR>Nullify the field QuotedCCY
     */
    void nullifyQuotedCCY();

    /**
     *Trading hours
     *<BR>Nullable (see {@link #hasLMAXTradingHours} and {@link #nullifyLMAXTradingHours}).
     */
    void setLMAXTradingHours(CharSequence value);

    /**
     *Trading hours
     *<BR>Nullify the field LMAXTradingHours
     */
    void nullifyLMAXTradingHours();

    /**
     * Narrows the return type to this interface so setters can be chained after clearing.
     * Afterwards every has method of the record, including hasLPTickSize, returns false.
     */
    @Override
    LMAXDGCurrencyInterface        nullify();

    /**
     * Same chaining rule as nullify. Callers holding this interface get the mutable type back, not
     * the read-only LMAXDGCurrencyInfo.
     */
    @Override
    LMAXDGCurrencyInterface        reset();

    /**
     * The argument is any RecordInfo. Fields are taken only when the template also carries them,
     * and the same instance is returned.
     */
    @Override
    LMAXDGCurrencyInterface copyFrom (RecordInfo from);

}
