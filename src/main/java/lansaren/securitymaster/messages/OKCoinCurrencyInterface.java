package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * A mutable interface for record OKCoinCurrency (CryptoCurrency)
 */


public interface OKCoinCurrencyInterface extends OKCoinCurrencyInfo, CryptoCurrencyInterface
{
    /**
     *Instrument identifier.
     *<BR>Nullable (see {@link #hasInstrumentID} and {@link #nullifyInstrumentID}).
     */
    void setInstrumentID(CharSequence value);

    /**
     *Instrument identifier.
     *<BR>Nullify the field InstrumentID
     */
    void nullifyInstrumentID();

    /**
     *Category.
     *<BR>Nullable (see {@link #hasCategory} and {@link #nullifyCategory}).
     */
    void setCategory(int value);

    /**
     *Category.
     *<BR>Nullify the field Category
     */
    void nullifyCategory();

    /**
     * Narrowed for chaining. Afterwards hasInstrumentID and hasCategory both return false.
     */
    @Override
    OKCoinCurrencyInterface        nullify();

    /**
     * Same narrowing as nullify, returning the mutable interface.
     */
    @Override
    OKCoinCurrencyInterface        reset();

    /**
     * Copies instrumentID and category only from an OKCoinCurrencyInfo template.
     */
    @Override
    OKCoinCurrencyInterface copyFrom (RecordInfo from);

}
