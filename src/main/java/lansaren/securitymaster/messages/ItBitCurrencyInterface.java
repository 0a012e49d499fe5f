/*
 * Mutable contract joining the read view with the parent crypto interface, narrowing nullify,
 * reset and copyFrom returns for chaining.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface ItBitCurrencyInterface extends ItBitCurrencyInfo, CryptoCurrencyInterface {
    @Override
    public ItBitCurrencyInterface nullify();

    @Override
    public ItBitCurrencyInterface reset();

    @Override
    public ItBitCurrencyInterface copyFrom(RecordInfo template);
}
