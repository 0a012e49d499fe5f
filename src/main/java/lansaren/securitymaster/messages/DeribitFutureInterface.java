/*
 * Adds writing to the read-only view: a setter and a nullify method for each Deribit field, plus
 * nullify, reset and copyFrom narrowed to return this interface so chained calls keep the Deribit
 * type. It also extends the crypto-future writable interface, so implementers carry both sets of
 * mutators.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public
interface DeribitFutureInterface
	extends 
		DeribitFutureInfo, 
		CryptoFutureInterface

{
	@Override
	public DeribitFutureInterface nullify ();

	@Override
	public DeribitFutureInterface reset ();

	@Override
	public DeribitFutureInterface copyFrom (RecordInfo template);

	public void setInstrumentName (CharSequence value);

	public void nullifyInstrumentName ();

	public void setIsActive (boolean value);

	public void nullifyIsActive ();

	public void setContractSize (long value);

	public void nullifyContractSize ();

	public void setMinTradeAmount (long value);

	public void nullifyMinTradeAmount ();

	public void setSettlementPeriod (DeribitSettlementPeriod value);

	public void nullifySettlementPeriod ();

	public void setMaxLeverage (int value);

	public void nullifyMaxLeverage ();

	public void setMaxLiquidationCommission (long value);

	public void nullifyMaxLiquidationCommission ();

	public void setBlockTradeCommission (long value);

	public void nullifyBlockTradeCommission ();

}
