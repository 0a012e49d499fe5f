/*
 * Mutable side of the Coinbase Pro currency record: it adds one setter and one nullify method for
 * each CoinbaseProCurrencyInfo field, on top of the crypto currency mutators it inherits. The
 * numeric and flag setters take primitives, so passing null cannot clear a value; the matching
 * nullify call does that instead.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CoinbaseProCurrencyInterface extends CoinbaseProCurrencyInfo, CryptoCurrencyInterface {

    
    public void                 setQuoteIncrement ( long value );
    public void                 nullifyQuoteIncrement ( );

    
    public void                 setDisplayName ( CharSequence value );
    public void                 nullifyDisplayName ( );

    
    public void                 setStatus ( CharSequence value );
    public void                 nullifyStatus ( );

    
    public void                 setMarginEnabled ( boolean value );
    public void                 nullifyMarginEnabled ( );

    
    public void                 setStatusMessage ( CharSequence value );
    public void                 nullifyStatusMessage ( );

    
    public void                 setMinMarketFunds ( long value );
    public void                 nullifyMinMarketFunds ( );

    
    public void                 setMaxMarketFunds ( long value );
    public void                 nullifyMaxMarketFunds ( );

    
    public void                 setPostOnly ( boolean value );
    public void                 nullifyPostOnly ( );

    
    public void                 setLimitOnly ( boolean value );
    public void                 nullifyLimitOnly ( );

    
    public void                 setCancelOnly ( boolean value );
    public void                 nullifyCancelOnly ( );

    
    public void                 setAccessible ( boolean value );
    public void                 nullifyAccessible ( );

    
    public void                 setTradingDisabled ( boolean value );
    public void                 nullifyTradingDisabled ( );

    /**
     * The record-wide nullify, reset and copyFrom are redeclared with this interface as their
     * return type. That lets them be chained and still reach the Coinbase Pro setters without a
     * cast.
     */
    @Override
    public CoinbaseProCurrencyInterface             nullify ();
    @Override
    public CoinbaseProCurrencyInterface             reset ();
    @Override
    public CoinbaseProCurrencyInterface             copyFrom ( RecordInfo template );
}
