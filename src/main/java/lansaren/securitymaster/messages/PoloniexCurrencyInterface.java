/*
 * Mutable Poloniex contract: adds setters and clearers for id and the frozen flag, and narrows the
 * return types of the lifecycle methods.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface PoloniexCurrencyInterface extends PoloniexCurrencyInfo, CryptoCurrencyInterface {
    /**
     * Each setter is paired with a nullify method that returns its field to absent.
     */
    void setId (int id);
    void nullifyId ();

    void setIsFrozen (boolean value);
    void nullifyIsFrozen ();

    /**
     * The covariant overrides let callers chain calls without casting.
     */
    @Override
    PoloniexCurrencyInterface nullify();

    @Override
    PoloniexCurrencyInterface reset();

    @Override
    PoloniexCurrencyInterface copyFrom (RecordInfo template);

}
