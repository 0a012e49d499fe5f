/*
 * Joins the info view with CryptoCurrencyInterface and narrows the nullify, reset and copyFrom
 * return types to this interface, so calls chain.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CurrenexCurrencyInterface extends CurrenexCurrencyInfo, CryptoCurrencyInterface {

    @Override
    CurrenexCurrencyInterface nullify();

    @Override
    CurrenexCurrencyInterface reset();

    @Override
    CurrenexCurrencyInterface copyFrom(RecordInfo template);

}
