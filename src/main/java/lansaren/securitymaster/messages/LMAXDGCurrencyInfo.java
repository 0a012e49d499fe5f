package lansaren.securitymaster.messages;

/**
 * A read-only interface for record LMAXDgCurrency (CryptoCurrency)
 */


public interface LMAXDGCurrencyInfo extends CryptoCurrencyInfo
{
    /**
     *instrument name.
     *<BR>Nullable (see {@link #hasInstrumentName}).
     */
    CharSequence   getInstrumentName ();

    /**
     *instrument name.
     *<BR>Returns True if the field InstrumentName is not null.
     *@see #getInstrumentName
     */
    boolean       hasInstrumentName ();

    /**
     *LMAX id.
     *<BR>Nullable (see {@link #hasLMAXId}).
     */
    int           getLMAXId ();

    /**
     *LMAX id.
     *<BR>Returns True if the field LMAXId is not null.
     *@see #getLMAXId
     */
    boolean       hasLMAXId ();

    /**
     *LMAX symbol.
     *<BR>Nullable (see {@link #hasLMAXSymbol}).
     */
    CharSequence   getLMAXSymbol ();

    /**
     *LMAX symbol.
     *<BR>Returns True if the field LMAXSymbol is not null.
     *@see #getLMAXSymbol
     */
    boolean       hasLMAXSymbol ();

    /**
     *ContractMultiplier
     *<BR>Nullable (see {@link #hasContractMultiplier}).
     */
    long          getContractMultiplier ();

    /**
     *ContractMultiplier
     *<BR>Returns True if the field ContractMultiplier is not null.
     *@see #getContractMultiplier
     */
    boolean       hasContractMultiplier ();

    /**
     *LMAX tick size
     *<BR>Nullable (see {@link #hasLMAXTickSize}).
     */
    long          getLMAXTickSize ();

    /**
     *LMAX tick size
     *<BR>Returns True if the field LMAXTickSize is not null.
     *@see #getLMAXTickSize
     */
    boolean       hasLMAXTickSize ();

    /**
     *LP tick size
     *<BR>Nullable (see {@link #hasLPTickSize}).
     */
    long          getLPTickSize ();

    /**
     *LP tick size
     *<BR>Returns True if the field LPTickSize is not null.
     *@see #getLPTickSize
     */
    boolean       hasLPTickSize ();

    /**
     *Tick value
     *<BR>Nullable (see {@link #hasTickValue}).
     */
    long          getTickValue ();

    /**
     *Tick value
     *<BR>Returns True if the field TickValue is not null.
     *@see #getTickValue
     */
    boolean       hasTickValue ();

    /**
     *Effective date of contract
     *<BR>Nullable (see {@link #hasEffectiveDate}).
     */
    long          getEffectiveDate ();

    /**
     *Effective date of contract
     *<BR>Returns True if the field EffectiveDate is not null.
     *@see #getEffectiveDate
     */
    boolean       hasEffectiveDate ();

    /**
     *Expiry date of contract
     *<BR>Nullable (see {@link #hasExpiryDate}).
     */
    long          getExpiryDate ();

    /**
     *Expiry date of contract
     *<BR>Returns True if the field ExpiryDate is not null.
     *@see #getExpiryDate
     */
    boolean       hasExpiryDate ();

    /**
     *ISO Code of Quoted Currency
     *<BR>Nullable (see {@link #hasQuotedCCY}).
     */
    CharSequence   getQuotedCCY ();

    /**
     *ISO Code of Quoted Currency
     *<BR>Returns True if the field QuotedCCY is not null.
     *@see #getQuotedCCY
     */
    boolean       hasQuotedCCY ();

    /**
     *Trading hours
     *<BR>Nullable (see {@link #hasLMAXTradingHours}).
     */
    CharSequence   getLMAXTradingHours ();

    /**
     *Trading hours
     *<BR>Returns True if the field LMAXTradingHours is not null.
     *@see #getLMAXTradingHours
     */
    boolean       hasLMAXTradingHours ();


    /**
     * Narrows Object.clone to this read-only type so a copy can be read without a cast. Compared
     * with the mutable LMAXCurrencyInterface shown here, this record has LPTickSize but has no
     * MarginRate or PositionThreshold.
     */
    @Override
	LMAXDGCurrencyInfo          clone ();
}
