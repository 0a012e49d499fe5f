/*
 * Holds one Gemini crypto-currency record as a mutable message, adding two currency text fields
 * and three Decimal64 limits to the inherited CryptoCurrency fields. Each field has get, set, has
 * and nullify methods. Absence is marked by null for text and by Decimal64Utils.NULL for numbers.
 * equals, hashCode, copyFrom and toString all check the has-methods first, so an absent field is
 * skipped rather than compared, hashed or printed. clone builds a fresh instance through
 * createInstance and fills it with copyFrom, which copies text into StringBuilders owned by the
 * copy.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Declares the schema name and title under which records of this class are described; the getter
 * annotations below give each field's encoding and nullability.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.GeminiCurrency", title = "Gemini Currency")
@Vendors({"GEMINI"})
public class GeminiCurrency extends CryptoCurrency implements GeminiCurrencyInterface {
	public static final String CLASS_NAME = GeminiCurrency.class.getName ();

	// Null means absent, and hasPriceCurrency tests only for null, so an empty sequence counts as
	// a present value.
	protected CharSequence          priceCurrency = null;
	protected CharSequence          quantityCurrency = null;
	// Decimal64 values are kept as raw long bits; Decimal64Utils.NULL marks absence, so that bit
	// pattern cannot be stored as a real value in these three fields.
	protected long                  minimumOrderSize = Decimal64Utils.NULL;
	protected long                  minimumOrderIncrement = Decimal64Utils.NULL;
	protected long                  minimumPriceIncrement = Decimal64Utils.NULL;


	// Returns the stored sequence itself, not a copy, so a caller that mutates a returned
	// StringBuilder changes this record.
	@Override
	@SchemaElement (name = "priceCurrency", title = "Price Currency")
	@SchemaType(isNullable = true)
	public CharSequence getPriceCurrency() {
		return priceCurrency;
	}

	@Override
	public void setPriceCurrency(CharSequence value) {
		// Stores the reference as given, so later changes to a mutable sequence passed in show
		// through this record.
		this.priceCurrency = value;
	}

	@Override
	public boolean hasPriceCurrency() {
		return (priceCurrency != null);
	}

	@Override
	public void nullifyPriceCurrency() {
		this.priceCurrency = null;
	}

	@Override
	@SchemaElement (name = "quantityCurrency", title = "Quantity Currency")
	@SchemaType(isNullable = true)
	public CharSequence getQuantityCurrency() {
		return quantityCurrency;
	}

	@Override
	public void setQuantityCurrency(CharSequence value) {
		this.quantityCurrency = value;
	}

	@Override
	public boolean hasQuantityCurrency() {
		return (quantityCurrency != null);
	}

	@Override
	public void nullifyQuantityCurrency() {
		this.quantityCurrency = null;
	}

	// The raw long is exposed, and the schema annotation tells readers of the schema to treat it
	// as a nullable DECIMAL64 float rather than an integer.
	@Override
	@SchemaElement (name = "minimumOrderSize", title = "Minimum Order Size")
	@SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMinimumOrderSize() {
		return minimumOrderSize;
	}

	@Override
	public void setMinimumOrderSize(long value) {
		this.minimumOrderSize = value;
	}

	@Override
	public boolean hasMinimumOrderSize() {
		// Compares raw bits with the sentinel, so any other bit pattern counts as present.
		return (minimumOrderSize != Decimal64Utils.NULL);
	}

	@Override
	public void nullifyMinimumOrderSize() {
		this.minimumOrderSize = Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement (name = "minimumOrderIncrement", title = "Minimum Order Increment")
	@SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMinimumOrderIncrement() {
		return minimumOrderIncrement;
	}

	@Override
	public void setMinimumOrderIncrement(long value) {
		this.minimumOrderIncrement = value;
	}

	@Override
	public boolean hasMinimumOrderIncrement() {
		return (minimumOrderIncrement != Decimal64Utils.NULL);
	}

	@Override
	public void nullifyMinimumOrderIncrement() {
		this.minimumOrderIncrement = Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement (name = "minimumPriceIncrement", title = "Minimum Price Increment")
	@SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMinimumPriceIncrement() {
		return minimumPriceIncrement;
	}

	@Override
	public void setMinimumPriceIncrement(long value) {
		this.minimumPriceIncrement = value;
	}

	@Override
	public boolean hasMinimumPriceIncrement() {
		return (minimumPriceIncrement != Decimal64Utils.NULL);
	}

	@Override
	public void nullifyMinimumPriceIncrement() {
		this.minimumPriceIncrement = Decimal64Utils.NULL;
	}

	@Override
	protected GeminiCurrency createInstance() {
		return new GeminiCurrency();
	}

	@Override
	public GeminiCurrency nullify() {
		// Parent fields are cleared first, then each Gemini field through its own nullify method,
		// so an override of any of those methods takes effect here.
		super.nullify();
		nullifyPriceCurrency();
		nullifyQuantityCurrency();
		nullifyMinimumOrderSize();
		nullifyMinimumOrderIncrement();
		nullifyMinimumPriceIncrement();
		return (this);
	}

	@Override
	public GeminiCurrency reset() {
		// Leaves this class's fields in the same state as nullify, but assigns them directly
		// instead of going through the nullify methods.
		super.reset();
		this.priceCurrency = null;
		this.quantityCurrency = null;
		this.minimumOrderSize = Decimal64Utils.NULL;
		this.minimumOrderIncrement = Decimal64Utils.NULL;
		this.minimumPriceIncrement = Decimal64Utils.NULL;
		return (this);
	}

	@Override
    public GeminiCurrency clone () {
		// The copy's text fields become new StringBuilders filled by copyFrom, so editing them
		// does not touch this record; the Decimal64 longs are copied by value.
		GeminiCurrency t = createInstance();
		t.copyFrom(this);
		return t;
	}

	@Override
    public boolean equals (Object obj) {
		if (this == obj)
			return (true);

		// Inherited fields are checked first, and a mismatch there ends the comparison before any
		// Gemini field is read.
		boolean superEquals = super.equals (obj);
		if (!superEquals)
			return false;

		// Any GeminiCurrencyInfo is accepted, not only this class, so a different implementation
		// with matching fields passes this check.
		if (!(obj instanceof GeminiCurrencyInfo))
			return (false);

		GeminiCurrencyInfo other = (GeminiCurrencyInfo) obj;

		// Presence must match first; length and content are compared only when both are present,
		// which keeps length from being called on null.
		if (hasPriceCurrency () != other.hasPriceCurrency ())
			return false;
		if (hasPriceCurrency () && (getPriceCurrency ().length () != other.getPriceCurrency ().length ()))
			return (false);
		if (hasPriceCurrency ()) {
			CharSequence s1 = getPriceCurrency ();
			CharSequence s2 = other.getPriceCurrency ();
			// Pairs of the same listed kind use their own equals. Mixed kinds, and two
			// StringBuilders, fall through to CharSequenceUtils.equals for a
			// character-by-character comparison. copyFrom produces StringBuilders, and their
			// equals is identity.
			if ((((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
					((s1 instanceof String)        && (s2 instanceof String)) ||
					((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))))
			{
				if (!s1.equals (s2))
					return (false);
			} else {
				if (!CharSequenceUtils.equals (s1,s2))
					return (false);
			}
		}
		// Same presence, length and content steps as for priceCurrency.
		if (hasQuantityCurrency () != other.hasQuantityCurrency ())
			return false;
		if (hasQuantityCurrency () && (getQuantityCurrency ().length () != other.getQuantityCurrency ().length ()))
			return (false);
		if (hasQuantityCurrency ()) {
			CharSequence s1 = getQuantityCurrency ();
			CharSequence s2 = other.getQuantityCurrency ();
			if ((((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
					((s1 instanceof String)        && (s2 instanceof String)) ||
					((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))))
			{
				if (!s1.equals (s2))
					return (false);
			} else {
				if (!CharSequenceUtils.equals (s1,s2))
					return (false);
			}
		}
		// Values are compared only after presence has matched, so two absent fields count as equal
		// whatever their stored bits.
		if (hasMinimumOrderSize () != other.hasMinimumOrderSize ())
			return false;
		if (hasMinimumOrderSize () && !Decimal64Utils.equals (getMinimumOrderSize (), other.getMinimumOrderSize ()))
			return (false);
		if (hasMinimumOrderIncrement () != other.hasMinimumOrderIncrement ())
			return false;
		if (hasMinimumOrderIncrement () && !Decimal64Utils.equals (getMinimumOrderIncrement (), other.getMinimumOrderIncrement ()))
			return (false);
		if (hasMinimumPriceIncrement () != other.hasMinimumPriceIncrement ())
			return false;
		if (hasMinimumPriceIncrement () && !Decimal64Utils.equals (getMinimumPriceIncrement (), other.getMinimumPriceIncrement ()))
			return (false);

		return true;
	}

	@Override
    public int hashCode () {
		// Starts from the inherited hash and folds in only present fields with the usual 31
		// multiplier, so an absent field leaves the hash unchanged.
		int hash = super.hashCode ();
		if (hasPriceCurrency ()) {
			// Hashes the text through toString, so a String and a StringBuilder with the same
			// characters hash alike, just as equals treats them as equal.
			hash = (hash * 31) + getPriceCurrency ().toString ().hashCode ();
		}
		if (hasQuantityCurrency ()) {
			hash = (hash * 31) + getQuantityCurrency ().toString ().hashCode ();
		}
		if (hasMinimumOrderSize ()) {
			// Folds the 64 bits into an int by XOR of the high and low halves; for raw bits
			// 0x0000000100000002 this gives 1 ^ 2 = 3.
			hash = (hash * 31) + ((int)(getMinimumOrderSize() ^ (getMinimumOrderSize() >>> 32)));
		}
		if (hasMinimumOrderIncrement ()) {
			hash = (hash * 31) + ((int)(getMinimumOrderIncrement() ^ (getMinimumOrderIncrement() >>> 32)));
		}
		if (hasMinimumPriceIncrement ()) {
			hash = (hash * 31) + ((int)(getMinimumPriceIncrement() ^ (getMinimumPriceIncrement() >>> 32)));
		}
		return hash;
	}

	@Override
	public GeminiCurrency copyFrom(RecordInfo template) {
		// Parent fields are copied whatever the template's type. The Gemini fields are changed
		// only when the template is a GeminiCurrencyInfo; otherwise they keep their old values.
		super.copyFrom(template);
		if (template instanceof GeminiCurrencyInfo) {
			GeminiCurrencyInfo t = (GeminiCurrencyInfo) template;
			if (t.hasPriceCurrency ()) {
				// An existing StringBuilder is cleared and reused, and any other sequence is
				// replaced by a new StringBuilder. The field then holds its own builder rather
				// than the template's object.
				if (hasPriceCurrency() && (getPriceCurrency() instanceof StringBuilder))
					((StringBuilder)getPriceCurrency()).setLength (0);
				else
					setPriceCurrency(new StringBuilder());
				((StringBuilder) getPriceCurrency()).append(t.getPriceCurrency());
			} else
				nullifyPriceCurrency();
			// Same reuse-or-allocate step as for priceCurrency.
			if (t.hasQuantityCurrency ()) {
				if (hasQuantityCurrency() && (getQuantityCurrency() instanceof StringBuilder))
					((StringBuilder)getQuantityCurrency()).setLength (0);
				else
					setQuantityCurrency(new StringBuilder());
				((StringBuilder) getQuantityCurrency()).append(t.getQuantityCurrency());
			} else
				nullifyQuantityCurrency();
			// An absent template value clears this field rather than leaving the old value in
			// place.
			if (t.hasMinimumOrderSize ())
				setMinimumOrderSize (t.getMinimumOrderSize ());
			else
				nullifyMinimumOrderSize ();
			if (t.hasMinimumOrderIncrement ())
				setMinimumOrderIncrement (t.getMinimumOrderIncrement ());
			else
				nullifyMinimumOrderIncrement ();
			if (t.hasMinimumPriceIncrement ())
				setMinimumPriceIncrement (t.getMinimumPriceIncrement ());
			else
				nullifyMinimumPriceIncrement ();
		}
		// Returns this so calls can be chained.
		return (this);
	}
	@Override
    public String toString () {
		// Delegates to the builder form so both produce the same format.
		StringBuilder str = new StringBuilder ();
		return (toString (str).toString ());
	}

	@Override
    public StringBuilder toString(StringBuilder str) {
		// Writes a JSON-style object: this class's fields first, then the inherited ones, each
		// only when present. Text is quoted, and Decimal64 values go through appendTo so they
		// print as decimals, not raw bits. With only priceCurrency set to USD the result is {
		// "$type":  "GeminiCurrency", "priceCurrency": "USD"}.
		str.append("{ \"$type\":  \"GeminiCurrency\"");
		if (hasPriceCurrency ())
			str.append(", \"priceCurrency\": \"").append(getPriceCurrency()).append("\"");
		if (hasQuantityCurrency ())
			str.append(", \"quantityCurrency\": \"").append(getQuantityCurrency()).append("\"");
		if (hasMinimumOrderSize ()) {
			str.append(", \"minimumOrderSize\": ");
			Decimal64Utils.appendTo(getMinimumOrderSize(), str);
		}
		if (hasMinimumOrderIncrement ()) {
			str.append(", \"minimumOrderIncrement\": ");
			Decimal64Utils.appendTo(getMinimumOrderIncrement(), str);
		}
		if (hasMinimumPriceIncrement ()) {
			str.append(", \"minimumPriceIncrement\": ");
			Decimal64Utils.appendTo(getMinimumPriceIncrement(), str);
		}
		if (hasCurrencyName ())
			str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
		if (hasBaseCurrencyName ())
			str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
		if (hasVendorName ())
			str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
		if (hasSecurity ())
			str.append(", \"security\": \"").append(getSecurity()).append("\"");
		if (hasVendorFeedSecurity ())
			str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
		if (hasVendorTradingSecurity ())
			str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
		if (hasVendorBaseCurrency ())
			str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
		if (hasVendorCurrency ())
			str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
		if (hasVendorStatus ())
			str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
		if (hasOrderPricePrecision ()) {
			str.append(", \"orderPricePrecision\": ");
			Decimal64Utils.appendTo(getOrderPricePrecision(), str);
		}
		if (hasOrderSizePrecision ()) {
			str.append(", \"orderSizePrecision\": ");
			Decimal64Utils.appendTo(getOrderSizePrecision(), str);
		}
		if (hasOrderPriceMultiplier ()) {
			str.append(", \"orderPriceMultiplier\": ");
			Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
		}
		if (hasOrderSizeMultiplier ()) {
			str.append(", \"orderSizeMultiplier\": ");
			Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
		}
		if (hasMinOrderSize ()) {
			str.append(", \"minOrderSize\": ");
			Decimal64Utils.appendTo(getMinOrderSize(), str);
		}
		if (hasMaxOrderSize ()) {
			str.append(", \"maxOrderSize\": ");
			Decimal64Utils.appendTo(getMaxOrderSize(), str);
		}
		if (hasOrderSizeCurrency ())
			str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
		if (hasMinOrderPrice ()) {
			str.append(", \"minOrderPrice\": ");
			Decimal64Utils.appendTo(getMinOrderPrice(), str);
		}
		if (hasMaxOrderPrice ()) {
			str.append(", \"maxOrderPrice\": ");
			Decimal64Utils.appendTo(getMaxOrderPrice(), str);
		}
		if (hasMakerCommission ()) {
			str.append(", \"makerCommission\": ");
			Decimal64Utils.appendTo(getMakerCommission(), str);
		}
		if (hasTakerCommission ()) {
			str.append(", \"takerCommission\": ");
			Decimal64Utils.appendTo(getTakerCommission(), str);
		}
		if (hasCommissionCurrency ())
			str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
		if (hasCurrencyType ())
			str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
		// Written without quotes, unlike the text fields around it.
		if (hasBaseCurrency ())
			str.append(", \"baseCurrency\": ").append(getBaseCurrency());
		if (hasBaseCurrencyAlphanumeric ())
			str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
		if (hasPricingSource ())
			str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
		if (hasInverseQuoted ())
			str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
		if (hasExchangeId ())
			str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
		if (hasBrokerID ())
			str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
		if (hasName ())
			str.append(", \"name\": \"").append(getName()).append("\"");
		if (hasMultiplier ())
			str.append(", \"multiplier\": ").append(getMultiplier());
		if (hasTick ())
			str.append(", \"tick\": ").append(getTick());
		if (hasIssueDate ())
			str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
		if (hasInactiveDate ())
			str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
		if (hasCurrencyCode ())
			str.append(", \"currencyCode\": ").append(getCurrencyCode());
		if (hasCurrencyAlphanumeric ())
			str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
		if (hasCalendar ())
			str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
		// Combines the millisecond timestamp with the nano part, cast to int, through formatNanos.
		if (hasTimeStampMs ())
			str.append(", \"timestamp\": \"").append(formatNanos (getTimeStampMs (), (int) getNanoTime ())).append("\"");
		if (hasInstrumentType ())
			str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
		if (hasSymbol ())
			str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
		// The closing brace is always written, so even a record with no present fields yields a
		// complete object.
		str.append("}");

		// Returns the builder it was given so callers can keep appending.
		return str;
	}
}
