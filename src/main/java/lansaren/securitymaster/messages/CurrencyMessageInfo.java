/*
 * Read-only view of a currency record, extending the instrument message view. Every field has a
 * getter paired with a has method, and CurrencyMessageInterface builds on this view to add the
 * writing side.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface CurrencyMessageInfo extends InstrumentMessageInfo {
	public boolean		isDeleted();
	public boolean		hasDeleted();
	public long		getTimeDeleted();
	public boolean		hasTimeDeleted();
	public CharSequence		getCurrencyType();
	public boolean		hasCurrencyType();
	public int		getNumericCode();
	public boolean		hasNumericCode();
	public int		getLegacyNumericCode();
	public boolean		hasLegacyNumericCode();
	public CharSequence		getAlphabeticCode();
	public boolean		hasAlphabeticCode();
	public CharSequence		getName();
	public boolean		hasName();
	public CharSequence		getCountry();
	public boolean		hasCountry();
	public CharSequence		getSign();
	public boolean		hasSign();
	public int		getMinorUnit();
	public boolean		hasMinorUnit();
	public CharSequence		getMostUsedCode();
	public boolean		hasMostUsedCode();
	public CharSequence		getDescription();
	public boolean		hasDescription();

	/**
	 * Narrowing the return type lets a caller clone a currency record and keep its typed getters
	 * without a cast.
	 */
	@Override
	public CurrencyMessageInfo clone();
}
