/*
 * Write-side contract joining the read view with CryptoCurrencyInterface, adding id mutators and
 * narrowing nullify, reset and copyFrom to this interface.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface TagomiCurrencyInterface extends TagomiCurrencyInfo, CryptoCurrencyInterface {
    void setId(CharSequence value);

    void nullifyId();

    @Override
    TagomiCurrencyInterface nullify();

    @Override
    TagomiCurrencyInterface reset();

    @Override
    TagomiCurrencyInterface copyFrom(RecordInfo template);
}
