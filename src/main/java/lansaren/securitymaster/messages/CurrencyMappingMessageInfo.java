/*
 * A read-only view of a currency-mapping message in which each getter has a has method.
 * CurrencyMappingMessage answers getters for absent fields with false, Long.MIN_VALUE or null.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface CurrencyMappingMessageInfo extends InstrumentMessageInfo {
	public boolean		isDeleted();
	public boolean		hasDeleted();
	public long			getTimeDeleted();
	public boolean		hasTimeDeleted();
	public CharSequence	getVendor();
	public boolean		hasVendor();
	public CharSequence	getCurrency();
	public boolean		hasCurrency();
	public CharSequence	getVendorCurrency();
	public boolean		hasVendorCurrency();
	public CharSequence	getVendorCurrencyName();
	public boolean		hasVendorCurrencyName();
	public CharSequence	getDescription();
	public boolean		hasDescription();

	/**
	 * Narrows clone so that it returns this view type.
	 */
	@Override
	public CurrencyMappingMessageInfo clone(); 
}
