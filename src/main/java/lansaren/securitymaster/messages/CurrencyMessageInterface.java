/*
 * Writable form of the currency record, joining the read-only currency view with the instrument
 * message interface. Each field read there gets a setter and a nullify method, listed in the same
 * order as the getters. nullify, reset and copyFrom are redeclared so that they return this
 * currency type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;
import lansaren.qsrv.hf.pub.RecordInfo;

public interface CurrencyMessageInterface extends CurrencyMessageInfo, InstrumentMessageInterface {
	public void		setDeleted(boolean value);
	public void		nullifyDeleted();
	public void		setTimeDeleted(long value);
	public void		nullifyTimeDeleted();
	public void		setCurrencyType(CharSequence value);
	public void		nullifyCurrencyType();
	public void		setNumericCode(int value);
	public void		nullifyNumericCode();
	public void		setLegacyNumericCode(int value);
	public void		nullifyLegacyNumericCode();
	public void		setAlphabeticCode(CharSequence value);
	public void		nullifyAlphabeticCode();
	public void		setName(CharSequence value);
	public void		nullifyName();
	public void		setCountry(CharSequence value);
	public void		nullifyCountry();
	public void		setSign(CharSequence value);
	public void		nullifySign();
	public void		setMinorUnit(int value);
	public void		nullifyMinorUnit();
	public void		setMostUsedCode(CharSequence value);
	public void		nullifyMostUsedCode();
	public void		setDescription(CharSequence value);
	public void		nullifyDescription();

	/**
	 * These covariant returns, here and on reset and copyFrom below, let a caller use the currency
	 * setters on the returned object without a cast.
	 */
	@Override
	public CurrencyMessageInterface nullify();

	@Override
	public CurrencyMessageInterface reset();

	@Override
	public CurrencyMessageInterface copyFrom(RecordInfo template);
}
