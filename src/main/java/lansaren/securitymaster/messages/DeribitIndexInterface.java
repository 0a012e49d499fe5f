package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Mutable view of a Deribit index. The overrides only narrow return types, so nullify(), reset()
 * and copyFrom() chain as this interface.
 */
public interface DeribitIndexInterface extends DeribitIndexInfo, CryptoIndexInterface {

    @Override
    DeribitIndexInterface nullify();

    @Override
    DeribitIndexInterface reset();

    @Override
    DeribitIndexInterface copyFrom(RecordInfo template);
}
