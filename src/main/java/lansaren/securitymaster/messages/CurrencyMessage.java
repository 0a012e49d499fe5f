/*
 * Carries one currency's reference data as an instrument message, adding twelve optional fields to
 * the inherited ones. Each field has a sentinel meaning unset: null for text, Integer.MIN_VALUE or
 * Long.MIN_VALUE for numbers, and -1 for the deleted flag, which stores -1, 0 or 1 in a byte.
 * nullify, reset, equals, hashCode and copyFrom each run the inherited version first. toString
 * appends the inherited timestamp, instrument type and symbol after the message's own fields.
 * clone goes through createInstance and copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.CharSequenceUtils;

@SchemaElement(
	name = "lansaren.securitymaster.messages.CurrencyMessage",
	title = "Currency Message")
public class CurrencyMessage extends InstrumentMessage implements CurrencyMessageInterface {

	public static final String CLASS_NAME = CurrencyMessage.class.getName();

	// -1 means null, 0 false, 1 true
	protected byte			deleted = -1;
	/**
	 * Long.MIN_VALUE marks the deletion time as unset; the schema treats the value as a timestamp.
	 */
	protected long			timeDeleted = Long.MIN_VALUE;
	protected CharSequence	currencyType = null;
	/**
	 * The int fields use Integer.MIN_VALUE as unset, so storing that value cannot be told apart
	 * from storing no value.
	 */
	protected int			numericCode = Integer.MIN_VALUE;
	protected int			legacyNumericCode = Integer.MIN_VALUE;
	protected CharSequence	alphabeticCode = null;
	protected CharSequence	name = null;
	protected CharSequence	country = null;
	protected CharSequence	sign = null;
	protected int			minorUnit = Integer.MIN_VALUE;
	protected CharSequence	mostUsedCode = null;
	protected CharSequence	description = null;

	/**
	 * isDeleted gives false both for an unset flag and for an explicit false; only hasDeleted
	 * tells the two apart.
	 */
	@SchemaElement(name = "deleted", title = "Deleted")
	@SchemaType(isNullable = false)
	@Override
	public boolean				isDeleted()					{ return (deleted == 1); }

	/**
	 * Stores 1 for true and 0 for false, replacing any earlier unset state.
	 */
	@Override
	public void					setDeleted(boolean value)	{ deleted = (byte)(value ? 1 : 0); }

	@Override
	public boolean				hasDeleted()				{ return (deleted != -1); }

	@Override
	public void					nullifyDeleted()			{ deleted = -1; }

	@SchemaElement(name = "timeDeleted", title = "Time Deleted")
	@SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
	@Override
	public long					getTimeDeleted()			{ return timeDeleted; }

	@Override
	public void					setTimeDeleted(long value)	{ timeDeleted = value; }

	@Override
	public boolean				hasTimeDeleted()			{ return (timeDeleted != Long.MIN_VALUE); }

	@Override
	public void					nullifyTimeDeleted()		{ timeDeleted = Long.MIN_VALUE; }

	@SchemaElement(name = "currencyType", title = "Currency Type")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getCurrencyType()			{ return currencyType; }

	@Override
	public void					setCurrencyType(CharSequence value)	{ currencyType = value; }

	@Override
	public boolean				hasCurrencyType()			{ return (currencyType != null); }

	@Override
	public void					nullifyCurrencyType()		{ currencyType = null; }

	@SchemaElement(name = "numericCode", title = "Numeric Code")
	@SchemaType(isNullable = true, encoding = "SIGNED(32)", dataType = SchemaDataType.INTEGER)
	@Override
	public int				getNumericCode()			{ return numericCode; }

	@Override
	public void					setNumericCode(int value)	{ numericCode = value; }

	@Override
	public boolean				hasNumericCode()			{ return (numericCode != Integer.MIN_VALUE); }

	@Override
	public void					nullifyNumericCode()		{ numericCode = Integer.MIN_VALUE; }

	@SchemaElement(name = "legacyNumericCode", title = "Legacy Numeric Code")
	@SchemaType(isNullable = true, encoding = "SIGNED(32)", dataType = SchemaDataType.INTEGER)
	@Override
	public int				getLegacyNumericCode()			{ return legacyNumericCode; }

	@Override
	public void					setLegacyNumericCode(int value)	{ legacyNumericCode = value; }

	@Override
	public boolean				hasLegacyNumericCode()			{ return (legacyNumericCode != Integer.MIN_VALUE); }

	@Override
	public void					nullifyLegacyNumericCode()		{ legacyNumericCode = Integer.MIN_VALUE; }

	@SchemaElement(name = "alphabeticCode", title = "Alphabetic Code")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getAlphabeticCode()			{ return alphabeticCode; }

	@Override
	public void					setAlphabeticCode(CharSequence value)	{ alphabeticCode = value; }

	@Override
	public boolean				hasAlphabeticCode()			{ return (alphabeticCode != null); }

	@Override
	public void					nullifyAlphabeticCode()		{ alphabeticCode = null; }

	@SchemaElement(name = "name", title = "Name")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getName()			{ return name; }

	@Override
	public void					setName(CharSequence value)	{ name = value; }

	@Override
	public boolean				hasName()			{ return (name != null); }

	@Override
	public void					nullifyName()		{ name = null; }

	@SchemaElement(name = "country", title = "Country")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getCountry()			{ return country; }

	@Override
	public void					setCountry(CharSequence value)	{ country = value; }

	@Override
	public boolean				hasCountry()			{ return (country != null); }

	@Override
	public void					nullifyCountry()		{ country = null; }

	@SchemaElement(name = "sign", title = "Sign")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getSign()			{ return sign; }

	@Override
	public void					setSign(CharSequence value)	{ sign = value; }

	@Override
	public boolean				hasSign()			{ return (sign != null); }

	@Override
	public void					nullifySign()		{ sign = null; }

	@SchemaElement(name = "minorUnit", title = "Minor Unit")
	@SchemaType(isNullable = true, encoding = "SIGNED(32)", dataType = SchemaDataType.INTEGER)
	@Override
	public int				getMinorUnit()			{ return minorUnit; }

	@Override
	public void					setMinorUnit(int value)	{ minorUnit = value; }

	@Override
	public boolean				hasMinorUnit()			{ return (minorUnit != Integer.MIN_VALUE); }

	@Override
	public void					nullifyMinorUnit()		{ minorUnit = Integer.MIN_VALUE; }

	@SchemaElement(name = "mostUsedCode", title = "Most Used Code")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getMostUsedCode()			{ return mostUsedCode; }

	@Override
	public void					setMostUsedCode(CharSequence value)	{ mostUsedCode = value; }

	@Override
	public boolean				hasMostUsedCode()			{ return (mostUsedCode != null); }

	@Override
	public void					nullifyMostUsedCode()		{ mostUsedCode = null; }

	@SchemaElement(name = "description", title = "Description")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getDescription()			{ return description; }

	@Override
	public void					setDescription(CharSequence value)	{ description = value; }

	@Override
	public boolean				hasDescription()			{ return (description != null); }

	@Override
	public void					nullifyDescription()		{ description = null; }

	/**
	 * clone builds its copy through this method, so a subclass that overrides it clones into its
	 * own type.
	 */
	@Override
	protected CurrencyMessage createInstance()		{ return new CurrencyMessage(); }

	@Override
	public CurrencyMessage nullify() {
		// The inherited fields are nullified first, then each of the message's own fields through
		// its nullify method.
		super.nullify();
		nullifyDeleted();
		nullifyTimeDeleted();
		nullifyCurrencyType();
		nullifyNumericCode();
		nullifyLegacyNumericCode();
		nullifyAlphabeticCode();
		nullifyName();
		nullifyCountry();
		nullifySign();
		nullifyMinorUnit();
		nullifyMostUsedCode();
		nullifyDescription();
		return this;
	}

	@Override
	public CurrencyMessage reset() {
		// Writes the same sentinels as nullify, but assigns them straight to the fields instead of
		// calling the nullify methods.
		super.reset();
		deleted = -1;
		timeDeleted = Long.MIN_VALUE;
		currencyType = null;
		numericCode = Integer.MIN_VALUE;
		legacyNumericCode = Integer.MIN_VALUE;
		alphabeticCode = null;
		name = null;
		country = null;
		sign = null;
		minorUnit = Integer.MIN_VALUE;
		mostUsedCode = null;
		description = null;
		return this;
	}

	@Override
	public CurrencyMessage clone() {
		// The copy receives every field, inherited and own, through copyFrom; its set text fields
		// end up as new StringBuilder copies.
		CurrencyMessage t = createInstance();
		t.copyFrom(this);
		return t;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Equality also requires the inherited fields to match, and the other object may be any
		// CurrencyMessageInfo.
		if (!super.equals(obj) || !(obj instanceof CurrencyMessageInfo))
			return false;
		CurrencyMessageInfo other = (CurrencyMessageInfo) obj;
		// The deleted flag is compared by presence and by value, so unset and false differ: an
		// unset flag gives hasDeleted false and an explicit false gives true, even though
		// isDeleted is false for both.
		return hasDeleted() == other.hasDeleted() && isDeleted() == other.isDeleted()
			&& getTimeDeleted() == other.getTimeDeleted()
			&& CharSequenceUtils.equals(getCurrencyType(), other.getCurrencyType())
			&& getNumericCode() == other.getNumericCode()
			&& getLegacyNumericCode() == other.getLegacyNumericCode()
			&& CharSequenceUtils.equals(getAlphabeticCode(), other.getAlphabeticCode())
			&& CharSequenceUtils.equals(getName(), other.getName())
			&& CharSequenceUtils.equals(getCountry(), other.getCountry())
			&& CharSequenceUtils.equals(getSign(), other.getSign())
			&& getMinorUnit() == other.getMinorUnit()
			&& CharSequenceUtils.equals(getMostUsedCode(), other.getMostUsedCode())
			&& CharSequenceUtils.equals(getDescription(), other.getDescription());
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// The raw byte, -1, 0 or 1, is mixed in, so each of the three deleted states hashes
		// differently.
		hash = hash * 31 + deleted;
		hash = hash * 31 + Long.hashCode(timeDeleted);
		// An unset text field skips its step entirely instead of adding 0, while every numeric
		// field always takes a step, with its sentinel when unset.
		if (hasCurrencyType())
			hash = hash * 31 + currencyType.toString().hashCode();
		hash = hash * 31 + numericCode;
		hash = hash * 31 + legacyNumericCode;
		if (hasAlphabeticCode())
			hash = hash * 31 + alphabeticCode.toString().hashCode();
		// For example, if the hash is 7 when name is reached, an unset name leaves it at 7, while
		// a set name gives 217 plus the hash code of the name's text.
		if (hasName())
			hash = hash * 31 + name.toString().hashCode();
		if (hasCountry())
			hash = hash * 31 + country.toString().hashCode();
		if (hasSign())
			hash = hash * 31 + sign.toString().hashCode();
		hash = hash * 31 + minorUnit;
		if (hasMostUsedCode())
			hash = hash * 31 + mostUsedCode.toString().hashCode();
		if (hasDescription())
			hash = hash * 31 + description.toString().hashCode();
		return hash;
	}

	@Override
	public CurrencyMessage copyFrom(RecordInfo template) {
		// Inherited fields are copied from any template, but this message's own fields are copied
		// only when the template is a CurrencyMessageInfo; otherwise they keep their current
		// values.
		super.copyFrom(template);
		if (template instanceof CurrencyMessageInfo) {
			CurrencyMessageInfo t = (CurrencyMessageInfo) template;
			// The tri-state carries over as it is, so an unset source flag stays unset here
			// instead of becoming false.
			if (t.hasDeleted())
				setDeleted(t.isDeleted());
			else
				nullifyDeleted();
			// Numbers are copied together with their sentinels, so an unset field stays unset.
			setTimeDeleted(t.getTimeDeleted());
			// Set text is copied into a new StringBuilder, so this message does not share the
			// template's sequence; unset text becomes null.
			setCurrencyType(t.hasCurrencyType() ? new StringBuilder(t.getCurrencyType()) : null);
			setNumericCode(t.getNumericCode());
			setLegacyNumericCode(t.getLegacyNumericCode());
			setAlphabeticCode(t.hasAlphabeticCode() ? new StringBuilder(t.getAlphabeticCode()) : null);
			setName(t.hasName() ? new StringBuilder(t.getName()) : null);
			setCountry(t.hasCountry() ? new StringBuilder(t.getCountry()) : null);
			setSign(t.hasSign() ? new StringBuilder(t.getSign()) : null);
			setMinorUnit(t.getMinorUnit());
			setMostUsedCode(t.hasMostUsedCode() ? new StringBuilder(t.getMostUsedCode()) : null);
			setDescription(t.hasDescription() ? new StringBuilder(t.getDescription()) : null);
		}
		return this;
	}

	@Override
	public String toString() {
		return toString(new StringBuilder()).toString();
	}

	@Override
	public StringBuilder toString(StringBuilder str) {
		// Only set fields are printed: the message's own fields first, then the inherited
		// timestamp, instrument type and symbol.
		str.append("{ \"$type\":  \"CurrencyMessage\"");
		// The flag is printed as an unquoted true or false, and an unset flag prints nothing.
		if (hasDeleted())
			str.append(", \"deleted\": ").append(isDeleted());
		// The deletion time is printed as its raw long value inside quotes, not as a formatted
		// time.
		if (hasTimeDeleted())
			str.append(", \"timeDeleted\": \"").append(getTimeDeleted()).append("\"");
		if (hasCurrencyType())
			str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
		if (hasNumericCode())
			str.append(", \"numericCode\": ").append(getNumericCode());
		if (hasLegacyNumericCode())
			str.append(", \"legacyNumericCode\": ").append(getLegacyNumericCode());
		if (hasAlphabeticCode())
			str.append(", \"alphabeticCode\": \"").append(getAlphabeticCode()).append("\"");
		if (hasName())
			str.append(", \"name\": \"").append(getName()).append("\"");
		if (hasCountry())
			str.append(", \"country\": \"").append(getCountry()).append("\"");
		if (hasSign())
			str.append(", \"sign\": \"").append(getSign()).append("\"");
		if (hasMinorUnit())
			str.append(", \"minorUnit\": ").append(getMinorUnit());
		if (hasMostUsedCode())
			str.append(", \"mostUsedCode\": \"").append(getMostUsedCode()).append("\"");
		if (hasDescription())
			str.append(", \"description\": \"").append(getDescription()).append("\"");
		// The timestamp text is built from the millisecond time together with the nano time
		// narrowed to an int.
		if (hasTimeStampMs())
			str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
		if (hasInstrumentType())
			str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
		if (hasSymbol())
			str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
		// Closes the object and returns the caller's own builder so that further calls can be
		// chained.
		str.append("}");
		return str;
	}
}
