/*
 * Writable contract joining FalconX reads with CryptoCurrencyInterface; its mutators return this
 * type to keep chained calls typed.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface FalconXCurrencyInterface extends FalconXCurrencyInfo, CryptoCurrencyInterface {
    @Override FalconXCurrencyInterface nullify ();


    @Override FalconXCurrencyInterface reset ();


    @Override FalconXCurrencyInterface copyFrom (RecordInfo template);
}
