/*
 * Mutable Coinfloor currency view with no fields of its own; it only narrows nullify, reset and
 * copyFrom so chained calls keep this type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CoinfloorCurrencyInterface extends CoinfloorCurrencyInfo, CryptoCurrencyInterface {

    @Override
    public CoinfloorCurrencyInterface             nullify ();
    @Override
    public CoinfloorCurrencyInterface             reset ();
    @Override
    public CoinfloorCurrencyInterface             copyFrom ( RecordInfo template );
}
