package lansaren.securitymaster.messages;

/**
 * A read-only interface for record OKCoinCurrency (CryptoCurrency)
 */


public interface OKCoinCurrencyInfo extends CryptoCurrencyInfo
{
    /**
     *Instrument identifier.
     *<BR>Nullable (see {@link #hasInstrumentID}).
     */
    CharSequence   getInstrumentID ();

    /**
     *Instrument identifier.
     *<BR>Returns True if the field InstrumentID is not null.
     *@see #getInstrumentID
     */
    boolean       hasInstrumentID ();

    /**
     *Category.
     *<BR>Nullable (see {@link #hasCategory}).
     */
    int           getCategory ();

    /**
     *Category.
     *<BR>Returns True if the field Category is not null.
     *@see #getCategory
     */
    boolean       hasCategory ();


    /**
     * Narrows clone to this read-only type so a copy can be read as OKCoinCurrencyInfo without a
     * cast.
     */
    @Override
	OKCoinCurrencyInfo          clone ();
}
