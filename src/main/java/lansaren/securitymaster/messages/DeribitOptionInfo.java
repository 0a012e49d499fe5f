/*
 * Read-only view of a Deribit option that pairs each added field's getter with a has method; a
 * getter's value counts only when its has method returns true. clone is narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface DeribitOptionInfo extends CryptoOptionInfo {
    CharSequence getInstrumentName();
    boolean hasInstrumentName();
    boolean isActive();
    boolean hasIsActive();
    long getContractSize();
    boolean hasContractSize();
    long getMinTradeAmount();
    boolean hasMinTradeAmount();
    DeribitSettlementPeriod getSettlementPeriod();
    boolean hasSettlementPeriod();
    long getMaxLiquidationCommission();
    boolean hasMaxLiquidationCommission();
    long getBlockTradeCommission();
    boolean hasBlockTradeCommission();

	@Override
	DeribitOptionInfo clone();
}
