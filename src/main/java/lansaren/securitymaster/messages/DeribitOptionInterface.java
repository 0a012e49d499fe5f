/*
 * Mutable view of a Deribit option that adds a setter and a nullify method for each field in
 * DeribitOptionInfo. It narrows nullify, reset and copyFrom to return this type so calls can be
 * chained. A setter makes its field's has method true, and a nullify method makes it false again.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface DeribitOptionInterface extends DeribitOptionInfo, CryptoOptionInterface {
    void setInstrumentName(CharSequence value);
    void nullifyInstrumentName();
    void setIsActive(boolean value);
    void nullifyIsActive();
    void setContractSize(long value);
    void nullifyContractSize();
    void setMinTradeAmount(long value);
    void nullifyMinTradeAmount();
    void setSettlementPeriod(DeribitSettlementPeriod value);
    void nullifySettlementPeriod();
    void setMaxLiquidationCommission(long value);
    void nullifyMaxLiquidationCommission();
    void setBlockTradeCommission(long value);
    void nullifyBlockTradeCommission();

    @Override
    DeribitOptionInterface nullify();

    @Override
    DeribitOptionInterface reset();

    @Override
    DeribitOptionInterface copyFrom(RecordInfo template);
}
