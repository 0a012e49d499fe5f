/*
 * Read-only view of the Deribit future fields, extending the crypto-future view: each value getter
 * is paired with a has method that reports whether the value is present, and clone is narrowed to
 * return this view type.
 */
package lansaren.securitymaster.messages;

public
interface DeribitFutureInfo
	extends
		CryptoFutureInfo

{
	public CharSequence getInstrumentName ();

	public boolean hasInstrumentName ();

	public boolean isActive ();

	public boolean hasIsActive ();

	public long getContractSize ();

	public boolean hasContractSize ();

	public long getMinTradeAmount ();

	public boolean hasMinTradeAmount ();

	public DeribitSettlementPeriod getSettlementPeriod ();

	public boolean hasSettlementPeriod ();

	public int getMaxLeverage ();

	public boolean hasMaxLeverage ();

	public long getMaxLiquidationCommission ();

	public boolean hasMaxLiquidationCommission ();

	public long getBlockTradeCommission ();

	public boolean hasBlockTradeCommission ();

	@Override
	public DeribitFutureInfo	clone ();

}
