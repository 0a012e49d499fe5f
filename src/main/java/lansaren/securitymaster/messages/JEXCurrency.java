/*
 * Holds the JEX-specific instrument settings on top of the inherited CryptoCurrency fields: two
 * int precisions, a text list of order types, a three-state iceberg flag and four DECIMAL64 price
 * and lot bounds. Each field keeps a sentinel that means absent (Integer.MIN_VALUE, null, -1 or
 * Decimal64Utils.NULL). has* compares against that sentinel and nullify* writes it back. equals,
 * hashCode, copyFrom and toString all check has* before touching a value, so absent fields are
 * skipped the same way everywhere. clone builds an empty record through createInstance and then
 * fills it with copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement (
	name="lansaren.securitymaster.messages.JEXCurrency",
	title="JEX Currency"
)
@Vendors("JEX")
public class JEXCurrency extends CryptoCurrency implements JEXCurrencyInterface {
	// getName returns the fully qualified class name, so this constant holds the same string as
	// the SchemaElement name on the class.
	public static final String CLASS_NAME = JEXCurrency.class.getName ();

	// Integer.MIN_VALUE means absent, so that exact value can't be stored as a real precision:
	// setting it makes hasBaseAssetPrecision return false.
	protected int baseAssetPrecision = Integer.MIN_VALUE;
	protected int quotePrecision = Integer.MIN_VALUE;
	// Only null means absent, so an empty sequence still counts as present.
	protected CharSequence orderTypes = null;
	// A byte holds three states: -1 is absent, 0 is false and 1 is true.
	protected byte icebergAllowed = -1;
	// These longs hold DECIMAL64-encoded values, as the getters' schema annotations declare, not
	// plain integer amounts. Decimal64Utils.NULL is the absent marker for all four.
	protected long priceMin = lansaren.dfp.Decimal64Utils.NULL;
	protected long priceMax = lansaren.dfp.Decimal64Utils.NULL;
	protected long lotSizeMin = lansaren.dfp.Decimal64Utils.NULL;
	protected long lotSizeMax = lansaren.dfp.Decimal64Utils.NULL;

	@Override
	@SchemaElement (
	 name="baseAssetPrecision",
	 title="Base Asset Precision"
	)
	@SchemaType (
		isNullable = true,
		encoding = "SIGNED(32)"
	)
	public int getBaseAssetPrecision () {
        // When the field is absent this returns the Integer.MIN_VALUE sentinel, so check
        // hasBaseAssetPrecision before using the result.
        return baseAssetPrecision;
    }

	@Override
	public void setBaseAssetPrecision (int value) {
        // Nothing is checked here; passing Integer.MIN_VALUE has the same effect as
        // nullifyBaseAssetPrecision.
        this.baseAssetPrecision = value;
    }

	@Override
	public boolean hasBaseAssetPrecision () {
	    return baseAssetPrecision != Integer.MIN_VALUE;
	}

	@Override
	public void nullifyBaseAssetPrecision () {
	    this.baseAssetPrecision = Integer.MIN_VALUE;
	}

	@Override
	@SchemaElement (
	 name="quotePrecision",
	 title="Quote Precision"
	)
	@SchemaType (
		isNullable = true,
		encoding = "SIGNED(32)"
	)
	public int getQuotePrecision () {
        return quotePrecision;
    }

	@Override
	public void setQuotePrecision (int value) {
        this.quotePrecision = value;
    }

	@Override
	public boolean hasQuotePrecision () {
	    return quotePrecision != Integer.MIN_VALUE;
	}

	@Override
	public void nullifyQuotePrecision () {
	    this.quotePrecision = Integer.MIN_VALUE;
	}

	@Override
	@SchemaElement (
	 name="orderTypes",
	 title="Order Types"
	)
	@SchemaType (
		isNullable = true
	)
	public CharSequence getOrderTypes () {
        // Returns the stored reference itself. A mutable sequence passed to setOrderTypes stays
        // shared with the caller, so the caller's later edits show up here.
        return orderTypes;
    }

	@Override
	public void setOrderTypes (CharSequence value) {
        // Stores the caller's object without copying it; passing null is the same as
        // nullifyOrderTypes.
        this.orderTypes = value;
    }

	@Override
	public boolean hasOrderTypes () {
	    return orderTypes != null;
	}

	@Override
	public void nullifyOrderTypes () {
	    this.orderTypes = null;
	}

	@Override
	@SchemaElement (
	 name="icebergAllowed",
	 title="Iceberg Allowed"
	)
	@SchemaType (
		isNullable = true
	)
	public boolean isIcebergAllowed () {
        // Returns false both for a stored 0 and for the absent state -1; only hasIcebergAllowed
        // tells these apart.
        return icebergAllowed == 1;
    }

	@Override
	public void setIcebergAllowed (boolean value) {
        // Only ever writes 0 or 1, so after this call the flag is always present.
        this.icebergAllowed = (byte) (value ? 1 : 0);
    }

	@Override
	public boolean hasIcebergAllowed () {
	    return icebergAllowed != -1;
	}

	@Override
	public void nullifyIcebergAllowed () {
	    this.icebergAllowed = -1;
	}

	@Override
	@SchemaElement (
	 name="priceMin",
	 title="Price Min"
	)
	@SchemaType (
		isNullable = true,
		encoding = "DECIMAL64",
		dataType=SchemaDataType.FLOAT
	)
	public long getPriceMin () {
        // Returns the raw DECIMAL64 bits, which equal Decimal64Utils.NULL when the bound is
        // absent.
        return priceMin;
    }

	@Override
	public void setPriceMin (long value) {
        // Passing Decimal64Utils.NULL leaves the bound absent, because hasPriceMin tests for that
        // exact value.
        this.priceMin = value;
    }

	@Override
	public boolean hasPriceMin () {
	    return priceMin != lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	public void nullifyPriceMin () {
	    this.priceMin = lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement (
	 name="priceMax",
	 title="Price Max"
	)
	@SchemaType (
		isNullable = true,
		encoding = "DECIMAL64",
		dataType=SchemaDataType.FLOAT
	)
	public long getPriceMax () {
        return priceMax;
    }

	@Override
	public void setPriceMax (long value) {
        this.priceMax = value;
    }

	@Override
	public boolean hasPriceMax () {
	    return priceMax != lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	public void nullifyPriceMax () {
	    this.priceMax = lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement (
	 name="lotSizeMin",
	 title="Lot Size (Min)"
	)
	@SchemaType (
		isNullable = true,
		encoding = "DECIMAL64",
		dataType=SchemaDataType.FLOAT
	)
	public long getLotSizeMin () {
        return lotSizeMin;
    }

	@Override
	public void setLotSizeMin (long value) {
        this.lotSizeMin = value;
    }

	@Override
	public boolean hasLotSizeMin () {
	    return lotSizeMin != lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	public void nullifyLotSizeMin () {
	    this.lotSizeMin = lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement (
	 name="lotSizeMax",
	 title="Lot Size (Max)"
	)
	@SchemaType (
		isNullable = true,
		encoding = "DECIMAL64",
		dataType=SchemaDataType.FLOAT
	)
	public long getLotSizeMax () {
        return lotSizeMax;
    }

	@Override
	public void setLotSizeMax (long value) {
        this.lotSizeMax = value;
    }

	@Override
	public boolean hasLotSizeMax () {
	    return lotSizeMax != lansaren.dfp.Decimal64Utils.NULL;
	}

	@Override
	public void nullifyLotSizeMax () {
	    this.lotSizeMax = lansaren.dfp.Decimal64Utils.NULL;
	}


	@Override
	protected JEXCurrency createInstance () {
		// clone uses this to get an empty record of this class before copying fields into it.
		return new JEXCurrency ();
	}

	@Override
	public JEXCurrency nullify () {
		// super.nullify clears the inherited fields first; each JEX field is then cleared through
		// its own nullify method, and this returns itself so calls can be chained.
		super.nullify ();
		nullifyBaseAssetPrecision ();
		nullifyQuotePrecision ();
		nullifyOrderTypes ();
		nullifyIcebergAllowed ();
		nullifyPriceMin ();
		nullifyPriceMax ();
		nullifyLotSizeMin ();
		nullifyLotSizeMax ();

		return this;
	}

	@Override
    public JEXCurrency reset() {
		// Writes the same sentinels as nullify, but assigns the fields directly instead of calling
		// the nullify methods.
		super.reset();

		baseAssetPrecision = Integer.MIN_VALUE;
		quotePrecision = Integer.MIN_VALUE;
		orderTypes = null;

		icebergAllowed = -1;
		priceMin = lansaren.dfp.Decimal64Utils.NULL;
		priceMax = lansaren.dfp.Decimal64Utils.NULL;
		lotSizeMin = lansaren.dfp.Decimal64Utils.NULL;
		lotSizeMax = lansaren.dfp.Decimal64Utils.NULL;

        return this;
    }

	@Override
	public JEXCurrency clone() {
		// copyFrom sees the new instance has no orderTypes, so it builds a fresh StringBuilder.
		// The clone therefore never shares an orderTypes object with this record.
		JEXCurrency t = createInstance ();
		t.copyFrom (this);
		return t;
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) return true;
		// Inherited fields are judged by super.equals; only after it passes are the JEX fields
		// compared.
		final boolean superEquals = super.equals (obj);
		if (!superEquals)
			return false;

		// The check is against the JEXCurrencyInfo interface, so any object that passes
		// super.equals and implements it is compared field by field.
		if (! (obj instanceof JEXCurrencyInfo))
			return false;

		JEXCurrencyInfo other = (JEXCurrencyInfo) obj;
        // For each field, presence must match first. Values are compared only when both sides are
        // present, so two absent fields count as equal whatever raw value they hold.
        if (hasBaseAssetPrecision () != other.hasBaseAssetPrecision())
            return false;
        if (hasBaseAssetPrecision() && getBaseAssetPrecision() != other.getBaseAssetPrecision())
			return false;
        if (hasQuotePrecision () != other.hasQuotePrecision())
            return false;
        if (hasQuotePrecision() && getQuotePrecision() != other.getQuotePrecision())
			return false;
        if (hasOrderTypes () != other.hasOrderTypes())
            return false;
        // The lengths must match first. After that, MutableString, String and BinaryAsciiString
        // pairs of the same type use their own equals, and any mixed pair falls back to
        // CharSequenceUtils.equals.
        if (hasOrderTypes() && ! (getOrderTypes().length() == other.getOrderTypes().length() &&
			   ((getOrderTypes() instanceof MutableString && other.getOrderTypes() instanceof MutableString) ?
			   getOrderTypes().equals(other.getOrderTypes()) :
			   (getOrderTypes() instanceof String && other.getOrderTypes() instanceof String) ? getOrderTypes().equals(other.getOrderTypes()) :
			   (getOrderTypes() instanceof BinaryAsciiString && other.getOrderTypes() instanceof BinaryAsciiString) ? getOrderTypes().equals(other.getOrderTypes()) :
			   CharSequenceUtils.equals(getOrderTypes(), other.getOrderTypes()))))
			return false;
        if (hasIcebergAllowed () != other.hasIcebergAllowed())
            return false;
        if (hasIcebergAllowed() && isIcebergAllowed() != other.isIcebergAllowed ())
			return false;
        if (hasPriceMin () != other.hasPriceMin())
            return false;
        // DECIMAL64 values go through Decimal64Utils.equals rather than comparing the raw longs
        // with ==.
        if (hasPriceMin() && !lansaren.dfp.Decimal64Utils.equals(getPriceMin(), other.getPriceMin()))
			return false;
        if (hasPriceMax () != other.hasPriceMax())
            return false;
        if (hasPriceMax() && !lansaren.dfp.Decimal64Utils.equals(getPriceMax(), other.getPriceMax()))
			return false;
        if (hasLotSizeMin () != other.hasLotSizeMin())
            return false;
        if (hasLotSizeMin() && !lansaren.dfp.Decimal64Utils.equals(getLotSizeMin(), other.getLotSizeMin()))
			return false;
        if (hasLotSizeMax () != other.hasLotSizeMax())
            return false;
        if (hasLotSizeMax() && !lansaren.dfp.Decimal64Utils.equals(getLotSizeMax(), other.getLotSizeMax()))
			return false;

        return true;
	}

	@Override
	public int hashCode () {
		// Starts from the inherited hash and folds in each present field as hash * 31 + h. Absent
		// fields are skipped, so they leave the hash unchanged.
		int hash = super.hashCode ();

		if (hasBaseAssetPrecision()) {
			final int h = getBaseAssetPrecision();
		    hash = (hash * 31) + h;
		}

		if (hasQuotePrecision()) {
			final int h = getQuotePrecision();
		    hash = (hash * 31) + h;
		}

		if (hasOrderTypes()) {
			// Hashing the toString form makes the result depend on the characters, not on which
			// CharSequence class holds them.
			final int h = getOrderTypes().toString().hashCode();
		    hash = (hash * 31) + h;
		}

		if (hasIcebergAllowed()) {
			// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
			final int h = isIcebergAllowed() ? 1231 : 1237;
		    hash = (hash * 31) + h;
		}

		if (hasPriceMin()) {
			// XORing the high and low 32 bits of the raw DECIMAL64 bits matches what Long.hashCode
			// does.
			final int h = (int) (getPriceMin() ^ (getPriceMin() >>> 32));
		    hash = (hash * 31) + h;
		}

		if (hasPriceMax()) {
			final int h = (int) (getPriceMax() ^ (getPriceMax() >>> 32));
		    hash = (hash * 31) + h;
		}

		if (hasLotSizeMin()) {
			final int h = (int) (getLotSizeMin() ^ (getLotSizeMin() >>> 32));
		    hash = (hash * 31) + h;
		}

		if (hasLotSizeMax()) {
			final int h = (int) (getLotSizeMax() ^ (getLotSizeMax() >>> 32));
		    hash = (hash * 31) + h;
		}

		return hash;
	}

	@Override
    public JEXCurrency copyFrom(RecordInfo template) {
	    // super.copyFrom copies the inherited fields. The JEX fields are copied only when the
	    // template implements JEXCurrencyInfo; otherwise they keep their current values.
	    super.copyFrom(template);

	    if (template instanceof JEXCurrencyInfo) {
		    JEXCurrencyInfo t = (JEXCurrencyInfo) template;

			// An absent field in the template is nullified here, so after the copy each field is
			// present or absent exactly as it is in the template.
			if (t.hasBaseAssetPrecision ())
				setBaseAssetPrecision (t.getBaseAssetPrecision ());
			else
				nullifyBaseAssetPrecision ();

			if (t.hasQuotePrecision ())
				setQuotePrecision (t.getQuotePrecision ());
			else
				nullifyQuotePrecision ();

			// The characters are copied, so later changes to the template's sequence don't reach
			// this record. A String held here is replaced by a new StringBuilder. A StringBuilder
			// that came in through setOrderTypes is cleared in place, which also changes the
			// caller's object.
			if (t.hasOrderTypes ()) {
				// try to reuse StringBuilder (for mutable CS types), call setOrderTypes only for immutable CS types
				if (hasOrderTypes () && getOrderTypes () instanceof StringBuilder)
					((StringBuilder) getOrderTypes ()).setLength (0);
				else
					setOrderTypes (new StringBuilder ());
				((StringBuilder) getOrderTypes ()).append (t.getOrderTypes ());
			} else
				nullifyOrderTypes ();

			if (t.hasIcebergAllowed ())
				setIcebergAllowed (t.isIcebergAllowed ());
			else
				nullifyIcebergAllowed ();

			if (t.hasPriceMin ())
				setPriceMin (t.getPriceMin ());
			else
				nullifyPriceMin ();

			if (t.hasPriceMax ())
				setPriceMax (t.getPriceMax ());
			else
				nullifyPriceMax ();

			if (t.hasLotSizeMin ())
				setLotSizeMin (t.getLotSizeMin ());
			else
				nullifyLotSizeMin ();

			if (t.hasLotSizeMax ())
				setLotSizeMax (t.getLotSizeMax ());
			else
				nullifyLotSizeMax ();

		}

        return this;
	}

	@Override
	public String toString () {
		StringBuilder str = new StringBuilder ();
		// Hands a fresh builder to toString(StringBuilder) and turns the result into a String.
		return toString (str).toString ();
	}

	@Override
	public StringBuilder toString (StringBuilder str) {
		// Builds JSON-like text that lists only present fields, with the JEX fields first and the
		// inherited ones after. Example: with only baseAssetPrecision 8 and icebergAllowed true,
		// the output is { "$type":  "JEXCurrency", "baseAssetPrecision": 8, "icebergAllowed":
		// true}.
		str.append ("{ \"$type\":  \"JEXCurrency\"");

		if (hasBaseAssetPrecision ()) {
			str.append (", \"baseAssetPrecision\": ").append (getBaseAssetPrecision ());
		}
		if (hasQuotePrecision ()) {
			str.append (", \"quotePrecision\": ").append (getQuotePrecision ());
		}
		if (hasOrderTypes ()) {
			// Text values are placed between quotes as they stand; numbers and booleans are
			// appended bare.
			str.append (", \"orderTypes\": \"").append (getOrderTypes ()).append ("\"");
		}
		if (hasIcebergAllowed ()) {
			str.append (", \"icebergAllowed\": ").append (isIcebergAllowed ());
		}
		if (hasPriceMin ()) {
			str.append (", \"priceMin\": ");
			// Decimal fields are written by Decimal64Utils.appendTo instead of appending the raw
			// long.
			lansaren.dfp.Decimal64Utils.appendTo (getPriceMin (), str);
		}
		if (hasPriceMax ()) {
			str.append (", \"priceMax\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getPriceMax (), str);
		}
		if (hasLotSizeMin ()) {
			str.append (", \"lotSizeMin\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getLotSizeMin (), str);
		}
		if (hasLotSizeMax ()) {
			str.append (", \"lotSizeMax\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getLotSizeMax (), str);
		}
		// From here on, the inherited fields are read through the has/get methods of the
		// superclasses, in a fixed order.
		if (hasCurrencyName ()) {
			str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
		}
		if (hasBaseCurrencyName ()) {
			str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
		}
		if (hasVendorName ()) {
			str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
		}
		if (hasSecurity ()) {
			str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
		}
		if (hasVendorFeedSecurity ()) {
			str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
		}
		if (hasVendorTradingSecurity ()) {
			str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
		}
		if (hasVendorBaseCurrency ()) {
			str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
		}
		if (hasVendorCurrency ()) {
			str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
		}
		if (hasVendorStatus ()) {
			str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
		}
		if (hasOrderPricePrecision ()) {
			str.append (", \"orderPricePrecision\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getOrderPricePrecision (), str);
		}
		if (hasOrderSizePrecision ()) {
			str.append (", \"orderSizePrecision\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getOrderSizePrecision (), str);
		}
		if (hasOrderPriceMultiplier ()) {
			str.append (", \"orderPriceMultiplier\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
		}
		if (hasOrderSizeMultiplier ()) {
			str.append (", \"orderSizeMultiplier\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
		}
		if (hasMinOrderSize ()) {
			str.append (", \"minOrderSize\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getMinOrderSize (), str);
		}
		if (hasMaxOrderSize ()) {
			str.append (", \"maxOrderSize\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderSize (), str);
		}
		if (hasOrderSizeCurrency ()) {
			str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
		}
		if (hasMinOrderPrice ()) {
			str.append (", \"minOrderPrice\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getMinOrderPrice (), str);
		}
		if (hasMaxOrderPrice ()) {
			str.append (", \"maxOrderPrice\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderPrice (), str);
		}
		if (hasMakerCommission ()) {
			str.append (", \"makerCommission\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getMakerCommission (), str);
		}
		if (hasTakerCommission ()) {
			str.append (", \"takerCommission\": ");
			lansaren.dfp.Decimal64Utils.appendTo (getTakerCommission (), str);
		}
		if (hasCommissionCurrency ()) {
			str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
		}
		if (hasCurrencyType ()) {
			str.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");
		}
		if (hasBaseCurrency ()) {
			str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
		}
		if (hasBaseCurrencyAlphanumeric ()) {
			str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
		}
		if (hasPricingSource ()) {
			str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
		}
		if (hasInverseQuoted ()) {
			str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
		}
		if (hasExchangeId ()) {
			str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
		}
		if (hasBrokerID ()) {
			str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
		}
		if (hasName ()) {
			str.append (", \"name\": \"").append (getName ()).append ("\"");
		}
		if (hasMultiplier ()) {
			str.append (", \"multiplier\": ").append (getMultiplier ());
		}
		if (hasTick ()) {
			str.append (", \"tick\": ").append (getTick ());
		}
		if (hasIssueDate ()) {
			str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
		}
		if (hasInactiveDate ()) {
			str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
		}
		if (hasCurrencyCode ()) {
			str.append (", \"currencyCode\": ").append (getCurrencyCode ());
		}
		if (hasCurrencyAlphanumeric ()) {
			str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
		}
		if (hasCalendar ()) {
			str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
		}
		if (hasTimeStampMs ()) {
			// The timestamp is written under the key "timestamp" and built by formatNanos from the
			// millisecond value and the nano time cast to int.
			str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
		}
		if (hasInstrumentType ()) {
			str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
		}
		if (hasSymbol ()) {
			str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
		}
		// Closes the object and returns the same builder the caller passed in, so the call can be
		// chained.
		str.append ("}");
        return str;
	}
}
