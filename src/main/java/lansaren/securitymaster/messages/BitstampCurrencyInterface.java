/*
 * Declares the writable side of a Bitstamp currency record: a setter and a nullify method for each
 * Bitstamp-specific field, on top of the read accessors of BitstampCurrencyInfo and the
 * crypto-currency setters it also extends.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BitstampCurrencyInterface extends BitstampCurrencyInfo, CryptoCurrencyInterface {

    void            setBaseDecimals (long value);
    void            nullifyBaseDecimals ();

    void            setMinimumOrder (long value);
    void            nullifyMinimumOrder ();

    void            setSecurityName (CharSequence value);
    void            nullifySecurityName ();

    void            setMinimumOrderCurrency (CharSequence value);
    void            nullifyMinimumOrderCurrency ();

    void            setCounterDecimals (long value);
    void            nullifyCounterDecimals ();

    void            setTrading (CharSequence value);
    void            nullifyTrading ();

    void            setUrlSymbol (CharSequence value);
    void            nullifyUrlSymbol ();

    void            setBaseAssetName (CharSequence value);
    void            nullifyBaseAssetName ();

    void            setQuoteAssetName (CharSequence value);
    void            nullifyQuoteAssetName ();

    /**
     * Narrowed return types on nullify, reset and copyFrom let chained calls keep the Bitstamp
     * interface type instead of the base one.
     */
    @Override
    BitstampCurrencyInterface   nullify ();

    @Override
    BitstampCurrencyInterface   reset ();

    @Override
    BitstampCurrencyInterface   copyFrom (RecordInfo template);
}
