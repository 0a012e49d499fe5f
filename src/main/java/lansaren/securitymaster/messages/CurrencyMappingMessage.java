/*
 * Holds one currency-mapping record as a mutable message: vendor, currency, vendor currency, an
 * optional name and description, a deleted flag and a deletion time. Each field has get, set, has
 * and nullify methods, and absence is stored as a sentinel: -1 for the flag, Long.MIN_VALUE for
 * the time and a null reference for text. nullify and reset clear the base-class fields first and
 * then the fields here. copyFrom copies each field into reusable StringBuilders, and clone is
 * createInstance followed by copyFrom. equals and hashCode check whether each field is present
 * before comparing values, so a field that is absent on both sides counts as equal.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema name is the fully qualified class name, which is the same string as CLASS_NAME.
 */
@SchemaElement(
	name = "lansaren.securitymaster.messages.CurrencyMappingMessage",
	title = "Currency Mapping Message")
public class CurrencyMappingMessage extends InstrumentMessage implements CurrencyMappingMessageInterface {

	/**
	 * Built from getName, so it always matches the class's fully qualified name.
	 */
	public static final String CLASS_NAME = CurrencyMappingMessage.class.getName();
	
	// -1 means null, 0 false, 1 true
	protected byte			deleted = -1;
	// Long.MIN_VALUE means null
	protected long			timeDeleted = Long.MIN_VALUE;
	/**
	 * A null reference means absent, and hasVendor tests exactly that. Any CharSequence may be
	 * stored, but once copyFrom has copied a present value this field holds a StringBuilder that
	 * belongs to this message.
	 */
	protected CharSequence	vendor = null;
	protected CharSequence	currency = null;
	protected CharSequence	vendorCurrency = null;
	protected CharSequence	vendorCurrencyName = null;
	protected CharSequence	description = null;

	/**
	 * isDeleted returns false both when the flag is false and when it is absent, so callers must
	 * check hasDeleted to tell the two apart.
	 */
	@SchemaElement(
		name = "deleted",
		title = "Deleted")
	@SchemaType(
		isNullable = false)
	@Override
	public boolean					isDeleted()					{ return (deleted == 1); }

	@Override
	public void						setDeleted(boolean value) 	{ deleted = (byte)(value ? 1 : 0); }

	@Override
	public boolean					hasDeleted()				{ return (deleted != -1); }

	@Override
	public void						nullifyDeleted()			{ deleted = -1; }
	/**
	 * Long.MIN_VALUE doubles as the null marker, so setTimeDeleted(Long.MIN_VALUE) leaves
	 * hasTimeDeleted false.
	 */
	@SchemaElement(
		name = "timeDeleted", 
		title = "Time Deleted")
    @SchemaType(
            isNullable = true,
            dataType = SchemaDataType.TIMESTAMP)
	@Override
	public long						getTimeDeleted()			{ return timeDeleted; }

	@Override
	public void						setTimeDeleted(long value)	{ timeDeleted = value; }

	@Override
	public boolean					hasTimeDeleted()			{ return (timeDeleted != Long.MIN_VALUE); }

	@Override
	public void						nullifyTimeDeleted()		{ timeDeleted = Long.MIN_VALUE; }
	/**
	 * Returns the stored reference itself, so changing a mutable value obtained here changes this
	 * message.
	 */
	@SchemaElement(name = "vendor", title = "Vendor")
	@SchemaType(isNullable = false)
	@Override
	public CharSequence				getVendor()					{ return vendor; }

	/**
	 * Stores the caller's reference without copying it. Passing null has the same effect as
	 * nullifyVendor.
	 */
	@Override
	public void						setVendor(CharSequence value) { vendor = value; }

	@Override
	public boolean					hasVendor()					{ return (vendor != null); }

	@Override
	public void						nullifyVendor()				{ vendor = null; }
	@SchemaElement(name = "currency", title = "Currency")
	@SchemaType(isNullable = false)
	@Override
	public CharSequence				getCurrency()				{ return currency; }

	@Override
	public void						setCurrency(CharSequence value) { currency = value; }

	@Override
	public boolean					hasCurrency()				{ return (currency != null); }

	@Override
	public void						nullifyCurrency()			{ currency = null; }
	@SchemaElement(name = "vendorCurrency", title = "Vendor Currency")
	@SchemaType(isNullable = false)
	@Override
	public CharSequence				getVendorCurrency()			{ return vendorCurrency; }

	@Override
	public void						setVendorCurrency(CharSequence value) { vendorCurrency = value; }

	@Override
	public boolean					hasVendorCurrency()			{ return (vendorCurrency != null); }

	@Override
	public void						nullifyVendorCurrency()		{ vendorCurrency = null; }
	@SchemaElement(name = "vendorCurrencyName", title = "Vendor Currency Name")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getVendorCurrencyName()		{ return vendorCurrencyName; }

	@Override
	public void						setVendorCurrencyName(CharSequence value) { vendorCurrencyName = value; }

	@Override
	public boolean					hasVendorCurrencyName()		{ return (vendorCurrencyName != null); }

	@Override
	public void						nullifyVendorCurrencyName()	{ vendorCurrencyName = null; }
	@SchemaElement(name = "description", title = "Description")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence				getDescription()			{ return description; }

	@Override
	public void						setDescription(CharSequence value) { description = value; }

	@Override
	public boolean					hasDescription()			{ return (description != null); }

	@Override
	public void						nullifyDescription()		{ description = null; }

	/**
	 * clone uses this factory, so it produces a fresh, fully absent instance.
	 */
	@Override
	protected CurrencyMappingMessage createInstance()			{ return new CurrencyMappingMessage(); }

	/**
	* Nullify current instance. 
	* All fields of this and base classes will be set to nulls.
	*/
	@Override
	public CurrencyMappingMessage nullify() { 
		// The base class is cleared first, then each field here through its own nullify method.
		super.nullify();
		nullifyDeleted();
		nullifyTimeDeleted();
		nullifyVendor();
		nullifyCurrency();
		nullifyVendorCurrency();
		nullifyVendorCurrencyName();
		nullifyDescription();
		return this; 
	}

	@Override
	public CurrencyMappingMessage reset() { 
		// Writes the sentinels directly instead of calling the nullify methods; the end state is
		// the same as after nullify.
		super.reset();
		deleted = -1;
		timeDeleted = Long.MIN_VALUE;
		vendor = null;
		currency = null;
		vendorCurrency = null;
		vendorCurrencyName = null;
		description = null;
		return this; 
	}

	@Override
	public CurrencyMappingMessage clone() { 
		// The new instance has no text fields yet, so copyFrom gives it new StringBuilders and the
		// clone shares no text objects with the source.
		CurrencyMappingMessage t = createInstance();
		t.copyFrom(this);
		return t;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		// The base-class fields must match before any field here is checked.
		boolean superEquals = super.equals(obj);
		if (!superEquals)
			return false;

		// Any CurrencyMappingMessageInfo is accepted, not just this class, so a different
		// implementation with the same values can be equal.
		if (!(obj instanceof CurrencyMappingMessageInfo))
			return false;

		CurrencyMappingMessageInfo other = (CurrencyMappingMessageInfo)obj;
			
		// Presence must match on both sides, and the value is compared only when the field is
		// present.
		if (hasDeleted() != other.hasDeleted())
			return false;
		if (hasDeleted() && isDeleted() != other.isDeleted())
			return false;		
		if (hasTimeDeleted() != other.hasTimeDeleted())
			return false;
		if (hasTimeDeleted() && getTimeDeleted() != other.getTimeDeleted())
			return false;
		if (hasVendor() != other.hasVendor())
			return false;
		if (hasVendor()) {
			// Unequal lengths reject early. Pairs of the same type use their own equals, while
			// mixed pairs such as a String and a StringBuilder go to CharSequenceUtils.equals,
			// because String.equals of a StringBuilder is always false.
			if (getVendor().length() != other.getVendor().length())
				return false;

			CharSequence s1 = getVendor();
			CharSequence s2 = other.getVendor();

			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			 {
				if (!s1.equals(s2))
					return false;
			}
			else {
				if (!CharSequenceUtils.equals(s1, s2))
					return false;
			}
		}
		// Same presence, length and type-dispatch steps as for vendor.
		if (hasCurrency() != other.hasCurrency())
			return false;
		if (hasCurrency()) {
			if (getCurrency().length() != other.getCurrency().length())
				return false;

			CharSequence s1 = getCurrency();
			CharSequence s2 = other.getCurrency();

			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			 {
				if (!s1.equals(s2))
					return false;
			}
			else {
				if (!CharSequenceUtils.equals(s1, s2))
					return false;
			}
		}
		if (hasVendorCurrency() != other.hasVendorCurrency())
			return false;
		if (hasVendorCurrency()) {
			if (getVendorCurrency().length() != other.getVendorCurrency().length())
				return false;

			CharSequence s1 = getVendorCurrency();
			CharSequence s2 = other.getVendorCurrency();

			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			 {
				if (!s1.equals(s2))
					return false;
			}
			else {
				if (!CharSequenceUtils.equals(s1, s2))
					return false;
			}
		}
		if (hasVendorCurrencyName() != other.hasVendorCurrencyName())
			return false;
		if (hasVendorCurrencyName()) {
			if (getVendorCurrencyName().length() != other.getVendorCurrencyName().length())
				return false;

			CharSequence s1 = getVendorCurrencyName();
			CharSequence s2 = other.getVendorCurrencyName();

			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			 {
				if (!s1.equals(s2))
					return false;
			}
			else {
				if (!CharSequenceUtils.equals(s1, s2))
					return false;
			}
		}
		// The last text field, handled like vendor; if every check passes, the messages are equal.
		if (hasDescription() != other.hasDescription())
			return false;
		if (hasDescription()) {
			if (getDescription().length() != other.getDescription().length())
				return false;

			CharSequence s1 = getDescription();
			CharSequence s2 = other.getDescription();

			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			 {
				if (!s1.equals(s2))
					return false;
			}
			else {
				if (!CharSequenceUtils.equals(s1, s2))
					return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Absent fields add nothing to the hash. The flag uses 1231 or 1237 as Boolean.hashCode
		// does, and the time is folded as in Long.hashCode. With only deleted=true present, the
		// result is base*31+1231.
		int hash = super.hashCode();
		if (hasDeleted())
			hash = hash * 31  + (this.isDeleted() ? 1231 : 1237);
		if (hasTimeDeleted())
			hash = hash * 31  + (int)(this.getTimeDeleted() ^ (this.getTimeDeleted() >>> 32));
		// Text is hashed through toString(), so a String and a StringBuilder holding the same
		// characters hash the same, which keeps hashCode consistent with the mixed-type equals
		// path.
		if (hasVendor())
			hash = hash * 31 + getVendor().toString().hashCode();
		if (hasCurrency())
			hash = hash * 31 + getCurrency().toString().hashCode();
		if (hasVendorCurrency())
			hash = hash * 31 + getVendorCurrency().toString().hashCode();
		if (hasVendorCurrencyName())
			hash = hash * 31 + getVendorCurrencyName().toString().hashCode();
		if (hasDescription())
			hash = hash * 31 + getDescription().toString().hashCode();

		return hash;
	}

	@Override
	public CurrencyMappingMessage copyFrom(RecordInfo template) { 
		// The base fields are always copied. The fields here change only when the template is a
		// CurrencyMappingMessageInfo; otherwise they keep their current values.
		super.copyFrom(template);
		if (template instanceof CurrencyMappingMessageInfo) {
			CurrencyMappingMessageInfo t = ((CurrencyMappingMessageInfo)template);
			// A field absent in the template is nullified here, so no stale value survives the
			// copy.
			if (t.hasDeleted()) {
				setDeleted(t.isDeleted());
			}
			else
				nullifyDeleted();
			if (t.hasTimeDeleted()) {
				setTimeDeleted(t.getTimeDeleted());
			}
			else
				nullifyTimeDeleted();
			if (t.hasVendor()) {
				// An existing StringBuilder is cleared and reused, so a StringBuilder handed to
				// setVendor by a caller is overwritten in place. Any other CharSequence is
				// replaced by a new StringBuilder and left untouched.
				if (hasVendor() && getVendor() instanceof StringBuilder)
					((StringBuilder)getVendor()).setLength(0);
				else
					setVendor(new StringBuilder());

				((StringBuilder)getVendor()).append(t.getVendor());
			}
			else
				nullifyVendor();
			if (t.hasCurrency()) {
				if (hasCurrency() && getCurrency() instanceof StringBuilder)
					((StringBuilder)getCurrency()).setLength(0);
				else
					setCurrency(new StringBuilder());

				((StringBuilder)getCurrency()).append(t.getCurrency());
			}
			else
				nullifyCurrency();
			if (t.hasVendorCurrency()) {
				if (hasVendorCurrency() && getVendorCurrency() instanceof StringBuilder)
					((StringBuilder)getVendorCurrency()).setLength(0);
				else
					setVendorCurrency(new StringBuilder());

				((StringBuilder)getVendorCurrency()).append(t.getVendorCurrency());
			}
			else
				nullifyVendorCurrency();
			if (t.hasVendorCurrencyName()) {
				if (hasVendorCurrencyName() && getVendorCurrencyName() instanceof StringBuilder)
					((StringBuilder)getVendorCurrencyName()).setLength(0);
				else
					setVendorCurrencyName(new StringBuilder());

				((StringBuilder)getVendorCurrencyName()).append(t.getVendorCurrencyName());
			}
			else
				nullifyVendorCurrencyName();
			if (t.hasDescription()) {
				if (hasDescription() && getDescription() instanceof StringBuilder)
					((StringBuilder)getDescription()).setLength(0);
				else
					setDescription(new StringBuilder());

				((StringBuilder)getDescription()).append(t.getDescription());
			}
			else
				nullifyDescription();
		}
		return this;
	}

	@Override
	public String toString() { 
		// Delegates to toString(StringBuilder) using a fresh buffer.
		StringBuilder str = new StringBuilder();
		return toString(str).toString();
	}

	@Override
	public StringBuilder toString(StringBuilder str) { 
		// Writes a JSON-like object that leaves out absent fields. Text values are appended
		// between quotes as they are, and timeDeleted appears as a raw number in quotes.
		str.append("{ \"$type\":  \"CurrencyMappingMessage\""); 
		if (hasDeleted())
			str.append(", \"deleted\": ").append(this.isDeleted());
		if (hasTimeDeleted())
			str.append(", \"timeDeleted\": \"").append(this.getTimeDeleted()).append("\"");
		if (hasVendor())
			str.append(", \"vendor\": \"").append(this.getVendor()).append("\"");
		if (hasCurrency())
			str.append(", \"currency\": \"").append(this.getCurrency()).append("\"");
		if (hasVendorCurrency())
			str.append(", \"vendorCurrency\": \"").append(this.getVendorCurrency()).append("\"");
		if (hasVendorCurrencyName())
			str.append(", \"vendorCurrencyName\": \"").append(this.getVendorCurrencyName()).append("\"");
		if (hasDescription())
			str.append(", \"description\": \"").append(this.getDescription()).append("\"");
		// The base fields timestamp, instrumentType and symbol come after this class's fields. The
		// timestamp combines the millisecond time with getNanoTime cast to int.
		if (hasTimeStampMs())
			str.append(", \"timestamp\": \"").append(this.formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
		if (hasInstrumentType())
			str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
		if (hasSymbol())
			str.append(", \"symbol\": \"").append(this.getSymbol()).append("\"");
		str.append("}");
		return str;
	}
}
