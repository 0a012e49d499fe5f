/*
 * Adds the writing side to the read-only view: a setter and a nullify method for every field. It
 * also narrows nullify, reset and copyFrom to return this interface, so calls on it can be
 * chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;
import lansaren.qsrv.hf.pub.RecordInfo;

public interface CurrencyMappingMessageInterface extends CurrencyMappingMessageInfo, InstrumentMessageInterface {
	public void						setDeleted(boolean value);
	public void						nullifyDeleted();
	public void						setTimeDeleted(long value);
	public void						nullifyTimeDeleted();
	public void						setVendor(CharSequence value);
	public void						nullifyVendor();
	public void						setCurrency(CharSequence value);
	public void						nullifyCurrency();
	public void						setVendorCurrency(CharSequence value);
	public void						nullifyVendorCurrency();
	public void						setVendorCurrencyName(CharSequence value);
	public void						nullifyVendorCurrencyName();
	public void						setDescription(CharSequence value);
	public void						nullifyDescription();

	/**
	 * CurrencyMappingMessage returns itself from nullify, reset and copyFrom, so a chained call
	 * keeps working on the same object.
	 */
	@Override
	public CurrencyMappingMessageInterface nullify(); 

	@Override
	public CurrencyMappingMessageInterface reset(); 

	@Override
	public CurrencyMappingMessageInterface copyFrom(RecordInfo template); 
}
