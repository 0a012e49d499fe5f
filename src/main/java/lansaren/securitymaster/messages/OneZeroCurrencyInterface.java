/*
 * Mutable contract for oneZero currencies: joins the read view with CryptoCurrencyInterface and
 * narrows the return types of the lifecycle methods.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface OneZeroCurrencyInterface extends OneZeroCurrencyInfo, CryptoCurrencyInterface {
    /**
     * The covariant overrides let callers chain nullify, reset or copyFrom without casting.
     */
    @Override
    OneZeroCurrencyInterface nullify();

    @Override
    OneZeroCurrencyInterface reset();

    @Override
    OneZeroCurrencyInterface copyFrom (RecordInfo template);

}
